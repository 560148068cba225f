package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * Temporary COS credentials; the key and the session token may arrive encrypted.
 */
@Keep
public class CosTokenResponse {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
