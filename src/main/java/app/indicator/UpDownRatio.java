/*
 * Computes two ratio lines over a window of period bars, each times 100. upRatio is the sum of
 * high minus open over the sum of open minus low. downRatio is the sum of rises from the previous
 * close to the high over the sum of falls from it to the low. setData slides the window using
 * running sums, while onBarAdded walks back from the last bar to rebuild its sums. A hidden line
 * or a zero denominator gives 0, and bars before the first full window stay 0.
 */
package app.indicator;

import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import indicator.settings.ArbrConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class UpDownRatio extends Indicator{
    public final int period;

    public boolean showUp;
    public boolean showDown;
    public double[] upRatio;
    public double[] downRatio;

    public UpDownRatio(List<KLinePoint> data){
        ArbrConfig arbrSettings= KLineSettingsRegistry.getArbrSettings();
        period=arbrSettings.getPeriod();
        showUp=arbrSettings.getShowAr();
        showDown=arbrSettings.getShowBr();
        setData(data);
    }
    @Override
    public void onBarAdded(List<KLinePoint> newData,KLinePoint lastPoint){
        int index = newData.size()-1;
        if(index >= upRatio.length) return;
        int n = 0;
        int i = index;
        
        double H = 0;
        double L = 0;
        double C = 0;
        double C1 = 0;

        // Walks back from the new bar; with fewer than period bars the loop ends without writing
        // anything.
        for(; i >=0;) {
            n++;
            KLinePoint curPoint=newData.get(i);
            KLinePoint previousPoint=i>0?newData.get(i-1):null;

            H += curPoint.high - curPoint.open;
            L += curPoint.open - curPoint.low;
            // C gathers the falls and C1 the rises, matching down and up in setData.
            C += downMove(previousPoint, curPoint);
            C1 += upMove(previousPoint, curPoint);
            if(n == period) {
                // Example with period 2: high minus open of 3 and 1 and open minus low of 2 and 2
                // give 4/4*100=100.
                if(ChartRenderUtils.doubleEqualsZero(L) || !showUp) upRatio[index] = 0.0;
                else upRatio[index] = H / L * 100.0;
                
                if(ChartRenderUtils.doubleEqualsZero(C) || !showDown) downRatio[index] = 0.0;
                else downRatio[index] = C1 / C * 100.0;
                break;
            }
            i--;
        }
    }

    @Override
    public void setData(List<KLinePoint> data){
        super.setData(data);
        if(data==null) return;
        upRatio = new double[data.size()];
        downRatio = new double[data.size()];
        double upRatioAmount = 0.0;
        double downRatioAmount = 0.0;

        double up=0.0;
        double down=0.0;

        for(int i = 0; i < data.size(); i++){
            KLinePoint curPoint=data.get(i);
            KLinePoint previousPoint=i>0?data.get(i-1):null;

            upRatioAmount += curPoint.high - curPoint.open;
            downRatioAmount += curPoint.open - curPoint.low;
            up+=upMove(previousPoint,curPoint);
            down+=downMove(previousPoint,curPoint);

            if(i >=period - 1){
                if(ChartRenderUtils.doubleEqualsZero(downRatioAmount)||!showUp)
                    upRatio[i]=0;
                else
                    upRatio[i]=upRatioAmount/downRatioAmount*100;

                if(ChartRenderUtils.doubleEqualsZero(down)||!showDown)
                    downRatio[i]=0;
                else
                    downRatio[i]=up/down*100;

                // Drop the oldest bar of the window from the running sums.
                KLinePoint removedPoint=data.get(i-(period-1));
                // The removed bar's previous point is chosen the same way as when that bar was
                // added, null at index 0, so exactly the same move is subtracted.
                KLinePoint removedPreviousPoint=i-(period-1)>0?data.get(i-(period-1)-1):null;
                upRatioAmount -= removedPoint.high - removedPoint.open;
                downRatioAmount -= removedPoint.open - removedPoint.low;

                up-=upMove(removedPreviousPoint,removedPoint);
                down-=downMove(removedPreviousPoint,removedPoint);

            }
        }
    }
    private double upMove(KLinePoint previousPoint,KLinePoint curPoint){
        // Without a previous bar, the point's own preClose field serves as the previous close.
        double preClose=previousPoint!=null? previousPoint.close: curPoint.preClose;
        return  Math.max(0,curPoint.high - preClose);
    }
    private double downMove(KLinePoint previousPoint,KLinePoint curPoint){
        double preClose=previousPoint!=null? previousPoint.close: curPoint.preClose;
        return  Math.max(0,preClose - curPoint.low);
    }
    public int countLines(){
        int r=0;
        if(showUp) r++;
        if(showDown) r++;
        return r;
    }
}
