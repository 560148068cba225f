/*
 * Computes MACD from closing prices: a fast and a slow exponential average, their difference, a
 * signal average of that difference, and a histogram of twice the gap between the difference and
 * the signal. UpdateMacd derives each index from the previous one, so setData fills the arrays
 * from the start and onBarAdded recomputes only the last index inside the sized arrays.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.MacdConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class MacdIndicator extends Indicator{
    public final int fastPeriod;
    public final int slowPeriod;
    public final int signalPeriod;
    public boolean showDiff;
    public boolean showSignal;
    public boolean showHistogram;
    public double[] fastEma;
    public double[] slowEma;
    public double[] diff;
    public double[] signal;
    public double[] histogram;

    public MacdIndicator(List<KLinePoint> data) {
        MacdConfig macdConfig= KLineSettingsRegistry.getMacdSettings();
        fastPeriod =macdConfig.getShortPeriod();
        slowPeriod =macdConfig.getLongPeriod();
        signalPeriod =macdConfig.getDeaPeriod();
        showDiff=macdConfig.getShowDif();
        showSignal=macdConfig.getShowDea();
        showHistogram=macdConfig.getShowMacd();
        setData(data);
    }
    private void UpdateMacd(int i, double c){
        // The first bar seeds both averages with its close and leaves the difference, signal and
        // histogram at 0.
        if(i == 0){
            fastEma[i] = c;
            slowEma[i] = c;
            diff[i] = 0.0;
            signal[i] = 0.0;
            histogram[i] = 0.0;
        }
        else{
            // Exponential average with weight 2/(N+1); for example fastPeriod 12, a previous value
            // of 10 and a close of 23 give (10*11+46)/13=12.
            fastEma[i] = (fastEma[i - 1] * (fastPeriod - 1) + c * 2)/ (fastPeriod + 1);
            slowEma[i] = (slowEma[i - 1] * (slowPeriod - 1) + c * 2)/ (slowPeriod + 1);
            diff[i] = fastEma[i] - slowEma[i];
            signal[i] = (signal[i - 1] * (signalPeriod - 1) + diff[i] * 2) / (signalPeriod + 1);
            histogram[i] = (diff[i] - signal[i]) * 2.0;
        }
    }

    @Override
    public void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        int index = newData.size()-1;
        // Bars past the length of the arrays are not computed; recomputing the same index gives
        // the same result because it reads only index-1.
        if(index >= fastEma.length) return;
        double c = newData.get(index).close;
        UpdateMacd(index, c);
    }
    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data==null) return;
        fastEma = new double[data.size()];
        slowEma = new double[data.size()];
        diff = new double[data.size()];
        signal = new double[data.size()];
        histogram = new double[data.size()];
        for(int i = 0; i < data.size(); i++){
            double c = data.get(i).close;
            UpdateMacd(i, c);
        }
    }
    public int countLines() {
        int r=0;
        if(showDiff) r++;
        if(showSignal) r++;
        if(showHistogram) r++;
        return r;
    }
}
