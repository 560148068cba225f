/*
 * Computes the parabolic SAR from the node points in onNodesChanged, which the constructor calls
 * after super. The result is a single line starting at period - 1, or null when the indicator is
 * disabled. getKLineData still serves it to the base pane for the top text and the price range.
 * drawOverlay is replaced, so the line appears as separate dots rather than a path.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.ParabolicSar;
import app.kline.ChartRenderUtils;
import app.util2.UIUtil;
/**
 * Candles with the parabolic SAR, drawn as dots: fall colour above the close, rise colour below.
 */
public class KLineChartSAR extends KLineChartCandle {
    private BaseKLineCore mCore;

    public KLineChartSAR(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        ParabolicSar sar = new ParabolicSar(BaseKLineCore.toPoints(mNodeList));
        mCore = new BaseKLineCore(BaseKLineCore.title("SAR", sar.period, sar.step, sar.maxStep),
                new String[]{"SAR"}, new double[][]{sar.enabled ? sar.sar : null}, new int[]{sar.period - 1});
    }

    @Override
    protected void drawOverlay(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                               float eachNodeGap) {
        // A disabled SAR has a null line and draws no dots.
        if (mCore.mLines[0] == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.2f);
        float radius = UIUtil.dpToPx(1.5f);
        // Uses the same stepping as the candles, so each dot sits over its node's centre.
        float x = mDispRect.left + firstNodeLeftX + eachNodeWidth / 2;
        for (int i = startIndex; i <= stopIndex; i++) {
            if (mCore.hasValue(0, i)) {
                double sar = mCore.mLines[0][i];
                // A SAR of 105 over a close of 100 takes the fall colour; at or below the close it
                // takes the rise colour.
                mPaint.setColor(sar > getNode(i).mClose ? ChartRenderUtils.getFallColor() : ChartRenderUtils.getRiseColor());
                canvas.drawCircle(x, getY(sar), radius, mPaint);
            }
            x += eachNodeWidth + eachNodeGap;
        }
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }
}
