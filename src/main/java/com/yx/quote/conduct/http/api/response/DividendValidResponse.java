/*
 * Answer holding one flag, valid, read through isValid; false when it was not set.
 */
package com.yx.quote.conduct.http.api.response;

public class DividendValidResponse {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
