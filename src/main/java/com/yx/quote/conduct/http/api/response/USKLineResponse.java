/*
 * K-line answer that adds a getter for the public priceBase it inherits.
 */
package com.yx.quote.conduct.http.api.response;

public class USKLineResponse extends KLineResponse {

    public int getPriceBase() {
        return priceBase;
    }
}
