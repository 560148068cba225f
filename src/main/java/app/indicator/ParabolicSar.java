/*
 * Computes a stop-and-reverse line in one pass over the list, but only when the SAR setting is
 * enabled and the list has at least period bars; otherwise every entry stays 0. The first value,
 * at index period - 1, is the lowest low of the first period bars, and the trend starts upward.
 * After that, each bar moves the previous value toward an extreme price by an acceleration factor.
 * The trend flips when price crosses the previous value. Only setData is overridden, so appended
 * bars are not handled here.
 */
package app.indicator;

import app.kline.KLinePoint;
import indicator.settings.SarConfig;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class ParabolicSar extends Indicator {
    public double[] sar;
    /**
     * step and maxStep are hundredths: a step of 2 gives an acceleration of 0.02 per new extreme.
     */
    public final int period, step, maxStep;
    public boolean enabled;

    public ParabolicSar(List<KLinePoint> kLines) {
        SarConfig cfg = KLineSettingsRegistry.getSarSettings();
        this.period = cfg.getPeriodA();
        this.step = cfg.getPeriodB();
        this.maxStep = cfg.getPeriodC();
        this.enabled = cfg.getShowBb();
        setData(kLines);
    }

    @Override
    public void setData(List<KLinePoint> items) {
        super.setData(items);
        if (items == null) {
            return;
        }
        final int len = items.size();
        this.sar = new double[len];
        if (!this.enabled) {
            return;
        }

        if (period > len) {
            return;
        }

        // high_pre tracks the extreme: the highest high in an upward trend and the lowest low in a
        // downward one.
        double sar_pre = items.get(0).low;
        double high_pre = items.get(0).high;
        double af = step / 100.0;
        int trendCurrent = 0;// 0代表涨，1代表跌
        KLinePoint p_pre = null;

        for (int i = 0; i < len; i++) {
            KLinePoint p_current = items.get(i);
            if (i < period - 1) {// 第1个周期-1
                sar_pre = Math.min(sar_pre, p_current.low);
            } else if (i == period - 1) {// 第1个周期
                sar_pre = Math.min(sar_pre, p_current.low);
                sar[i] = sar_pre;
            } else {
                double sar_current;// 当前sar

                //--------------------------------通过前1天趋势分别处理开始
                if (trendCurrent == 0) {// 前1天是涨
                    // On a reversal the acceleration resets and the new value starts from the
                    // extreme, moved toward the current low. It is never below the current or
                    // previous high, and the extreme becomes the current low.
                    if ((p_current.low) < sar[i - 1]) {// 翻转
                        af = this.step / 100.0;// 当前af
                        sar_current = high_pre + (p_current.low - high_pre) * af;// 当前sar
                        sar_current = Math.max(Math.max(p_current.high, p_pre.high), sar_current);// 当前sar
                        high_pre = p_current.low;//重置high
                        trendCurrent = 1;//变为跌
                    } else {//未翻转
                        // Each new high raises the acceleration by step, capped at maxStep. With
                        // step 2 and maxStep 20 it runs 0.02, 0.04 and so on up to 0.20.
                        if ((p_current.high) > high_pre) {//创新高
                            high_pre = p_current.high;//更新high
                            af = af + this.step / 100.0;//当前af
                            af = Math.min(af, this.maxStep / 100.0);//判断af不能大于maxStep最大值
                        }
                        sar_current = sar_pre + (high_pre - sar_pre) * af;//当前sar
                        // In an upward trend the value is kept no higher than the current and
                        // previous lows.
                        sar_current = Math.min(Math.min(p_current.low, p_pre.low), sar_current);//当前sar
                        trendCurrent = 0;
                    }
                } else {// 前1天是跌
                    // Mirrors the upward case: a high above the previous value flips the trend up,
                    // and the extreme becomes the current high.
                    if ((p_current.high) > sar[i - 1]) {// 翻转
                        af = this.step / 100.0;// 当前af
                        sar_current = high_pre + (p_current.high - high_pre) * af;// 当前sar
                        sar_current = Math.min(Math.min(p_current.low, p_pre.low), sar_current);// 当前sar
                        high_pre = p_current.high;// 重置high
                        trendCurrent = 0;//变为涨
                    } else {//未翻转
                        if ((p_current.low) < high_pre) {//创新低
                            high_pre = p_current.low;// 更新high
                            af = af + this.step / 100.0;// 当前af
                            af = Math.min(af, this.maxStep / 100.0);// 判断af不能大于maxStep最大值
                        }
                        sar_current = sar_pre + (high_pre - sar_pre) * af;//当前sar
                        sar_current = Math.max(Math.max(p_current.high, p_pre.high), sar_current);//当前sar
                        trendCurrent = 1;
                    }
                }
                //--------------------------------通过前1天趋势分别处理结束

                sar[i] = sar_current;
                // sar_pre carries this value into the next bar's calculation.
                sar_pre = sar_current;
            }
            p_pre = p_current;
        }
    }
}
