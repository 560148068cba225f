/*
 * Maps five warrant kinds to the wire numbers 0 through 4, and supplies a Wire enum adapter that
 * turns decoded integers back into constants by way of fromValue.
 */
package quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WarrantyType implements WireEnum {
  /**
   * 空值
   */
  WRNT_NONE(0),

  /**
   * 认购证
   */
  WRNT_BUY(1),

  /**
   * 认售权证
   */
  WRNT_SELL(2),

  /**
   * 牛证
   */
  WRNT_BULL(3),

  /**
   * 熊证
   */
  WRNT_BEAR(4);

  public static final ProtoAdapter<WarrantyType> ADAPTER = new WarrantyTypeAdapter();

  private final int value;

  WarrantyType(int value) {
    this.value = value;
  }

  /**
   * Numbers outside 0 to 4 return null instead of throwing. For each constant, getValue gives back
   * exactly the number this method maps to it.
   */
  public static WarrantyType fromValue(int value) {
    switch (value) {
      case 0: return WRNT_NONE;
      case 1: return WRNT_BUY;
      case 2: return WRNT_SELL;
      case 3: return WRNT_BULL;
      case 4: return WRNT_BEAR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class WarrantyTypeAdapter extends EnumAdapter<WarrantyType> {
    WarrantyTypeAdapter() {
      super(WarrantyType.class);
    }

    @Override
    protected WarrantyType fromValue(int value) {
      return WarrantyType.fromValue(value);
    }
  }
}
