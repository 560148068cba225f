/*
 * Computes KdjIndicator from the node points and shows its K, D and J series as three lines of one
 * core. The core is rebuilt in onNodesChanged, and draw puts the lines over the base pane.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.KdjIndicator;
/**
 * Stochastic K, D and J lines.
 */
public class KLineTechChartKDJ extends KLineTechChart {
    private BaseKLineCore mCore;

    public KLineTechChartKDJ(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        KdjIndicator kdj = new KdjIndicator(BaseKLineCore.toPoints(mNodeList));
        // new int[3] gives every line a start of 0, so hasValue alone decides where each line
        // begins. A hidden series goes in as null.
        mCore = new BaseKLineCore(BaseKLineCore.title("KDJ", kdj.period, kdj.kPeriod, kdj.dPeriod),
                new String[]{"K", "D", "J"},
                new double[][]{kdj.showK ? kdj.kLine : null, kdj.showD ? kdj.dLine : null, kdj.showJ ? kdj.jLine : null},
                new int[3]);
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
