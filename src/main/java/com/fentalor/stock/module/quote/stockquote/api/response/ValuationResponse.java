/*
 * Holds a valuation series that Gson fills: an update time, an item string and a list of dated
 * points. Each point carries mean, std_low, std_up and value numbers. ListBean orders points by
 * date, so the list can be sorted into time order.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ValuationResponse {

    /**
     * Read as a long; 0 when the key is absent.
     */
    @SerializedName("updateTime")
    private long mUpdateTime;

    @SerializedName("item")
    private String mItem;

    /**
     * Returned by reference and null when "list" is absent, so a caller that sorts it must check
     * for null first.
     */
    @SerializedName("list")
    private List<ListBean> mBeanList;

    /**
     * @return updateTime
     */
    public long getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * @return item
     */
    public String getItem() {
        return mItem;
    }

    /**
     * @return list
     */
    public List<ListBean> getBeanList() {
        return mBeanList;
    }

    /**
     * @param updateTime updateTime
     */
    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }

    /**
     * @param item item
     */
    public void setItem(String item) {
        this.mItem = item;
    }

    /**
     * @param beanList list
     */
    public void setBeanList(List<ListBean> beanList) {
        this.mBeanList = beanList;
    }

    /**
     * One point of the series; every number defaults to 0 when its key is missing, and the JSON
     * keys, not the mixed field names, decide which field each value lands in.
     */
    @Keep
    public static class ListBean implements Comparable<ListBean> {
        @SerializedName("date")
        private long mDate;

        @SerializedName("mean")
        private double mMean;

        /**
         * Filled from "std_low" and exposed as getStdDown/setStdDown, while "std_up" pairs with
         * getStdUp/setStdUp.
         */
        @SerializedName("std_low")
        private double stdDown;

        @SerializedName("std_up")
        private double stdUp;

        @SerializedName("value")
        private double mValue;

        /**
         * @return date
         */
        public long getDate() {
            return mDate;
        }

        /**
         * @return mean
         */
        public double getMean() {
            return mMean;
        }

        public double getStdDown() {
            return stdDown;
        }

        public double getStdUp() {
            return stdUp;
        }

        /**
         * @return value
         */
        public double getValue() {
            return mValue;
        }

        /**
         * @param date date
         */
        public void setDate(long date) {
            this.mDate = date;
        }

        /**
         * @param mean mean
         */
        public void setMean(double mean) {
            this.mMean = mean;
        }

        public void setStdDown(double stdDown) {
            this.stdDown = stdDown;
        }

        public void setStdUp(double stdUp) {
            this.stdUp = stdUp;
        }

        /**
         * @param value value
         */
        public void setValue(double value) {
            this.mValue = value;
        }

        @Override
        public int compareTo(ListBean o) {
            // Long.compare gives ascending date order without the overflow that subtracting two
            // longs could cause; for example, dates 100 and 200 compare as negative, so 100 sorts
            // first. Equal dates compare as 0 whatever the other fields hold.
            return Long.compare(mDate, o.mDate);
        }
    }
}
