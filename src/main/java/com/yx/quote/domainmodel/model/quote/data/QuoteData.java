/*
 * Holds one security's full quote snapshot: the day's prices, change and rate, volume and amount,
 * ranges and multi-period changes. It also holds IPO, margin and flow figures, price limits, and
 * nested detail objects for stock, warrant, option, sector, fund, index and two related-stock
 * kinds. setRealtime overwrites the core price fields from a push and derives close, roc and amp
 * from them. setNow, setChange, setRoc and setThisYearRoc each replace one field without touching
 * the rest. Boxed Double fields can be null to mark a missing figure, while primitive fields read
 * 0 when never set.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;

public class QuoteData {
    private long time;
    private double now;
    private double pclose;
    private double open;
    private double high;
    private double low;
    private double close;
    private double avg;
    private double change;
    private double roc;
    private double amount;
    private long volume;
    private double amp;
    private double turnover_rate;
    /**
     * volume_ratio and the other boxed Doubles (ipo_issue_price, greyRoc, marginRatio, bail) may
     * be null, so unboxing them without a check throws NullPointerException.
     */
    private Double volume_ratio;
    private double week52_high;
    private double week52_low;
    private double historyHigh;
    private double historyLow;
    private double pctChg5day;
    private double pctChg10day;
    private double pctChg30day;
    private double pctChg60day;
    private double pctChg120day;
    private double pctChg250day;
    private double pctChg1year;
    private double thisYearRoc;
    private double gearingRatio;
    private int trading_status;
    private boolean ipo_flag;
    private long ipo_list_date;
    private Double ipo_issue_price;
    private double ipo_firstday_roc;
    private double ipo_accu_roc;
    private int ipo_list_days;
    private double ipo_firstday_close;
    private Double greyRoc;
    private long post_volume;
    private double post_amount;
    private Double marginRatio;
    private Double bail;
    private double accer;
    private double accer3;
    private double winningRate;
    private double upperLimit;
    private double lowerLimit;
    private double netInflow;
    private double mainInflow;
    /**
     * secu_data and stockData are two independent fields of the same type. Nothing here keeps them
     * in step, so each getter returns only its own field.
     */
    private StockData secu_data;
    private StockData stockData;
    private WarrantData warrantData;
    private OptionData optionData;
    private SectorData sectorData;
    private FundData fundData;
    private IndexData indexData;
    /**
     * These two fields share their type's simple name. Inside this class the name resolves to the
     * field in expressions, so a static member of either type would need its qualified name.
     */
    private ADRHStockData ADRHStockData;
    private AHStockData AHStockData;

    /** Takes the realtime part of a push: close follows now; change, roc and amp follow from the prices. */
    public void setRealtime(long time, double now, double pclose, double change, double open, double high, double low, long volume, double amount) {
        // Only the core price fields change; avg, turnover_rate, limits, flows and every other
        // field keep their earlier values.
        this.time = time;
        this.now = now;
        // close mirrors now, so the two agree right after this call; a later setNow moves now
        // alone.
        this.close = now;
        this.pclose = pclose;
        // change is stored as passed rather than computed as now minus pclose, and roc below is
        // derived from it.
        this.change = change;
        // roc is a percent rounded to two places. For example, change 0.5 over pclose 12 gives
        // 0.041666; times 10000 that is 416.67, which rounds to 417, and dividing by 100.0 gives
        // 4.17. A zero pclose yields 0 instead of an infinite or NaN ratio.
        this.roc = pclose == 0 ? 0 : Math.round(change / pclose * 10000) / 100.0;
        // amp uses the same scale on the day's range. High 12.6 and low 11.8 over pclose 12 give
        // 0.0667, so 666.67 rounds to 667 and amp is 6.67.
        this.amp = pclose == 0 ? 0 : Math.round((high - low) / pclose * 10000) / 100.0;
        this.open = open;
        this.high = high;
        this.low = low;
        this.volume = volume;
        this.amount = amount;
    }

    public long getTime() {
        return time;
    }

    public double getNow() {
        return now;
    }

    /**
     * Replaces now alone; close, change, roc and amp keep their current values.
     */
    public void setNow(double now) {
        this.now = now;
    }

    public double getPclose() {
        return pclose;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getClose() {
        return close;
    }

    public double getAvg() {
        return avg;
    }

    public double getChange() {
        return change;
    }

    /**
     * Leaves roc as it was; set it with setRoc when the pair should stay consistent.
     */
    public void setChange(double change) {
        this.change = change;
    }

    public double getRoc() {
        return roc;
    }

    /**
     * The value is stored as given with no rounding, unlike the two-place percent that setRealtime
     * computes.
     */
    public void setRoc(double roc) {
        this.roc = roc;
    }

    public double getAmount() {
        return amount;
    }

    public long getVolume() {
        return volume;
    }

    public double getAmp() {
        return amp;
    }

    public double getTurnover_rate() {
        return turnover_rate;
    }

    public Double getVolume_ratio() {
        return volume_ratio;
    }

    public double getWeek52_high() {
        return week52_high;
    }

    public double getWeek52_low() {
        return week52_low;
    }

    public double getHistoryHigh() {
        return historyHigh;
    }

    public double getHistoryLow() {
        return historyLow;
    }

    public double getPctChg5day() {
        return pctChg5day;
    }

    public double getPctChg10day() {
        return pctChg10day;
    }

    public double getPctChg30day() {
        return pctChg30day;
    }

    public double getPctChg60day() {
        return pctChg60day;
    }

    public double getPctChg120day() {
        return pctChg120day;
    }

    public double getPctChg250day() {
        return pctChg250day;
    }

    public double getPctChg1year() {
        return pctChg1year;
    }

    public double getThisYearRoc() {
        return thisYearRoc;
    }

    public void setThisYearRoc(double thisYearRoc) {
        this.thisYearRoc = thisYearRoc;
    }

    public double getGearingRatio() {
        return gearingRatio;
    }

    public int getTrading_status() {
        return trading_status;
    }

    public boolean isIpo_flag() {
        return ipo_flag;
    }

    public long getIpo_list_date() {
        return ipo_list_date;
    }

    public Double getIpo_issue_price() {
        return ipo_issue_price;
    }

    public double getIpo_firstday_roc() {
        return ipo_firstday_roc;
    }

    public double getIpo_accu_roc() {
        return ipo_accu_roc;
    }

    public int getIpo_list_days() {
        return ipo_list_days;
    }

    public double getIpo_firstday_close() {
        return ipo_firstday_close;
    }

    public Double getGreyRoc() {
        return greyRoc;
    }

    public long getPost_volume() {
        return post_volume;
    }

    public double getPost_amount() {
        return post_amount;
    }

    public Double getMarginRatio() {
        return marginRatio;
    }

    public Double getBail() {
        return bail;
    }

    public double getAccer() {
        return accer;
    }

    public double getAccer3() {
        return accer3;
    }

    public double getWinningRate() {
        return winningRate;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public double getNetInflow() {
        return netInflow;
    }

    public double getMainInflow() {
        return mainInflow;
    }

    public StockData getSecu_data() {
        return secu_data;
    }

    public StockData getStockData() {
        return stockData;
    }

    public WarrantData getWarrantData() {
        return warrantData;
    }

    public OptionData getOptionData() {
        return optionData;
    }

    public SectorData getSectorData() {
        return sectorData;
    }

    public FundData getFundData() {
        return fundData;
    }

    public IndexData getIndexData() {
        return indexData;
    }

    public ADRHStockData getADRHStockData() {
        return ADRHStockData;
    }

    public AHStockData getAHStockData() {
        return AHStockData;
    }
}
