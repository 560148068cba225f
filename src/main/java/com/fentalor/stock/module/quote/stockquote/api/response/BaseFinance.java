/*
 * Base for the finance text beans, giving each of them a report end date read through getEndDate.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

@Keep
public class BaseFinance {
    private String endDate;

    public String getEndDate() {
        return endDate;
    }
}
