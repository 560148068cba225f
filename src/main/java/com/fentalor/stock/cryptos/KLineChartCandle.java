/*
 * Draws the price pane of the K-line chart and keeps its price range. calculateDispSection takes
 * the range from the visible nodes, widens it to hold any overlay lines, and stores mMaxValue,
 * mMinValue and mHeightScale, which getPrice and the labels use. draw clips to mDispRect and, for
 * each node, draws a candle or extends the close path and adds its marks. It then draws the
 * overlay, the labels and the dashed last price. Subclasses supply the overlay through
 * getKLineData and rebuild it in onNodesChanged; here getKLineData returns null, so plain candles
 * get no overlay or top text.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ChartRenderUtils;
import app.util2.UIUtil;

/**
 * The price pane: candles (or, in the broken-line mode of the crypto chart, the close line), the
 * lines of an overlay indicator given by getKLineData, five price labels, the dashed last price,
 * and the trade and company-event marks. Shape 1 draws rising candles hollow, shape 2 OHLC bars.
 */
public class KLineChartCandle extends BaseKLineChart {
    /**
     * Draws a dashed line at the close of the last node in the list, not the last visible one.
     */
    protected boolean mShowPriceLine;
    protected boolean mShowOrderTrade;
    protected boolean mShowCompanyAct;
    protected boolean mAdjustType;
    /**
     * 1 draws rising candles hollow, 2 draws OHLC bars, and any other value draws filled candles.
     */
    protected int mKLineShape;
    /**
     * Index of the node with the highest high (or close) in the last range; ties go to the later
     * node, overlay lines never move it, and it keeps its old value when no node is present.
     */
    protected int mMaxIndex;
    protected int mMinIndex;
    /**
     * Told the new range and the pane height after each calculateDispSection that finds a value.
     */
    protected KLineView.IKlineChatListener mChatListener;
    /**
     * Icon size, the gap between icon and price, and the event dot radius, in pixels converted
     * from dp.
     */
    private final float mIconSize = UIUtil.dpToPx(14f);
    private final float mIconMargin = UIUtil.dpToPx(5f);
    private final float mDotRadius = UIUtil.dpToPx(3f);

    public KLineChartCandle(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize,
                            int topTextSize, int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
    }

    /**
     * Null means no overlay: no top text, no range widening and no overlay lines.
     */
    @Override
    protected BaseKLineCore getKLineData() {
        return null;
    }

    /**
     * Slot 0 holds the title and slot l + 1 holds line l. A null line leaves its slot null, so
     * with BOLL's lower band off the result is title, MID, UPPER, null. A line with no value at
     * the index shows --.
     */
    @Override
    protected TopTextItem[] getTopTextItems(float itemWidth, int index, int kType) {
        BaseKLineCore core = getKLineData();
        if (core == null || core.mLines == null) {
            return null;
        }
        TopTextItem[] items = new TopTextItem[core.mLines.length + 1];
        items[0] = new TopTextItem(core.mTitle, ChartRenderUtils.getTextColorDefault());
        for (int l = 0; l < core.mLines.length; l++) {
            if (core.mLines[l] != null) {
                String value = core.hasValue(l, index) ? ChartRenderUtils.reBuildNum(mDecimalCount, core.mLines[l][index]) : "--";
                items[l + 1] = new TopTextItem(core.mNames[l] + ":" + value, ChartRenderUtils.getLineColor(l));
            }
        }
        return items;
    }

    public void setShowPriceLine(boolean showPriceLine) {
        mShowPriceLine = showPriceLine;
    }

    public void setShowOrderTrade(boolean showOrderTrade) {
        mShowOrderTrade = showOrderTrade;
    }

    public void setShowCompanyAct(boolean showCompanyAct) {
        mShowCompanyAct = showCompanyAct;
    }

    public void setAdjustType(boolean adjustType) {
        mAdjustType = adjustType;
    }

    public void setKLineShape(int kLineShape) {
        mKLineShape = kLineShape;
    }

    public void setKlineChatListener(KLineView.IKlineChatListener listener) {
        mChatListener = listener;
    }

    /**
     * Takes a new list of the same nodes, e.g. after their events were attached.
     */
    public void updateKlNode(List<KLineNode> nodeList) {
        // Rebuilds the overlay for the new list and raises mDirty, as setHasSignalRight does after
        // a change.
        mNodeList = nodeList;
        onNodesChanged();
        mDirty = true;
    }

    public int getMaxIndex() {
        return mMaxIndex;
    }

    public int getMinIndex() {
        return mMinIndex;
    }

    public int getCandleMaxY(int index) {
        // Pixel row of the node's high minus one; getCandleMinY does the same for the low.
        return (int) getY(getNode(index).mHigh) - 1;
    }

    public int getCandleMinY(int index) {
        return (int) getY(getNode(index).mLow) - 1;
    }

    public double getPrice(int y) {
        // Inverse of the price scale: with mMinValue 100, mHeightScale 2 pixels per unit and
        // bottom 500, row 300 gives 100 + 200 / 2 = 200.
        return mMinValue + (mDispRect.bottom - y) / mHeightScale;
    }

    public float getYPositionWithPrice(double price) {
        return getY(price);
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        // Start values that any real price replaces. If no node and no overlay value is found, the
        // method returns at the min check, keeps the previous range and does not tell the
        // listener.
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            KLineNode node = getNode(i);
            if (node == null) {
                continue;
            }
            // In broken-line mode only the close line is drawn, so the range uses closes alone.
            double high = mBrokenLineMode ? node.mClose : node.mHigh;
            double low = mBrokenLineMode ? node.mClose : node.mLow;
            // Ties go to the later node.
            if (high >= max) {
                max = high;
                mMaxIndex = i;
            }
            if (low <= min) {
                min = low;
                mMinIndex = i;
            }
        }
        // Overlay lines such as an upper band can reach outside the candles' range, so the range
        // grows to hold them.
        BaseKLineCore core = getKLineData();
        if (core != null && core.mLines != null) {
            for (int l = 0; l < core.mLines.length; l++) {
                for (int i = startIndex; i <= endIndex; i++) {
                    if (core.hasValue(l, i)) {
                        max = Math.max(max, core.mLines[l][i]);
                        min = Math.min(min, core.mLines[l][i]);
                    }
                }
            }
        }
        if (min == Double.MAX_VALUE) {
            return;
        }
        // A flat range is widened by two units of the last price digit each way.
        if (max - min < 0.00001d) {
            max += 2 * Math.pow(10, -mDecimalCount);
            min -= 2 * Math.pow(10, -mDecimalCount);
        }
        mMaxValue = max;
        mMinValue = min;
        // Pixels per price unit, which getPrice uses to map a row back to a price.
        mHeightScale = mDispRect.height() / (max - min);
        if (mChatListener != null) {
            mChatListener.onCalculated(mMaxValue, mMinValue, mHeightScale);
            mChatListener.onSizeChanged(mDispRect.height());
        }
    }

    @Override
    public void draw(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                     float eachNodeGap, int crossIndex, int kType) {
        super.draw(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap, crossIndex, kType);
        // The base draw runs even for an empty list; this pane then draws nothing of its own.
        if (mNodeList == null || mNodeList.isEmpty()) {
            return;
        }
        canvas.save();
        // Clipping keeps lines, marks and the dashed price inside the pane; the restore at the end
        // undoes it.
        canvas.clipRect(mDispRect);
        // Left edge of startIndex; each node advances x by its width plus the gap.
        float x = mDispRect.left + firstNodeLeftX;
        Path closePath = null;
        for (int i = startIndex; i <= stopIndex; i++) {
            KLineNode node = getNode(i);
            if (node != null) {
                if (mBrokenLineMode) {
                    float y = getY(node.mClose);
                    // The first present node starts the path and later ones join it, so a missing
                    // node is bridged by a straight segment.
                    if (closePath == null) {
                        closePath = new Path();
                        closePath.moveTo(x + eachNodeWidth / 2, y);
                    } else {
                        closePath.lineTo(x + eachNodeWidth / 2, y);
                    }
                } else {
                    drawCandle(canvas, node, x, eachNodeWidth);
                }
                drawMarks(canvas, node, x + eachNodeWidth / 2);
            }
            x += eachNodeWidth + eachNodeGap;
        }
        if (closePath != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(1.6f);
            mPaint.setColor(QuoteExtKt.getPriceLineColor(mQuoteInfo));
            canvas.drawPath(closePath, mPaint);
        }
        // Drawn after the candles so the overlay, labels and dashed line sit on top of them.
        drawOverlay(canvas, firstNodeLeftX, startIndex, stopIndex, eachNodeWidth, eachNodeGap);
        drawPriceLabels(canvas);
        if (mShowPriceLine) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(ChartRenderUtils.getPriceDashLineColor());
            mPaint.setStrokeWidth(2.5f);
            mPaint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            float y = getY(mNodeList.get(mNodeList.size() - 1).mClose);
            canvas.drawLine(mDispRect.left, y, mDispRect.right, y, mPaint);
            // Puts back mCornerPathEffect after the dash, since mPaint is reused on every draw.
            mPaint.setPathEffect(mCornerPathEffect);
        }
        canvas.restore();
    }

    /**
     * Draws the lines of the overlay indicator through the node centres.
     */
    protected void drawOverlay(Canvas canvas, int firstNodeLeftX, int startIndex, int stopIndex, float eachNodeWidth,
                               float eachNodeGap) {
        BaseKLineCore core = getKLineData();
        if (core == null || core.mLines == null) {
            return;
        }
        // One path slot per line, filled by addPointToPath only at indices where the line has a
        // value, then handed to drawPaths.
        Path[] paths = new Path[core.mLines.length];
        // Starts at the centre of the first visible node, where the candle wicks are drawn.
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
    }

    private void drawCandle(Canvas canvas, KLineNode node, float x, float w) {
        float highY = getY(node.mHigh);
        float lowY = getY(node.mLow);
        float openY = getY(node.mOpen);
        float closeY = getY(node.mClose);
        // Screen y grows downward, so top is the higher price of open and close, and closeY <
        // openY means a rise.
        float top = Math.min(openY, closeY);
        float bottom = Math.max(openY, closeY);
        float center = x + w / 2;
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(1.6f);
        mPaint.setColor(ChartRenderUtils.getCandleColor(node));
        // A rising candle (close above open) is hollow in shape 1.
        mPaint.setStyle(mKLineShape == 1 && closeY < openY ? Paint.Style.STROKE : Paint.Style.FILL);
        // Shape 2 draws the high-low line, an open tick to the left and a close tick to the right,
        // with no body.
        if (mKLineShape == 2) {
            canvas.drawLine(center, highY, center, lowY, mPaint);
            canvas.drawLine(x, openY, center, openY, mPaint);
            canvas.drawLine(center, closeY, x + w, closeY, mPaint);
            return;
        }
        // A body one pixel wide or less, or one with open equal to close, becomes a horizontal
        // line at least one pixel long.
        if (w <= 1 || top == bottom) {
            canvas.drawLine(x, top, x + Math.max(w, 1), top, mPaint);
        } else {
            canvas.drawRect(x, top, x + w, bottom, mPaint);
        }
        // Wicks are drawn only where the high or low reaches past the body.
        if (highY < top) {
            canvas.drawLine(center, top, center, highY, mPaint);
        }
        if (lowY > bottom) {
            canvas.drawLine(center, bottom, center, lowY, mPaint);
        }
    }

    /**
     * The B, S or T trade mark above the node, and the company-event dot on the bottom edge.
     */
    private void drawMarks(Canvas canvas, KLineNode node, float center) {
        QuoteEventsResponseV2.ListBean events = node.mEventListBean;
        if (events == null) {
            return;
        }
        QuoteEventsResponseV2.EventBean order = events.getOrderEvent();
        if (mShowOrderTrade && order != null && order.getContent() != null) {
            List<QuoteEventsResponseV2.OrderBean> bought = order.getContent().getBoughtBeans();
            List<QuoteEventsResponseV2.OrderBean> sold = order.getContent().getSoldBeans();
            boolean hasBought = bought != null && !bought.isEmpty();
            boolean hasSold = sold != null && !sold.isEmpty();
            // Both bought and sold give T, sold only gives S, bought only gives B, and neither
            // gives no mark.
            Bitmap mark = hasBought && hasSold ? ChartRenderUtils.getTradeMarkT((int) mIconSize, (int) mIconSize)
                    : hasSold ? ChartRenderUtils.getTradeMarkS((int) mIconSize, (int) mIconSize)
                    : hasBought ? ChartRenderUtils.getTradeMarkB((int) mIconSize, (int) mIconSize) : null;
            if (mark != null) {
                // The icon's bottom sits mIconMargin above the high, or above the close in
                // broken-line mode.
                float top = getY(mBrokenLineMode ? node.mClose : node.mHigh) - mIconMargin - mIconSize;
                canvas.drawBitmap(mark, center - mIconSize / 2, top, mPaint);
            }
        }
        if (mShowCompanyAct && (events.hasFinancialReport() || events.hasDividend())) {
            mPaint.setStyle(Paint.Style.FILL);
            // Dot colour: kc with both a report and a dividend, z0 with a report only, rj with a
            // dividend only.
            mPaint.setColor(events.hasFinancialReport() && events.hasDividend() ? ResUtils.getColor(R.color.kc)
                    : events.hasFinancialReport() ? ResUtils.getColor(R.color.z0) : ResUtils.getColor(R.color.rj));
            // The dot touches the bottom edge of the pane.
            canvas.drawCircle(center, mDispRect.bottom - mDotRadius, mDotRadius, mPaint);
        }
    }

    /**
     * The highest, three-quarter, middle, quarter and lowest prices of the range.
     */
    private void drawPriceLabels(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mFontSize);
        mPaint.setColor(ChartRenderUtils.getTextColorTitle());
        // With a range of 100 to 110, the five labels read 110, 107.5, 105, 102.5 and 100,
        // formatted to mDecimalCount places.
        ChartRenderUtils.drawText(canvas, mPaint, ChartRenderUtils.reBuildNum(mDecimalCount, mMaxValue), mDispRect, 4);
        ChartRenderUtils.drawText(canvas, mPaint,
                ChartRenderUtils.reBuildNum(mDecimalCount, (mMaxValue * 3 + mMinValue) / 4), mDispRect, 260);
        ChartRenderUtils.drawText(canvas, mPaint,
                ChartRenderUtils.reBuildNum(mDecimalCount, (mMaxValue + mMinValue) / 2), mDispRect, 16);
        ChartRenderUtils.drawText(canvas, mPaint,
                ChartRenderUtils.reBuildNum(mDecimalCount, (mMaxValue + mMinValue * 3) / 4), mDispRect, 264);
        ChartRenderUtils.drawText(canvas, mPaint, ChartRenderUtils.reBuildNum(mDecimalCount, mMinValue), mDispRect, 8);
    }
}
