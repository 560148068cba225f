/*
 * Wire enum with the single constant OPT_All for number 0, plus an adapter that reads and writes
 * it through fromValue.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MaturityPeriodType implements WireEnum {
  OPT_All(0);

  public static final ProtoAdapter<MaturityPeriodType> ADAPTER = new ProtoAdapter_MaturityPeriodType();

  private final int value;

  MaturityPeriodType(int value) {
    this.value = value;
  }

  public static MaturityPeriodType fromValue(int value) {
    // Only 0 is known; fromValue(2), like any other number, returns null.
    switch (value) {
      case 0: return OPT_All;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MaturityPeriodType extends EnumAdapter<MaturityPeriodType> {
    ProtoAdapter_MaturityPeriodType() {
      super(MaturityPeriodType.class);
    }

    @Override
    protected MaturityPeriodType fromValue(int value) {
      return MaturityPeriodType.fromValue(value);
    }
  }
}
