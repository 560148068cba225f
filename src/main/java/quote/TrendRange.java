/*
 * Names two chart ranges with wire numbers 0 and 1, and provides the Wire enum adapter that maps a
 * number read from the wire back to a constant via forValue.
 */
package quote;

import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.EnumAdapter;

public enum TrendRange implements WireEnum {
    ONE_DAY(0),

    FIVE_DAY(1);

    public static final ProtoAdapter<TrendRange> ADAPTER = new TrendRangeAdapter();

    private final int value;

    TrendRange(int value) {
        this.value = value;
    }

    public static TrendRange forValue(int value) {
        // Must stay in step with the constructor numbers: FIVE_DAY.getValue() is 1 and forValue(1)
        // returns FIVE_DAY.
        switch (value) {
            case 0: return ONE_DAY;
            case 1: return FIVE_DAY;
            // Unknown numbers yield null, and fromValue passes that null straight through.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class TrendRangeAdapter extends EnumAdapter<TrendRange> {
        TrendRangeAdapter() {
            super(TrendRange.class);
        }

        @Override
        protected TrendRange fromValue(int value) {
            return TrendRange.forValue(value);
        }
    }
}
