/*
 * Request body whose clientId and clientName are fixed in the constructor, with no accessors.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SwitchClientIdReq {
    private String clientId;
    private String clientName;

    public SwitchClientIdReq(String clientId, String clientName) {
        this.clientId = clientId;
        this.clientName = clientName;
    }
}
