/*
 * Wire protobuf enum holding LS_NONE for wire value 0, read and written through ADAPTER by number.
 */
package common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ListSector implements WireEnum {
  LS_NONE(0);

  public static final ProtoAdapter<ListSector> ADAPTER = new ProtoAdapter_ListSector();

  private final int value;

  ListSector(int value) {
    this.value = value;
  }

  public static ListSector fromValue(int value) {
    // Only 0 maps to a constant. Every other number gives null, which ProtoAdapter_ListSector also
    // returns, so callers must handle null.
    switch (value) {
      case 0: return LS_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ListSector extends EnumAdapter<ListSector> {
    ProtoAdapter_ListSector() {
      super(ListSector.class);
    }

    @Override
    protected ListSector fromValue(int value) {
      return ListSector.fromValue(value);
    }
  }
}
