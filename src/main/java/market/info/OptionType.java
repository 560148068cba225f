/*
 * Maps option kinds to Wire enum numbers: All 0, Call 1, Put 2 and Other 3. The adapter is exposed
 * as CONVERTER rather than ADAPTER.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 期权类型
 */
public enum OptionType implements WireEnum {
    All(0),
    /**
     * 看涨期权 Call
     */
    Call(1),
    /**
     * 看跌期权 Put
     */
    Put(2),
    /**
     * 其他
     */
    Other(3);

    private static final class OptionTypeConverter extends EnumAdapter<OptionType> {
        OptionTypeConverter() {
            super(OptionType.class);
        }

        @Override
        protected OptionType fromValue(int value) {
            return OptionType.fromValue(value);
        }
    }

    /**
     * Message adapters must refer to this instance by the name CONVERTER.
     */
    public static final ProtoAdapter<OptionType> CONVERTER = new OptionTypeConverter();

    private final int value;

    OptionType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static OptionType fromValue(int value) {
        // Any number other than 0 to 3 returns null; for example, 4 gives null, and Wire's
        // EnumAdapter treats it as unknown.
        switch (value) {
            case 0: return All;
            case 1: return Call;
            case 2: return Put;
            case 3: return Other;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
