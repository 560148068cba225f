/*
 * Request body pairing a user id with a device id, both fixed at construction.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class UserBindRequestBody {
    private String userId;
    private String deviceId;

    public UserBindRequestBody(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
