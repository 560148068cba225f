/*
 * Mutable bean carrying login request fields: callers set values and read them back unchanged,
 * with no checks or conversions in between. It is marked @Keep so code shrinking keeps it.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class LoginRequestBody {

    /**
     * Only used as the initial value of source.
     */
    private static final String SOURCE_ANDROID = "1";
    /**
     * Starts as "86", without a leading plus, so a request that never calls setAreaCode still
     * carries an area code.
     */
    private String areaCode = "86";
    private String email;
    private String enumLoginFlag;

    /**
     * Wrapper fields stay null until set, so null means no value was given; userType, a primitive,
     * always holds a number, 0 by default.
     */
    private Integer languageCn;

    private Integer languageHk;
    private Integer lineColorHk;
    private Boolean orgActivateFlag;
    private String password;
    private String phoneNumber;
    private Integer quoteChartHk;

    /**
     * setSource may replace this default, even with null.
     */
    private String source = SOURCE_ANDROID;

    private int userType;
    private Integer verifyLoginType;

    public String getAreaCode() {
        return areaCode;
    }

    public String getEmail() {
        return email;
    }

    public String getEnumLoginFlag() {
        return enumLoginFlag;
    }

    public Integer getLanguageCn() {
        return languageCn;
    }

    public Integer getLanguageHk() {
        return languageHk;
    }

    public Integer getLineColorHk() {
        return lineColorHk;
    }

    public Boolean getOrgActivateFlag() {
        return orgActivateFlag;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getQuoteChartHk() {
        return quoteChartHk;
    }

    public String getSource() {
        return source;
    }

    public int getUserType() {
        return userType;
    }

    public Integer getVerifyLoginType() {
        return verifyLoginType;
    }

    /**
     * Stores the value as given, with no trimming or format check.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 邮箱账号
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnumLoginFlag(String enumLoginFlag) {
        this.enumLoginFlag = enumLoginFlag;
    }

    public void setLanguageCn(Integer languageCn) {
        this.languageCn = languageCn;
    }

    public void setLanguageHk(Integer languageHk) {
        this.languageHk = languageHk;
    }

    public void setLineColorHk(Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public void setOrgActivateFlag(Boolean orgActivateFlag) {
        this.orgActivateFlag = orgActivateFlag;
    }

    /**
     * Stores the value exactly as passed; nothing here encodes it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Takes a primitive, so unlike the Integer setters it cannot reset the field to null.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerifyLoginType(Integer verifyLoginType) {
        this.verifyLoginType = verifyLoginType;
    }
}
