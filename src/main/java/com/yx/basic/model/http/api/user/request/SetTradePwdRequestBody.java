/*
 * Write-only request body whose one field, appTraderPwd, is set by its setter.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SetTradePwdRequestBody {
    private String appTraderPwd;

    public void setAppTraderPwd(String appTraderPwd) {
        this.appTraderPwd = appTraderPwd;
    }
}
