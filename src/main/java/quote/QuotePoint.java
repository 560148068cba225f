package quote;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;

/**
 * One minute of a time-sharing chart. trend compares the price with the previous point's:
 * 1 up, -1 down, 0 unchanged.
 */
public class QuotePoint {
    public final long time;
    public final double price;
    public final double avgPrice;
    public final double preClose;
    public final double change;
    public final double roc;
    public final double volume;
    public final double amount;
    /** Index turnover, shown in place of the volume for indexes. */
    public final long indexVolume;
    public final int trend;
    public QuoteEventsResponse.ListBean listBean;

    public QuotePoint(SeltaLixData data, double prevPrice) {
        this.time = data.getTime();
        this.price = data.getPrice();
        this.avgPrice = data.getAvg();
        this.preClose = data.getPclose();
        this.change = data.getChange();
        this.roc = data.getRoc();
        this.volume = data.getVolume();
        this.amount = data.getAmount();
        this.indexVolume = (long) data.getAmount();
        this.trend = Double.compare(price, prevPrice);
    }

    /** A point without trades: the price stays where it was. */
    public QuotePoint(long time, double price, double avgPrice, double preClose) {
        this.time = time;
        this.price = price;
        this.avgPrice = avgPrice;
        this.preClose = preClose;
        this.change = price - preClose;
        this.roc = preClose == 0 ? 0 : change / preClose;
        this.volume = 0;
        this.amount = 0;
        this.indexVolume = 0;
        this.trend = 0;
    }

    public QuotePoint(long time, double preClose, double price, double avgPrice, double volume, double amount,
                      double change, double roc, int trend) {
        this.time = time;
        this.price = price;
        this.avgPrice = avgPrice;
        this.preClose = preClose;
        this.change = change;
        this.roc = roc;
        this.volume = volume;
        this.amount = amount;
        this.indexVolume = (long) amount;
        this.trend = trend;
    }
}
