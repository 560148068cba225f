/*
 * Draws a volume sub-chart as one vertical bar per K-line node. When the stock is a Hong Kong
 * index it uses the traded amount instead of the volume. calculateDispSection must run before
 * draw, because it sets mMinValue, mMaxValue and mHeightScale from the visible range. draw then
 * scales each bar by that factor, measured up from the display bottom. Bars are clipped to
 * mDispRect and laid out left to right, each step moving by the node width plus the gap.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ChartRenderUtils;

/**
 * 成交量绘制
 */

public class KLineTechChartVolume extends KLineTechChart {
    private static final String TAG = "KLineTechChartVolume";
    protected boolean mIsHkIndex; // 是否港股指数
    public KLineTechChartVolume(Stock stock, List<KLineNode> dataList, Rect rectMain, Rect rectDisplay, int decimalCount, int timeLean, int defPixCount) {
        super(stock, dataList, rectMain, rectDisplay, decimalCount, timeLean, defPixCount);
        // mIsHkIndex is fixed at construction, so the choice between amount and volume holds for
        // the chart's whole life.
        mIsHkIndex = ChartRenderUtils.isHkIndex(stock);
    }

    /**
     * Returns 100000000 for a Hong Kong index and 10000 for any other stock.
     */
    protected double getAmountUnit() {
        return mIsHkIndex ? 100000000 : 10000;
    }

    /**
     * Returns null because this chart keeps no indicator core object.
     */
    @Override
    protected BaseKLineCore getKLineData() {
        return null;
    }

    @Override
    public BaseKLineChart.TopTextItem[] getTopTextItems(float itemWidth, int startIndex, int timeLean) {
        return null;
    }

    @Override
    public String getMaxValueString() {
        return super.getMaxValueString();
    }
    /**
     * 绘制一根成交量蜡烛
     */
    private void drawCandle(Canvas canvas, KLineNode data, float left, int bottom, float drawWidth, double scale) {
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        // 如果是港股指数标的，需要使用成交额来绘制，其他标的都使用成交量来绘制
        int top = bottom - (int) ((mIsHkIndex ? data.mAmount : data.mVolume - mMinValue) * scale);
        // The (int) truncation collapses any bar shorter than one pixel to zero height here, and
        // this includes a zero volume.
        if (top == bottom) {
            top --; // 保证最小值也是一个矩形
        }
        mPaint.setColor(ChartRenderUtils.getCandleColor(data));
        // A bar one pixel wide or narrower is drawn as a single vertical line at left instead of a
        // rectangle.
        if (drawWidth > 1) {
            canvas.drawRect(left, top, (left + drawWidth), bottom, mPaint);
        } else {
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        super.calculateDispSection(startIndex, endIndex);
        this.mStartIndex = startIndex;
        this.mEndIndex  = endIndex;
        KLineNode data = getNode(startIndex);
        // The minimum starts at 0 rather than at the first value, so the floor stays at zero
        // unless some visible value is negative.
        mMinValue = 0;
        // getNode(startIndex) is read before the loop, so startIndex must already be a valid
        // index.
        mMaxValue = (mIsHkIndex ? data.mAmount : data.mVolume);
        for (int i = startIndex; i <= endIndex; i++) {
            data = getNode(i);
            mMaxValue = Math.max(mMaxValue, (mIsHkIndex ? data.mAmount : data.mVolume));
            mMinValue = Math.min(mMinValue, (mIsHkIndex ? data.mAmount : data.mVolume));
        }
        // Example: a max of 2000, a min of 0 and a display height of 100 give a scale of 0.05.
        // When the range is zero, mHeightScale keeps its previous value and no division by zero
        // happens.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth, float eachNodeGap, int appendBlankCount, int highLighIndex) {
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, appendBlankCount, highLighIndex);
        ChartRenderUtils.logOut(TAG, "KTechChartVolume draw start");

        // The save and restore calls bracket the clip, so it limits only these bars.
        canvas.save();
        canvas.clipRect(mDispRect);

        float dataLeftX = mDispRect.left + firstNodeLeftX;
        int baseLine = mDispRect.bottom;

        for (int i = startIndex; i <= stopIndex; i++) {
            KLineNode data = getNode(i);
            drawCandle(canvas, data, dataLeftX, baseLine, eachNodeWidth, mHeightScale);

            dataLeftX += (eachNodeWidth + eachNodeGap);
        }
        // After the bars, the inherited paint is set back to stroke style with the corner path
        // effect and a 1.2 width, replacing the fill setup that drawCandle applied.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        mPaint.setStrokeWidth(1.2f);
        canvas.restore();

        ChartRenderUtils.logOut(TAG, "KTechChartVolume draw end");
    }
}
