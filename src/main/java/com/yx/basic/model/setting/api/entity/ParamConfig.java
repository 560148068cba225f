/*
 * Read-only settings: each private field has a getter and no setter. Every int field starts with a
 * default, so a new instance is usable as it stands.
 */
package com.yx.basic.model.setting.api.entity;

import androidx.annotation.Keep;

/**
 * The "parameter" block of the global setting: refresh intervals in seconds and feature switches
 * (1 = on). The initial values apply until the server sends its own.
 */
@Keep
public class ParamConfig {
    /**
     * Delayed feeds default to one refresh every 60 seconds; the realtime-style intervals further
     * down default to 5.
     */
    private int delay_kline_freq = 60;
    private int market_status_freq = 60;
    private int currency_freq = 60;
    private int delay_seltalix_freq = 60;
    /**
     * A count rather than seconds, even though it shares the int type of the intervals; it
     * defaults to 500.
     */
    private int opt_stocks_maxNum = 500;
    private int trend_freq = 60;
    /**
     * The shortest default interval: 3 seconds.
     */
    private int quotes_resend_freq = 3;
    /**
     * A value of 5 here means once every 5 seconds, not 5 times per second.
     */
    private int selfstock_freq = 5;
    private int rank_freq = 5;
    private int seltalix_freq = 5;
    private int delay_quote_realtime_freq = 60;
    private int market_rank_freq = 5;
    /**
     * Defaults to 1, so the switch is on until the server says otherwise.
     */
    private int webview_cache_enable = 1;
    /**
     * Defaults to 0, so the switch is off until the server says otherwise.
     */
    private int app_upgrade_from_googleplay = 0;
    /**
     * This is the only String field and the only field with no default, so its getter returns null
     * until it is set.
     */
    private String quotes_bmp_upgrade_price;

    public int getDelay_kline_freq() {
        return delay_kline_freq;
    }

    public int getMarket_status_freq() {
        return market_status_freq;
    }

    public int getCurrency_freq() {
        return currency_freq;
    }

    public int getDelay_seltalix_freq() {
        return delay_seltalix_freq;
    }

    public int getOpt_stocks_maxNum() {
        return opt_stocks_maxNum;
    }

    public int getTrend_freq() {
        return trend_freq;
    }

    public int getQuotes_resend_freq() {
        return quotes_resend_freq;
    }

    public int getSelfstock_freq() {
        return selfstock_freq;
    }

    public int getRank_freq() {
        return rank_freq;
    }

    public int getSeltalix_freq() {
        return seltalix_freq;
    }

    public int getDelay_quote_realtime_freq() {
        return delay_quote_realtime_freq;
    }

    public int getMarket_rank_freq() {
        return market_rank_freq;
    }

    public int getWebview_cache_enable() {
        return webview_cache_enable;
    }

    public int getApp_upgrade_from_googleplay() {
        return app_upgrade_from_googleplay;
    }

    public String getQuotes_bmp_upgrade_price() {
        return quotes_bmp_upgrade_price;
    }
}
