/*
 * Defines thirteen constants numbered 0 to 12 in declaration order as a Wire enum, and codec
 * converts between those numbers and the constants.
 */
package quote;

import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.EnumAdapter;

public enum KlineType implements WireEnum {
  KT_NONE(0),

  KT_MIN1(1),

  KT_MIN5(2),

  KT_MIN10(3),

  KT_MIN15(4),

  KT_MIN30(5),

  KT_MIN60(6),

  KT_DAY(7),

  KT_WEEK(8),

  KT_MONTH(9),

  KT_MNT3(10),

  KT_MNT6(11),

  KT_MNT12(12);

  private final int value;

  private KlineType(int value) {
    this.value = value;
  }

  /**
   * Maps a wire number to its constant, for example 7 to KT_DAY. Any number outside 0 to 12, such
   * as 13 or -1, returns null.
   */
  public static KlineType fromValue(int value) {
    switch (value) {
      case 0: return KT_NONE;
      case 1: return KT_MIN1;
      case 2: return KT_MIN5;
      case 3: return KT_MIN10;
      case 4: return KT_MIN15;
      case 5: return KT_MIN30;
      case 6: return KT_MIN60;
      case 7: return KT_DAY;
      case 8: return KT_WEEK;
      case 9: return KT_MONTH;
      case 10: return KT_MNT3;
      case 11: return KT_MNT6;
      case 12: return KT_MNT12;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * EnumAdapter calls the fromValue below when decoding and throws EnumConstantNotFoundException
   * on a null result; encoding writes getValue.
   */
  public static final ProtoAdapter<KlineType> codec = new KlineTypeConverter();
  private static final class KlineTypeConverter extends EnumAdapter<KlineType> {
    KlineTypeConverter() {
      super(KlineType.class);
    }

    @Override
    protected KlineType fromValue(int value) {
      return KlineType.fromValue(value);
    }
  }
}
