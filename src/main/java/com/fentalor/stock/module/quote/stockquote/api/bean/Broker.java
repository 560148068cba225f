/*
 * Read-only record of one exchange participant. It holds traditional Chinese, simplified Chinese
 * and English names, full and abbreviated, plus a settlement participant id and name. Fields and
 * getters keep snake_case names.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

/**
 * A broker of the HK exchange; broker_code may list several codes separated by commas.
 */
@Keep
public class Broker {
    /**
     * A boxed Long, so getId returns null when no id was set, and unboxing it then throws.
     */
    private Long id;
    /**
     * Compare single codes only after splitting, since a value such as "1234,1235" does not equal
     * "1234".
     */
    private String broker_code;
    private String participant_id;
    private String traditional_full_name;
    private String english_full_name;
    private String traditional_abb_name;
    private String simplified_abb_name;
    private String english_abb_name;
    private String participant_id_settle;
    private String participant_name_settle;

    public Long getId() {
        return id;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public String getParticipant_id() {
        return participant_id;
    }

    public String getTraditional_full_name() {
        return traditional_full_name;
    }

    public String getEnglish_full_name() {
        return english_full_name;
    }

    public String getTraditional_abb_name() {
        return traditional_abb_name;
    }

    public String getSimplified_abb_name() {
        return simplified_abb_name;
    }

    public String getEnglish_abb_name() {
        return english_abb_name;
    }

    public String getParticipant_id_settle() {
        return participant_id_settle;
    }

    public String getParticipant_name_settle() {
        return participant_name_settle;
    }
}
