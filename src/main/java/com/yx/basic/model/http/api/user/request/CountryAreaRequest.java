/*
 * Request body whose only field, version, is fixed at construction.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class CountryAreaRequest {
    private int version;

    public CountryAreaRequest(int version) {
        this.version = version;
    }
}
