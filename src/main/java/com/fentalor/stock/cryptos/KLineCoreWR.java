/*
 * Builds two Williams %R lines from the node list, using the two cycles and enable flags read from
 * the WR settings. Both lines are always computed, but a disabled one goes into the inherited
 * mLines as null. The constructor also fills mNames and mStarts, so the chart code can label each
 * line and find where it begins.
 */
package com.fentalor.stock.cryptos;

import java.util.List;

import indicator.settings.WrConfig;
import kline.settings.KLineSettingsRegistry;

/**
 * Williams %R of two cycles: -(highest high - close) / (highest high - lowest low) * 100 over the
 * last cycle nodes, so values run from -100 to 0.
 */
public class KLineCoreWR extends BaseKLineCore {
    public final int WR1_CYCLE;
    public final int WR2_CYCLE;
    public final boolean mWr1Enable;
    public final boolean mWr2Enable;
    public final double[] mWR1;
    public final double[] mWR2;

    public KLineCoreWR(List<KLineNode> nodes) {
        WrConfig config = KLineSettingsRegistry.getWrSettings();
        WR1_CYCLE = config.getCycle(0);
        WR2_CYCLE = config.getCycle(1);
        mWr1Enable = config.isEnabled(0);
        mWr2Enable = config.isEnabled(1);
        mWR1 = calculate(nodes, WR1_CYCLE);
        mWR2 = calculate(nodes, WR2_CYCLE);
        mNames = new String[]{"WR1", "WR2"};
        mLines = new double[][]{mWr1Enable ? mWR1 : null, mWr2Enable ? mWR2 : null};
        // Each start is the first index whose window holds a full cycle of nodes. For example, a
        // cycle of 6 gives a start of 5.
        mStarts = new int[]{WR1_CYCLE - 1, WR2_CYCLE - 1};
    }

    /**
     * Scans, for each node from index cycle-1 on, the window of cycle nodes that ends at that
     * node, to find its highest high and lowest low. Earlier indexes stay 0, and a cycle of 0 or
     * less leaves the whole array at 0. Example with cycle 3: highs 10, 12, 11, lows 8, 9, 7 and
     * close 10 give -(12-10)/(12-7)*100 = -40.
     */
    private static double[] calculate(List<KLineNode> nodes, int cycle) {
        double[] wr = new double[nodes.size()];
        for (int i = cycle - 1; i < nodes.size() && cycle > 0; i++) {
            double high = nodes.get(i).mHigh;
            double low = nodes.get(i).mLow;
            for (int j = i - cycle + 1; j < i; j++) {
                high = Math.max(high, nodes.get(j).mHigh);
                low = Math.min(low, nodes.get(j).mLow);
            }
            // A flat window, where high equals low, gives 0 so that the division by zero is
            // avoided.
            wr[i] = high == low ? 0 : -(high - nodes.get(i).mClose) / (high - low) * 100;
        }
        return wr;
    }
}
