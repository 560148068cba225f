/*
 * Holds the same four top-level amounts as the other two asset responses. Its detail entries carry
 * an assetKind code alongside separate cnyAsset, hkdAsset and usdAsset strings. Its
 * AssetDetailListDTO is its own type, distinct from the same-named classes in AssetsInfoByAccount
 * and AssetsInfoByCurrency. Every setter stores its argument as given.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetsInfoByType {

    /**
     * Stays null until it is set or read from data. The getter returns the stored list itself
     * rather than a copy.
     */
    @SerializedName("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;
    /**
     * cnyConvertAmt and hkdConvertAmt are stored as text, so any arithmetic needs a parse and a
     * rule for empty or null values.
     */
    @SerializedName("cnyConvertAmt")
    private String cnyConvertAmt;
    @SerializedName("hkdConvertAmt")
    private String hkdConvertAmt;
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

    @Keep
    public static class AssetDetailListDTO {
        /**
         * assetKind is a boxed Integer and is null when missing. Compare it with equals, or unbox
         * it only after a null check.
         */
        @SerializedName("assetKind")
        private Integer assetKind;
        /**
         * cnyAsset, hkdAsset and usdAsset are three separate strings, and nothing here converts
         * between them or adds them into sumAsset.
         */
        @SerializedName("cnyAsset")
        private String cnyAsset;
        @SerializedName("fundAccountStatus")
        private Integer fundAccountStatus;
        @SerializedName("hkdAsset")
        private String hkdAsset;
        @SerializedName("pieGraphAsset")
        private String pieGraphAsset;
        @SerializedName("sumAsset")
        private String sumAsset;
        /**
         * transferSumAsset and pieGraphAsset are read independently of sumAsset and may differ
         * from it.
         */
        @SerializedName("transferSumAsset")
        private String transferSumAsset;
        @SerializedName("usdAsset")
        private String usdAsset;

        /**
         * Returns the Integer object itself, so comparing with == is reliable only within the
         * small cached range.
         */
        public Integer getAssetKind() {
            return assetKind;
        }

        public String getCnyAsset() {
            return cnyAsset;
        }

        public Integer getFundAccountStatus() {
            return fundAccountStatus;
        }

        public String getHkdAsset() {
            return hkdAsset;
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

        public String getUsdAsset() {
            return usdAsset;
        }

        public void setAssetKind(Integer assetKind) {
            this.assetKind = assetKind;
        }

        public void setCnyAsset(String cnyAsset) {
            this.cnyAsset = cnyAsset;
        }

        public void setFundAccountStatus(Integer fundAccountStatus) {
            this.fundAccountStatus = fundAccountStatus;
        }

        public void setHkdAsset(String hkdAsset) {
            this.hkdAsset = hkdAsset;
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

        public void setUsdAsset(String usdAsset) {
            this.usdAsset = usdAsset;
        }
    }
}
