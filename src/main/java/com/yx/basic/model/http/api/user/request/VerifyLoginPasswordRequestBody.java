/*
 * Write-only request body with an area code, phone number and login password, set by setters and
 * read only through reflective serialization.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class VerifyLoginPasswordRequestBody {
    private String areaCode;
    private String password;
    private String phoneNumber;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
