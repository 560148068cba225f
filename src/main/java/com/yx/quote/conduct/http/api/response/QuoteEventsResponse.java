/*
 * Holds stock event data for one market and symbol over a date range, as Gson reads it from JSON.
 * The top level holds ListBean groups, each stamped with a latestTime and holding EventBean
 * entries. Each event has an integer type and a ContentBean with text, a quarterType, and bought
 * and sold OrderBean lists. ListBean's helpers sort events by type: type 0 is singled out by
 * getOrderEvent and left out of getActEvents, while hasFinancialReport and hasDividend test for
 * types 1 and 2.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QuoteEventsResponse {

    @SerializedName("beginDate")
    private long mBeginDate;
    /**
     * The JSON key is EndDate with an upper-case E, unlike beginDate. A payload using endDate
     * leaves this field at 0.
     */
    @SerializedName("EndDate")
    private long mEndDate;
    /**
     * Null when the list key is absent; the getter hands back the field itself.
     */
    @SerializedName("list")
    private List<ListBean> mListBeans;
    @SerializedName("market")
    private String mMarket;
    @SerializedName("symbol")
    private String mSymbol;

    public long getBeginDate() {
        return mBeginDate;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public List<ListBean> getListBeans() {
        return mListBeans;
    }

    public String getMarket() {
        return mMarket;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setBeginDate(long beginDate) {
        mBeginDate = beginDate;
    }

    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }

    public void setListBeans(List<ListBean> listBeans) {
        mListBeans = listBeans;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    /**
     * Groups the events that share one latestTime. All four helpers treat a null or empty event
     * list as having no events instead of throwing.
     */
    @Keep
    public static class ListBean {

        @SerializedName("latestTime")
        private long mLatestTime;
        @SerializedName("list")
        private List<EventBean> mEventBeans;

        public List<EventBean> getEventBeans() {
            return mEventBeans;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        public void setEventBeans(List<EventBean> eventBeans) {
            mEventBeans = eventBeans;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        /**
         * Scans in order and stops at the first event of type 1. With only events of types 0 and
         * 2, it returns false.
         */
        public boolean hasFinancialReport() {
            if (mEventBeans != null && !mEventBeans.isEmpty()) {
                for (EventBean bean : mEventBeans) {
                    if (bean.mType == 1) {
                        return true;
                    }
                }
            }
            return false;
        }

        public boolean hasDividend() {
            if (mEventBeans != null && !mEventBeans.isEmpty()) {
                for (EventBean bean : mEventBeans) {
                    if (bean.mType == 2) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Returns the first type 0 event, or null when there is none. Any further type 0 events
         * are ignored here and are also excluded from getActEvents.
         */
        public EventBean getOrderEvent() {
            if (mEventBeans != null && !mEventBeans.isEmpty()) {
                for (EventBean bean : mEventBeans) {
                    if (bean.mType == 0) {
                        return bean;
                    }
                }
            }
            return null;
        }

        /**
         * Always returns a new, possibly empty list, as the NonNull annotation promises, so
         * callers may modify it without touching mEventBeans. Given types [0, 2, 1, 5], it returns
         * the events of types 2, 1 and 5 in that order.
         */
        @NonNull
        public List<EventBean> getActEvents() {
            List<EventBean> list = new ArrayList<>();
            //除了订单事件外所有事件  包括 分红 财报 其他事件
            if (mEventBeans != null && !mEventBeans.isEmpty()) {
                for (EventBean bean : mEventBeans) {
                    if (bean.mType != 0) {
                        list.add(bean);
                    }
                }
            }
            return list;
        }

    }

    @Keep
    public static class EventBean {

        /**
         * Read directly by ListBean's helpers through the enclosing class. An absent type key
         * leaves it at 0, which those helpers treat as the order-event type.
         */
        @SerializedName("type")
        private int mType;
        @SerializedName("content")
        private ContentBean mContent;

        public ContentBean getContent() {
            return mContent;
        }

        public int getType() {
            return mType;
        }

        public void setContent(ContentBean content) {
            mContent = content;
        }

        public void setType(int type) {
            mType = type;
        }
    }

    /**
     * Every event type uses this same shape. Any key the JSON omits stays null, so callers must
     * check each field they read.
     */
    @Keep
    public static class ContentBean {

        @SerializedName("quarterType")
        private String mQuarterType;
        @SerializedName("context")
        private String mContext;
        @SerializedName("bought")
        private List<OrderBean> mBoughtBeans;
        @SerializedName("sold")
        private List<OrderBean> mSoldBeans;

        public List<OrderBean> getBoughtBeans() {
            return mBoughtBeans;
        }

        public String getContext() {
            return mContext;
        }

        public String getQuarterType() {
            return mQuarterType;
        }

        public List<OrderBean> getSoldBeans() {
            return mSoldBeans;
        }

        public void setBoughtBeans(List<OrderBean> boughtBeans) {
            mBoughtBeans = boughtBeans;
        }

        public void setContext(String context) {
            mContext = context;
        }

        public void setQuarterType(String quarterType) {
            mQuarterType = quarterType;
        }

        public void setSoldBeans(List<OrderBean> soldBeans) {
            mSoldBeans = soldBeans;
        }
    }

    /**
     * Price is a double but volume is a long here, so this class cannot hold a fractional volume.
     */
    @Keep
    public static class OrderBean {

        @SerializedName("orderType")
        private int mOrderType;
        @SerializedName("price")
        private double mPrice;
        @SerializedName("volume")
        private long mVolume;

        public int getOrderType() {
            return mOrderType;
        }

        public double getPrice() {
            return mPrice;
        }

        public long getVolume() {
            return mVolume;
        }

        public void setOrderType(int orderType) {
            mOrderType = orderType;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }
    }
}
