/*
 * Empty @Keep request body that declares no fields or methods.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class QQWxRequestBody {
}
