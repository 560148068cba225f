/*
 * Write-only login request body with a setter per field and no getters; a caller sets the fields
 * its login path needs and the rest keep their defaults.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class CaptchaLoginRequestBody {
    /**
     * account and phoneNumber are separate fields, and no setter checks the other one, so the
     * caller decides which one to fill.
     */
    private String account;
    private String areaCode;
    private String captcha;
    /**
     * captchaType and userType are primitive ints and forceRegister a primitive boolean, so they
     * are always present, with 0 or false when never set.
     */
    private int captchaType;
    /**
     * emailSet, mailSet, phoneSet and smsSet are boxed Integers, like the Hk fields, so leaving
     * one unset keeps it null instead of 0.
     */
    private Integer emailSet;
    private boolean forceRegister;
    private Integer languageHk;
    private Integer lineColorHk;
    private Integer mailSet;
    private String phoneNumber;
    private Integer phoneSet;
    private Integer quoteChartHk;
    private Integer smsSet;
    private int userType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
    }

    public void setEmailSet(Integer emailSet) {
        this.emailSet = emailSet;
    }

    public void setForceRegister(boolean forceRegister) {
        this.forceRegister = forceRegister;
    }

    public void setLanguageHk(Integer languageHk) {
        this.languageHk = languageHk;
    }

    public void setLineColorHk(Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public void setMailSet(Integer mailSet) {
        this.mailSet = mailSet;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneSet(Integer phoneSet) {
        this.phoneSet = phoneSet;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setSmsSet(Integer smsSet) {
        this.smsSet = smsSet;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
