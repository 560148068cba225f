package helpers;

import android.icu.text.Transliterator;

/**
 * Chinese text in pinyin letters (without tones), for sorting and index letters. Other text
 * keeps its letters.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    public static String toPinyin(String text) {
        return text == null ? "" : transliterator().transliterate(text);
    }

    /**
     * The first letter of each word of the pinyin, e.g. "北京" gives "bj".
     */
    public static String toPinyinIndex(String text) {
        StringBuilder index = new StringBuilder();
        for (String word : toPinyin(text).trim().split("\\s+")) {
            if (!word.isEmpty()) {
                index.append(word.charAt(0));
            }
        }
        return index.toString();
    }
}
