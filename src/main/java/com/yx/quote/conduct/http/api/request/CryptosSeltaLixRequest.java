/*
 * Holds a list of security ids and a type value for a crypto SeltaLix request.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.conduct.http.api.StockID;
import java.util.List;

public class CryptosSeltaLixRequest {

    private final List<StockID> list;
    private final int type;

    public CryptosSeltaLixRequest(List<StockID> list, int type) {
        // Keeps the caller's list itself, so changes made to it afterwards show in this request.
        this.list = list;
        this.type = type;
    }
}
