/*
 * Write-only registration request body filled through setters; nothing in this class reads any
 * field back.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class RegisterRequestBody {
    private String areaCode;
    private String captcha;
    private String password;
    private String phoneNumber;
    /**
     * source and userType are primitive ints that read as 0 until set, while thirdPartyId stays
     * null unless a caller supplies it.
     */
    private int source;
    private String thirdPartyId;
    private int userType;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
