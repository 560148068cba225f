package com.yx.basic.model.optstock.api;

import androidx.annotation.Keep;

/**
 * The server's watchlist version after an upload.
 */
@Keep
public class OptSetResponse {
    public int version;
}
