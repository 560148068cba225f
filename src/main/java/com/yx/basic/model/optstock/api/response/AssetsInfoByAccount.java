package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

import xgl.cav_2;

/**
 * Every amount is a string, not a number, so callers must parse it before doing arithmetic.
 */
@Keep
public class AssetsInfoByAccount {


    /**
     * May be null if the payload has no list; check before iterating.
     */
    @cav_2("assetDetailList")
    private List<AssetDetailListDTO> assetDetailList;
    @cav_2("cnyConvertAmt")
    private String cnyConvertAmt;
    @cav_2("hkdConvertAmt")
    private String hkdConvertAmt;
    @cav_2("sumNetAsset")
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
         * The common and fund detail blocks are separate nested objects, and either may be null
         * for a given account.
         */
        @cav_2("commonDetail")
        private CommonDetailDTO commonDetail;

        @cav_2("fundAccount")
        private String fundAccount;
        /**
         * Status, type, business type and order are boxed Integers and may be null; assigning one
         * to an int without a check throws a NullPointerException.
         */
        @cav_2("fundAccountStatus")
        private Integer fundAccountStatus;
        @cav_2("fundAccountType")
        private Integer fundAccountType;
        @cav_2("fundDetail")
        private FundDetailDTO fundDetail;
        @cav_2("multiAssetBusinessType")
        private Integer multiAssetBusinessType;
        @cav_2("orderNum")
        private Integer orderNum;
        @cav_2("pieGraphAsset")
        private String pieGraphAsset;
        /**
         * This is the only field without a cav_2 name and the only primitive, so it reads 0 when
         * unset, never null.
         */
        private int sumAssetMoneyType;
        @cav_2("totalAsset")
        private String totalAsset;
        @cav_2("transferSumAsset")
        private String transferSumAsset;

        public CommonDetailDTO getCommonDetail() {
            return commonDetail;
        }

        public String getFundAccount() {
            return fundAccount;
        }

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
         * Cash balance and market value are strings, kept as received.
         */
        @Keep
        public static class CommonDetailDTO {
            @cav_2("cashBalance")
            private String cashBalance;
            @cav_2("marketValue")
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
         * Both fund amounts are strings, kept as received.
         */
        @Keep
        public static class FundDetailDTO {
            @cav_2("cashProAsset")
            private String cashProAsset;
            @cav_2("fundAsset")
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
