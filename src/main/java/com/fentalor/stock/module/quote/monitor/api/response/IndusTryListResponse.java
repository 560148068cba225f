package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

@Keep
public class IndusTryListResponse {
    private String cn;
    private String en;
    private String tc;

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public String getTc() {
        return tc;
    }
}
