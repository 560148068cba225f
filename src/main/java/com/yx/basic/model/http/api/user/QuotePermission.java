package com.yx.basic.model.http.api.user;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * One quote product granted to the user; two permissions are equal when code and name match.
 */
@Keep
public class QuotePermission {
    private int productCode;
    private String shorterName;

    public int getProductCode() {
        return productCode;
    }

    public String getShorterName() {
        return shorterName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuotePermission)) return false;
        QuotePermission that = (QuotePermission) o;
        return productCode == that.productCode && Objects.equals(shorterName, that.shorterName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productCode, shorterName);
    }
}
