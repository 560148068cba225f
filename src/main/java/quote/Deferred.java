/*
 * Maps the wire integers 0 and 1 to the two quote scenes and back through getValue; ADAPTER reads
 * and writes the field in Wire messages by calling fromValue.
 */
package quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Quote scene: the full quote or the brief (list) quote.
 */
public enum Deferred implements WireEnum {
  QS_FULL(0),

  QS_BRIEF(1);

  public static final ProtoAdapter<Deferred> ADAPTER = new ProtoAdapter_Deferred();

  private final int value;

  Deferred(int value) {
    this.value = value;
  }

  public static Deferred fromValue(int value) {
    switch (value) {
      case 0: return QS_FULL;
      case 1: return QS_BRIEF;
      // Any other number, such as 2, gives null, which Wire's EnumAdapter treats as an unknown
      // constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Deferred extends EnumAdapter<Deferred> {
    ProtoAdapter_Deferred() {
      super(Deferred.class);
    }

    @Override
    protected Deferred fromValue(int value) {
      return Deferred.fromValue(value);
    }
  }
}
