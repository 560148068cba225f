/*
 * Computes RsiIndicator from the node points and shows one line per period, each null when
 * disabled. The core is rebuilt in onNodesChanged, and draw puts the lines over the base pane.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.RsiIndicator;
/**
 * Relative strength index of up to three cycles.
 */
public class KLineTechChartRSI extends KLineTechChart {
    private BaseKLineCore mCore;

    public KLineTechChartRSI(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        RsiIndicator rsi = new RsiIndicator(BaseKLineCore.toPoints(mNodeList));
        String[] names = new String[rsi.periods.length];
        double[][] lines = new double[rsi.periods.length][];
        // starts stays all zero, so hasValue alone decides where each line begins.
        int[] starts = new int[rsi.periods.length];
        for (int i = 0; i < rsi.periods.length; i++) {
            // Lines are named by position, RSI1, RSI2 and so on, not by their period.
            names[i] = "RSI" + (i + 1);
            lines[i] = rsi.enabled[i] ? rsi.rsiValues[i] : null;
        }
        // The title lists every period.
        mCore = new BaseKLineCore(BaseKLineCore.title("RSI", rsi.periods), names, lines, starts);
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
