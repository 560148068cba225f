/*
 * Maps each wire integer of this field to the constant of the same number, and back through
 * getValue. ADAPTER reads and writes the field in Wire messages by calling fromValue, so decoding
 * and the public lookup give the same answer for every number.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Third-level security type, by its code (5010x warrants: 50102 derivative warrant, 50103 CBBC, 50104 inline warrant).
 */
public enum Type3 implements WireEnum {
  ST3_NONE(0),

  ST3_10102(10102),

  ST3_20102(20102),

  ST3_20106(20106),

  ST3_20107(20107),

  ST3_40101(40101),

  ST3_40200(40200),

  ST3_50102(50102),

  ST3_50103(50103),

  ST3_50104(50104),

  ST3_50201(50201),

  ST3_50202(50202),

  ST3_50501(50501),

  ST3_50502(50502);

  public static final ProtoAdapter<Type3> ADAPTER = new ProtoAdapter_Type3();

  private final int value;

  Type3(int value) {
    this.value = value;
  }

  /**
   * A linear lookup by exact number: fromValue(50103) returns ST3_50103. A constant added above
   * without its own case here would encode but never decode.
   */
  public static Type3 fromValue(int value) {
    switch (value) {
      case 0: return ST3_NONE;
      case 10102: return ST3_10102;
      case 20102: return ST3_20102;
      case 20106: return ST3_20106;
      case 20107: return ST3_20107;
      case 40101: return ST3_40101;
      case 40200: return ST3_40200;
      case 50102: return ST3_50102;
      case 50103: return ST3_50103;
      case 50104: return ST3_50104;
      case 50201: return ST3_50201;
      case 50202: return ST3_50202;
      case 50501: return ST3_50501;
      case 50502: return ST3_50502;
      // Any number not listed, including negatives, gives null; Wire's adapter then treats it as
      // an unknown constant, not a default.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Type3 extends EnumAdapter<Type3> {
    ProtoAdapter_Type3() {
      super(Type3.class);
    }

    @Override
    protected Type3 fromValue(int value) {
      return Type3.fromValue(value);
    }
  }
}
