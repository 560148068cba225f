package com.yx.basic.model.http.api.stock.picker.response;

import androidx.annotation.Keep;

import java.util.List;

import json.ApiFieldName;

/**
 * Result of a screener query: the stock rows plus the count from the payload.
 */
public class QueryResponse {
    public int getCount() {
        return count;
    }

    @ApiFieldName("list")
    private List<StockItem> list;
    @ApiFieldName("nextPageFrom")
    private int nextPageFrom;
    @ApiFieldName("count")
    private int count;
    @ApiFieldName("hasMore")
    private boolean hasMore;

    public List<StockItem> getList() {
        return list;
    }

    /**
     * One screener row. Many Java names differ from their payload keys: for example,
     * rangeChng250Day maps to rangeChange250Day and divYield to getDividendYield. Match against
     * the ApiFieldName string, not the field name. The numbers are primitives, so a missing key
     * reads as 0 and cannot be told from a real zero.
     */
    public static class StockItem {
        @ApiFieldName("exchange")
        private String exchange;
        @ApiFieldName("bvps")
        private double bvps;
        /**
         * Held as a raw long; no unit conversion happens in this class.
         */
        @ApiFieldName("latestTime")
        private long latestTime;
        @ApiFieldName("rangeChng250Day")
        private double rangeChange250Day;
        @ApiFieldName("hkschs")
        private int hkschs;
        @ApiFieldName("pctchng")
        private double pctChange;
        @ApiFieldName("rangeChngThisYear")
        private double rangeChangeThisYear;
        @ApiFieldName("roa")
        private double roa;
        @ApiFieldName("cittThan")
        private double cittThan;
        @ApiFieldName("mainInflow")
        private double mainInflow;
        /**
         * volume, floatShare and issuedShare are long, so counts above the int limit of
         * 2,147,483,647 still fit.
         */
        @ApiFieldName("volume")
        private long volume;
        @ApiFieldName("rangeChng5Day")
        private double rangeChange5Day;
        @ApiFieldName("netIncomeLtm")
        private double netIncomeLtm;
        @ApiFieldName("price")
        private double price;
        @ApiFieldName("turnoverRate")
        private double turnoverRate;
        @ApiFieldName("listDate")
        private long listDate;
        /**
         * index is a list of Index entries, while industry below is a single Industry object. Both
         * types have the same fields.
         */
        @ApiFieldName("index")
        private List<Index> index;
        @ApiFieldName("name")
        private String name;
        @ApiFieldName("roe")
        private double roe;
        @ApiFieldName("volRatio")
        private double volumeRatio;
        @ApiFieldName("amount")
        private double amount;
        @ApiFieldName("priceBase")
        private int priceBase;
        @ApiFieldName("floatShare")
        private long floatShare;
        @ApiFieldName("biYoyGRatio")
        private double biYoyGrowthRatio;
        @ApiFieldName("eps")
        private double eps;
        @ApiFieldName("insertTime")
        private long insertTime;
        @ApiFieldName("hsschk")
        private int hsschk;
        @ApiFieldName("floatCap")
        private double floatCap;
        @ApiFieldName("industry")
        private Industry industry;
        @ApiFieldName("pb")
        private double pb;
        @ApiFieldName("margin")
        private int margin;
        @ApiFieldName("divYield")
        private double divYield;
        @ApiFieldName("ah")
        private int ah;
        @ApiFieldName("market")
        private String market;
        @ApiFieldName("netIncomeGRatio")
        private double netIncomeGrowthRatio;
        @ApiFieldName("rangeChng10Day")
        private double rangeChange10Day;
        /**
         * Has no ApiFieldName mapping. It starts false on every new row and is plain state on the
         * object, set apart from the payload fields around it.
         */
        public boolean selected = false;
        /**
         * board holds plain strings, not structured entries.
         */
        @ApiFieldName("board")
        private List<String> board;
        @ApiFieldName("rangeChng30Day")
        private double rangeChange30Day;
        @ApiFieldName("netchng")
        private double netChange;
        @ApiFieldName("code")
        private String code;
        @ApiFieldName("pe")
        private double pe;
        @ApiFieldName("mktCap")
        private double marketCap;
        @ApiFieldName("rangeChng60Day")
        private double rangeChange60Day;
        @ApiFieldName("peTTM")
        private double peTtm;
        @ApiFieldName("issuedShare")
        private long issuedShare;
        @ApiFieldName("businessIncome")
        private double businessIncome;
        @ApiFieldName("rangeChng120Day")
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
     * carry over to the other. Their public fields have no ApiFieldName.
     */
    @Keep
    public static class Index {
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
