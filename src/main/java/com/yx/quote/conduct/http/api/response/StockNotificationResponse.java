/*
 * Carries one notification read by Gson: the integer codes tradeType and eventType, the string
 * codes tempCode and originCode, and a text, each under the JSON key of its own name. Nothing is
 * converted or checked. Absent integer keys stay 0 and absent strings stay null.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockNotificationResponse {

    /**
     * Stored as read; this class gives its values no meaning.
     */
    @SerializedName("tradeType")
    private int tradeType;
    @SerializedName("tempCode")
    private String tempCode;
    @SerializedName("eventType")
    private int eventType;
    @SerializedName("text")
    private String text;
    @SerializedName("originCode")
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
