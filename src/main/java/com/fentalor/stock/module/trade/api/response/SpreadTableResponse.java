/*
 * Holds the parsed tick tables: one price scale shared by all tables, and a list of tables. Each
 * table is keyed by a stock type code and lists its PriceGap entries. Gson fills the fields and
 * uses the serialized names for the two snake_case keys.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.trade.bean.PriceGap;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Tick tables by stock type (stc). Prices are scaled by 10^priceBase.
 */
@Keep
public class SpreadTableResponse {
    @SerializedName("price_base")
    private int priceBase;
    /**
     * The annotation fixes the JSON key, so renaming this field or its accessors does not change
     * parsing.
     */
    @SerializedName("spread_table")
    private List<SpreadTabe> spreadTabe;

    public int getPriceBase() {
        return priceBase;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public List<SpreadTabe> getSpreadTabe() {
        return spreadTabe;
    }

    public void setSpreadTabe(List<SpreadTabe> spreadTabe) {
        this.spreadTabe = spreadTabe;
    }

    @Keep
    public static class SpreadTabe {
        /**
         * The stock type code this table applies to; unannotated fields map by their own names.
         */
        private int stc;
        private List<PriceGap> data;

        public int getStc() {
            return stc;
        }

        public void setStc(int stc) {
            this.stc = stc;
        }

        public List<PriceGap> getData() {
            return data;
        }

        public void setData(List<PriceGap> data) {
            this.data = data;
        }
    }
}
