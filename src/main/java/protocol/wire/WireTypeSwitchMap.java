package protocol.wire;

// Ordinal lookup table used by switch statements over WireType.
public final class WireTypeSwitchMap {
    public static final int[] $SwitchMap$protocol$wire$WireType = new int[WireType.values().length];

    static {
        $SwitchMap$protocol$wire$WireType[WireType.VARINT.ordinal()] = 1;
        $SwitchMap$protocol$wire$WireType[WireType.FIXED32.ordinal()] = 2;
        $SwitchMap$protocol$wire$WireType[WireType.FIXED64.ordinal()] = 3;
        $SwitchMap$protocol$wire$WireType[WireType.LENGTH_DELIMITED.ordinal()] = 4;
    }
}
