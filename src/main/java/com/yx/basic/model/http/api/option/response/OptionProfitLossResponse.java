package com.yx.basic.model.http.api.option.response;

import androidx.annotation.Keep;

import java.util.List;

import xgl.cav_2;

/**
 * Holds one ListBean per result. Unset numeric fields read 0 and booleans read false, which looks
 * the same as a real zero.
 */
@Keep
public class OptionProfitLossResponse {

    @cav_2("list")
    private List<ListBean> mList;

    public List<ListBean> getList() {
        return mList;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    /**
     * priceType, tradingType, overlayStock, code and market mirror the RequestBean fields of the
     * same names.
     */
    @Keep
    public static class ListBean {

        @cav_2("priceType")
        private int mPriceType;

        @cav_2("tradingType")
        private int mTradingType;

        @cav_2("overlayStock")
        private boolean mOverlayStock;

        @cav_2("breakEvenPoint")
        private double mBreakEvenPoint;

        @cav_2("stockPrice")
        private double mStockPrice;

        @cav_2("strikePrice")
        private double mStrikePrice;

        @cav_2("code")
        private String mCode;

        @cav_2("market")
        private String mMarket;

        /**
         * mLoss and mPorfit stay null if never set, so check them before reading max or min.
         */
        @cav_2("loss")
        private LossBean mLoss;

        /**
         * The key is spelled "pofit", the field mPorfit and the type PofitBean. These three
         * spellings differ, so search for each when renaming.
         */
        @cav_2("pofit")
        private PofitBean mPorfit;


        public double getBreakEvenPoint() {
            return mBreakEvenPoint;
        }

        public String getCode() {
            return mCode;
        }

        public LossBean getLoss() {
            return mLoss;
        }

        public String getMarket() {
            return mMarket;
        }

        public PofitBean getPorfit() {
            return mPorfit;
        }

        public int getPriceType() {
            return mPriceType;
        }

        public double getStockPrice() {
            return mStockPrice;
        }

        public double getStrikePrice() {
            return mStrikePrice;
        }

        public int getTradingType() {
            return mTradingType;
        }

        public boolean isOverlayStock() {
            return mOverlayStock;
        }

        public void setBreakEvenPoint(double breakEvenPoint) {
            mBreakEvenPoint = breakEvenPoint;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public void setLoss(LossBean loss) {
            mLoss = loss;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public void setOverlayStock(boolean overlayStock) {
            mOverlayStock = overlayStock;
        }

        public void setPorfit(PofitBean porfit) {
            mPorfit = porfit;
        }

        public void setPriceType(int priceType) {
            mPriceType = priceType;
        }

        public void setStockPrice(double stockPrice) {
            mStockPrice = stockPrice;
        }

        public void setStrikePrice(double strikePrice) {
            mStrikePrice = strikePrice;
        }

        public void setTradingType(int tradingType) {
            mTradingType = tradingType;
        }

        /**
         * LossBean and PofitBean have the same max/min shape but are separate types, so a change
         * to one does not carry over to the other.
         */
        @Keep
        public static class LossBean {
            @cav_2("max")
            private double mMax;//最大值

            @cav_2("min")
            private double mMin;//最小值

            public double getMax() {
                return mMax;
            }

            public double getMin() {
                return mMin;
            }

            public void setMax(double max) {
                mMax = max;
            }

            public void setMin(double min) {
                mMin = min;
            }
        }

        @Keep
        public static class PofitBean {
            @cav_2("max")
            private double mMax;//最大值

            @cav_2("min")
            private double mMin;//最小值

            public double getMax() {
                return mMax;
            }

            public double getMin() {
                return mMin;
            }

            public void setMax(double max) {
                mMax = max;
            }

            public void setMin(double min) {
                mMin = min;
            }
        }
    }
}
