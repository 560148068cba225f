/*
 * Wire protobuf enum with one constant, EXCHANGE_NONE for wire value 0. ADAPTER encodes and
 * decodes it by that number.
 */
package common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Exchange implements WireEnum {
  EXCHANGE_NONE(0);

  public static final ProtoAdapter<Exchange> ADAPTER = new ProtoAdapter_Exchange();

  private final int value;

  Exchange(int value) {
    this.value = value;
  }

  public static Exchange fromValue(int value) {
    // Any number other than 0 returns null rather than throwing, and the adapter's fromValue below
    // returns the same null.
    switch (value) {
      case 0: return EXCHANGE_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Exchange extends EnumAdapter<Exchange> {
    ProtoAdapter_Exchange() {
      super(Exchange.class);
    }

    @Override
    protected Exchange fromValue(int value) {
      return Exchange.fromValue(value);
    }
  }
}
