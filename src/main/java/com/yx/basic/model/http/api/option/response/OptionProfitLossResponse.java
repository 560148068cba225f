/*
 * Holds the option profit/loss result that Gson parses from the POST response. A top-level "list"
 * array holds ListBean entries. Each entry repeats the request identifiers and adds a break-even
 * point, stock and strike prices, and loss and profit ranges. When a JSON key is absent, Gson
 * leaves the primitive fields at 0 or false and the object fields at null.
 */
package com.yx.basic.model.http.api.option.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptionProfitLossResponse {

    /**
     * Null when the response has no "list" key.
     */
    @SerializedName("list")
    private List<ListBean> mList;

    public List<ListBean> getList() {
        return mList;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    /**
     * The first five keys repeat those of OptionProfitLossRequest.RequestBean, so an entry can be
     * matched to the request bean that produced it.
     */
    @Keep
    public static class ListBean {

        @SerializedName("priceType")
        private int mPriceType;

        @SerializedName("tradingType")
        private int mTradingType;

        @SerializedName("overlayStock")
        private boolean mOverlayStock;

        /**
         * A double. A missing key reads as 0.0, which cannot be told apart from a real value of
         * zero.
         */
        @SerializedName("breakEvenPoint")
        private double mBreakEvenPoint;

        @SerializedName("stockPrice")
        private double mStockPrice;

        @SerializedName("strikePrice")
        private double mStrikePrice;

        @SerializedName("code")
        private String mCode;

        @SerializedName("market")
        private String mMarket;

        /**
         * Null if the JSON has no "loss" object. Check it before calling getMax or getMin.
         */
        @SerializedName("loss")
        private LossBean mLoss;

        /**
         * Read from the JSON key "pofit". The Java field and accessors are spelled Porfit, so
         * renaming either side alone breaks the mapping.
         */
        @SerializedName("pofit")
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
         * Holds a max/min pair. PofitBean below has the same two keys.
         */
        @Keep
        public static class LossBean {
            @SerializedName("max")
            private double mMax;//最大值

            @SerializedName("min")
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

        /**
         * Shares the max/min shape of LossBean but is a separate type, so the two cannot be
         * assigned to each other.
         */
        @Keep
        public static class PofitBean {
            @SerializedName("max")
            private double mMax;//最大值

            @SerializedName("min")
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
