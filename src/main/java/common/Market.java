/*
 * Wire protobuf enum with a single constant, none, for wire value 0. ADAPTER converts between it
 * and its number.
 */
package common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Market implements WireEnum {
  none(0);

  public static final ProtoAdapter<Market> ADAPTER = new ProtoAdapter_Market();

  private final int value;

  Market(int value) {
    this.value = value;
  }

  public static Market fromValue(int value) {
    // Numbers other than 0 yield null instead of an exception, and the adapter below passes that
    // null on.
    switch (value) {
      case 0: return none;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Market extends EnumAdapter<Market> {
    ProtoAdapter_Market() {
      super(Market.class);
    }

    @Override
    protected Market fromValue(int value) {
      return Market.fromValue(value);
    }
  }
}
