/*
 * Write-only request body holding a password, a phone captcha and the primitive flag needCaptcha,
 * which stays false unless setNeedCaptcha(true) is called.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SetLoginPasswordRequestBody {
    private boolean needCaptcha;
    private String password;
    private String phoneCaptcha;

    public void setNeedCaptcha(boolean needCaptcha) {
        this.needCaptcha = needCaptcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneCaptcha(String phoneCaptcha) {
        this.phoneCaptcha = phoneCaptcha;
    }
}
