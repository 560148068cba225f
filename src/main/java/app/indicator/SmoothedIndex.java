/*
 * For each bar, derives a raw value from the percent change of high plus low against the previous
 * bar. That change is scaled by the window's average volume over the bar's volume, and by the
 * bar's range over the window's average range. averaged holds the mean of the last period raw
 * values, and smoothed holds the mean of the last smoothPeriod averaged values. setData fills both
 * arrays in one pass with sliding sums and a queue of raw values. onBarAdded replays only the bars
 * needed to rewrite the newest slot of each.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.EmvConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.LinkedList;
import java.util.List;

public class SmoothedIndex extends Indicator {

    public final int period;
    /**
     * First index with an averaged value. When period is at least 2, raw values begin at index
     * period - 1 and period of them are needed, so period 14 gives 26.
     */
    public final int startIndex;
    public final int smoothStart;
    public double[] averaged;

    //EMV
    public boolean firstEnabled;
    //EMVA
    public boolean secondEnabled;
    public double[] smoothed;

    public final int smoothPeriod;
    private final int lookback;

    public SmoothedIndex(List<KLinePoint> items) {
        EmvConfig cfg = KLineSettingsRegistry.getEmvSettings();
        this.period = cfg.getEmvPeriod();
        this.smoothPeriod = cfg.getMaEmvPeriod();

        this.firstEnabled = cfg.isEmvLine();
        this.secondEnabled = cfg.isEmvaLine();

        this.lookback = period - 1 ;
        this.startIndex = 2 * period - 2;

        // First smoothed index, equal to startIndex + smoothPeriod - 1; period 14 and smoothPeriod
        // 9 give 34.
        this.smoothStart = 2 * period + smoothPeriod - 3;

        setData(items);
    }

    /**
     * Returns 0, 1 or 2, the number of the two line flags that are set.
     */
    public int countEnabled() {
        int length = 0;
        if (firstEnabled) {
            length++;
        }

        if (secondEnabled) {
            length++;
        }
        return length;
    }

    @Override
    public void onBarAdded(List<KLinePoint> items, KLinePoint p) {
        // More than startIndex bars are required; only the last slot of each array is rewritten.
        // Bars beyond the sized arrays are not computed.
        if (startIndex >= items.size() || items.size() > averaged.length) {
            return;
        }

        KLinePoint preK = null;
        double price = 0;
        double sumAmplitude = 0, sumVolume = 0;
        int index = 0;
        double volEmv, ma;

        // Replays the last startIndex + 1 bars. The window sums are full from relative index
        // lookback on, so exactly period raw values feed price and the newest slot gets their
        // mean.
        for (int i = items.size() - startIndex - 1; i < items.size(); i++) {
            KLinePoint k = items.get(i);
            sumAmplitude += k.high - k.low;
            sumVolume += k.volume;
            if (index >= lookback && preK != null) {
                // A bar with zero volume gets a volume factor of 0 instead of dividing by zero.
                if(k.volume  == 0){
                    volEmv = 0;
                }else {
                    volEmv = sumVolume / period / k.volume;
                }

                ma = (k.high  + k.low  - (preK.high  + preK.low )) / (k.high  + k.low ) * 100;

                if (sumAmplitude == 0) {
                    price += 0;
                } else {
                    price += ma * volEmv * (k.high  - k.low ) / (sumAmplitude / period);
                }

                if (index == startIndex) {
                    averaged[i] = price / period;
                }

                // The oldest bar leaves both sums so the next bar's window again spans period
                // bars.
                KLinePoint emvK = items.get(i - (period - 1));
                sumVolume -= emvK.volume;
                sumAmplitude -= emvK.high  - emvK.low ;
            }
            index++;
            preK = k;
        }

        if (smoothStart < items.size()) {
            double sum = 0;
            // Reads the earlier averaged slots as they already stand, written by setData or
            // earlier calls.
            for (int i = items.size() - smoothPeriod; i < items.size(); i++) {
                sum += averaged[i];
            }
            smoothed[items.size() - 1] = sum / smoothPeriod;
        }
    }

    @Override
    public void setData(List<KLinePoint> items) {
        super.setData(items);
        if (items == null) {
            return;
        }

        this.averaged = new double[items.size()];
        this.smoothed = new double[items.size()];

        // emvsRef queues raw values so the one leaving the period window can be taken out of
        // price.
        LinkedList<Double> emvsRef = new LinkedList<>();
        KLinePoint preK = null;
        double price = 0;
        double sumAmplitude = 0, sumVolume = 0;
        double smoothSum = 0;
        double volEmv, ma, emv;
        for (int i = 0; i < items.size(); i++) {
            KLinePoint k = items.get(i);
            sumAmplitude += k.high - k.low;
            sumVolume += k.volume;
            if (i >= lookback && preK != null) {
                if( k.volume == 0){
                    volEmv = 0;
                }else {
                    volEmv = sumVolume / period / k.volume;
                }
                ma = (k.high + k.low - (preK.high  + preK.low )) / (k.high + k.low) * 100;
                // With no range across the window, the raw value is 0.
                if (sumAmplitude == 0) {
                    emv = 0;
                } else {
                    emv = ma * volEmv * (k.high  - k.low) / (sumAmplitude / period);
                }
                emvsRef.add(emv);
                price += emv;
                KLinePoint emvK = items.get(i - (period - 1));
                sumVolume -= emvK.volume;
                sumAmplitude -= emvK.high  - emvK.low;

                if (i >= startIndex) {
                    averaged[i] = price / period;

                    // After the mean is stored, the oldest raw value is removed, leaving period -
                    // 1 values in the queue and in price.
                    emv = emvsRef.removeFirst();
                    price -= emv;
                    smoothSum += averaged[i];
                    // Uses the same sliding pattern for smoothed: add the new average, store the
                    // mean once smoothPeriod values are in, then drop the oldest.
                    if (i >= smoothStart) {
                        smoothed[i] = smoothSum / smoothPeriod;
                        smoothSum -= averaged[i - (smoothPeriod - 1)];
                    }
                }
            }
            preK = k;
        }
    }
}
