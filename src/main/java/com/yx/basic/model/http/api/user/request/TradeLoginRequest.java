/*
 * Write-only request body with two password strings, password and appTraderPwd, each set by its
 * own setter.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class TradeLoginRequest {
    private String password;
    private String appTraderPwd;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppTraderPwd(String appTraderPwd) {
        this.appTraderPwd = appTraderPwd;
    }
}
