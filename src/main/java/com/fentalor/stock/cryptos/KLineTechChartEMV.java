/*
 * Computes SmoothedIndex from the node points and shows its averaged series as EMV and its
 * smoothed series as MAEMV. The core is rebuilt in onNodesChanged, and draw puts both lines over
 * the base pane.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.SmoothedIndex;
/**
 * Ease of movement and its moving average.
 */
public class KLineTechChartEMV extends KLineTechChart {
    private BaseKLineCore mCore;

    public KLineTechChartEMV(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        SmoothedIndex emv = new SmoothedIndex(BaseKLineCore.toPoints(mNodeList));
        // EMV starts at period-1, and MAEMV starts smoothPeriod-1 nodes after that. For example,
        // 14 and 9 give starts of 13 and 21.
        mCore = new BaseKLineCore(BaseKLineCore.title("EMV", emv.period, emv.smoothPeriod), new String[]{"EMV", "MAEMV"},
                new double[][]{emv.firstEnabled ? emv.averaged : null, emv.secondEnabled ? emv.smoothed : null},
                new int[]{emv.period - 1, emv.period + emv.smoothPeriod - 2});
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
