package app.quote.model;

import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;

/**
 * One day of an analysis chart (holdings or short selling), keyed by its date. The charts read
 * high (main line), low (second line of the main chart), netAmount (bars around the middle),
 * rate or value (ratio line) and partAmount plus otherAmount (a part and the rest of a total).
 * Ratios and roc are percent; prices are plain with priceDecimals decimals.
 */
public class EconomicItem {
    public String key;
    public String date;
    public int priceDecimals;
    public double open;
    public double close;
    public double preClose;
    public double roc;
    public double ratio;
    public double holdNum;
    public double changeVolume;
    public double sellingVolume;
    public double totalVolume;
    public double sellingAmount;
    public double totalAmount;
    public double rate;
    public double value;
    public double partAmount;
    public double otherAmount;
    public double netAmount;
    public double high;
    public double low;

    private EconomicItem(String date, int priceBase, double ratio) {
        this.key = date;
        this.date = date;
        this.priceDecimals = priceBase;
        this.ratio = ratio;
        this.rate = ratio;
        this.value = ratio;
        this.low = ratio;
    }

    private void setPrices(int priceBase, long open, long close, long preClose, double roc) {
        double scale = Math.pow(10, priceBase);
        this.open = open / scale;
        this.close = close / scale;
        this.preClose = preClose / scale;
        this.roc = roc / 100;
        this.high = this.close;
    }

    /** A broker's holdings: the held volume and its ratio. */
    public EconomicItem(EconomicHistoryResponse.ListBean bean, int priceBase) {
        this(bean.getDate(), priceBase, bean.getHoldRatio() / 100);
        holdNum = bean.getHoldVolume();
        changeVolume = bean.getChangeVolume();
        netAmount = changeVolume;
        high = holdNum;
    }

    /** Stock Connect holdings with the day's prices. */
    public EconomicItem(GGTHoldRatioResponse.ListBean bean, int priceBase) {
        this(bean.getDate(), priceBase, bean.getHoldRatio() / 100);
        setPrices(priceBase, bean.getOpen(), bean.getClose(), bean.getPreClose(), bean.getRoc());
        holdNum = bean.getHoldVolume();
        changeVolume = bean.getChangeVolume();
        netAmount = changeVolume;
    }

    /** Short selling with the day's prices: the sold part of the day's turnover. */
    public EconomicItem(SellingRatioResponse.ListBean bean, int priceBase) {
        this(bean.getDate(), priceBase, bean.getRatio() / 100);
        setPrices(priceBase, bean.getOpen(), bean.getClose(), bean.getPreClose(), bean.getRoc());
        sellingVolume = bean.getSellingVolume();
        totalVolume = bean.getTotalVolume();
        sellingAmount = bean.getSellingAmount();
        totalAmount = bean.getTotalAmount();
        partAmount = sellingAmount;
        otherAmount = totalAmount - sellingAmount;
        netAmount = sellingVolume;
    }
}
