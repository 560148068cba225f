/*
 * Base for response models that carry a fromCache flag, false until a caller sets it.
 */
package com.yx.basic.model.http.api.strategy.response;

public abstract class CacheableResponse {
    private boolean fromCache = false;

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
