/*
 * Computes SmoothedOscillator from the node points and shows its raw series as DMA and its
 * smoothed series as AMA. The core is rebuilt in onNodesChanged, and draw puts both lines over the
 * base pane.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.SmoothedOscillator;
/**
 * Difference of moving averages (DMA) and its average (AMA).
 */
public class KLineTechChartDMA extends KLineTechChart {
    private BaseKLineCore mCore;

    public KLineTechChartDMA(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        SmoothedOscillator dma = new SmoothedOscillator(BaseKLineCore.toPoints(mNodeList));
        // DMA starts at smoothPeriod-1, and AMA starts signalPeriod-1 nodes later. For example, a
        // smoothPeriod of 10 and a signalPeriod of 6 give starts of 9 and 14. A hidden series goes
        // in as null.
        mCore = new BaseKLineCore(BaseKLineCore.title("DMA", dma.period, dma.smoothPeriod, dma.signalPeriod),
                new String[]{"DMA", "AMA"},
                new double[][]{dma.showRaw ? dma.raw : null, dma.showSmoothed ? dma.smoothed : null},
                new int[]{dma.smoothPeriod - 1, dma.smoothPeriod + dma.signalPeriod - 2});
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
