/*
 * Wire protobuf enum with one constant, Normal, numbered 0. fromValue returns null for any other
 * number, and the adapter decodes wire numbers through it.
 */
package app.push;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DataType implements WireEnum {
  Normal(0);

  public static final ProtoAdapter<DataType> ADAPTER = new ProtoAdapter_DataType();

  private final int value;

  DataType(int value) {
    this.value = value;
  }

  /**
   * A new constant needs its own case here, or its number will not decode.
   */
  public static DataType fromValue(int value) {
    switch (value) {
      case 0: return Normal;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_DataType extends EnumAdapter<DataType> {
    ProtoAdapter_DataType() {
      super(DataType.class);
    }

    @Override
    protected DataType fromValue(int value) {
      return DataType.fromValue(value);
    }
  }
}
