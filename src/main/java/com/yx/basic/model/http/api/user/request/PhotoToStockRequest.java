/*
 * Request body with one public field, file_type, set by the constructor.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class PhotoToStockRequest {
    public String file_type;

    public PhotoToStockRequest(String file_type) {
        this.file_type = file_type;
    }
}
