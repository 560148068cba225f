/*
 * Computes the K, D and J lines of a stochastic oscillator from the high, low and close of K-line
 * points. Each bar gets a raw value that places its close between the lowest low and the highest
 * high of up to period bars ending there. K smooths that value, D smooths K and J is derived from
 * both, so each index depends on the one before it. setData fills the arrays from the start, and
 * onBarAdded grows them when needed and recomputes only the last index.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.KdjConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.Arrays;
import java.util.List;

public class KdjIndicator extends Indicator{
    public final int period;
    public final int kPeriod;
    public final int dPeriod;
    public boolean showK;
    public boolean showD;
    public boolean showJ;
    public double[] kLine;
    public double[] dLine;
    public double[] jLine;

    public KdjIndicator(List<KLinePoint> data){
        KdjConfig kdjConfig= KLineSettingsRegistry.getKdjSettings();
        period=kdjConfig.getRsvPeriod();
        kPeriod=kdjConfig.getKPeriod();
        dPeriod=kdjConfig.getDPeriod();
        showK=kdjConfig.getShowKLine();
        showD=kdjConfig.getShowDLine();
        showJ=kdjConfig.getShowJLine();
        setData(data);
    }
    /**
     * Lowest low over up to period bars ending at start; fewer bars are used near the start of the
     * list.
     */
    private double GetLLV(List<KLinePoint> data, int start){
        double min = 1e9;
        int n = 0;
        for(int i = start; i >= 0; i--){
            min = Math.min(min, data.get(i).low);
            n++;
            if(n == period){
                break;
            }
        }
        return min;
    }
    private double GetHHV(List<KLinePoint> data, int start){
        double max = 0.0;
        int n = 0;
        for(int i = start; i >= 0; i--){
            max = Math.max(max, data.get(i).high);
            n++;
            if(n == period){
                break;
            }
        }
        return max;
    }
    /**
     * Example: lowest low 10, highest high 20 and close 15 give (15-10)/(20-10)*100=50; a flat
     * range returns 80 to avoid dividing by zero.
     */
    private double GetKDJRSV(List<KLinePoint> data, int i){
        double llv = GetLLV(data, i);
        double hhv = GetHHV(data, i);
        if(Double.compare(hhv,llv)==0)
        {
            return 80.0;
        }
        double rsv = (data.get(i).close - llv) / (hhv - llv) *100.0;
        return rsv;
    }
    private void UpdateKdj(List<KLinePoint> data, int i){
        // The first bar has no history, so all three lines are seeded with 80.
        if(i == 0){
            kLine[i] = 80.0;
            dLine[i] = 80.0;
            jLine[i] = 80.0;
        }
        else{
            double rsv = GetKDJRSV(data, i);
            // Example with kPeriod and dPeriod 3, previous K and D of 80 and a raw value of 50:
            // K=(160+50)/3=70, D=(160+70)/3≈76.67, J=210-153.33≈56.67.
            kLine[i] = (kLine[i-1] * (kPeriod - 1) + rsv) / kPeriod;
            dLine[i] = (dLine[i-1] * (dPeriod - 1) + kLine[i]) / dPeriod;
            jLine[i] = kLine[i] * 3.0 - dLine[i] * 2.0;
        }
    }
    @Override
    public void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        int index = newData.size()-1;
        // A bar past the end of the arrays extends them by copying, which keeps the earlier
        // values.
        if(kLine.length <= index){
            kLine = Arrays.copyOf(kLine, index + 1);
            dLine = Arrays.copyOf(dLine, index + 1);
            jLine = Arrays.copyOf(jLine, index + 1);
        }
        UpdateKdj(newData, index);
    }
    public int countLines(){
        int r=0;
        if(showK) r++;
        if(showD) r++;
        if(showJ) r++;
        return r;
    }
    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data == null) return;
        kLine = new double[data.size()];
        dLine = new double[data.size()];
        jLine = new double[data.size()];
        for(int i = 0; i < data.size(); i++){
            UpdateKdj(data, i);
        }
    }
}
