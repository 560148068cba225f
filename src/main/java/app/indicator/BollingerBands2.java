/*
 * Builds a 20-bar channel. The middle line is the simple average of the last 20 closes, and each
 * side sits at a distance equal to the middle times the 20-bar average true range divided by the
 * current close. setData fills every index in one pass with running sums, while onBarAdded
 * recomputes only the newest index from its last 20 bars. All four arrays take their length from
 * the list given to the constructor, so bars past that length are never computed, and indexes
 * below 19 stay 0.
 */
package app.indicator;

import app.kline.KLinePoint;

import java.util.List;

public class BollingerBands2 extends Indicator {

    private final double[] middle, bandwidthPct;
    public double[] upper, lower;

    public BollingerBands2(List<KLinePoint> kLines) {
        this.middle = new double[kLines.size()];
        this.bandwidthPct = new double[kLines.size()];
        this.upper = new double[kLines.size()];
        this.lower = new double[kLines.size()];

        setData(kLines);
    }

    /**
     * Takes the largest of the bar's own range and the distances from the previous close to its
     * high and low. For example, high 105, low 100 and preClose 95 give max(5, 10, 5) = 10.
     */
    private double trueRange(KLinePoint k) {
        double refClose = k.preClose  ;
        return Math.max(k.high - k.low, Math.max(Math.abs(refClose - k.high ), Math.abs(refClose - k.low)));
    }

    @Override
    public void onBarAdded(List<KLinePoint> items, KLinePoint p) {
        KLinePoint k = items.get(items.size() - 1);
        // Nothing is recomputed when the newest bar's close, high and low all equal those of p.
        if ((Double.compare(k.close, p.close) == 0 && Double.compare(k.high, p.high) == 0 && Double.compare(k.low, p.low) == 0)) {
            return;
        }

        int index = items.size() - 1;
        if (items.size() < 20 || (index >= upper.length)) {
            return;
        }

        double sum = 0;
        double sumTrueRange = 0;
        double vol;

        // Sums the last 20 bars from scratch. The middle and width are stored only on the final
        // pass, when both sums cover all 20 bars.
        for (int i = items.size() - 20; i < items.size(); ++i) {
            k = items.get(i);
            sum += k.close ;
            if (index == i) {
                middle[i] = sum / 20;
            }

            sumTrueRange += trueRange(k);
            if (index == i) {
                bandwidthPct[i] = (sumTrueRange / 20.0f) / k.close  * 100.0f;
            }
        }

        // Example: middle 98 and width percent 2 give vol 1.96, so the bands are 99.96 and 96.04.
        vol = middle[index] * bandwidthPct[index] * 0.01;
        this.upper[index] = middle[index] + vol;
        this.lower[index] = middle[index] - vol;
    }

    @Override
    public void setData(List<KLinePoint> items) {
        super.setData(items);

        double sum = 0;
        double sumTrueRange = 0;
        double vol;

        for (int i = 0; i < items.size() && i < middle.length; ++i) {
            KLinePoint k = items.get(i);
            sum += k.close ;
            // Once 20 bars are summed, the bar leaving the window is subtracted, so from index 19
            // on both sums cover bars i-19 through i.
            if (i >= 20) {
                sum -= items.get(i - 20).close;
            }
            if (i >= 19) {
                middle[i] = sum / 20.0f;
            }

            sumTrueRange += trueRange(k);
            if (i >= 20) {
                sumTrueRange -= trueRange(items.get(i - 20));
            }
            if (i >= 19) {
                bandwidthPct[i] = (sumTrueRange / 20.0f) / k.close  * 100.0f;
            }

            if (i >= 19) {
                vol = middle[i] * bandwidthPct[i] * 0.01;
                this.upper[i] = middle[i] + vol;
                this.lower[i] = middle[i] - vol;
            }
        }
    }
}
