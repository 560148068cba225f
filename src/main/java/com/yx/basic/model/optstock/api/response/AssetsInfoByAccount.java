/*
 * Holds an asset summary: four top-level amounts plus a list of detail entries, each carrying a
 * fundAccount string and optional common and fund sub-objects. Amounts are strings, so they keep
 * the exact text received and callers must parse them. Status, type and order fields are boxed
 * Integer, so a missing value stays null. Every field has a getter and a plain setter that stores
 * its argument without copying or checking. @Keep stops shrinking tools from renaming or removing
 * these members, which the reflection-based JSON mapping relies on.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetsInfoByAccount {


    /**
     * Stays null until it is set or read from data. The getter returns this same list, so changes
     * made to it show up here.
     */
    @SerializedName("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;
    /**
     * Each SerializedName repeats its field name, which pins the JSON key so the Java field can be
     * renamed without breaking the mapping.
     */
    @SerializedName("cnyConvertAmt")
    private String cnyConvertAmt;
    @SerializedName("hkdConvertAmt")
    private String hkdConvertAmt;
    /**
     * sumNetAsset is a string like the other amounts. Nothing here adds up the detail entries or
     * checks them against it.
     */
    @SerializedName("sumNetAsset")
    private String sumNetAsset;

    public List<AssetDetailListDTO> getAssetDetailList() {
        return assetDetailList;
    }

    public String getCnyConvertAmt() {
        return cnyConvertAmt;
    }

    public String getHkdConvertAmt() {
        return hkdConvertAmt;
    }

    public String getSumNetAsset() {
        return sumNetAsset;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen through
     * getAssetDetailList.
     */
    public void setAssetDetailList(List<AssetDetailListDTO> assetDetailList) {
        this.assetDetailList = assetDetailList;
    }

    public void setCnyConvertAmt(String cnyConvertAmt) {
        this.cnyConvertAmt = cnyConvertAmt;
    }

    public void setHkdConvertAmt(String hkdConvertAmt) {
        this.hkdConvertAmt = hkdConvertAmt;
    }

    public void setSumNetAsset(String sumNetAsset) {
        this.sumNetAsset = sumNetAsset;
    }

    /**
     * Each entry mixes string amounts with Integer status, type and order fields. Unboxing a null
     * Integer into an int throws NullPointerException.
     */
    @Keep
    public static class AssetDetailListDTO {
        /**
         * commonDetail and fundDetail may each be null when absent, so callers should check them
         * before reading cashBalance or fundAsset.
         */
        @SerializedName("commonDetail")
        private CommonDetailDTO commonDetail;

        @SerializedName("fundAccount")
        private String fundAccount;
        @SerializedName("fundAccountStatus")
        private Integer fundAccountStatus;
        @SerializedName("fundAccountType")
        private Integer fundAccountType;
        @SerializedName("fundDetail")
        private FundDetailDTO fundDetail;
        @SerializedName("multiAssetBusinessType")
        private Integer multiAssetBusinessType;
        /**
         * orderNum is kept exactly as received, and nothing in this class sorts by it.
         */
        @SerializedName("orderNum")
        private Integer orderNum;
        @SerializedName("pieGraphAsset")
        private String pieGraphAsset;
        /**
         * This is the only field without a SerializedName and the only primitive, so it reads 0 when
         * unset, never null.
         */
        private int sumAssetMoneyType;
        @SerializedName("totalAsset")
        private String totalAsset;
        @SerializedName("transferSumAsset")
        private String transferSumAsset;

        public CommonDetailDTO getCommonDetail() {
            return commonDetail;
        }

        public String getFundAccount() {
            return fundAccount;
        }

        /**
         * Returns null rather than 0 when the status is missing.
         */
        public Integer getFundAccountStatus() {
            return fundAccountStatus;
        }

        public Integer getFundAccountType() {
            return fundAccountType;
        }

        public FundDetailDTO getFundDetail() {
            return fundDetail;
        }

        public Integer getMultiAssetBusinessType() {
            return multiAssetBusinessType;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        /**
         * pieGraphAsset is a separate string from totalAsset and transferSumAsset, and nothing
         * here derives one from another.
         */
        public String getPieGraphAsset() {
            return pieGraphAsset;
        }

        public int getSumAssetMoneyType() {
            return sumAssetMoneyType;
        }

        public String getTotalAsset() {
            return totalAsset;
        }

        public String getTransferSumAsset() {
            return transferSumAsset;
        }

        public void setCommonDetail(CommonDetailDTO commonDetail) {
            this.commonDetail = commonDetail;
        }

        public void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public void setFundAccountStatus(Integer fundAccountStatus) {
            this.fundAccountStatus = fundAccountStatus;
        }

        public void setFundAccountType(Integer fundAccountType) {
            this.fundAccountType = fundAccountType;
        }

        public void setFundDetail(FundDetailDTO fundDetail) {
            this.fundDetail = fundDetail;
        }

        public void setMultiAssetBusinessType(Integer multiAssetBusinessType) {
            this.multiAssetBusinessType = multiAssetBusinessType;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public void setPieGraphAsset(String pieGraphAsset) {
            this.pieGraphAsset = pieGraphAsset;
        }

        public void setSumAssetMoneyType(int sumAssetMoneyType) {
            this.sumAssetMoneyType = sumAssetMoneyType;
        }

        public void setTotalAsset(String totalAsset) {
            this.totalAsset = totalAsset;
        }

        public void setTransferSumAsset(String transferSumAsset) {
            this.transferSumAsset = transferSumAsset;
        }

        /**
         * Holds two string amounts for one entry, reached through commonDetail.
         */
        @Keep
        public static class CommonDetailDTO {
            @SerializedName("cashBalance")
            private String cashBalance;
            @SerializedName("marketValue")
            private String marketValue;

            public String getCashBalance() {
                return cashBalance;
            }

            public String getMarketValue() {
                return marketValue;
            }

            public void setCashBalance(String cashBalance) {
                this.cashBalance = cashBalance;
            }

            public void setMarketValue(String marketValue) {
                this.marketValue = marketValue;
            }
        }

        /**
         * Holds the cashProAsset and fundAsset strings for one entry, reached through fundDetail.
         */
        @Keep
        public static class FundDetailDTO {
            @SerializedName("cashProAsset")
            private String cashProAsset;
            @SerializedName("fundAsset")
            private String fundAsset;

            public String getCashProAsset() {
                return cashProAsset;
            }

            public String getFundAsset() {
                return fundAsset;
            }

            public void setCashProAsset(String cashProAsset) {
                this.cashProAsset = cashProAsset;
            }

            public void setFundAsset(String fundAsset) {
                this.fundAsset = fundAsset;
            }
        }
    }
}
