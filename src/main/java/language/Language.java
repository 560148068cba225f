/*
 * Wire protocol enum of text languages, mapped both ways between its constants and wire numbers 0
 * to 3.
 */
package language;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Language of a text: simplified Chinese, traditional Chinese or English (the app's language types 1-3).
 */
public enum Language implements WireEnum {
  LANG_NONE(0),

  LANG_CHS(1),

  LANG_CHT(2),

  LANG_ENG(3);

  public static final ProtoAdapter<Language> ADAPTER = new ProtoAdapter_Language();

  private final int value;

  Language(int value) {
    this.value = value;
  }

  /**
   * Any number outside 0 to 3 gives null rather than throwing; the adapter below decodes through
   * this method.
   */
  public static Language fromValue(int value) {
    switch (value) {
      case 0: return LANG_NONE;
      case 1: return LANG_CHS;
      case 2: return LANG_CHT;
      case 3: return LANG_ENG;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Lets Wire read and write the enum as its number.
   */
  private static final class ProtoAdapter_Language extends EnumAdapter<Language> {
    ProtoAdapter_Language() {
      super(Language.class);
    }

    @Override
    protected Language fromValue(int value) {
      return Language.fromValue(value);
    }
  }
}
