package order;

/** The quote of a stock at the moment its order screen is opened. */
public class OrderQuoteInfo {
    private double now;
    private double change;
    private double roc;
    public double open;
    public int stc;
    public int currency;
    public int dailyMarginGearing;

    public void setNow(double now) {
        this.now = now;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setRoc(double roc) {
        this.roc = roc;
    }
}
