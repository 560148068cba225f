/*
 * Carries a guest login's answer: a numeric uuid and an ip string, read through getters.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class GuestLoginResponse {
    private long uuid;
    private String ip;

    public long getUuid() {
        return uuid;
    }

    public String getIp() {
        return ip;
    }
}
