/*
 * For two lookback lengths read from the WR settings, stores per bar how far the close sits below
 * the window's highest high, as a percentage of the window's high-low range, with 0 when that
 * range is zero. setData rebuilds both arrays in one forward pass. It carries running extremes and
 * rescans a window only when the bar about to leave it held an extreme. onBarAdded recomputes just
 * the newest value by scanning backwards, growing the arrays to the list length first. Indexes
 * before a window first fills stay 0.
 */
package app.indicator;

import app.kline.KLinePoint;
import com.yx.basic.utils.log.AppLogger;
import indicator.settings.WrConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.Arrays;
import java.util.List;

public class CciIndicator extends Indicator {

    public final int shortPeriod, longPeriod;
    public double[] shortCci, longCci;

    public boolean shortEnabled, longEnabled;

    public CciIndicator(List<KLinePoint> kLines) {
        WrConfig cfg = KLineSettingsRegistry.getWrSettings();
        this.shortPeriod = cfg.getCycle (0);
        this.longPeriod = cfg.getCycle(1);

        this.shortEnabled = cfg.isEnabled(0);
        this.longEnabled = cfg.isEnabled(1);

        setData(kLines);
    }

    /**
     * Returns 0, 1 or 2, the number of the two enabled flags that are set.
     */
    public int countEnabled() {
        int length = 0;
        if (shortEnabled) {
            length++;
        }

        if (longEnabled) {
            length++;
        }

        return length;
    }

    @Override
    public void onBarAdded(List<KLinePoint> items, KLinePoint p) {
        // Nothing is computed until the list reaches at least one of the two lengths.
        if ((items.size() < shortPeriod) && (items.size() < longPeriod)) {
            return;
        }

        // Arrays.copyOf keeps earlier values and zero-fills the new slots, so the newest index can
        // be written.
        if (shortCci.length < items.size()) {
            shortCci = Arrays.copyOf(shortCci, items.size());
        }
        if (longCci.length < items.size()) {
            longCci = Arrays.copyOf(longCci, items.size());
        }

        KLinePoint k = items.get(items.size() - 1);
        // A negative low marks a window with no bar seen yet. The -1 high is replaced by the first
        // bar's high as long as prices are not negative.
        double shortHigh = -1, shortLow = -1, longHigh = -1, longLow = -1;

        // i counts bars visited while index walks back from the newest bar. The loop stops once
        // the longer window is covered or the list runs out.
        for (int i = 0, index = items.size() - 1; ((i < shortPeriod) || (i < longPeriod)) && (i < items.size()); ++i, --index) {
            KLinePoint high = items.get(index);
            if (i < shortPeriod) {
                shortHigh = Math.max(high.high, shortHigh);

                if (shortLow < 0) {
                    shortLow = high.low;
                } else {
                    shortLow = Math.min(high.low, shortLow);
                }

                // The value is written only once exactly shortPeriod bars are in the window. For
                // example, high 100, low 90 and close 95 give (100 - 95) * 100 / 10 = 50. If the
                // list is shorter than this length, the slot keeps its earlier value.
                if (i == shortPeriod - 1) {
                    shortCci[items.size() - 1] = (shortHigh - shortLow) == 0 ? 0 : ((shortHigh - k.close ) * 100.0f) / (shortHigh - shortLow);
                }
            }

            if (i < longPeriod) {
                longHigh = Math.max(high.high, longHigh);

                if (longLow < 0) {
                    longLow = high.low;
                } else {
                    longLow = Math.min(high.low, longLow);
                }

                if (i == longPeriod - 1) {
                    longCci[items.size() - 1] = (longHigh - longLow) == 0 ? 0 : ((longHigh - k.close ) * 100.0f) / (longHigh - longLow);
                }
            }
        }
    }

    @Override
    public void setData(List<KLinePoint> items) {
        super.setData(items);
        // A null list returns before either array is replaced.
        if (items == null) {
            return;
        }

        double shortHigh = 0, shortLow = 0, longHigh = 0, longLow = 0;
        int count = items.size();
        AppLogger.logDebug("KTechCCI","setData items.length = " + count);
        this.shortCci = new double[count];
        this.longCci = new double[count];

        if ((count < shortPeriod) && (count < longPeriod)) {
            return;
        }

        // Despite its name, isFirst is true once the extremes hold a bar. When it is false, the
        // next bar overwrites the extremes instead of extending them.
        boolean isFirst = false;
        for (int i = 0; i < count; ++i) {
            KLinePoint k = items.get(i);
            if (isFirst) {
                shortHigh = Math.max(k.high, shortHigh);
                shortLow = Math.min(k.low, shortLow);

                longHigh = Math.max(k.high, longHigh);
                longLow = Math.min(k.low, longLow);
            } else {
                shortHigh = k.high;
                shortLow = k.low;
                longHigh = k.high;
                longLow = k.low;

                isFirst = true;
            }

            if (i >= shortPeriod - 1) {
                shortCci[i] = (shortHigh - shortLow) == 0 ? 0 : ((shortHigh - k.close) * 100.0f) / (shortHigh - shortLow);

                // Before moving on, checks the bar that leaves the window next. If it holds the
                // current high and the next bar's high is lower, or it holds the low and the next
                // bar's low is higher, the extremes are rebuilt from the bars that stay. Otherwise
                // the next bar simply extends them.
                if (i < count - 1) {
                    KLinePoint del = items.get(i - (shortPeriod - 1));
                    KLinePoint next = items.get(i + 1);

                    if ((Double.compare(del.high, shortHigh) == 0) && (Double.compare(next.high, shortHigh) < 0) ||
                            (Double.compare(del.low, shortLow) == 0) && (Double.compare(next.low, shortLow) > 0)) {
                        // Recalculate the minimum and maximum values
                        isFirst = false;
                        // Rescans the shortPeriod - 1 bars that remain in the window; the next
                        // pass adds bar i + 1 to complete it. k ends on bar i either way, so the
                        // long value below still reads bar i's close.
                        for (int j = i - (shortPeriod - 1) + 1; j <= i; ++j) {
                            k = items.get(j);

                            if (isFirst) {
                                shortHigh = Math.max(k.high, shortHigh);
                                shortLow = Math.min(k.low, shortLow);
                            } else {
                                shortHigh = k.high;
                                shortLow = k.low;

                                isFirst = true;
                            }
                        }
                    }
                }
            }

            // Applies the same rule to the long window, with its own extremes and a rescan over
            // longPeriod - 1 bars.
            if (i >= longPeriod - 1) {
                longCci[i] = (longHigh - longLow) == 0 ? 0 : ((longHigh - k.close) * 100.0f) / (longHigh - longLow);

                if (i < count - 1) {
                    KLinePoint del = items.get(i - (longPeriod - 1));
                    KLinePoint next = items.get(i + 1);

                    if ((Double.compare(del.high, longHigh) == 0) && (Double.compare(next.high, longHigh) < 0) ||
                            (Double.compare(del.low, longLow) == 0) && (Double.compare(next.low, longLow) > 0)) {
                        // Recalculate the minimum and maximum values
                        isFirst = false;
                        for (int j = i - (longPeriod - 1) + 1; j <= i; ++j) {
                            k = items.get(j);

                            if (isFirst) {
                                longHigh = Math.max(k.high, longHigh);
                                longLow = Math.min(k.low, longLow);
                            } else {
                                longHigh = k.high;
                                longLow = k.low;

                                isFirst = true;
                            }
                        }
                    }
                }
            }
        }

        AppLogger.logDebug("KTechCCI","setData end");
    }
}
