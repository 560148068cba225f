package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;

/**
 * Industry lists by language (simplified, traditional, English), each by market.
 */
@Keep
public class IndusTryListResponse {
    private IndustryLang cn;
    private IndustryLang en;
    private IndustryLang tc;

    public IndustryLang getCn() {
        return cn;
    }

    public IndustryLang getEn() {
        return en;
    }

    public IndustryLang getTc() {
        return tc;
    }
}
