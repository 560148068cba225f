/*
 * Write-only request body with six String fields, each null until its setter runs: agreement name
 * and URL, autograph, risk tips, and stock id and name.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SigntureRequest {
    private String agreementName;
    private String agreementUrl;
    private String autograph;
    private String riskTips;
    /**
     * stockId and stockName are set separately, and nothing here keeps the two consistent.
     */
    private String stockId;
    private String stockName;

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setRiskTips(String riskTips) {
        this.riskTips = riskTips;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
