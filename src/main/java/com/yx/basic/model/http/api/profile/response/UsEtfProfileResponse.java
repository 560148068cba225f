/*
 * Holds the decoded payload of a US ETF profile: one block of fund facts, a list of holding
 * changes and a list of constituent holdings. Gson fills the private fields by reflection,
 * matching each JSON key given in @SerializedName rather than the Java name. The nested static
 * classes are the element types of those parts. Nothing is computed except isExist(), which turns
 * an int flag into a boolean. Every other method reads or replaces one field, so callers see
 * exactly what the payload carried, including null for any object or list that was absent.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class UsEtfProfileResponse {
    /**
     * Null when the payload has no basicInfo key or sends it as null, so check it before reading
     * fund facts from it.
     */
    @SerializedName("basicInfo")
    private BasicInfoBean mBasicInfo;//基本信息
    /**
     * Null rather than an empty list when the key is absent, so guard before iterating; an empty
     * JSON array gives an empty list.
     */
    @SerializedName("elementChangeInfo")
    private List<ElementChangeInfoBean> mElementChangeInfo;
    /**
     * One ElementInfoBean per constituent, kept in the order the array arrived; nothing here sorts
     * or removes duplicates.
     */
    @SerializedName("elementInfo")
    private List<ElementInfoBean> mElementInfo;//成份个股信息

    public BasicInfoBean getBasicInfo() {
        return mBasicInfo;
    }

    public List<ElementChangeInfoBean> getElementChangeInfo() {
        return mElementChangeInfo;
    }

    public List<ElementInfoBean> getElementInfo() {
        return mElementInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        mBasicInfo = basicInfo;
    }

    public void setElementChangeInfo(List<ElementChangeInfoBean> elementChangeInfo) {
        mElementChangeInfo = elementChangeInfo;
    }

    public void setElementInfo(List<ElementInfoBean> elementInfo) {
        mElementInfo = elementInfo;
    }

    /**
     * A row carries two unique codes, uniqueSecuCode and uniqueSecuCodeElement, each bound to its
     * own key, so make sure a lookup reads the right one.
     */
    @Keep
    public static class ElementInfoBean {
        @SerializedName("secuCodeElement")
        private String mSecuCodeElement;
        @SerializedName("uniqueSecuCodeElement")
        private String mUniqueSecuCodeElement;
        @SerializedName("secuElement")
        private String mSecuElement;//成份股简称
        /**
         * A float, so a missing key reads as 0 and cannot be told from a real zero weight. Float
         * precision also limits it to about seven significant digits.
         */
        @SerializedName("investmentRationElement")
        private float mInvestmentRationElement;//比例
        /**
         * Raw flag as sent; read its boolean meaning through isExist().
         */
        @SerializedName("isExist")
        private int mIsExist;//1-存在，0-不存在
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;

        public float getInvestmentRationElement() {
            return mInvestmentRationElement;
        }

        public int getIsExist() {
            return mIsExist;
        }


        public String getSecuCodeElement() {
            return mSecuCodeElement;
        }

        public String getSecuElement() {
            return mSecuElement;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getUniqueSecuCodeElement() {
            return mUniqueSecuCodeElement;
        }

        /**
         * Only the exact value 1 gives true. The value 0, a missing key (which leaves the default
         * 0) or any other number such as 2 all give false.
         */
        public boolean isExist() {
            return mIsExist == 1;
        }

        public void setInvestmentRationElement(float investmentRationElement) {
            mInvestmentRationElement = investmentRationElement;
        }

        public void setIsExist(int isExist) {
            mIsExist = isExist;
        }


        public void setSecuCodeElement(String secuCodeElement) {
            mSecuCodeElement = secuCodeElement;
        }

        public void setSecuElement(String secuElement) {
            mSecuElement = secuElement;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setUniqueSecuCodeElement(String uniqueSecuCodeElement) {
            mUniqueSecuCodeElement = uniqueSecuCodeElement;
        }
    }


    /**
     * One change record for a constituent. The date stays a string exactly as the payload sends
     * it; nothing here parses or checks its format.
     */
    @Keep
    public static class ElementChangeInfoBean {
        @SerializedName("dateChanged")
        private String mDateChanged;
        @SerializedName("secuCodeElement")
        private String mSecuCodeElement;
        @SerializedName("uniqueSecuCodeElement")
        private String mUniqueSecuCodeElement;
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;
        /**
         * Both amounts are doubles, so absent keys read as 0.0. No relation between them is
         * enforced: holder 1200 and holderChanged -50 are stored as given, with no check that one
         * follows from the other.
         */
        @SerializedName("holderChanged")
        private double mHolderChanged;
        @SerializedName("holder")
        private double mHolder;

        public String getDateChanged() {
            return mDateChanged;
        }

        public double getHolder() {
            return mHolder;
        }

        public double getHolderChanged() {
            return mHolderChanged;
        }

        public String getSecuCodeElement() {
            return mSecuCodeElement;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getUniqueSecuCodeElement() {
            return mUniqueSecuCodeElement;
        }

        public void setDateChanged(String dateChanged) {
            mDateChanged = dateChanged;
        }

        public void setHolder(double holder) {
            mHolder = holder;
        }

        public void setHolderChanged(double holderChanged) {
            mHolderChanged = holderChanged;
        }

        public void setSecuCodeElement(String secuCodeElement) {
            mSecuCodeElement = secuCodeElement;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setUniqueSecuCodeElement(String uniqueSecuCodeElement) {
            mUniqueSecuCodeElement = uniqueSecuCodeElement;
        }
    }

    /**
     * Descriptive facts about the fund. Most values are strings copied as sent, including
     * issueDate and endOfFiscalYear, which are not parsed into dates here.
     */
    @Keep
    public static class BasicInfoBean {
        /**
         * The JSON keys here differ from the Java names: introduction fills mEtfIntroduction and
         * name fills mEtfName. Match on the key, not the field.
         */
        @SerializedName("introduction")
        private String mEtfIntroduction;//ETF简介
        @SerializedName("name")
        private String mEtfName; //ETF名称
        @SerializedName("issueDate")
        private String mIssueDate;//EFT发行日
        @SerializedName("publisher")
        private String mPublisher;//发行人
        @SerializedName("custodian")
        private String mCustodian;//托管人
        @SerializedName("rateFrequency")
        private String mRateFrequency;//利率调整日期
        @SerializedName("endOfFiscalYear")
        private String mEndOfFiscalYear;//会计年度终止日
        /**
         * An absent leverage key reads as 0.0, the same value as an explicit zero.
         */
        @SerializedName("leverage")
        private float mLeverage;//杠杆
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;

        public String getCustodian() {
            return mCustodian;
        }

        public String getEndOfFiscalYear() {
            return mEndOfFiscalYear;
        }

        public String getEtfIntroduction() {
            return mEtfIntroduction;
        }

        public String getEtfName() {
            return mEtfName;
        }

        public String getIssueDate() {
            return mIssueDate;
        }

        public float getLeverage() {
            return mLeverage;
        }

        public String getPublisher() {
            return mPublisher;
        }

        public String getRateFrequency() {
            return mRateFrequency;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setCustodian(String custodian) {
            mCustodian = custodian;
        }

        public void setEndOfFiscalYear(String endOfFiscalYear) {
            mEndOfFiscalYear = endOfFiscalYear;
        }

        public void setEtfIntroduction(String etfIntroduction) {
            mEtfIntroduction = etfIntroduction;
        }

        public void setEtfName(String etfName) {
            mEtfName = etfName;
        }

        public void setIssueDate(String issueDate) {
            mIssueDate = issueDate;
        }

        public void setLeverage(float leverage) {
            mLeverage = leverage;
        }

        public void setPublisher(String publisher) {
            mPublisher = publisher;
        }

        public void setRateFrequency(String rateFrequency) {
            mRateFrequency = rateFrequency;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }
    }
}
