package com.yx.basic.model.http.api.shorturl.response;

import androidx.annotation.Keep;

import json.ApiFieldName;

@Keep
public class ShortUrlResponse {
    /**
     * The payload key is "url", but the field and its getter use path.
     */
    @ApiFieldName("url")
    private String path;

    public String getPath() {
        return path;
    }
}
