/*
 * Computes a simple moving average of closing prices for each configured line: setData fills every
 * slot, and onBarAdded revises only the newest one. The constructor reads the cycles (zero for a
 * disabled line) and sizes each row to the bar count it is given, so later calls write into those
 * fixed rows.
 */
package app.indicator;

import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import indicator.settings.MaConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class MovingAverageIndicator extends Indicator {

    public final int[] periods;
    public final double averages[][];

    public MovingAverageIndicator(List<KLinePoint> data) {
        MaConfig config = KLineSettingsRegistry.getMaSettings();
        periods = new int[config.getCount()];
        for(int i=0;i<periods.length;i++){
            periods[i] = config.isEnabled(i)? config.getCycle(i):0;
        }
        averages = new double[periods.length][data.size()];

        setData(data);
    }



    public double valueAt(int lineIndex, int position) {
        if (lineIndex < 0 || lineIndex >= averages.length || position < 0
                || position >= averages[0].length) {
            return 0;
        }
        return averages[lineIndex][position];
    }

    @Override
    public void onBarAdded(List<KLinePoint> dataSeries,KLinePoint bar) {
        int maLen = dataSeries.size();
        int last = maLen-1;
        KLinePoint lastBar = dataSeries.get(last);
        if ( Double.compare(lastBar.close,bar.close)==0) {
            return;
        }
        // Bars beyond the rows sized at construction are not tracked.
        if(last>=averages[0].length){
            return;
        }

        for (int i = 0; i < averages.length; i++) {
            // Zero slots (warm-up bars or disabled lines) are skipped, which also avoids dividing
            // by a zero cycle; other slots swap bar's close out of the window sum for lastBar's
            // close.
            if(!ChartRenderUtils.doubleEqualsZero(averages[i][last]))
                averages[i][last] = (averages[i][last] * periods[i] - bar.close + lastBar.close) / periods[i];
        }
    }

    @Override
    public void setData(List<KLinePoint> data) {
        super.setData(data);
        double[] sum = new double[periods.length];
        for (int i = 0; i < data.size(); i++) {
            KLinePoint barData = data.get(i);
            for (int j = 0; j < periods.length; j++) {
                sum[j] = sum[j] + barData.close;
                // Rolling window: with cycle 3 and closes 1, 2, 3, 4, at i=2 the sum is 6 (average
                // 2) and close 1 is then dropped, so i=3 gives 9/3 = 3.
                if (periods[j] > 0 && i >= periods[j] - 1) {
                    averages[j][i] = sum[j] / periods[j];
                    sum[j] = sum[j] - data.get(i - periods[j] + 1).close;
                } else {
                    averages[j][i] = 0;
                }
            }
        }
    }
}
