/*
 * Wire enum with one constant, GREY_NONE for number 0, plus an adapter that converts it to and
 * from that number.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GreyFlag implements WireEnum {
  GREY_NONE(0);

  public static final ProtoAdapter<GreyFlag> ADAPTER = new ProtoAdapter_GreyFlag();

  private final int value;

  GreyFlag(int value) {
    this.value = value;
  }

  public static GreyFlag fromValue(int value) {
    // A number other than 0 gives null instead of a constant.
    switch (value) {
      case 0: return GREY_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_GreyFlag extends EnumAdapter<GreyFlag> {
    ProtoAdapter_GreyFlag() {
      super(GreyFlag.class);
    }

    @Override
    protected GreyFlag fromValue(int value) {
      return GreyFlag.fromValue(value);
    }
  }
}
