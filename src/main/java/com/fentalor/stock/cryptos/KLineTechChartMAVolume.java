/*
 * Adds moving averages to the volume bars of KLineTechChartVolume. MovingAverages is built from
 * the stock and node points and wrapped as a core, one line per period. calculateDispSection
 * raises the top of the base volume range to fit the averages. draw overlays the lines, and the
 * top text shows values with units instead of fixed decimals.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.MovingAverages;
import app.kline.ChartRenderUtils;

/**
 * Volume bars with the moving averages of the volume (of the amount for HK indexes).
 */
public class KLineTechChartMAVolume extends KLineTechChartVolume {
    private BaseKLineCore mCore;

    public KLineTechChartMAVolume(Stock stock, List<KLineNode> dataList, Rect rectMain, Rect rectDisplay,
                                  int decimalCount, int timeLean, int defPixCount) {
        super(stock, dataList, rectMain, rectDisplay, decimalCount, timeLean, defPixCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        // The stock is passed along with the points.
        MovingAverages ma = new MovingAverages(mStock, BaseKLineCore.toPoints(mNodeList));
        String[] names = new String[ma.periods.length];
        double[][] lines = new double[ma.periods.length][];
        int[] starts = new int[ma.periods.length];
        for (int i = 0; i < ma.periods.length; i++) {
            // A line that is off has period 0.
            names[i] = "MA" + ma.periods[i];
            lines[i] = ma.periods[i] > 0 ? ma.averages[i] : null;
            // A line with period 0 gets a start of -1, but its slot in lines is null.
            starts[i] = ma.periods[i] - 1;
        }
        // The title lists every period.
        mCore = new BaseKLineCore(BaseKLineCore.title("VOL", ma.periods), names, lines, starts);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        // The base pass sets the range first. Only mMaxValue is raised afterwards, while mMinValue
        // stays where the base left it.
        super.calculateDispSection(startIndex, endIndex);
        for (int l = 0; l < mCore.mLines.length; l++) {
            for (int i = startIndex; i <= endIndex; i++) {
                if (mCore.hasValue(l, i)) {
                    mMaxValue = Math.max(mMaxValue, mCore.mLines[l][i]);
                }
            }
        }
        // The scale is worked out again after the top may have moved.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int crossIndex, int kType) {
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, crossIndex, kType);
        drawCoreLines(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap);
    }

    @Override
    public TopTextItem[] getTopTextItems(float itemWidth, int index, int kType) {
        // This replaces the base top text. The title is kept whole, with no mIsAloneLabel
        // trimming, values use formatNumWithUnit, and a disabled line leaves a null slot.
        TopTextItem[] items = new TopTextItem[mCore.mLines.length + 1];
        items[0] = new TopTextItem(mCore.mTitle, ChartRenderUtils.getTextColorDefault());
        for (int l = 0; l < mCore.mLines.length; l++) {
            if (mCore.mLines[l] != null) {
                String value = mCore.hasValue(l, index) ? ChartRenderUtils.formatNumWithUnit(mCore.mLines[l][index]) : "--";
                items[l + 1] = new TopTextItem(mCore.mNames[l] + ":" + value, ChartRenderUtils.getLineColor(l));
            }
        }
        return items;
    }
}
