/*
 * Wire enum with one constant, EXER_NONE for number 0, plus an adapter that reads and writes it as
 * that number.
 */
package market.info;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ExerciseStyle implements WireEnum {
  EXER_NONE(0);

  public static final ProtoAdapter<ExerciseStyle> ADAPTER = new ProtoAdapter_ExerciseStyle();

  private final int value;

  ExerciseStyle(int value) {
    this.value = value;
  }

  public static ExerciseStyle fromValue(int value) {
    // Only 0 maps to a constant; any other number, such as 1, gives null.
    switch (value) {
      case 0: return EXER_NONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ExerciseStyle extends EnumAdapter<ExerciseStyle> {
    ProtoAdapter_ExerciseStyle() {
      super(ExerciseStyle.class);
    }

    @Override
    protected ExerciseStyle fromValue(int value) {
      return ExerciseStyle.fromValue(value);
    }
  }
}
