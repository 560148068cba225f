/*
 * Holds the same four top-level amounts as AssetsInfoByAccount. Its own AssetDetailListDTO is a
 * separate flat type with cash, market value, sums and a moneyType, and it has no nested
 * sub-objects. The two nested classes share only a simple name, so one cannot be passed where the
 * other is expected. Amounts are strings and codes are boxed Integer, so a missing key stays null.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetsInfoByCurrency {

    /**
     * Stays null until it is set or read from data. The getter and setter hand over the same list
     * reference without copying.
     */
    @SerializedName("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;
    @SerializedName("cnyConvertAmt")
    private String cnyConvertAmt;
    @SerializedName("hkdConvertAmt")
    private String hkdConvertAmt;
    /**
     * sumNetAsset is taken as given, not computed from the detail list.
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
     * Each field is an independent value, and nothing checks that sumAsset equals cashBalance plus
     * marketValue.
     */
    @Keep
    public static class AssetDetailListDTO {
        @SerializedName("cashBalance")
        private String cashBalance;
        /**
         * fundAccountStatus appears as an Integer in all three asset responses.
         */
        @SerializedName("fundAccountStatus")
        private Integer fundAccountStatus;
        @SerializedName("marketValue")
        private String marketValue;
        /**
         * moneyType is a boxed Integer, so it is null when missing, and unboxing it into an int
         * then throws NullPointerException.
         */
        @SerializedName("moneyType")
        private Integer moneyType;
        @SerializedName("pieGraphAsset")
        private String pieGraphAsset;
        @SerializedName("sumAsset")
        private String sumAsset;
        @SerializedName("transferSumAsset")
        private String transferSumAsset;

        /**
         * Returns the stored string as is, so an empty or non-numeric value is passed through
         * unchanged.
         */
        public String getCashBalance() {
            return cashBalance;
        }

        public Integer getFundAccountStatus() {
            return fundAccountStatus;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public Integer getMoneyType() {
            return moneyType;
        }

        public String getPieGraphAsset() {
            return pieGraphAsset;
        }

        public String getSumAsset() {
            return sumAsset;
        }

        public String getTransferSumAsset() {
            return transferSumAsset;
        }

        public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setFundAccountStatus(Integer fundAccountStatus) {
            this.fundAccountStatus = fundAccountStatus;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setMoneyType(Integer moneyType) {
            this.moneyType = moneyType;
        }

        public void setPieGraphAsset(String pieGraphAsset) {
            this.pieGraphAsset = pieGraphAsset;
        }

        public void setSumAsset(String sumAsset) {
            this.sumAsset = sumAsset;
        }

        public void setTransferSumAsset(String transferSumAsset) {
            this.transferSumAsset = transferSumAsset;
        }
    }
}
