/*
 * Static methods keyed on a KLineView.OnKLineListener for view bounds, items and selection.
 * isEnabled returns false for every listener, and the other three bodies are empty.
 */
package app.kline;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

/**
 * K线和分时副视图工具类
 */
public final class IndicatorUtils {

    public static boolean isEnabled(KLineView.OnKLineListener listener) {
        return false;
    }

    public static void bindViewBounds(KLineView.OnKLineListener listener, View anchor, Rect region) {

    }

    public static void setItems(KLineView.OnKLineListener listener, List items, int type) {
    }

    public static void setSelectedIndex(KLineView.OnKLineListener listener, int selectedIndex, boolean selected) {
    }

}
