/*
 * Holds one page of stock screener results: Gson fills a list of StockItem rows plus paging
 * fields. Each row carries prices, ratios, range changes and classification data. Index and
 * Industry are nested value types, reached through a row's index list and its industry field.
 * There is no logic here: every method returns a field as decoded, so absent objects and lists
 * come back null and absent numbers come back as 0.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QueryResponse {
    /**
     * Returns the count key as decoded; nothing here ties it to the size of list.
     */
    public int getCount() {
        return count;
    }

    /**
     * Null if the payload has no list key, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("list")
    private List<StockItem> list;
    /**
     * Paging cursor and flag as sent. Because they are primitives, a missing nextPageFrom reads as
     * 0 and a missing hasMore as false.
     */
    @SerializedName("nextPageFrom")
    private int nextPageFrom;
    @SerializedName("count")
    private int count;
    @SerializedName("hasMore")
    private boolean hasMore;

    public List<StockItem> getList() {
        return list;
    }

    /**
     * One screener row. Many Java names differ from their payload keys: for example,
     * rangeChng250Day maps to rangeChange250Day and divYield to getDividendYield. Match against
     * the SerializedName string, not the field name. The numbers are primitives, so a missing key
     * reads as 0 and cannot be told from a real zero.
     */
    public static class StockItem {
        @SerializedName("exchange")
        private String exchange;
        @SerializedName("bvps")
        private double bvps;
        /**
         * latestTime, listDate and insertTime are raw longs from the payload; nothing in this
         * class converts them or states their unit.
         */
        @SerializedName("latestTime")
        private long latestTime;
        @SerializedName("rangeChng250Day")
        private double rangeChange250Day;
        /**
         * The int fields hkschs, hsschk, margin and ah are stored exactly as sent, with 0 when
         * absent. No meaning is given to their values here.
         */
        @SerializedName("hkschs")
        private int hkschs;
        @SerializedName("pctchng")
        private double pctChange;
        @SerializedName("rangeChngThisYear")
        private double rangeChangeThisYear;
        @SerializedName("roa")
        private double roa;
        @SerializedName("cittThan")
        private double cittThan;
        @SerializedName("mainInflow")
        private double mainInflow;
        /**
         * volume, floatShare and issuedShare are longs, so a payload value of 2.0 binds as 2, but
         * 1.5 makes Gson throw and the whole response fails to parse.
         */
        @SerializedName("volume")
        private long volume;
        @SerializedName("rangeChng5Day")
        private double rangeChange5Day;
        @SerializedName("netIncomeLtm")
        private double netIncomeLtm;
        @SerializedName("price")
        private double price;
        @SerializedName("turnoverRate")
        private double turnoverRate;
        @SerializedName("listDate")
        private long listDate;
        /**
         * Null when absent. Each entry is an Index, bound by field name, not by annotation.
         */
        @SerializedName("index")
        private List<Index> index;
        @SerializedName("name")
        private String name;
        @SerializedName("roe")
        private double roe;
        @SerializedName("volRatio")
        private double volumeRatio;
        @SerializedName("amount")
        private double amount;
        @SerializedName("priceBase")
        private int priceBase;
        @SerializedName("floatShare")
        private long floatShare;
        @SerializedName("biYoyGRatio")
        private double biYoyGrowthRatio;
        @SerializedName("eps")
        private double eps;
        @SerializedName("insertTime")
        private long insertTime;
        @SerializedName("hsschk")
        private int hsschk;
        @SerializedName("floatCap")
        private double floatCap;
        /**
         * A single object, unlike the index list. It is null when the payload omits it, so guard
         * before reading its name or code.
         */
        @SerializedName("industry")
        private Industry industry;
        @SerializedName("pb")
        private double pb;
        @SerializedName("margin")
        private int margin;
        /**
         * Read this through getDividendYield; there is no getDivYield.
         */
        @SerializedName("divYield")
        private double divYield;
        @SerializedName("ah")
        private int ah;
        @SerializedName("market")
        private String market;
        @SerializedName("netIncomeGRatio")
        private double netIncomeGrowthRatio;
        /**
         * The range-change fields cover 5, 10, 30, 60, 120 and 250 days plus rangeChngThisYear,
         * each under a rangeChng key, and all default to 0 when absent.
         */
        @SerializedName("rangeChng10Day")
        private double rangeChange10Day;
        /**
         * Has no SerializedName mapping. It starts false on every new row and is plain state on the
         * object, set apart from the payload fields around it.
         */
        public boolean selected = false;
        /**
         * A list of strings held as sent: null when absent, empty for an empty array.
         */
        @SerializedName("board")
        private List<String> board;
        @SerializedName("rangeChng30Day")
        private double rangeChange30Day;
        @SerializedName("netchng")
        private double netChange;
        @SerializedName("code")
        private String code;
        @SerializedName("pe")
        private double pe;
        @SerializedName("mktCap")
        private double marketCap;
        @SerializedName("rangeChng60Day")
        private double rangeChange60Day;
        /**
         * pe and peTTM are separate keys held in separate fields; getPe returns only pe.
         */
        @SerializedName("peTTM")
        private double peTtm;
        @SerializedName("issuedShare")
        private long issuedShare;
        @SerializedName("businessIncome")
        private double businessIncome;
        @SerializedName("rangeChng120Day")
        private double rangeChange120Day;

        public String getExchange() {
            return exchange;
        }

        public double getBvps() {
            return bvps;
        }

        public long getLatestTime() {
            return latestTime;
        }

        public double getRangeChange250Day() {
            return rangeChange250Day;
        }

        public int getHkschs() {
            return hkschs;
        }

        public double getPctChange() {
            return pctChange;
        }

        public double getRangeChangeThisYear() {
            return rangeChangeThisYear;
        }

        public double getRoa() {
            return roa;
        }

        public double getCittThan() {
            return cittThan;
        }

        public double getMainInflow() {
            return mainInflow;
        }

        public long getVolume() {
            return volume;
        }

        public double getRangeChange5Day() {
            return rangeChange5Day;
        }

        public double getNetIncomeLtm() {
            return netIncomeLtm;
        }

        public double getPrice() {
            return price;
        }

        public double getTurnoverRate() {
            return turnoverRate;
        }

        public long getListDate() {
            return listDate;
        }

        public List<Index> getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public double getRoe() {
            return roe;
        }

        public double getVolumeRatio() {
            return volumeRatio;
        }

        public double getAmount() {
            return amount;
        }

        public long getFloatShare() {
            return floatShare;
        }

        public double getBiYoyGrowthRatio() {
            return biYoyGrowthRatio;
        }

        public double getEps() {
            return eps;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public int getHsschk() {
            return hsschk;
        }

        public double getFloatCap() {
            return floatCap;
        }

        public Industry getIndustry() {
            return industry;
        }

        public double getPb() {
            return pb;
        }

        public int getMargin() {
            return margin;
        }

        public double getDividendYield() {
            return divYield;
        }

        public int getAh() {
            return ah;
        }

        public String getMarket() {
            return market;
        }

        public double getNetIncomeGrowthRatio() {
            return netIncomeGrowthRatio;
        }

        public double getRangeChange10Day() {
            return rangeChange10Day;
        }

        public List<String> getBoard() {
            return board;
        }

        public double getRangeChange30Day() {
            return rangeChange30Day;
        }

        public double getNetChange() {
            return netChange;
        }

        public String getCode() {
            return code;
        }

        public double getPe() {
            return pe;
        }

        public double getMarketCap() {
            return marketCap;
        }

        public double getRangeChange60Day() {
            return rangeChange60Day;
        }

        public double getPeTtm() {
            return peTtm;
        }

        public long getIssuedShare() {
            return issuedShare;
        }

        public double getBusinessIncome() {
            return businessIncome;
        }

        public double getRangeChange120Day() {
            return rangeChange120Day;
        }
    }

    /**
     * Index and Industry have identical fields but are separate types, so a change to one does not
     * carry over to the other. Their public fields have no SerializedName.
     */
    @Keep
    public static class Index {
        /**
         * With no SerializedName, Gson uses each Java name as the JSON key. Renaming market, code,
         * name or a type field stops that key from binding and leaves the field null or 0.
         */
        public String market;
        public String code;
        public String name;
        public int type1;
        public int type3;
        public int type2;
    }
    @Keep
    public static class Industry {
        public String market;
        public String code;
        public String name;
        public int type1;
        public int type3;
        public int type2;
    }
}
