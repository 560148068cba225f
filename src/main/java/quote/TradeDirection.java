/*
 * A protobuf enum with one constant, TD_BOTH, whose wire value is 0; the adapter maps wire
 * integers to constants through fromValue.
 */
package quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TradeDirection implements WireEnum {
  TD_BOTH(0);

  public static final ProtoAdapter<TradeDirection> ADAPTER = new ProtoAdapter_TradeDirection();

  private final int value;

  TradeDirection(int value) {
    this.value = value;
  }

  /**
   * Any value other than 0 gives null, which EnumAdapter reports as an unknown constant.
   */
  public static TradeDirection fromValue(int value) {
    switch (value) {
      case 0: return TD_BOTH;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_TradeDirection extends EnumAdapter<TradeDirection> {
    ProtoAdapter_TradeDirection() {
      super(TradeDirection.class);
    }

    @Override
    protected TradeDirection fromValue(int value) {
      return TradeDirection.fromValue(value);
    }
  }
}
