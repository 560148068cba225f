/*
 * Write-only request body; email and phoneNumber can both be set, and nothing here checks that
 * only one of them is.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class CaptchaRequestBody {
    private String areaCode;
    private String email;
    private String phoneNumber;
    /**
     * type and userType are primitive ints, so each reads as 0 until its setter runs.
     */
    private int type;
    private int userType;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
