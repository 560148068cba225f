/*
 * Maps its constants to wire numbers and back, through getValue, fromValue and the Wire adapter.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * First-level security type.
 */
public enum Type1 implements WireEnum {
  ST1_NONE(0),

  ST1_STOCK(1),

  ST1_FUND(2),

  ST1_BOND(3),

  ST1_TRUST(4),

  ST1_WARRANT(5),

  ST1_INDEX(6),

  /**
   * The numbers skip 7 and 8: ST1_SECTOR is 9.
   */
  ST1_SECTOR(9);

  public static final ProtoAdapter<Type1> ADAPTER = new ProtoAdapter_Type1();

  private final int value;

  Type1(int value) {
    this.value = value;
  }

  public static Type1 fromValue(int value) {
    // Unlisted numbers give null: fromValue(7) and fromValue(-1) both return null, not ST1_NONE.
    switch (value) {
      case 0: return ST1_NONE;
      case 1: return ST1_STOCK;
      case 2: return ST1_FUND;
      case 3: return ST1_BOND;
      case 4: return ST1_TRUST;
      case 5: return ST1_WARRANT;
      case 6: return ST1_INDEX;
      case 9: return ST1_SECTOR;
      default: return null;
    }
  }

  /**
   * Returns the wire number, so fromValue(x.getValue()) gives x back for each constant.
   */
  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Type1 extends EnumAdapter<Type1> {
    ProtoAdapter_Type1() {
      super(Type1.class);
    }

    @Override
    protected Type1 fromValue(int value) {
      return Type1.fromValue(value);
    }
  }
}
