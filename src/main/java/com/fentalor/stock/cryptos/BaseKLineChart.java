package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

import app.kline.ChartRenderUtils;

/**
 * One pane of the K-line view: it keeps the nodes, the pane and top-text rects and the value range
 * of the nodes shown, which calculateDispSection works out. Values map to y from the bottom of
 * mDispRect upwards, mHeightScale pixels per unit.
 */
public abstract class BaseKLineChart {

    public static class TopTextItem {
        public final String text;
        public final int color;

        public TopTextItem(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    protected Stock mStock;
    protected List<KLineNode> mNodeList;
    protected QuoteInfo mQuoteInfo;
    protected Rect mDispRect;
    protected Rect mTopTextRect;
    protected int mFontSize;
    protected int mTopTextSize;
    protected int mDecimalCount;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final CornerPathEffect mCornerPathEffect = new CornerPathEffect(ChartRenderUtils.dip2px(2.0f));
    protected volatile double mMaxValue;
    protected volatile double mMinValue;
    protected double mHeightScale;
    protected int mStartIndex = -1;
    protected int mEndIndex = -1;
    /**
     * Set when the pane stands alone, so the top text leaves out the indicator name.
     */
    protected boolean mIsAloneLabel;
    protected int mTopLabelMargin;
    protected boolean mShowAboutIcon;
    protected boolean mBrokenLineMode;
    /**
     * Set when the nodes change, so the next draw works out the range again.
     */
    protected volatile boolean mDirty = true;

    protected BaseKLineChart(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize,
                             int topTextSize, int decimalCount) {
        mStock = stock;
        mNodeList = nodeList;
        mDispRect = dispRect;
        mTopTextRect = topTextRect;
        mFontSize = fontSize;
        mTopTextSize = topTextSize;
        mDecimalCount = decimalCount;
        mPaint.setTextSize(fontSize);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
    }

    protected abstract BaseKLineCore getKLineData();

    protected abstract TopTextItem[] getTopTextItems(float itemWidth, int index, int kType);

    public void setStock(Stock stock) {
        mStock = stock;
    }

    public void setQuoteInfo(QuoteInfo quoteInfo) {
        mQuoteInfo = quoteInfo;
    }

    public void setShowAboutIcon(boolean showAboutIcon) {
        mShowAboutIcon = showAboutIcon;
    }

    public void setBrokenLineMode(boolean brokenLineMode) {
        mBrokenLineMode = brokenLineMode;
    }

    public void setTopLabelMargin(int margin) {
        mTopLabelMargin = margin;
    }

    public void setTopLabelMargin(boolean isAloneLabel, int margin) {
        mIsAloneLabel = isAloneLabel;
        mTopLabelMargin = margin;
    }

    /**
     * Takes the new node list after the last node changed or was added.
     */
    public void updateLastNode(List<KLineNode> nodeList, KLineNode node) {
        mNodeList = nodeList;
        onNodesChanged();
        mDirty = true;
    }

    /**
     * Subclasses work their indicator out again here.
     */
    protected void onNodesChanged() {
    }

    protected KLineNode getNode(int i) {
        return mNodeList == null || i < 0 || i >= mNodeList.size() ? null : mNodeList.get(i);
    }

    /**
     * Works out the range for the nodes from startIndex to endIndex; subclasses set mMaxValue,
     * mMinValue and mHeightScale.
     */
    protected void calculateDispSection(int startIndex, int endIndex) {
    }

    /**
     * Subclasses call this first: it brings the range up to date and draws the top text for the
     * node under the cross line, or for the last node shown.
     */
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int crossIndex, int kType) {
        if (mDirty || startIndex != mStartIndex || stopIndex != mEndIndex) {
            calculateDispSection(startIndex, stopIndex);
            mStartIndex = startIndex;
            mEndIndex = stopIndex;
            mDirty = false;
        }
        drawTopText(canvas, eachNodeWidth, crossIndex >= 0 ? crossIndex : stopIndex, kType);
    }

    protected void drawTopText(Canvas canvas, float itemWidth, int index, int kType) {
        if (mTopTextRect == null || getNode(index) == null) {
            return;
        }
        TopTextItem[] items = getTopTextItems(itemWidth, index, kType);
        if (items == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(mTopTextRect);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        // The text shrinks until every item fits the width, keeping a gap of half the font size.
        int size = mTopTextSize;
        int width;
        do {
            mPaint.setTextSize(size);
            width = 0;
            for (TopTextItem item : items) {
                if (item != null) {
                    width += ChartRenderUtils.getTextWidth(item.text, mPaint) + size / 2;
                }
            }
        } while (width > mTopTextRect.width() - mTopLabelMargin && --size > 1);
        int x = mTopTextRect.left + mTopLabelMargin;
        for (TopTextItem item : items) {
            if (item == null) {
                continue;
            }
            mPaint.setColor(item.color);
            ChartRenderUtils.drawText(canvas, mPaint, item.text, x, mTopTextRect.centerY(), 16);
            x += ChartRenderUtils.getTextWidth(item.text, mPaint) + size / 2;
        }
        mPaint.setTextSize(mFontSize);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        canvas.restore();
    }

    /**
     * The y of a value in the pane.
     */
    protected float getY(double value) {
        return (float) (mDispRect.bottom - (value - mMinValue) * mHeightScale);
    }

    /**
     * Adds the point of values[i] to path pathIndex, starting the path at its first point.
     */
    protected void addPointToPath(Path[] paths, int pathIndex, double[] values, int i, float x, int baseLine) {
        float y = (float) (baseLine - (values[i] - mMinValue) * mHeightScale);
        if (paths[pathIndex] == null) {
            paths[pathIndex] = new Path();
            paths[pathIndex].moveTo(x, y);
        } else {
            paths[pathIndex].lineTo(x, y);
        }
    }

    /**
     * Strokes each path in the line colour of its slot, the colour of its top text.
     */
    protected void drawPaths(Canvas canvas, Path[] paths) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        mPaint.setStrokeWidth(1.6f);
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] != null) {
                mPaint.setColor(ChartRenderUtils.getLineColor(i));
                canvas.drawPath(paths[i], mPaint);
            }
        }
    }

    public String getMaxValueString() {
        return ChartRenderUtils.reBuildNum(mDecimalCount, mMaxValue);
    }

    public String getCenterValueString() {
        return ChartRenderUtils.reBuildNum(mDecimalCount, (mMaxValue + mMinValue) / 2);
    }

    public String getMinValueString() {
        return ChartRenderUtils.reBuildNum(mDecimalCount, mMinValue);
    }
}
