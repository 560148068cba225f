/*
 * Computes RSI for several configured periods from each bar's change against its own preClose
 * field. avgUp and avgAbs hold one running average of gains and one of absolute changes per
 * period. setData builds them across the whole list, and onBarAdded swaps the previous bar's
 * change for the new one. Each value is the gain average as a percentage of the absolute-change
 * average.
 */
package app.indicator;

import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import indicator.settings.RsiConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class RsiIndicator extends Indicator{
    public final int[] periods;
    public final boolean[] enabled;
    public double[] avgUp;
    public double[] avgAbs;
    public double[][] rsiValues;
    public RsiIndicator(List<KLinePoint> data){
        RsiConfig rsiConfig= KLineSettingsRegistry.getRsiSettings();
        periods=new int[rsiConfig.getCount()];
        enabled=new boolean[periods.length];
        for (int i=0;i< rsiConfig.getCount();i++){
            periods[i] = rsiConfig.getCycle(i);
            enabled[i]=rsiConfig.isEnabled(i);
        }
        avgUp = new double[periods.length];
        avgAbs = new double[periods.length];
        setData(data);
    }
    @Override
    public synchronized void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        int index = newData.size()-1;
        KLinePoint curPoint=newData.get(index);
        if (Double.compare(curPoint.close,lastPoint.close)==0)return;
        // Bars past the sized rows are skipped; the rows are rebuilt only in setData.
        if(index >= rsiValues[0].length) return;
        double last_up = lastPoint.close - lastPoint.preClose;
        double cur_up = curPoint.close - curPoint.preClose;
        // Replace the previous close's contribution with the current one in the running averages.
        for(int i = 0; i < periods.length; i++){
            if(index >= periods[i]-1){
                // Multiplying by the period turns the average back into a sum; the previous gain,
                // if positive, is removed before the current gain is added.
                if(last_up > 0.0) avgUp[i] = avgUp[i]*periods[i] - last_up;
                else avgUp[i] *= periods[i];
                if(cur_up > 0.0) avgUp[i] = (avgUp[i] + cur_up) /periods[i];
                else avgUp[i]/=(double)periods[i];
                avgAbs[i] =(avgAbs[i]*periods[i] - Math.abs(last_up) + Math.abs(cur_up))/periods[i];
                // A window with no movement gives 100 here.
                if(ChartRenderUtils.doubleEqualsZero(avgAbs[i])){
                    rsiValues[i][index] = 100.0;
                }
                else{
                    rsiValues[i][index] = avgUp[i]/avgAbs[i]*100.0;
                }
            }
        }
    }
    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data==null) return;
        rsiValues = new double[periods.length][data.size()];
        for(int i = 0; i < periods.length; i++) {
            avgUp[i] = 0.0;
            avgAbs[i] = 0.0;
        }
        // Starts at 1, so index 0 stays 0 in every row; each later change updates the averages,
        // for example period 4, a previous average of 2 and a gain of 6 give (6+2*3)/4=3.
        for(int i = 1; i < data.size(); i++){
            double cur_up = data.get(i).close - data.get(i).preClose;
            for(int j = 0; j < periods.length; j++){
                avgUp[j] = (Math.max(cur_up, 0.0) + avgUp[j]*(periods[j]-1))/ periods[j];
                avgAbs[j] = (Math.abs(cur_up) + avgAbs[j]*(periods[j]-1))/ periods[j];
                if(ChartRenderUtils.doubleEqualsZero(avgAbs[j])){
                    rsiValues[j][i] = 0.0;
                }
                else{
                    rsiValues[j][i] = avgUp[j]/avgAbs[j]*100.0;
                }
            }
        }
    }
}
