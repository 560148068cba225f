/*
 * Generic wrapper in which a payload of any type T travels with a status code and a message. Its
 * setters also let an envelope be built by hand.
 */
package com.yx.basic.model.http.engine.base;

import androidx.annotation.Keep;

/**
 * Common envelope of the app's HTTP answers: {"code": 0, "msg": "...", "data": {...}}. Code 0 is
 * success.
 */
@Keep
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only exactly 0 counts as success; any other code, negative ones included, fails even when
     * data is present.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
