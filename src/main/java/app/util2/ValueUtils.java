/*
 * Null-tolerant checks and conversions for objects, strings and collections, built on isNull so
 * that none of them throws on null input.
 */
package app.util2;

import java.util.Collection;

public class ValueUtils {



    /**
     * 值相等
     */
    public static boolean equalsSafe(Object left, Object right) {
        // The identity test also makes two nulls equal; exactly one null is unequal.
        if (left == right) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        return left.equals(right);
    }

    public static boolean isEmpty(Collection<?> cv) {
        return isNull(cv) || cv.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> cv) {
        return !isEmpty(cv);
    }

    public static boolean isNotNull(Object value) {
        return !isNull(value);
    }

    public static boolean isEmpty(CharSequence cs) {
        return isNull(cs) || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * Blank (whitespace only) counts as no text.
     */
    public static boolean hasText(CharSequence cs) {
        // For example, "  " is non-empty but trims to length 0, so it has no text.
        return isNotEmpty(cs) && cs.toString().trim().length() > 0;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static Double parseDoubleOrNull(String s) {
        try {
            // Trims before parsing, so " 1.5 " gives 1.5; unparseable text gives null instead of
            // an exception.
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Number toNumberOrNull(String s) {
        // Always yields a Double or null, since it only delegates to parseDoubleOrNull.
        return parseDoubleOrNull(s);
    }
}
