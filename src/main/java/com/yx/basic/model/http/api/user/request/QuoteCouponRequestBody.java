/*
 * Request body holding one int uuid, fixed at construction time.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class QuoteCouponRequestBody {
    private int uuid;

    public QuoteCouponRequestBody(int uuid) {
        this.uuid = uuid;
    }
}
