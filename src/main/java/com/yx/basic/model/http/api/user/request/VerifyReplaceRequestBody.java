/*
 * Write-only body with a captcha and a password, each null until its setter is called.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class VerifyReplaceRequestBody {
    private String captcha;
    private String password;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
