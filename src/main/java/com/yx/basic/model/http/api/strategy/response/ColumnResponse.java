/*
 * A response type with no fields, marked @Keep so minifying does not remove it.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

@Keep
public class ColumnResponse {
}
