/*
 * Recomputes the moving averages from the node points in onNodesChanged, which the constructor
 * calls after super, and serves them through getKLineData. Each period gets one named line, and a
 * period of 0 gets a null line that the top text leaves out.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.MovingAverageIndicator;
/**
 * Candles with the moving averages of the close.
 */
public class KLineChartMA extends KLineChartCandle {
    private BaseKLineCore mCore;

    public KLineChartMA(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        MovingAverageIndicator ma = new MovingAverageIndicator(BaseKLineCore.toPoints(mNodeList));
        String[] names = new String[ma.periods.length];
        double[][] lines = new double[ma.periods.length][];
        int[] starts = new int[ma.periods.length];
        for (int i = 0; i < ma.periods.length; i++) {
            // A line that is off has period 0.
            names[i] = "MA" + ma.periods[i];
            lines[i] = ma.periods[i] > 0 ? ma.averages[i] : null;
            // Each average starts at period - 1, e.g. MA20 at index 19, the first index with
            // twenty nodes up to and including it.
            starts[i] = ma.periods[i] - 1;
        }
        mCore = new BaseKLineCore(BaseKLineCore.title("MA", ma.periods), names, lines, starts);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }
}
