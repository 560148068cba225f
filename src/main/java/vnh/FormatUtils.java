package vnh;

import java.util.IllegalFormatException;
import java.util.Locale;

public class FormatUtils {

    /**
     * Fills the %s style placeholders of a language pack text; a text that does not fit the values
     * comes back unchanged.
     */
    public static String format(String text, Object... values) {
        try {
            return String.format(Locale.getDefault(), text, values);
        } catch (IllegalFormatException e) {
            return text;
        }
    }
}
