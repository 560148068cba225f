package quote;

import protocol.wire.clx_2;
import protocol.wire.guh_2;
import protocol.wire.vtn_2;

/**
 * The constructor numbers are the wire values. forValue must map each one back to the same
 * constant, so renumbering breaks decoding.
 */
public enum TrendRange implements clx_2 {
    ONE_DAY(0),

    FIVE_DAY(1);

    public static final guh_2<TrendRange> ADAPTER = new TrendRangeAdapter();

    private final int value;

    TrendRange(int value) {
        this.value = value;
    }

    public static TrendRange forValue(int value) {
        switch (value) {
            case 0: return ONE_DAY;
            case 1: return FIVE_DAY;
            // Unknown numbers yield null, and zkx passes that null straight through.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class TrendRangeAdapter extends vtn_2<TrendRange> {
        TrendRangeAdapter() {
            super(TrendRange.class);
        }

        @Override
        protected TrendRange zkx(int value) {
            return TrendRange.forValue(value);
        }
    }
}
