/*
 * Cuts a TextView down to a line limit after layout. The tail of the last allowed line is replaced
 * with an ellipsis, and the result is passed through a market-notice formatter. The work runs
 * inside a pre-draw listener, because line counts and line ends exist only once a layout does.
 */
package ui.feedback;

import android.graphics.RectF;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fentalor.stock.utils.MarketUtils;
import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class EllipsizeHelper {

    private static Hashtable<String, Method> methodCache = new Hashtable<String, Method>();
    private static RectF tempRect = new RectF();


    /**
     * The view's own id serves as the tag key, so each view gets one listener. The listener is
     * never removed, so it runs before every draw of that view.
     */
    public static void ellipsizeLines(final TextView tv, final int lines) {
        if (tv.getTag(tv.getId()) == null) {
            tv.setTag(tv.getId(), "already");

            ViewTreeObserver vto = tv.getViewTreeObserver();
            vto.addOnPreDrawListener(
                () -> ellipsizeIfNeeded(tv, lines));

        }
    }


    /**
     * Returning false cancels this draw so the shortened text is laid out again. True lets drawing
     * go on once the text fits. Example: with lines = 2 and the second line ending at 40,
     * characters 0 to 36 are kept and "..." is appended.
     */
    private static boolean ellipsizeIfNeeded(TextView textView, int lines) {
        if (textView.getLineCount() > lines) {
            try {
                String text = textView.getText().subSequence(0, Math.max(0, textView.getLayout().getLineEnd(lines - 1) - 3)) + "...";
                textView.setText(MarketUtils.formatNotice(text));
            } catch (Throwable t) {
                AppLogger.logException("TextViewUtils", t);
            }
            return false;
        }
        return true;
    }
}
