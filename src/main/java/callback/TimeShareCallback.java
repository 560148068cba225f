package callback;

/**
 * Told when the time-share data shown by a chart changed, with its decimals and price base.
 */
public interface TimeShareCallback<D, F, P> {
    void onTimeShareChanged(D nodes, F fix, P priceBase);
}
