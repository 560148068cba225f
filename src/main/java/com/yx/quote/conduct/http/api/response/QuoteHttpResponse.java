package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

/**
 * Envelope of every quote service answer: code 0 is success, msg the error text, data the payload.
 */
@Keep
public class QuoteHttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public QuoteHttpResponse() {
    }

    public QuoteHttpResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
