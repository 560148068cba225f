/*
 * Wraps a SeltaLixChart, which is created only once a stock is set and the view has a price
 * rectangle with width. Stream and order data go to the chart, and the view redraws on the main
 * thread when a load reports that data was added. onSizeChanged splits the padded area into price
 * and volume rectangles. onDraw draws the chart, the volume bars, an optional cost line, the cross
 * line and the drawn shapes. Touches go through a GestureDetector unless a drawing tool is active.
 * The view also converts drawing points between minute index and price on one side and pixels on
 * the other.
 */
package com.fentalor.stock.cryptos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaldavex.draw.DrawPoint;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import app.kline.ChartRenderUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

/**
 * The time-share chart: the price line drawn by SeltaLixChart over the upper part and the volume
 * bars of each minute under it. A long press shows the cross line and reports its minute to the
 * listener; a tap and a double tap go to the listener too.
 */
public class SeltaLixView extends BaseDrawView {

    public interface OnSeltaLixListener {
        /**
         * Receives the node under the cross line, which may be null for a minute with no data. It
         * also receives null when the cross line is hidden.
         */
        void onCrossLineChange(SeltaLixNode node);

        void onChartClick();

        /**
         * Returns whether the double tap was consumed.
         */
        boolean onChartDoubleClick();
    }

    /**
     * Gives the share of the padded height taken by the price area. For example, 400 px gives a
     * price area of 280 px.
     */
    private static final float PRICE_HEIGHT_RATIO = 0.7f;

    private final Rect mPriceRect = new Rect();
    private final Rect mVolumeRect = new Rect();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    /**
     * Stays null until buildChart succeeds. It is reset to null on a stock change and on clear.
     */
    private SeltaLixChart mChart;
    private Stock mStock;
    private QuoteInfo mQuoteInfo;
    /**
     * Only stored and returned by this class.
     */
    private int mDays = 1;
    /**
     * A value of -1 means no cost. The cost line is drawn only for a price above 0.
     */
    private double mHoldCostPrice = -1;
    private boolean mShowPriceLine;
    private boolean mShowCostLine;
    private boolean mShowOrderTrade;
    private boolean mAvgLineEnable = true;
    private boolean mVolumeLabel = true;
    private boolean mAutoHideCrossLine;
    private boolean mCrossShowing;
    /**
     * Holds the pixel x of the cross line, always snapped to a node.
     */
    private float mCrossLineX;
    private OnSeltaLixListener mListener;

    public SeltaLixView(Context context) {
        this(context, null);
    }

    public SeltaLixView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initDrawingView();
        ChartRenderUtils.init(context);
        mPaint.setTextSize(ChartRenderUtils.dip2px(10f));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector see the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // While the cross line shows, a tap only hides it; the next tap reaches the
                // listener.
                if (mCrossShowing) {
                    hideCrossLine();
                } else if (mListener != null) {
                    mListener.onChartClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return mListener != null && mListener.onChartDoubleClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The flag is set before the move so that onTouchEvent keeps tracking ACTION_MOVE.
                mCrossShowing = true;
                moveCrossLine(e.getX());
            }
        });
    }

    public void setSeltaLixListener(OnSeltaLixListener listener) {
        mListener = listener;
    }

    public void setStock(Stock stock) {
        // Setting the same stock again does nothing. A different stock drops the chart and every
        // minute loaded into it.
        if (stock != mStock) {
            mStock = stock;
            mChart = null;
            if (stock != null) {
                updateStockInfo(stock.getCode(), stock.getMarket(), false);
            }
            // The chart is rebuilt at once if a size is already known.
            buildChart();
        }
    }

    public int getDays() {
        return mDays;
    }

    public void setDays(int days) {
        mDays = days;
    }

    /**
     * Drops the loaded minutes; the next data starts a new chart.
     */
    public void clear() {
        mChart = null;
        hideCrossLine();
        // Gives a new, empty chart straight away when a stock and size exist.
        buildChart();
        postInvalidate();
    }

    public QuoteInfo getQuoteInfo() {
        return mQuoteInfo;
    }

    public void updateQuote(QuoteInfo quoteInfo) {
        mQuoteInfo = quoteInfo;
        postInvalidate();
    }

    public void addData(SeltaLixStream stream) {
        // Data that arrives before the chart can be built is dropped.
        if (buildChart()) {
            redrawWhenDone(mChart.addData(stream));
        }
    }

    public void addData(SeltaLixProStream stream) {
        if (buildChart()) {
            redrawWhenDone(mChart.addData(stream));
        }
    }

    public void addOrder(QuoteEventsResponseV2 orders) {
        if (buildChart()) {
            redrawWhenDone(mChart.addOrderData(orders));
        }
    }

    public void setHoldCostPrice(double holdCostPrice) {
        mHoldCostPrice = holdCostPrice;
        postInvalidate();
    }

    public void setShowPriceLine(boolean showPriceLine) {
        mShowPriceLine = showPriceLine;
        if (mChart != null) {
            mChart.setShowPriceLine(showPriceLine);
        }
        postInvalidate();
    }

    public void setShowCostLine(boolean showCostLine) {
        mShowCostLine = showCostLine;
        postInvalidate();
    }

    public void setShowOrderTrade(boolean showOrderTrade) {
        mShowOrderTrade = showOrderTrade;
        if (mChart != null) {
            mChart.setShowOrderTrade(showOrderTrade);
        }
        postInvalidate();
    }

    public void setAvgLineEnable(boolean avgLineEnable) {
        mAvgLineEnable = avgLineEnable;
        if (mChart != null) {
            mChart.setAvgLineEnable(avgLineEnable);
        }
        postInvalidate();
    }

    public void setVolumeLabel(boolean volumeLabel) {
        mVolumeLabel = volumeLabel;
        postInvalidate();
    }

    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        mAutoHideCrossLine = autoHideCrossLine;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    public boolean isCrossLineXBeyondCenter() {
        return mCrossLineX >= getMeasuredWidth() / 2f;
    }

    /**
     * The chart needs a stock and a laid-out size; until then data is not taken.
     */
    private boolean buildChart() {
        // The price rectangle has no width until onSizeChanged has run. The current flags are
        // copied into the new chart, and the average line flag goes through the constructor.
        if (mChart == null && mStock != null && mPriceRect.width() > 0) {
            mChart = new SeltaLixChart(this, mStock, 0, mPriceRect, 0, 0, 0, mAvgLineEnable);
            mChart.setShowPriceLine(mShowPriceLine);
            mChart.setShowOrderTrade(mShowOrderTrade);
        }
        return mChart != null;
    }

    @SuppressLint("CheckResult")
    private void redrawWhenDone(Single<Boolean> task) {
        // The result is handled on the main thread, so invalidate can be called directly. The
        // error handler does nothing, which leaves the view as it was after a failed load.
        task.observeOn(AndroidSchedulers.mainThread()).subscribe(added -> {
            if (added) {
                invalidate();
            }
        }, error -> {
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int left = getPaddingLeft();
        int right = w - getPaddingRight();
        int top = getPaddingTop();
        int bottom = h - getPaddingBottom();
        // For example, padding top 0 and an area 400 px high put priceBottom at 280.
        int priceBottom = top + (int) ((bottom - top) * PRICE_HEIGHT_RATIO);
        mPriceRect.set(left, top, right, priceBottom);
        // The volume area starts 12 dp below the price area, which leaves room for the volume
        // label.
        mVolumeRect.set(left, priceBottom + ChartRenderUtils.dip2px(12f), right, bottom);
        updateDisplayRect(mPriceRect);
        if (mChart != null) {
            // An existing chart gets the new price rectangle.
            mChart.setDisplayRect(mPriceRect);
        } else {
            // The first layout may be the moment the chart can be built.
            buildChart();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChart == null) {
            return;
        }
        mChart.onDraw(canvas, 0, 0, mPriceRect.width());
        drawVolumes(canvas);
        if (mShowCostLine && mHoldCostPrice > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1f);
            mPaint.setColor(ChartRenderUtils.getCostDashLineColor());
            mPaint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            // The cost line is drawn only when its y falls inside the price area.
            float y = mChart.getYPositionWithPrice(mHoldCostPrice);
            if (y >= mPriceRect.top && y <= mPriceRect.bottom) {
                canvas.drawLine(mPriceRect.left, y, mPriceRect.right, y, mPaint);
            }
            // The path effect is cleared so that later strokes on the shared paint are solid.
            mPaint.setPathEffect(null);
        }
        if (mCrossShowing) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1f);
            mPaint.setColor(ChartRenderUtils.getCrossLineColor());
            // The cross line spans both the price and volume areas.
            canvas.drawLine(mCrossLineX, mPriceRect.top, mCrossLineX, mVolumeRect.bottom, mPaint);
        }
        drawShape(canvas);
    }

    private void drawVolumes(Canvas canvas) {
        // Bars are scaled to the largest volume of all minutes, not only those on screen.
        SeltaLixNode[] nodes = mChart.getSeltaLix().mNodes[0];
        double maxVolume = 0;
        for (SeltaLixNode node : nodes) {
            if (node != null) {
                maxVolume = Math.max(maxVolume, node.mVolume);
            }
        }
        // With no volume there is nothing to draw, and this also avoids dividing by zero below.
        if (maxVolume == 0) {
            return;
        }
        float nodeWidth = mChart.getNodeWidth();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(Math.max(1f, nodeWidth * 0.6f));
        for (int i = 0; i < nodes.length; i++) {
            SeltaLixNode node = nodes[i];
            if (node == null) {
                continue;
            }
            float x = mVolumeRect.left + i * nodeWidth;
            // For example, a volume of 50 with a max of 200 and a height of 100 puts the bar top
            // 25 px above the bottom.
            float top = (float) (mVolumeRect.bottom - node.mVolume / maxVolume * mVolumeRect.height());
            mPaint.setColor(ChartRenderUtils.getCandleColor(node.mChange));
            canvas.drawLine(x, mVolumeRect.bottom, x, top, mPaint);
        }
        if (mVolumeLabel) {
            mPaint.setColor(ChartRenderUtils.getTextColorTitle());
            ChartRenderUtils.drawText(canvas, mPaint, ChartRenderUtils.formatNumWithUnit(maxVolume),
                    mVolumeRect.left, mVolumeRect.top, 4);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a drawing tool is creating or drawing, touches are left to it.
        if (drawingView.isCreateMode() || drawingView.isDrawMode()) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        if (mCrossShowing) {
            // The parent is stopped from taking the drag while the cross line follows the finger.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                moveCrossLine(event.getX());
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mAutoHideCrossLine) {
                hideCrossLine();
            }
        }
        // Always returning true keeps the whole gesture coming to this view.
        return true;
    }

    private void moveCrossLine(float x) {
        if (mChart == null) {
            return;
        }
        int index = getIndexFromX(x);
        // The line is snapped to the chosen node.
        mCrossLineX = mPriceRect.left + index * mChart.getNodeWidth();
        if (mListener != null) {
            mListener.onCrossLineChange(mChart.getSeltaLix().mNodes[0][index]);
        }
        invalidate();
    }

    private void hideCrossLine() {
        if (mCrossShowing) {
            mCrossShowing = false;
            if (mListener != null) {
                mListener.onCrossLineChange(null);
            }
            invalidate();
        }
    }

    private int getIndexFromX(float x) {
        int count = mChart.getSeltaLix().mNodes[0].length;
        // For example, an offset of 37 px and a node width of 5 give round(7.4) = 7. The result is
        // clamped to the range 0 to count-1.
        int index = Math.round((x - mPriceRect.left) / mChart.getNodeWidth());
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * The time of a drawn point is the minute index under it.
     */
    private float getXFromTime(long index) {
        return mPriceRect.left + index * mChart.getNodeWidth();
    }

    @Override
    public void invalidateBg() {
        // A redraw is requested only when there are shapes, or when shapes were drawn last time
        // and must be cleared.
        if (drawingView.hasShapes() || isDrawn()) {
            postInvalidate();
        }
    }

    @Override
    public void drawShape(@NonNull Canvas canvas) {
        if (mChart != null && drawingView.hasShapes()) {
            // Shapes are laid out over the whole row of minutes, with a gap of 0.
            drawingView.drawShapes(canvas, 0, 0, mChart.getSeltaLix().mNodes[0].length - 1, mChart.getNodeWidth(), 0);
            setDrawn(true);
        } else {
            setDrawn(false);
        }
    }

    @NonNull
    @Override
    public DrawPoint dataConvertXY(@NonNull DrawPoint point, boolean adsorb) {
        if (mChart != null) {
            // The offset ratio moves the point by a fraction of a node width from the node's x.
            point.setX((float) (getXFromTime(point.getTime()) + point.getOffsetRatio() * mChart.getNodeWidth()));
            point.setY(mChart.getYPositionWithPrice(point.getPrice()));
        }
        return point;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertValue(@NonNull DrawPoint point, boolean adsorb) {
        if (mChart != null) {
            int index = getIndexFromX(point.getX());
            point.setTime(index);
            // For example, x = 103 with left 0 and a width of 5 gives index 21 at x 105, and an
            // offset ratio of -0.4.
            point.setOffsetRatio((point.getX() - getXFromTime(index)) / mChart.getNodeWidth());
            point.setPrice(mChart.getPriceWithYPosition(point.getY()));
        }
        return point;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertMove(@NonNull DrawPoint point, float dx, float dy, boolean adsorb) {
        // The pixel position is moved first and then turned back into time and price.
        DrawPoint moved = new DrawPoint(point.getX() + dx, point.getY() + dy);
        return dataConvertValue(moved, adsorb);
    }
}
