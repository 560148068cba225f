/*
 * Computes a main ratio line, 100 times the upside over the downside of each bar measured from the
 * midpoint of the previous bar's range and summed over period bars. It also computes smoothed
 * averages of that line, each shifted back by its own warm-up. The constructor reads the settings,
 * derives warmups and then runs setData, which allocates the arrays to the bar count and fills
 * them in one pass. onBarAdded later recomputes only the main value at the newest slot.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.CrConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the main line and smoothed lines for the bars given to setData. The arrays are sized there
 * once, so onBarAdded only revises slots that already exist.
 */
public class RsiIndicator2 extends Indicator{

    public double rsi[];
    public double rsiValues[][];
    public final int period;

    public boolean rsiEnabled;
    public boolean smoothEnabled[]; //平滑均值线，哪些启用，哪些未启用
    public int periods[]; //平滑均值线的周期
    public int warmups[]; //对齐时间（period/2.5+1 向下取整)

    public RsiIndicator2(List<KLinePoint> data) {
        super();
        CrConfig config = KLineSettingsRegistry.getCrSettings();
        period = config.getPeriod();
        rsiEnabled = config.isCrLine();
        periods = new int[config.getCount()];
        smoothEnabled = new boolean[periods.length];
        for (int i = 0; i < config.getCount(); i++) {
            periods[i] = config.getCycle(i);
            smoothEnabled[i] = config.isEnabled(i);
        }
        warmups = new int[periods.length];
        for (int i = 0; i < warmups.length; i++) {
            // For cycle 10 this gives 10/2.5 + 1 = 5, so that line lags by 5 bars; cycle 6 gives
            // 3.4, floored to 3.
            warmups[i] = (int)Math.floor(periods[i] / 2.5 + 1.0);
        }
        setData(data);
    }

    public int seriesCount(){
        // Counts every configured smoothed line, enabled or not, plus one for the main line when
        // it is enabled.
        return  (rsiEnabled?1:0) + smoothEnabled.length;
    }


    @Override
    public void onBarAdded(List<KLinePoint> dataSeries,KLinePoint bar) {
        int maLen = dataSeries.size();
        int last = maLen-1;
        KLinePoint lastBar = dataSeries.get(last);
        // Nothing to recompute when bar's high and low both equal those of the series' last entry.
        if ( Double.compare(lastBar.high,bar.high) ==0 &&Double.compare(lastBar.low,bar.low)==0) {
            return;
        }
        if(last>=rsi.length){
            return;
        }
        double pAmount = 0.0;
        double xAmount = 0.0;
        // Sums upside and downside over up to period bars ending at last, each measured from the
        // previous bar's midpoint; the series' first bar uses its own midpoint.
        for (int j = 0; j < period && j < maLen; j++) {
            int top = last - j;
            KLinePoint barData = dataSeries.get(top);
            KLinePoint lastData = top - 1 < 0 ? barData : dataSeries.get(top - 1);
            double median = (lastData.high + lastData.low) / 2.0;
            double p = Math.max(barData.high - median, 0.0);
            double x = Math.max(median - barData.low, 0.0);
            pAmount += p;
            xAmount += x;
        }
        // With a zero downside sum or the line disabled, the old value stays.
        if (xAmount != 0.0 && rsiEnabled) {
            rsi[last] = 100.0 * (pAmount / xAmount);
        }
        // The smoothed lines lag by warmups[i] bars, so their value at last does not take in this
        // bar and stays as it is.
    }

    @Override
    public void setData(List<KLinePoint> data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        final int maLen = data.size();
        rsi = new double[data.size()];
        rsiValues = new double[periods.length][data.size()];
        KLinePoint lastBar = null;

        LinkedList<Double> p = new LinkedList<>();
        LinkedList<Double> x = new LinkedList<>();

        List<LinkedList<Double>> rsiQueue = new ArrayList<>(); //用来排队给每一个MA计算Warmup
        List<LinkedList<Double>> averageQueue = new ArrayList<>(); //用来排队给每一个MA计算Warmup
        int count[] = new int[periods.length];
        for (int i = 0; i < periods.length; i++) {
            rsiQueue.add(new LinkedList<Double>());
            averageQueue.add(new LinkedList<Double>());
        }
        double sumValues[] = new double[periods.length];
        double sumP = 0.0;
        double sumX = 0.0;
        double rsiValue = 0;
        for (int i = 0; i < maLen; i++) {
            KLinePoint barData = data.get(i);
            // The first bar has no predecessor, so its own midpoint is used.
            lastBar = (i == 0 ? barData : lastBar);
            double median = (lastBar.high + lastBar.low) / 2.0;
            double pValue = Math.max(barData.high - median, 0.0);
            p.add(pValue);
            double xValue = Math.max(median - barData.low, 0.0);
            x.add(xValue);
            sumP += pValue;
            sumX += xValue;
            // With a zero downside sum, rsi[i] stays 0 while rsiValue carries the previous ratio
            // into the smoothing queues.
            if (sumX != 0.0) {
                rsiValue = 100.0 * (sumP / sumX);
                if(rsiEnabled) {
                    rsi[i] = rsiValue;
                }
            }
            // Dropping the oldest value after the ratio is taken leaves period-1 values, so the
            // next bar's addition restores a window of period bars; early bars use all bars so
            // far.
            if (p.size() == period) {
                Double rp = p.removeFirst();
                sumP -= rp;
            }
            if (x.size() == period) {
                Double xp = x.removeFirst();
                sumX -= xp;
            }

            // 将当前 RSI 值加入待对齐列表
            for (int m = 0; m < warmups.length; m++) { //待平滑处理的rsi列表
                rsiQueue.get(m).add(rsiValue);
                sumValues[m] += rsiValue;
                // Each full window appends one average, and count tracks how many exist; a cycle
                // of 0 never fills, so that line stays zero.
                if (rsiQueue.get(m).size()==periods[m]) {
                    averageQueue.get(m).add(sumValues[m]/periods[m]);
                    count[m]++;
                    sumValues[m] -= rsiQueue.get(m).removeFirst(); //对齐warmup长度，出列
                }
                if(count[m]>warmups[m]){
                    // Picks the average produced warmups[m] windows earlier: with cycle 10 and
                    // warm-up 5 the first average (bars 0 to 9) is made at i=9, and at i=14 count
                    // is 6, giving index 0, so slot 14 receives it.
                    int averageValue = count[m] - warmups[m]-1;
                    if(smoothEnabled[m]) {
                        rsiValues[m][i] = averageQueue.get(m).get(averageValue);
                    }
                }
            }
            lastBar = barData;
        }
    }
}
