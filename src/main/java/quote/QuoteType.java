/*
 * Lists ten quote kinds, each tied to a wire number from 0 to 9, and maps those numbers back to
 * constants for decoding.
 */
package quote;

import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.EnumAdapter;

public enum QuoteType implements WireEnum {
    QT_NONE(0),
    QT_BOND(1),
    QT_EQTY(2),
    QT_TRST(3),
    QT_WRNT(4),
    QT_INDEX(5),
    QT_OPTION(6),
    QT_PLATE(7),
    QT_DLC(8),
    QT_CURR(9);

    public static final ProtoAdapter<QuoteType> CODER = new QuoteTypeAdapter();

    /**
     * This is the wire number returned by getValue and written by the adapter. It equals the
     * ordinal here but is stored separately.
     */
    private final int value;

    private QuoteType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static QuoteType fromValue(int value) {
        // Any value outside 0 to 9 gives null, and fromValue passes that null on as-is.
        switch(value) {
            case 0: return QT_NONE;
            case 1: return QT_BOND;
            case 2: return QT_EQTY;
            case 3: return QT_TRST;
            case 4: return QT_WRNT;
            case 5: return QT_INDEX;
            case 6: return QT_OPTION;
            case 7: return QT_PLATE;
            case 8: return QT_DLC;
            case 9: return QT_CURR;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Wire's EnumAdapter turns a null from fromValue into
     * ProtoAdapter.EnumConstantNotFoundException during decode. CasQuote's decoder catches that
     * same exception for its own enum.
     */
    private static final class QuoteTypeAdapter extends EnumAdapter<QuoteType> {
        QuoteTypeAdapter() {
            super(QuoteType.class);
        }

        @Override
        protected QuoteType fromValue(int i) {
            return QuoteType.fromValue(i);
        }
    }
}
