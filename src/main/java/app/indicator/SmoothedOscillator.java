/*
 * Computes the difference of two simple moving averages of the closes, the period average minus
 * the smoothPeriod average, plus a signalPeriod average of that difference. setData keeps running
 * sums for all three windows. onBarAdded adjusts the last raw and smoothed values for a changed
 * close instead of rebuilding them.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.DmaConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class SmoothedOscillator extends Indicator{
    public final int period;
    public final int smoothPeriod;
    public final int signalPeriod;
    public boolean showRaw;
    public boolean showSmoothed;
    public double[] raw;
    public double[] smoothed;

    public SmoothedOscillator(List<KLinePoint> data){
        DmaConfig dmaConfig= KLineSettingsRegistry.getDmaSettings();
        period=dmaConfig.getShortPeriod();
        smoothPeriod=dmaConfig.getLongPeriod();
        signalPeriod=dmaConfig.getAmaPeriod();
        showRaw=dmaConfig.getShowDdd();
        showSmoothed=dmaConfig.getShowDddma();
        setData(data);
    }
    @Override
    public void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        super.onBarAdded(newData,lastPoint);
        int i = newData.size()-1;
        KLinePoint curPoint=newData.get(i);
        if (Double.compare(curPoint.close,lastPoint.close)==0)return;
        // Adjust the latest values for the changed close instead of recomputing them.
        if(i<smoothed.length)
        if(i>=smoothPeriod-1)
        {
            double oldRaw = raw[i];
            // A close change of d moves the period average by d/period and the smoothPeriod
            // average by d/smoothPeriod; with periods 2 and 3 and d of 6, raw rises by 3-2=1.
            raw[i] = (smoothPeriod*raw[i]*period - ((smoothPeriod*lastPoint.close) - period*lastPoint.close) + ((smoothPeriod*curPoint.close) - period*curPoint.close))/(period*smoothPeriod);
            // The smoothed value exists only once signalPeriod raw values do; the old raw value is
            // swapped for the new one inside its average.
            if(i>smoothPeriod - 2 + signalPeriod-1)
                smoothed[i] = (smoothed[i]*signalPeriod - oldRaw + raw[i])/signalPeriod;
        }
    }
    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data == null) return;
        raw = new double[data.size()];
        smoothed = new double[data.size()];
        int np = 0, np2 = 0;
        double countp = 0.0, countp2 = 0.0, ma = 0.0, ma2 = 0.0, rawSum = 0.0;
        for(int i = 0; i < data.size(); i++){
            double c = data.get(i).close;
            countp+=c;
            countp2+=c;
            if(i >=period - 1){
                ma = countp / period;
                np = i -(period - 1);
                countp-=data.get(np).close;
            }
            if(i >=smoothPeriod - 1){
                ma2 = countp2 / smoothPeriod;
                np2 = i -(smoothPeriod - 1);
                countp2-=data.get(np2).close;
                // Example with period 2, smoothPeriod 3 and closes 10, 12, 17: 14.5-13 gives 1.5
                // at index 2.
                raw[i] = ma - ma2;
                rawSum += raw[i];
                // First true at index smoothPeriod+signalPeriod-2, where signalPeriod raw values
                // exist; the oldest of them is then dropped from rawSum.
                if(i >smoothPeriod - 2 + signalPeriod-1){
                    smoothed[i] = rawSum / signalPeriod;
                    rawSum-= raw[i - (signalPeriod - 1)];
                }
            }
        }
    }
    public int countLines(){
        int r=0;
        if(showRaw) r++;
        if(showSmoothed) r++;
        return r;
    }
}
