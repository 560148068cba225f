/*
 * Lets a host activity learn how an IPO list request ended.
 */
package com.fentalor.stock.module.quote.market;

public interface IPOLoadCallback {
    void onLoadSucceeded();

    void onLoadFailed();
}
