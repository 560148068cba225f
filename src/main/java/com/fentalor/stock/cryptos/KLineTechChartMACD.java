/*
 * Shows MACD as a core with the DIF and DEA lines, plus a histogram that stays in the
 * MacdIndicator and is handled apart from the core. calculateDispSection widens the line range to
 * cover the histogram and sets mBarScale, which draw uses to draw bars up and down from the middle
 * of the pane. The core lines are drawn after the bars, and the top text gets an extra MACD value.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.MacdIndicator;
import app.kline.ChartRenderUtils;

/**
 * MACD: the DIF and DEA lines, and the MACD histogram drawn up and down from the middle of the
 * pane on a scale of its own.
 */
public class KLineTechChartMACD extends KLineTechChart {
    /**
     * The indicator is kept because the histogram and its showHistogram flag are not part of the
     * core.
     */
    private MacdIndicator mMacd;
    private BaseKLineCore mCore;
    /**
     * Gives pixels per histogram unit. It is set in calculateDispSection and read in draw, and is
     * 0 when every visible bar is 0.
     */
    private double mBarScale;

    public KLineTechChartMACD(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize,
                              int topTextSize, int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        mMacd = new MacdIndicator(BaseKLineCore.toPoints(mNodeList));
        // Both lines start at 0, so hasValue decides where each begins.
        mCore = new BaseKLineCore(BaseKLineCore.title("MACD", mMacd.fastPeriod, mMacd.slowPeriod, mMacd.signalPeriod),
                new String[]{"DIF", "DEA"},
                new double[][]{mMacd.showDiff ? mMacd.diff : null, mMacd.showSignal ? mMacd.signal : null},
                new int[2]);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        // The base pass sets the range from DIF and DEA first, and the histogram values then widen
        // it.
        super.calculateDispSection(startIndex, endIndex);
        double maxAbs = 0;
        // The loop does not run when the histogram is hidden, which leaves maxAbs at 0.
        for (int i = startIndex; i <= endIndex && mMacd.showHistogram; i++) {
            maxAbs = Math.max(maxAbs, Math.abs(mMacd.histogram[i]));
            mMaxValue = Math.max(mMaxValue, mMacd.histogram[i]);
            mMinValue = Math.min(mMinValue, mMacd.histogram[i]);
        }
        // The scale is worked out again because the range may have grown.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
        // The largest bar takes half the height.
        mBarScale = maxAbs > 0 ? mDispRect.height() / 2.0 / maxAbs : 0;
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int crossIndex, int kType) {
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, crossIndex, kType);
        if (mMacd.showHistogram) {
            canvas.save();
            canvas.clipRect(mDispRect);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            // middle is the zero line, and y = middle - value * mBarScale puts positive bars above
            // it. For example, a height of 200 and a maxAbs of 4 give a scale of 25, so a value of
            // 2 reaches 50 px above middle.
            float middle = mDispRect.top + mDispRect.height() / 2f;
            float x = mDispRect.left + firstNodeLeftX;
            for (int i = startIndex; i <= stopIndex; i++) {
                double value = mMacd.histogram[i];
                float y = (float) (middle - value * mBarScale);
                mPaint.setColor(ChartRenderUtils.getCandleColor(value));
                // A node one pixel wide or less would give a rectangle with no width, so a line is
                // drawn instead.
                if (eachNodeWidth > 1) {
                    // min and max order the edges, so negative bars, which have y below middle,
                    // still form a valid rectangle.
                    canvas.drawRect(x, Math.min(y, middle), x + eachNodeWidth, Math.max(y, middle), mPaint);
                } else {
                    canvas.drawLine(x, y, x, middle, mPaint);
                }
                x += eachNodeWidth + eachNodeGap;
            }
            canvas.restore();
        }
        // The core lines are drawn last so they lie over the bars.
        drawCoreLines(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap);
    }

    @Override
    protected TopTextItem[] getTopTextItems(float itemWidth, int index, int kType) {
        TopTextItem[] items = super.getTopTextItems(itemWidth, index, kType);
        // The extra label is added only for a shown histogram and an index inside it.
        if (!mMacd.showHistogram || index < 0 || index >= mMacd.histogram.length) {
            return items;
        }
        // The MACD value is appended after the line labels, in the colour of line slot 2.
        TopTextItem[] all = java.util.Arrays.copyOf(items, items.length + 1);
        all[items.length] = new TopTextItem("MACD:" + ChartRenderUtils.reBuildNum(mDecimalCount, mMacd.histogram[index]),
                ChartRenderUtils.getLineColor(2));
        return all;
    }
}
