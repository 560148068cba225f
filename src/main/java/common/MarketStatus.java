/*
 * Wire protobuf enum with one constant, MS_UNKNOWN for wire value 0. ADAPTER uses fromValue and
 * getValue to map between constants and numbers.
 */
package common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MarketStatus implements WireEnum {
  MS_UNKNOWN(0);

  public static final ProtoAdapter<MarketStatus> ADAPTER = new ProtoAdapter_MarketStatus();

  private final int value;

  MarketStatus(int value) {
    this.value = value;
  }

  public static MarketStatus fromValue(int value) {
    // Any value but 0 returns null, and ProtoAdapter_MarketStatus returns the same result
    // unchanged.
    switch (value) {
      case 0: return MS_UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MarketStatus extends EnumAdapter<MarketStatus> {
    ProtoAdapter_MarketStatus() {
      super(MarketStatus.class);
    }

    @Override
    protected MarketStatus fromValue(int value) {
      return MarketStatus.fromValue(value);
    }
  }
}
