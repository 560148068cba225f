package com.yx.quote.domainmodel.model.quote;

import android.text.TextUtils;
import android.util.SparseArray;

import language.Language;

/**
 * 市场状态
 **/
public class MarketStatusInfo {
    private String market;
    private int status;
    private String desc;
    private long time;
    private SparseArray<String> status_desc_array = new SparseArray<>();

    public String getMarket() {
        return market;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Fallback order is the requested language, then the Language.LANG_ENG entry, then desc. Empty
     * text counts as missing, and the result is null if none of the three is set.
     */
    public String getStatus_desc(int lang) {
        String text = status_desc_array.get(lang);
        if (TextUtils.isEmpty(text)) {
            text = status_desc_array.get(Language.LANG_ENG.getValue());
        }
        if (TextUtils.isEmpty(text)) {
            text = desc;
        }
        return text;
    }

    public long getTime() {
        return time;
    }

    public void putStatus_desc(int lang, String text) {
        // SparseArray.append is fastest when keys arrive in ascending order. A key that is already
        // present is overwritten rather than duplicated.
        status_desc_array.append(lang, text);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
