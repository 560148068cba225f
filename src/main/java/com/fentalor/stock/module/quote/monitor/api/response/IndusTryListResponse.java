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

    /**
     * The list for an app language type (GlobalConfig.getEnvironmentType()): 1 simplified Chinese,
     * 3 English, anything else traditional Chinese. Falls back to the simplified list when the
     * chosen one is missing.
     */
    public IndustryLang getIndustryLangByLangType(int langType) {
        IndustryLang lang;
        if (langType == 1) {
            lang = cn;
        } else if (langType == 3) {
            lang = en;
        } else {
            lang = tc;
        }
        return lang != null ? lang : cn;
    }
}
