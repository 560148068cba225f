/*
 * Write-only request body holding an area code, phone number, phone captcha and new password, set
 * through setters and read only by serialization.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class ResetLoginPwdRequestBody {
    private String areaCode;
    private String password;
    private String phoneCaptcha;
    private String phoneNumber;
    /**
     * userType is a primitive int, so it reads as 0 unless setUserType is called.
     */
    private int userType;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneCaptcha(String phoneCaptcha) {
        this.phoneCaptcha = phoneCaptcha;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
