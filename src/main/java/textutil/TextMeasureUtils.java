/*
 * Text size helpers: the width is measureText rounded up to whole pixels.
 */
package textutil;

import android.graphics.Paint;
import android.graphics.Rect;

public class TextMeasureUtils {

    public static int measureWidth(Paint paint, String text) {
        return (int) Math.ceil(paint.measureText(text));
    }

    public static int measureHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        // The height comes from the glyphs' tight bounds, so it depends on the characters in the
        // text.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
