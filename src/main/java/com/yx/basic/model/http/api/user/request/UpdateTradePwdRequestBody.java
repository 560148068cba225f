/*
 * Write-only body holding the current trade password and the new one, set through two separate
 * setters.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class UpdateTradePwdRequestBody {
    private String newTraderPwd;
    private String traderPwd;

    public void setNewTraderPwd(String newTraderPwd) {
        this.newTraderPwd = newTraderPwd;
    }

    public void setTraderPwd(String traderPwd) {
        this.traderPwd = traderPwd;
    }
}
