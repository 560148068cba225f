/*
 * Request body with one flag, skip, which stays false until setSkip runs.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class QuoteSkipRequestBody {
    private boolean skip;

    public void setSkip(boolean skip) {
        this.skip = skip;
    }
}
