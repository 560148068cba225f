/*
 * Builds the JSON body for the option profit/loss POST. Gson writes it with a top-level "params"
 * array of RequestBean objects. Each bean carries a code, a market, two int selectors and an
 * overlay flag under the names given by @SerializedName. @Keep stops shrinking from renaming or
 * stripping the fields that Gson reads by reflection.
 */
package com.yx.basic.model.http.api.option.request;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptionProfitLossRequest {


    /**
     * Stays null until one of the setters runs.
     */
    @SerializedName("params")
    private List<RequestBean> mRequestBeans;

    public List<RequestBean> getRequestBeans() {
        return mRequestBeans;
    }

    /**
     * Collections.singletonList returns an immutable one-element list. Adding to or removing from
     * the list that getRequestBeans returns afterwards throws UnsupportedOperationException.
     * Passing null gives a list holding one null element, not an empty list.
     */
    public void setRequestBean(RequestBean requestBean){
        mRequestBeans = Collections.singletonList(requestBean);
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up in the next serialized request.
     */
    public void setRequestBeans(List<RequestBean> requestBeans) {
        mRequestBeans = requestBeans;
    }

    /**
     * Field names match ListBean in OptionProfitLossResponse, so each response entry carries the
     * same code, market, priceType, tradingType and overlayStock as the request entry it answers.
     */
    @Keep
    public static class RequestBean {
        @SerializedName("priceType")
        private int mPriceType;

        @SerializedName("code")
        private String mCode;

        @SerializedName("market")
        private String mMarket;


        @SerializedName("tradingType")
        private int mTradingType;

        @SerializedName("overlayStock")
        private boolean mOverlayStock;

        public String getCode() {
            return mCode;
        }

        public String getMarket() {
            return mMarket;
        }

        public int getPriceType() {
            return mPriceType;
        }

        public int getTradingType() {
            return mTradingType;
        }

        public boolean isOverlayStock() {
            return mOverlayStock;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public void setOverlayStock(boolean overlayStock) {
            mOverlayStock = overlayStock;
        }

        public void setPriceType(int priceType) {
            mPriceType = priceType;
        }

        public void setTradingType(int tradingType) {
            mTradingType = tradingType;
        }
    }
}
