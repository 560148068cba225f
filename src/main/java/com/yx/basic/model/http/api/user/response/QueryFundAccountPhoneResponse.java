package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * The phone bound to a fund account, for the forgotten-password captcha.
 */
@Keep
public class QueryFundAccountPhoneResponse {
    private String phoneNumber;
    private String areaCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
