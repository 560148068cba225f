/*
 * Carries one public IP string from the server, read through its getter.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class PublicIPResponse {
    private String ip;

    public String getIp() {
        return ip;
    }
}
