/*
 * Write-only request body: it has setters and no getters, so its values leave only through
 * reflection-based serialization.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class CaptchaActivateLoginRequestBody {
    private String areaCode;
    private String captcha;
    private String identifyCode;
    /**
     * The three Hk settings are boxed Integers, so an unset one stays null, where a primitive int
     * would read as 0.
     */
    private Integer languageHk;
    private Integer lineColorHk;
    private String phoneNumber;
    private Integer quoteChartHk;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setLanguageHk(Integer languageHk) {
        this.languageHk = languageHk;
    }

    public void setLineColorHk(Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }
}
