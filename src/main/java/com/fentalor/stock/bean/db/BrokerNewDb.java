/*
 * A greenDAO entity with the same nine string columns as BrokerDb, but keyed by a separate Long
 * id. Here broker_code is an ordinary column and nothing makes it unique. Like BrokerDb it only
 * holds values: the full constructor and setters write them and the getters read them.
 */
package com.fentalor.stock.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A broker with its whole comma-separated seat code list (table BROKER_NEW_DB).
 */
@Entity
public class BrokerNewDb {
    /**
     * A Long, so it can be null on an object that has no key yet; unlike StockDb, the annotation
     * does not set autoincrement.
     */
    @Id
    private Long id;
    /**
     * A plain column here, not the key, so two rows may hold the same code.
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

    /**
     * The id comes first, then the nine Strings in field order. Swapping two String arguments
     * still compiles but stores the values under the wrong names.
     */
    public BrokerNewDb(Long id, String broker_code, String participant_id, String traditional_full_name, String english_full_name, String traditional_abb_name, String simplified_abb_name, String english_abb_name, String participant_id_settle, String participant_name_settle) {
        this.id = id;
        this.broker_code = broker_code;
        this.participant_id = participant_id;
        this.traditional_full_name = traditional_full_name;
        this.english_full_name = english_full_name;
        this.traditional_abb_name = traditional_abb_name;
        this.simplified_abb_name = simplified_abb_name;
        this.english_abb_name = english_abb_name;
        this.participant_id_settle = participant_id_settle;
        this.participant_name_settle = participant_name_settle;
    }

    /**
     * Every field, the id included, starts null.
     */
    public BrokerNewDb() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Setting the id changes which key the entity carries.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public void setBroker_code(String broker_code) {
        this.broker_code = broker_code;
    }

    public String getParticipant_id() {
        return participant_id;
    }

    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public String getTraditional_full_name() {
        return traditional_full_name;
    }

    public void setTraditional_full_name(String traditional_full_name) {
        this.traditional_full_name = traditional_full_name;
    }

    public String getEnglish_full_name() {
        return english_full_name;
    }

    public void setEnglish_full_name(String english_full_name) {
        this.english_full_name = english_full_name;
    }

    public String getTraditional_abb_name() {
        return traditional_abb_name;
    }

    public void setTraditional_abb_name(String traditional_abb_name) {
        this.traditional_abb_name = traditional_abb_name;
    }

    public String getSimplified_abb_name() {
        return simplified_abb_name;
    }

    public void setSimplified_abb_name(String simplified_abb_name) {
        this.simplified_abb_name = simplified_abb_name;
    }

    public String getEnglish_abb_name() {
        return english_abb_name;
    }

    public void setEnglish_abb_name(String english_abb_name) {
        this.english_abb_name = english_abb_name;
    }

    public String getParticipant_id_settle() {
        return participant_id_settle;
    }

    public void setParticipant_id_settle(String participant_id_settle) {
        this.participant_id_settle = participant_id_settle;
    }

    public String getParticipant_name_settle() {
        return participant_name_settle;
    }

    public void setParticipant_name_settle(String participant_name_settle) {
        this.participant_name_settle = participant_name_settle;
    }
}
