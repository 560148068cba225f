/*
 * setRealtime is the only writer of these fields. It turns scaled integer prices into decimal text
 * and derives change and roc from now and pclose. It does not touch the week52 values, which keep
 * whatever they held before.
 */
package com.yx.quote.domainmodel.model.quote.data;

/** The realtime quote of a crypto pair: prices and sizes come as decimal text at the pair's own precision. */
public class CryptosQuoteData {
    private long time;
    private String now;
    private String pclose;
    private String open;
    private String high;
    private String low;
    private String change;
    private String roc;
    private String volume;
    private String amount;
    private String week52_high;
    private String week52_low;

    /** A pushed quote: prices are integers with priceBase decimals. */
    public void setRealtime(long time, int priceBase, long now, long pclose, long open, long high, long low, long volume, long amount) {
        this.time = time;
        // Example with priceBase 2: now 123456 becomes "1234.56" and pclose 120000 becomes
        // "1200.00". change is then 3456 scaled, which is "34.56".
        this.now = dec(now, priceBase);
        this.pclose = dec(pclose, priceBase);
        this.change = dec(now - pclose, priceBase);
        // The difference is computed as a long and then multiplied as a double: 3456 * 100.0 /
        // 120000 = 2.88, giving "2.88". Locale.ROOT keeps the dot as the decimal separator, and
        // pclose 0 gives "0.00" instead of dividing by zero.
        this.roc = String.format(java.util.Locale.ROOT, "%.2f", pclose == 0 ? 0 : (now - pclose) * 100.0 / pclose);
        this.open = dec(open, priceBase);
        this.high = dec(high, priceBase);
        this.low = dec(low, priceBase);
        // volume and amount are written as plain integers and are not scaled by priceBase.
        this.volume = String.valueOf(volume);
        this.amount = String.valueOf(amount);
    }

    /**
     * BigDecimal.valueOf(value, scale) places priceBase digits after the point, and toPlainString
     * avoids exponent notation, so 5 with priceBase 8 gives "0.00000005".
     */
    private static String dec(long value, int priceBase) {
        return java.math.BigDecimal.valueOf(value, priceBase).toPlainString();
    }

    public long getTime() {
        return time;
    }

    public String getNow() {
        return now;
    }

    public String getPclose() {
        return pclose;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getChange() {
        return change;
    }

    public String getRoc() {
        return roc;
    }

    public String getVolume() {
        return volume;
    }

    public String getAmount() {
        return amount;
    }

    public String getWeek52_high() {
        return week52_high;
    }

    public String getWeek52_low() {
        return week52_low;
    }
}
