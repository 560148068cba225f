/*
 * Empty @Keep class with no fields or methods, so it maps no data.
 */
package com.yx.basic.model.http.api.advertisement.response;

import androidx.annotation.Keep;

@Keep
public class OtherAdResponse {
}
