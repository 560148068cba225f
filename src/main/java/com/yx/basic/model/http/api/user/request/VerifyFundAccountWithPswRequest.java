/*
 * Request body holding a fund account and its password, both fixed in the constructor, with no
 * accessors.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class VerifyFundAccountWithPswRequest {
    private String fundAccount;
    private String password;

    public VerifyFundAccountWithPswRequest(String fundAccount, String password) {
        this.fundAccount = fundAccount;
        this.password = password;
    }
}
