/*
 * Request body pairing an account number with a device id, both set once in the constructor.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SwitchTradeAccountRequestBody {
    private String accountNo;
    private String deviceId;

    public SwitchTradeAccountRequestBody(String accountNo, String deviceId) {
        this.accountNo = accountNo;
        this.deviceId = deviceId;
    }
}
