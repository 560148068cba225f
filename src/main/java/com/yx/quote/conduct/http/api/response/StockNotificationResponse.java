package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import serialization.ApiFieldName;

/**
 * Plain holder for a stock notification; nothing is checked or converted. tradeType and eventType
 * are int codes that are not interpreted here, and they stay 0 when never set.
 */
@Keep
public class StockNotificationResponse {

    @ApiFieldName("tradeType")
    private int tradeType;
    @ApiFieldName("tempCode")
    private String tempCode;
    @ApiFieldName("eventType")
    private int eventType;
    @ApiFieldName("text")
    private String text;
    @ApiFieldName("originCode")
    private String originCode;


    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getTempCode() {
        return tempCode;
    }

    public void setTempCode(String tempCode) {
        this.tempCode = tempCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

}
