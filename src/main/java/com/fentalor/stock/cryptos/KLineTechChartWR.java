/*
 * Draws the WR indicator sub-chart with up to two lines, WR1 and WR2, whose values come from a
 * KLineCoreWR built over the same node list. calculateDispSection sets the vertical range and
 * mHeightScale from the visible values of the enabled lines. draw then adds each visible point to
 * one path per line and hands both paths to the base class. getTopTextItems builds the legend from
 * the two cycle lengths and the values at the first visible index. A line contributes only from
 * index cycle - 1 onward, and only when its enable flag is set.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ChartRenderUtils;

public class KLineTechChartWR extends KLineTechChart {
    private static final String TAG = "KLineTechChartWR";
    /**
     * Built from the constructor's list; draw, calculateDispSection and getTopTextItems read mWR1
     * and mWR2 by node index.
     */
    private final KLineCoreWR mWrData;

    public KLineTechChartWR(Stock stock, List<KLineNode> dataList, Rect rectMain, Rect rectDisplay,
                            int decimalCount, int timeLean, int defPixCount) {
        super(stock, dataList, rectMain, rectDisplay, decimalCount, timeLean, defPixCount);
        mWrData = new KLineCoreWR(dataList);
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int appendBlankCount, int highLighIndex) {
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, appendBlankCount, highLighIndex);
        ChartRenderUtils.logOut(TAG, "KLineTechChartWR draw start");
        canvas.save();
        canvas.clipRect(mDispRect);
        float dataLeftX = mDispRect.left + firstNodeLeftX;
        int baseLine = mDispRect.bottom;
        // 每个点绘制时的位置
        Path[] ptArray = new Path[2];
        // Slot 0 collects WR1 points and slot 1 collects WR2 points, and drawPaths receives both
        // slots.
        for (int i = startIndex; i <= stopIndex; i++) {
            // Each point sits at the horizontal center of its node's slot.
            float centerX = dataLeftX + eachNodeWidth / 2;
                // Nodes before index WR1_CYCLE - 1 are skipped; with a cycle of 10, the first WR1
                // point is at index 9.
                if (i >= mWrData.WR1_CYCLE -1 && mWrData.mWr1Enable){
                    addPointToPath(ptArray, 0, mWrData.mWR1, i, centerX, baseLine);
                }
                if (i >= mWrData.WR2_CYCLE -1 && mWrData.mWr2Enable){
                    addPointToPath(ptArray, 1, mWrData.mWR2, i, centerX, baseLine);
                }
            dataLeftX += (eachNodeWidth + eachNodeGap);
        }
        // The paths are drawn once, after the loop, while the clip set above is still in force.
        drawPaths(canvas, ptArray);
        canvas.restore();
        ChartRenderUtils.logOut(TAG, "KLineTechChartWR draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mWrData;
    }

    @Override
    protected BaseKLineChart.TopTextItem[] getTopTextItems(float itemWidth, int startIndex, int endIndex) {
        // One slot holds the title, plus one slot per line reported by getLineCount.
        int subNum = mWrData.getLineCount() + 1;
        BaseKLineChart.TopTextItem[] topTextItems = new BaseKLineChart.TopTextItem[subNum];
        // When mIsAloneLabel is set, the indicator name is dropped and only the cycle pair is
        // shown.
        topTextItems[0] = new BaseKLineChart.TopTextItem(
                (mIsAloneLabel ? "" : ResUtils.getString(R.string.wr_tech)) + "(" + mWrData.WR1_CYCLE + "," + mWrData.WR2_CYCLE + ")",
                ChartRenderUtils.getTextColorDefault());
        // 初始化显示的Item
        if (mWrData.mWr1Enable){
            // The values shown are those at startIndex, the first visible node; the slot of a
            // disabled line stays null.
            topTextItems[1] = new BaseKLineChart.TopTextItem(
                    "WR1" + ":" + ChartRenderUtils.reBuildNum(mDecimalCount, mWrData.mWR1[startIndex]),
                    ChartRenderUtils.getLineColor(0));
        }
        if (mWrData.mWr2Enable){
            // WR2 takes the last slot, so if getLineCount() returns 2 it lands at index 2, after
            // WR1.
            topTextItems[subNum - 1] = new BaseKLineChart.TopTextItem(
                    "WR2" + ":" + ChartRenderUtils.reBuildNum(mDecimalCount, mWrData.mWR2[startIndex]),
                    ChartRenderUtils.getLineColor(1));
        }
        return topTextItems;
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        super.calculateDispSection(startIndex, endIndex);
        this.mStartIndex = startIndex;
        this.mEndIndex  = endIndex;
        // Marks whether max and min have been seeded in this pass; if no visible index qualifies,
        // both keep whatever they held before this call.
        boolean reset = false;
        for (int i = startIndex; i <= endIndex; i++) {
            // At the first visible index with a value, max and min are reset to that value,
            // and later indices widen them.
            if (!reset && i >= mWrData.WR2_CYCLE -1 && mWrData.mWr2Enable) {
                mMaxValue = mWrData.mWR2[i];
                mMinValue = mMaxValue;
                reset = true;
            } else if (!reset && i >= mWrData.WR1_CYCLE -1 && mWrData.mWr1Enable) {
                mMaxValue = mWrData.mWR1[i];
                mMinValue = mMaxValue;
                reset = true;
            }
            // Example: visible WR1 values of 20 and 80, with WR2 disabled, give a min of 20 and a
            // max of 80.
            if (i >= mWrData.WR1_CYCLE -1 && mWrData.mWr1Enable){
                mMaxValue = Math.max(mMaxValue, mWrData.mWR1[i]);
                mMinValue = Math.min(mMinValue, mWrData.mWR1[i]);
            }
            if (i >= mWrData.WR2_CYCLE -1 && mWrData.mWr2Enable){
                mMaxValue = Math.max(mMaxValue, mWrData.mWR2[i]);
                mMinValue = Math.min(mMinValue, mWrData.mWR2[i]);
            }
        }
        // With that range of 60 and a display height of 120, mHeightScale becomes 2; a zero range
        // keeps the previous scale.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }
}
