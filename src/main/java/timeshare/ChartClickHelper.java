package timeshare;

import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;

/**
 * Taps on the time-share chart of the time-share popup: the popup has no action for them, so a
 * double tap is left to the chart's default handling.
 */
public final class ChartClickHelper {

    private ChartClickHelper() {
    }

    public static void onClick(SeltaLixView.SeltaLixListener listener) {
    }

    public static boolean onDoubleClick(SeltaLixView.SeltaLixListener listener) {
        return false;
    }
}
