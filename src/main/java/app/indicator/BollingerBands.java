/*
 * Computes Bollinger bands from the closes of a list of K-line points: a moving average of the
 * last period closes forms the middle band, and the upper and lower bands sit the deviation times
 * the configured width above and below it. The constructor reads the period, width and visibility
 * flags from the settings registry, then fills all three arrays through setData. onBarAdded later
 * rewrites only the last slot when the latest close changes. The arrays match the size of the list
 * given to setData, and indices before period-1 stay 0.
 */
package app.indicator;

import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import indicator.settings.BollConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class BollingerBands extends Indicator{
    /**
     * Number of closes in each window, read once from the settings registry.
     */
    public final int period;
    /**
     * Integer band width; the deviation that GetSigma returns is already multiplied by it.
     */
    public final int multiplier;
    public double[] middleBand;
    public double[] upperBand;
    public double[] lowerBand;
    public boolean showMiddle,showUpper,showLower;
    public BollingerBands(List<KLinePoint> data) {
        super();
        BollConfig bollSettings=KLineSettingsRegistry.getBollSettings();
        period=bollSettings.getMaPeriod();
        multiplier=bollSettings.getWidth();
        showMiddle=bollSettings.getMid();
        showUpper=bollSettings.getUpper();
        showLower=bollSettings.getDown();
        setData(data);
    }

    // Standard deviation of the closes over the period ending at index, scaled by the band width.
    private double GetSigma(List<KLinePoint> data,int index,double ma) {
        int i = index;
        int n = 0;
        double r = 0.0;
        if(i < 0 || ChartRenderUtils.doubleEqualsZero(ma)) return 0.0;
        // Walks back at most period bars from index and stops at 0, so n counts only the bars
        // actually used.
        for(; i > (index - period) && i >= 0; i--) {
            r += (data.get(i).close - ma) * (data.get(i).close - ma);
            n++;
        }
        if(n==0) return r*multiplier;
        // Population deviation: closes 10, 12 and 17 around 13 give (9+1+16)/3≈8.67, whose root is
        // ≈2.94, and times width 2 that is ≈5.89.
        r = Math.sqrt(r / n);
        return r*multiplier;
    }
    @Override
    public void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        int index = newData.size()-1;
        KLinePoint curPoint=newData.get(index);
        // Only a filled window whose close has changed needs an update; bars beyond the sized
        // arrays are not computed.
        if(index < period-1 || index >= middleBand.length || Double.compare(curPoint.close,lastPoint.close)==0) return;
        // With every band hidden there is nothing to update, and a hidden band is left at 0.
        if(countLines()==0) return;
        // Averages the closes in the window ending at the new close. Example: period 3, closes
        // 10, 12, 17 give (10+12+17)/3=13.
        double average = 0.0;
        for(int i = index - period + 1; i <= index; i++) average += newData.get(i).close;
        average /= period;
        double sigma=GetSigma(newData, index, average);
        if(showMiddle) middleBand[index] = average;
        if(showUpper) upperBand[index] = average + sigma;
        if(showLower) lowerBand[index] = average - sigma;
    }
    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data == null) return;
        middleBand = new double[data.size()];
        upperBand = new double[data.size()];
        lowerBand = new double[data.size()];
        double s = 0.0;
        int n=period;
        for(int i = 0; i < data.size(); i++){
            s += data.get(i).close;
            if(i >=n - 1){
                double average = s / n;
                double sigma = GetSigma(data, i, average);
                // The oldest close is dropped only after the average is taken, so s holds period-1
                // closes when the next close is added; with period 3 and closes 10, 12, 17, s goes
                // from 39 to 29.
                s -= data.get(i -(n - 1)).close;
                if(showMiddle){
                    middleBand[i] = average;

                }
                if(showUpper){
                    upperBand[i] = average + sigma;
                }
                if(showLower){
                    lowerBand[i] = average - sigma;
                }
            }
            else {
                middleBand[i] = 0.0;
                upperBand[i] = 0.0;
                lowerBand[i] = 0.0;
            }
        }
    }
    /**
     * Number of visible bands; onBarAdded uses it to skip all work when every band is hidden.
     */
    public int countLines(){
        int lineCount=0;
        if(showMiddle) lineCount++;
        if(showUpper) lineCount++;
        if(showLower) lineCount++;
        return lineCount;
    }
}
