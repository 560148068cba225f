package com.yx.basic.utils.log.quoteaccess;

import androidx.annotation.Keep;

/**
 * One access to a stock's quote page: which page, how it was reached and which stock.
 */
@Keep
public class QuoteAccessLogRes {
    private int pageId;
    private int accessFlag;
    private String stockId;

    public QuoteAccessLogRes(int pageId, int accessFlag, String stockId) {
        this.pageId = pageId;
        this.accessFlag = accessFlag;
        this.stockId = stockId;
    }
}
