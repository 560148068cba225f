/*
 * Enumerates four imbalance states, each bound to the fixed wire number passed to its constructor,
 * and supplies a Wire enum adapter that turns those numbers back into constants through forValue.
 */
package quote;

import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.EnumAdapter;

public enum ImbalanceType implements WireEnum {
    IMB_NONE(0),

    IMB_EQULE(1),

    IMB_BUY(2),

    IMB_SELL(3);

    public static final ProtoAdapter<ImbalanceType> ADAPTER = new ImbalanceTypeAdapter();

    private final int value;

    ImbalanceType(int value) {
        this.value = value;
    }

    public static ImbalanceType forValue(int value) {
        // The cases must mirror the constructor numbers so getValue and forValue round-trip:
        // IMB_BUY.getValue() is 2, and forValue(2) gives IMB_BUY.
        switch (value) {
            case 0: return IMB_NONE;
            case 1: return IMB_EQULE;
            case 2: return IMB_BUY;
            case 3: return IMB_SELL;
            // Any number outside 0 to 3 yields null rather than an exception. fromValue returns that
            // null as is.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class ImbalanceTypeAdapter extends EnumAdapter<ImbalanceType> {
        ImbalanceTypeAdapter() {
            super(ImbalanceType.class);
        }

        @Override
        protected ImbalanceType fromValue(int value) {
            return ImbalanceType.forValue(value);
        }
    }
}
