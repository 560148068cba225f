/*
 * Holds one price bar's open, high, low and close as nullable Doubles, plus two integer settings
 * and an arbitrary tag. It only stores these values and computes nothing from them.
 */
package app.model2;

import com.fentalor.stock.utils.StockUtils;

/**
 * 价格指标
 */
public class PriceSnapshot {
    /**
     * Boxed, so a price never set reads as null rather than 0.
     */
    private Double high;
    private Double low;
    private Double open;
    private Double close;
    private int priceScale;
    private Object tag;
    private int volumeScale;

    /**
     * Both priceScale and volumeScale start at whatever StockUtils.getPriceColor returns for zero,
     * until setPriceScale or setVolumeScale replaces them.
     */
    public PriceSnapshot() {
        priceScale = StockUtils.getPriceColor(0d);
        volumeScale = StockUtils.getPriceColor(0d);
    }

    public int getVolumeScale() {
        return volumeScale;
    }

    public void setOpen(Double open) {
        this.open = open;
    }

    public Double getClose() {
        return close;
    }

    public Double getLow() {
        return low;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    public void setClose(Double close) {
        this.close = close;
    }

    public int getPriceScale() {
        return priceScale;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public Double getHigh() {
        return high;
    }

    public Double getOpen() {
        return open;
    }

    public void setVolumeScale(int volumeScale) {
        this.volumeScale = volumeScale;
    }
}
