/*
 * Maps each FieldEncoding ordinal to a case number. The table is sized by the number of constants,
 * so any ordinal is a valid index; VARINT, FIXED32, FIXED64 and LENGTH_DELIMITED get 1 to 4.
 */
package protocol.wire;

import com.squareup.wire.FieldEncoding;

// Ordinal lookup table used by switch statements over FieldEncoding.
public final class WireTypeSwitchMap {
    public static final int[] $SwitchMap$protocol$wire$WireType = new int[FieldEncoding.values().length];

    static {
        $SwitchMap$protocol$wire$WireType[FieldEncoding.VARINT.ordinal()] = 1;
        $SwitchMap$protocol$wire$WireType[FieldEncoding.FIXED32.ordinal()] = 2;
        $SwitchMap$protocol$wire$WireType[FieldEncoding.FIXED64.ordinal()] = 3;
        $SwitchMap$protocol$wire$WireType[FieldEncoding.LENGTH_DELIMITED.ordinal()] = 4;
    }
}
