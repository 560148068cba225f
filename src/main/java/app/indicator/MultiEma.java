/*
 * Keeps several exponential moving averages of the closes, one row of emaValues per configured
 * line, with each row as long as the list given to the constructor. setData fills every row from
 * the start, and onBarAdded recomputes the last index when the close has changed.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.EmaConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class MultiEma extends Indicator{
    public final int[] periods;
    public final double[][] emaValues;

    public MultiEma(List<KLinePoint> data){
        EmaConfig emaConfig= KLineSettingsRegistry.getEmaSettings();
        periods=new int[emaConfig.getCount()];
        for (int i=0;i<periods.length;i++){
            // A disabled line keeps period 0, but its row is still computed like the others.
            periods[i]=emaConfig.isEnabled(i)?emaConfig.getCycle(i):0;
        }
        // The rows are sized here and not in setData, so any bar beyond this initial length is
        // ignored.
        emaValues = new double[periods.length][data.size()];
        setData(data);
    }
    private void calculateEMA(int index, double closePrice){
        if(index == 0){
            for(int i = 0; i < periods.length; i++){
                emaValues[i][index] = closePrice;
            }
        }
        else{
            for(int i = 0; i < periods.length; i++){
                // Weight 2/(N+1): period 9, a previous value of 10 and a close of 15 give
                // (10*8+30)/10=11.
                emaValues[i][index] = (emaValues[i][index - 1] * (periods[i] - 1) + 2*closePrice) / (periods[i] + 1);
            }
        }
    }
    @Override
    public void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        int index = newData.size()-1;
        KLinePoint curPoint=newData.get(index);
        if (Double.compare(curPoint.close,lastPoint.close)==0)return;
        if(index >= emaValues[0].length) return;
        for(int i = 0; i < emaValues.length; i++){
            calculateEMA(index, curPoint.close);
        }
    }
    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data == null) return;
        for(int i = 0; i < data.size(); i++){
            double closePrice = data.get(i).close;
            calculateEMA(i, closePrice);
        }
    }
    /**
     * Returns 0 for any line index or bar index outside the arrays.
     */
    public double valueAt(int lineIndex, int index){
        if(lineIndex < 0 || lineIndex >= emaValues.length) return 0.0;
        if(index < 0 || index >= emaValues[0].length) return 0.0;
        return emaValues[lineIndex][index];
    }
}
