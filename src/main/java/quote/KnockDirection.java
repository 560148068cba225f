/*
 * Defines the three knock-direction values, each tied to a fixed wire number, and a Wire enum
 * adapter that maps decoded numbers back to constants through fromValue.
 */
package quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 內外盤
 */
public enum KnockDirection implements WireEnum {
  KD_NONE(0),
  /**
   * 外盤
   */
  KD_FORWARD(1),
  /**
   * 內盤
   */
  KD_BACKWARD(2);

  public static final ProtoAdapter<KnockDirection> ADAPTER = new KnockDirectionAdapter();

  private final int value;

  KnockDirection(int value) {
    this.value = value;
  }

  /**
   * Any number other than 0, 1 or 2 yields null rather than a constant, so callers must handle
   * null.
   */
  public static KnockDirection fromValue(int value) {
    switch (value) {
      case 0: return KD_NONE;
      case 1: return KD_FORWARD;
      case 2: return KD_BACKWARD;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class KnockDirectionAdapter extends EnumAdapter<KnockDirection> {
    KnockDirectionAdapter() {
      super(KnockDirection.class);
    }

    @Override
    protected KnockDirection fromValue(int value) {
      return KnockDirection.fromValue(value);
    }
  }
}
