/*
 * Carries two read-only boolean flags from the server's answer, mlIp and mlIdCard, each with a
 * getter.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class IpIdentifyRes {
    private boolean mlIp;
    private boolean mlIdCard;

    public boolean isMlIp() {
        return mlIp;
    }

    public boolean isMlIdCard() {
        return mlIdCard;
    }
}
