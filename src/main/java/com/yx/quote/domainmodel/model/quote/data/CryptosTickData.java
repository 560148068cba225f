/*
 * Adds price_str and volume_str text to what TickData holds; both can only be read here.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class CryptosTickData extends TickData {
    private String price_str;
    private String volume_str;

    public String getPrice_str() {
        return price_str;
    }

    public String getVolume_str() {
        return volume_str;
    }
}
