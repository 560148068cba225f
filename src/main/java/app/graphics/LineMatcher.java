/*
 * Compares a stored text case-insensitively against other strings, tolerating one trailing
 * carriage return, and carries width and height values.
 */
package app.graphics;

public class LineMatcher {
    private final String text;
    private static String lineBreak = "\r";

    public final float heightValue;
    public final float widthValue;



    public LineMatcher(String text, float priority, float height) {
        this.text = text;
        this.heightValue = height;
        this.widthValue = priority;
    }

    public boolean matchesIgnoringCr(String text) {
        if (this.text.equalsIgnoreCase(text)) {
            return true;
        }
        // Only one trailing \r is dropped: "abc\r" matches "ABC", but "abc\r\r" does not match
        // "abc".
        if (this.text.endsWith(lineBreak)) {
            String withoutBr = this.text.substring(0, this.text.length() - 1);
            if (withoutBr.equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }
}
