/*
 * Maps the wire integer of this field to its constant and back, and ADAPTER lets Wire messages
 * read and write it through fromValue and getValue; 0 is the only number known here.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Type2 implements WireEnum {
  ST2_NONE(0);

  public static final ProtoAdapter<Type2> ADAPTER = new ProtoAdapter_Type2();

  private final int value;

  Type2(int value) {
    this.value = value;
  }

  public static Type2 fromValue(int value) {
    switch (value) {
      case 0: return ST2_NONE;
      // Any number but 0 gives null, which Wire's EnumAdapter treats as an unknown constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Type2 extends EnumAdapter<Type2> {
    ProtoAdapter_Type2() {
      super(Type2.class);
    }

    @Override
    protected Type2 fromValue(int value) {
      return Type2.fromValue(value);
    }
  }
}
