package com.yx.basic.utils.log;

import androidx.annotation.Keep;

/**
 * Where an uploaded log archive can be fetched.
 */
@Keep
public class LogPathRequest {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
