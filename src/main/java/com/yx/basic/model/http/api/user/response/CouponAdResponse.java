/*
 * Empty @Keep response type with no fields and no methods.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class CouponAdResponse {
}
