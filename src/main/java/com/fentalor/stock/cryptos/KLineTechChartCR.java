/*
 * Computes RsiIndicator2 from the node points and wraps it as a core. The raw CR line sits at slot
 * 0 and each smoothed line follows it, in the order of cr.periods. The core is built again on
 * every onNodesChanged, and draw adds its lines over the base pane.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.RsiIndicator2;
/**
 * Energy index CR with its smoothed lines.
 */
public class KLineTechChartCR extends KLineTechChart {
    private BaseKLineCore mCore;

    public KLineTechChartCR(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        RsiIndicator2 cr = new RsiIndicator2(BaseKLineCore.toPoints(mNodeList));
        String[] names = new String[cr.periods.length + 1];
        // Each array has one extra slot at index 0 for the raw CR line.
        double[][] lines = new double[cr.periods.length + 1][];
        // starts[0] stays 0, so the CR line counts from the first node.
        int[] starts = new int[cr.periods.length + 1];
        names[0] = "CR";
        lines[0] = cr.rsiEnabled ? cr.rsi : null;
        for (int i = 0; i < cr.periods.length; i++) {
            // Each smoothed line starts once its own period and its warm-up are filled.
            names[i + 1] = "MA" + cr.periods[i];
            lines[i + 1] = cr.smoothEnabled[i] ? cr.rsiValues[i] : null;
            // For example, a period of 5 with a warm-up of 2 gives a start of 6.
            starts[i + 1] = cr.periods[i] + cr.warmups[i] - 1;
        }
        // The title carries cr.period, not the smoothing periods.
        mCore = new BaseKLineCore(BaseKLineCore.title("CR", cr.period), names, lines, starts);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int crossIndex, int kType) {
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, crossIndex, kType);
        drawCoreLines(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap);
    }
}
