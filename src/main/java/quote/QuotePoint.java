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
        this(data.getTime(), data.getPclose(), data.getPrice(), data.getAvg(), data.getVolume(), data.getAmount(),
                data.getChange(), data.getRoc(), Double.compare(data.getPrice(), prevPrice));
    }

    /** A point without trades: the price stays where it was. */
    public QuotePoint(long time, double price, double avgPrice, double preClose) {
        this(time, preClose, price, avgPrice, 0, 0, price - preClose, preClose == 0 ? 0 : (price - preClose) / preClose, 0);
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
