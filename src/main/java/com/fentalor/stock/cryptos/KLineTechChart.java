/*
 * Forms the base of indicator panes whose data is a BaseKLineCore returned by getKLineData.
 * calculateDispSection scans every visible value of every line to set mMaxValue, mMinValue and
 * mHeightScale. getTopTextItems builds the title and one value label per line at an index.
 * drawCoreLines draws the lines through node centres. Wherever hasValue is false for a line and
 * index, that point is skipped. Subclasses rebuild their core in onNodesChanged and call
 * drawCoreLines from draw.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ChartRenderUtils;

/**
 * An indicator pane under the candles. The lines of its core are drawn by drawCoreLines, and the
 * range and the top text come from them unless a subclass works them out itself.
 */
public abstract class KLineTechChart extends BaseKLineChart {

    protected KLineTechChart(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize,
                             int topTextSize, int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        // Without a core, the range fields keep whatever values they had before.
        BaseKLineCore core = getKLineData();
        if (core == null || core.mLines == null) {
            return;
        }
        // The first value found seeds both max and min, so values left over from an earlier range
        // are not compared against.
        boolean found = false;
        for (int l = 0; l < core.mLines.length; l++) {
            for (int i = startIndex; i <= endIndex; i++) {
                if (!core.hasValue(l, i)) {
                    continue;
                }
                double value = core.mLines[l][i];
                mMaxValue = found ? Math.max(mMaxValue, value) : value;
                mMinValue = found ? Math.min(mMinValue, value) : value;
                found = true;
            }
        }
        // If every value is equal, or none is found, mHeightScale keeps its previous value and no
        // division by zero happens.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    protected TopTextItem[] getTopTextItems(float itemWidth, int index, int kType) {
        BaseKLineCore core = getKLineData();
        if (core == null || core.mLines == null) {
            return null;
        }
        // Slot 0 holds the title and slot l+1 holds line l. A disabled line leaves its slot null,
        // so the array can contain null entries.
        TopTextItem[] items = new TopTextItem[core.mLines.length + 1];
        // With mIsAloneLabel set, only the part of the title from the first '(' onward is kept.
        items[0] = new TopTextItem(mIsAloneLabel ? core.mTitle.substring(core.mTitle.indexOf('('))
                : core.mTitle, ChartRenderUtils.getTextColorDefault());
        for (int l = 0; l < core.mLines.length; l++) {
            if (core.mLines[l] != null) {
                // "--" is shown where the line has no value at this index.
                String value = core.hasValue(l, index) ? ChartRenderUtils.reBuildNum(mDecimalCount, core.mLines[l][index]) : "--";
                items[l + 1] = new TopTextItem(core.mNames[l] + ":" + value, ChartRenderUtils.getLineColor(l));
            }
        }
        return items;
    }

    /**
     * Draws the lines of the core through the node centres.
     */
    protected void drawCoreLines(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                                 float eachNodeGap) {
        BaseKLineCore core = getKLineData();
        if (core == null || core.mLines == null) {
            return;
        }
        // The save and clip keep the paths inside mDispRect; restore undoes the clip for later
        // drawing.
        canvas.save();
        canvas.clipRect(mDispRect);
        Path[] paths = new Path[core.mLines.length];
        // x starts at the centre of the first visible node and moves one node width plus one gap
        // per index.
        float x = mDispRect.left + firstNodeLeftX + eachNodeWidth / 2;
        for (int i = startIndex; i <= stopIndex; i++) {
            for (int l = 0; l < core.mLines.length; l++) {
                if (core.hasValue(l, i)) {
                    addPointToPath(paths, l, core.mLines[l], i, x, mDispRect.bottom);
                }
            }
            x += eachNodeWidth + eachNodeGap;
        }
        drawPaths(canvas, paths);
        canvas.restore();
    }
}
