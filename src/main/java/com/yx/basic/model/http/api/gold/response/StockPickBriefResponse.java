/*
 * Mirrors the JSON of the gold-stock pick brief as a tree. The top level holds the info object and
 * two flags, and info nests the instrument, its industry, the latest fundamental brief and a value
 * status. Gson builds each level from its SerializedName key, and @Keep on every nested class
 * keeps the shrinker from stripping fields filled by reflection. Inside info the keys mix
 * camelCase with capitalised names, so a new field must copy its key exactly as the server sends
 * it. Any missing object makes its getter return null, so callers walking down from getInfo() must
 * check each level.
 */
package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述: 金股概览
 * <p>
 * info	标的信息
 * permission_flag	用户是否有权限
 * not_show_flag	不显示
 */
@Keep
public class StockPickBriefResponse {

    /**
     * Null when the reply has no info object. The two flags below can still be read in that case,
     * because they are primitives.
     */
    @SerializedName("info")
    private InfoBean mInfo;
    /**
     * For both flags, an absent key or a JSON null reads as false, the same as an explicit false
     * from the server.
     */
    @SerializedName("permission_flag")
    private boolean mPermissionFlag;
    @SerializedName("not_show_flag")
    private boolean mNotShowFlag;

    /**
     * Groups four sub-objects that can each be null on their own, because Gson sets only the keys
     * present in the reply.
     */
    @Keep
    public static class InfoBean {
        @SerializedName("instrument")
        private InstrumentBean mInstrument;
        @SerializedName("industry")
        private IndustryBean mIndustry;
        @SerializedName("currentFundamentalBrief")
        private CurrentFundamentalBriefBean mCurrentFundamentalBrief;
        @SerializedName("valueStatus")
        private ValueStatusBean mValueStatus;

        public InstrumentBean getInstrument() {
            return mInstrument;
        }

        public void setInstrument(InstrumentBean instrument) {
            this.mInstrument = instrument;
        }

        public IndustryBean getIndustry() {
            return mIndustry;
        }

        public void setIndustry(IndustryBean industry) {
            this.mIndustry = industry;
        }

        public CurrentFundamentalBriefBean getCurrentFundamentalBrief() {
            return mCurrentFundamentalBrief;
        }

        public void setCurrentFundamentalBrief(CurrentFundamentalBriefBean currentFundamentalBrief) {
            this.mCurrentFundamentalBrief = currentFundamentalBrief;
        }

        public ValueStatusBean getValueStatus() {
            return mValueStatus;
        }

        public void setValueStatus(ValueStatusBean valueStatus) {
            this.mValueStatus = valueStatus;
        }

        /**
         * Every instrument field is a string, including instrumentId, so an id with leading zeros
         * such as "00700" keeps them, where a numeric type would drop them.
         */
        @Keep
        public static class InstrumentBean {
            @SerializedName("exchangeSymbol")
            private String mExchangeSymbol;
            @SerializedName("symbol")
            private String mSymbol;
            @SerializedName("isin")
            private String mIsin;
            @SerializedName("market")
            private String mMarket;
            @SerializedName("instrumentId")
            private String mInstrumentId;
            @SerializedName("name")
            private String mName;

            public String getExchangeSymbol() {
                return mExchangeSymbol;
            }

            public void setExchangeSymbol(String mExchangeSymbol) {
                this.mExchangeSymbol = mExchangeSymbol;
            }

            public String getSymbol() {
                return mSymbol;
            }

            public void setSymbol(String mSymbol) {
                this.mSymbol = mSymbol;
            }

            public String getIsin() {
                return mIsin;
            }

            public void setIsin(String mIsin) {
                this.mIsin = mIsin;
            }

            public String getMarket() {
                return mMarket;
            }

            public void setMarket(String mMarket) {
                this.mMarket = mMarket;
            }

            public String getInstrumentId() {
                return mInstrumentId;
            }

            public void setInstrumentId(String mInstrumentId) {
                this.mInstrumentId = mInstrumentId;
            }

            public String getName() {
                return mName;
            }

            public void setName(String name) {
                this.mName = name;
            }
        }

        /**
         * The JSON keys here start with capitals, IndustryName and StockName. Gson matches
         * SerializedName keys case-sensitively, so a lowercase key from the server would leave
         * both fields null.
         */
        @Keep
        public static class IndustryBean {
            @SerializedName("IndustryName")
            private IndustryNameBean mIndustryName;
            @SerializedName("StockName")
            private StockNameBean mStockName;

            public IndustryNameBean getIndustryName() {
                return mIndustryName;
            }

            public void setIndustryName(IndustryNameBean mIndustryName) {
                this.mIndustryName = mIndustryName;
            }

            public StockNameBean getStockName() {
                return mStockName;
            }

            public void setStockName(StockNameBean mStockName) {
                this.mStockName = mStockName;
            }

            /**
             * Holds three language variants of the industry name as plain strings. StockNameBean
             * below has the same keys but is a separate class, so a change to one does not carry
             * over to the other.
             */
            @Keep
            public static class IndustryNameBean {
                @SerializedName("nameEn")
                private String mNameEn;
                @SerializedName("nameCn")
                private String mNameCn;
                @SerializedName("nameTw")
                private String mNameTw;

                public String getNameEn() {
                    return mNameEn;
                }

                public void setNameEn(String mNameEn) {
                    this.mNameEn = mNameEn;
                }

                public String getNameCn() {
                    return mNameCn;
                }

                public void setNameCn(String mNameCn) {
                    this.mNameCn = mNameCn;
                }

                public String getNameTw() {
                    return mNameTw;
                }

                public void setNameTw(String mNameTw) {
                    this.mNameTw = mNameTw;
                }
            }

            @Keep
            public static class StockNameBean {
                @SerializedName("nameEn")
                private String mNameEn;
                @SerializedName("nameCn")
                private String mNameCn;
                @SerializedName("nameTw")
                private String mNameTw;

                public String getNameEn() {
                    return mNameEn;
                }

                public void setNameEn(String mNameEn) {
                    this.mNameEn = mNameEn;
                }

                public String getNameCn() {
                    return mNameCn;
                }

                public void setNameCn(String mNameCn) {
                    this.mNameCn = mNameCn;
                }

                public String getNameTw() {
                    return mNameTw;
                }

                public void setNameTw(String mNameTw) {
                    this.mNameTw = mNameTw;
                }
            }
        }

        /**
         * Only annualReportDate is mapped. Gson skips any other keys inside
         * currentFundamentalBrief and does not raise an error for them.
         */
        @Keep
        public static class CurrentFundamentalBriefBean {
            @SerializedName("annualReportDate")
            private String mAnnualReportDate;

            public String getAnnualReportDate() {
                return mAnnualReportDate;
            }

            public void setAnnualReportDate(String annualReportDate) {
                this.mAnnualReportDate = annualReportDate;
            }
        }

        /**
         * The rate is stored as a float, so a JSON value like 0.1234 reads back as the nearest
         * float value. An absent key gives 0.0f, which cannot be told apart from a real zero,
         * while status is left null.
         */
        @Keep
        public static class ValueStatusBean {
            @SerializedName("status")
            private String mStatus;
            @SerializedName("rateOfReturnEstimate")
            private float mRateOfReturnEstimate;

            public String getStatus() {
                return mStatus;
            }

            public void setStatus(String mStatus) {
                this.mStatus = mStatus;
            }

            public float getRateOfReturnEstimate() {
                return mRateOfReturnEstimate;
            }

            public void setRateOfReturnEstimate(float rateOfReturnEstimate) {
                this.mRateOfReturnEstimate = rateOfReturnEstimate;
            }
        }
    }

    public InfoBean getInfo() {
        return mInfo;
    }

    public void setInfo(InfoBean info) {
        this.mInfo = info;
    }

    public boolean isPermissionFlag() {
        return mPermissionFlag;
    }

    public void setPermissionFlag(boolean permissionFlag) {
        this.mPermissionFlag = permissionFlag;
    }

    public boolean isNotShowFlag() {
        return mNotShowFlag;
    }

    public void setNotShowFlag(boolean mNotShowFlag) {
        this.mNotShowFlag = mNotShowFlag;
    }
}
