/*
 * Holds the lifecycle states of a listed contract as Wire enum constants, each tied to a fixed
 * wire number from LS_NONE at 0 up to PRE_DELIST at 7. ADAPTER reads and writes the number through
 * fromValue and getValue.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 合约生命周期管理
 * LS: Listing Status
 */
public enum ListingStatus implements WireEnum {

    LS_NONE(0),
    /**
     * 已上市
     */
    LISTED(1),
    /**
     * 已暂停
     */
    PAUSED(2),
    /**
     * 已摘牌
     */
    DELISTED(3),
    /**
     * 已划撤
     */
    CANCELED(4),
    /**
     * 拟上市
     */
    PRE_LIST(5),
    /**
     * 暂停上市
     */
    SUSPEND_LIST(6),
    /**
     * 拟摘牌
     */
    PRE_DELIST(7);

    private static final class ListingStatusConverter extends EnumAdapter<ListingStatus> {
        ListingStatusConverter() {
            super(ListingStatus.class);
        }

        @Override
        protected ListingStatus fromValue(int value) {
            return ListingStatus.fromValue(value);
        }
    }

    public static final ProtoAdapter<ListingStatus> ADAPTER = new ListingStatusConverter();

    private final int value;

    /**
     * The number is fixed per constant, so reordering the declarations does not change the wire
     * format.
     */
    ListingStatus(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ListingStatus fromValue(int value) {
        // Numbers outside 0 to 7 return null, which Wire's EnumAdapter reports as an unknown
        // constant rather than a value.
        switch (value) {
            case 0: return LS_NONE;
            case 1: return LISTED;
            case 2: return PAUSED;
            case 3: return DELISTED;
            case 4: return CANCELED;
            case 5: return PRE_LIST;
            case 6: return SUSPEND_LIST;
            case 7: return PRE_DELIST;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
