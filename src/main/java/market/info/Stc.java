/*
 * Wire enum with one constant, STC_NONE for number 0, and an adapter built on fromValue.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Stc implements WireEnum {
  STC_NONE(0);

  public static final ProtoAdapter<Stc> ADAPTER = new ProtoAdapter_Stc();

  private final int value;

  Stc(int value) {
    this.value = value;
  }

  public static Stc fromValue(int value) {
    // Numbers other than 0 give null.
    switch (value) {
      case 0: return STC_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Stc extends EnumAdapter<Stc> {
    ProtoAdapter_Stc() {
      super(Stc.class);
    }

    @Override
    protected Stc fromValue(int value) {
      return Stc.fromValue(value);
    }
  }
}
