/*
 * Keeps, for each configured period, a simple moving average of per-bar volume, or of amount when
 * ChartRenderUtils.isHkIndex holds for the stock. setData fills every row with running totals.
 * onBarAdded patches only the newest index, replacing p's contribution with the newest bar's. The
 * rows are sized from the constructor's list, so later bars fall outside them.
 */
package app.indicator;

import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import com.yx.quote.domainmodel.model.Stock;
import indicator.settings.MavolConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class MovingAverages extends Indicator {
    public final int[] periods;
    public final double[][] averages;
    private boolean hkIndex;

    public MovingAverages(Stock stock,  List<KLinePoint> kLines) {

        hkIndex = ChartRenderUtils.isHkIndex(stock);

        MavolConfig mavolConfig = KLineSettingsRegistry.getMavolSettings();
        periods = new int[mavolConfig.getCount()];
        for (int i = 0; i < periods.length; i++) {
            // A disabled line gets period 0, which leaves its row all zeros.
            periods[i] = mavolConfig.isEnabled(i) ? mavolConfig.getCycle(i) : 0;
        }
        averages = new double[periods.length][kLines.size()];
        setData(kLines);
    }

    //num : 第几条均线   period：K线下标
    public double getAverage(int num, int period ) {
        if ((num < 0) || (num >= averages.length) || (period < 0) || (period >= averages[0].length)) {
            return 0;
        }
        return averages[num][period];
    }

    @Override
    public void onBarAdded(List<KLinePoint> klines, KLinePoint p) {
        KLinePoint k = klines.get(klines.size() - 1);
        //如果最新的数据的close和当前close一致，不执行update
        if (Double.compare(k.close, p.close) == 0) {
            return;
        }

        int index = klines.size() - 1;
        if (index >= averages[0].length) {
            return;
        }

        for (int i = 0; i < averages.length; i++) {
            // Zero entries, from disabled lines or windows not yet full, are skipped, which also
            // avoids dividing by a period of 0. Example: period 5, average 100, p.volume 50 and
            // newest volume 80 give (500 - 50 + 80) / 5 = 106.
            if (ChartRenderUtils.doubleEqualsZero(averages[i][index])) {
                continue;
            }

            averages[i][index] = (averages[i][index] * periods[i] - (hkIndex ? p.amount : p.volume) + (hkIndex ? k.amount : k.volume)) / periods[i];
        }
    }

    @Override
    public void setData(List<KLinePoint> items) {
        super.setData(items);

        double[] totals = new double[periods.length];
        for (int i = 0; i < items.size(); i++) {
            KLinePoint k = items.get(i);

            for (int m = 0; m < periods.length; ++m) {

                // hkIndex
                totals[m] += hkIndex ? k.amount  : k.volume ;

                // Once period bars are summed, the average is stored and the oldest bar is taken
                // back out, so totals holds period - 1 bars before the next one is added. With
                // period 3, index 2 stores (v0+v1+v2)/3 and keeps v1+v2.
                if (periods[m] > 0 && i >= (periods[m] - 1)) {
                    //存放多日成交量
                    averages[m][i] = totals[m] / periods[m];

                    KLinePoint del = items.get(i - (periods[m] - 1));
                    totals[m] -= hkIndex ? del.amount : del.volume;
                } else {
                    averages[m][i] = 0;
                }
            }
        }
    }
}
