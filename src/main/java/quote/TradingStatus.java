/*
 * Lists nine trading states, each tied to a fixed wire number from 0 to 8, and converts between
 * those numbers and the constants for the Wire runtime.
 */
package quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TradingStatus implements WireEnum {
    
    TS_UNKNOWN(0),
    
    TS_SUSPENDED(1),
    
    TS_VOLATILITY(2),
    
    TS_UNLISTED(3),
    
    TS_ZANTING(4),
    
    TS_DELISTING(5),
    
    TS_NORMAL(6),
    
    TS_TO_BE_LISTED(7),
    
    TS_TO_BE_OPENED(8)
  ;

  /**
   * Maps numbers through forValue; Wire's EnumAdapter turns a null result into
   * EnumConstantNotFoundException, which a message decoder can catch.
   */
  public static final ProtoAdapter<TradingStatus> ADAPTER = new TradingStatusAdapter();

  private static final class TradingStatusAdapter extends EnumAdapter<TradingStatus> {
    TradingStatusAdapter() {
      super(TradingStatus.class);
    }

    @Override
    protected TradingStatus fromValue(int value) {
      return TradingStatus.forValue(value);
    }
  }

  private final int value;

  private TradingStatus(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /**
   * Returns null rather than throwing for any number outside 0 to 8, such as 9 or -1.
   */
  public static TradingStatus forValue(int value) {
    switch (value) {
      case 0: return TS_UNKNOWN;
      case 1: return TS_SUSPENDED;
      case 2: return TS_VOLATILITY;
      case 3: return TS_UNLISTED;
      case 4: return TS_ZANTING;
      case 5: return TS_DELISTING;
      case 6: return TS_NORMAL;
      case 7: return TS_TO_BE_LISTED;
      case 8: return TS_TO_BE_OPENED;
      default: return null;
    }
  }
}
