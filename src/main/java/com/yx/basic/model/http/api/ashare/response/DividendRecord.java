/*
 * Declares three abstract String getters, getStatements, getExdate and getDivPayableDate, that
 * subclasses must implement.
 */
package com.yx.basic.model.http.api.ashare.response;

public abstract class DividendRecord {
    public abstract String getStatements();
    public abstract String getExdate();
    public abstract String getDivPayableDate();
}
