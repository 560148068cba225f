/*
 * Carries one read-only flag, registered, from the phone check answer.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class ValidatePhoneResponse {
    private boolean registered;

    public boolean isRegistered() {
        return registered;
    }
}
