/*
 * Computes UpDownRatio from the node points and wraps its up and down ratios as the AR and BR
 * lines of one core. onNodesChanged runs from the constructor and builds a new core each time.
 * draw lets the base pane draw first and then adds the core lines.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.UpDownRatio;
/**
 * Popularity (AR) and willingness (BR) ratios.
 */
public class KLineTechChartARBR extends KLineTechChart {
    private BaseKLineCore mCore;

    public KLineTechChartARBR(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        UpDownRatio arbr = new UpDownRatio(BaseKLineCore.toPoints(mNodeList));
        // Both lines begin at period-1, the first index with a full window. For example, a period
        // of 26 gives 25.
        int start = arbr.period - 1;
        // A hidden ratio goes in as a null line, so the top text leaves it out.
        mCore = new BaseKLineCore(BaseKLineCore.title("ARBR", arbr.period), new String[]{"AR", "BR"},
                new double[][]{arbr.showUp ? arbr.upRatio : null, arbr.showDown ? arbr.downRatio : null},
                new int[]{start, start});
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int crossIndex, int kType) {
        // The base pane is drawn first so the indicator lines sit on top of it.
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, crossIndex, kType);
        drawCoreLines(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap);
    }
}
