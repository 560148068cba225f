/*
 * Request body that fixes email, captcha and password in its constructor; with no accessors, only
 * reflective serialization reads them.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class ReplaceEmailRequestBody {
    private String email;
    private String captcha;
    private String password;

    public ReplaceEmailRequestBody(String email, String captcha, String password) {
        this.email = email;
        this.captcha = captcha;
        this.password = password;
    }
}
