/*
 * Settings request body made of six boxed Integer fields set by setters, with a getter for
 * tradeUnlockTime and no getter for any other field.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class UserConfigRequest {
    /**
     * Every field is boxed, so each one a caller leaves unset stays null instead of reading as 0.
     */
    private Integer languageHk;
    private Integer lineColorHk;
    private Integer quoteChartHk;
    private Integer resetTradePasswordNotice;
    private Integer unlockTradePasswordNotice;
    private Integer tradeUnlockTime;

    /**
     * Returns null when setTradeUnlockTime was never called, so callers that unbox it must check
     * first.
     */
    public Integer getTradeUnlockTime() {
        return tradeUnlockTime;
    }

    public void setLanguageHk(Integer languageHk) {
        this.languageHk = languageHk;
    }

    public void setLineColorHk(Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setResetTradePasswordNotice(Integer resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }

    public void setUnlockTradePasswordNotice(Integer unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }

    public void setTradeUnlockTime(Integer tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
    }
}
