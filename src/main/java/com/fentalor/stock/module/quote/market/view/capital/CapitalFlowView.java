/*
 * Draws a horizontally scrollable capital-flow chart: a summary series (CapitalFlowSummary) behind
 * an index line (CapitalFlowPeak), with grid rows, a date strip under the plot, and a long-press
 * crosshair. Callers build both series with createIndexChart and createIndicator, then pass them
 * to setData with the point list. updateScrollRange and calculateDisplaySection turn the committed
 * offset scrollX plus the in-progress dragDeltaX into the visible range startIndex..endIndex and a
 * sub-bar shift chartOffsetX. Touch handling and the nested FlingController both write dragDeltaX
 * and fold it into scrollX, clamped, when a gesture ends. Ranges are computed only after
 * updateLayout has run; until then invalidateRunnable keeps retrying.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import app.chart.base.CapitalFlowPeak;
import app.chart.base.CapitalFlowSummary;
import app.chart.render.ChartPainter;
import util.DateUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CapitalFlowView extends View {
    /**
     * Decimal count for the crosshair's right-hand label, which formats chart.getValueAt.
     */
    public int decimalPlaces = 2;
    /**
     * 所有数据 直接通过时间取
     */
    public final TreeMap<Long, CapitalFlowPoint> dataByTime = new TreeMap<>();
    /**
     * Local coordinates of the last ACTION_DOWN. MOVE measures drag distance from here, and the
     * long-press and auto-hide runnables place the crosshair here.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Screen coordinates of the last ACTION_DOWN, used only for the 10-pixel slop check that
     * cancels a pending long press.
     */
    private float touchDownRawX;
    private float touchDownRawY;
    private int horizontalPadding;
    private int textHeight;
    private int lineGap;
    /**
     * barWidth + barGap is the per-point step behind every index-to-pixel conversion. From 9 dp
     * and 3 dp, at one pixel per dp the step is 12.
     */
    private int barWidth;
    private int barGap;
    private int textSize;
    /**
     * Radius of the outer crosshair marker circle; the inner circle is drawn 2 pixels smaller.
     */
    private float circleRadius = UIUtil.dpToPx(3);
    private Paint paint;
    /**
     * viewRect frames the grid and border. plotRect is viewRect inset by lineGap vertically and
     * horizontalPadding horizontally, and bars map to x inside it. titleRect is the date strip of
     * height textHeight directly below viewRect.
     */
    private Rect viewRect = new Rect();
    private Rect plotRect = new Rect();
    private Rect titleRect = new Rect();
    private List<CapitalFlowPoint> dataList;
    private KLineListener klineListener;
    private UnitDateListener unitDateListener;
    /**
     * Inclusive visible point range. It is -1 before data and after clear, and onDraw draws series
     * only while 0 <= startIndex <= endIndex.
     */
    private int startIndex = -1;
    private int endIndex = -1;
    /**
     * Total bar width last seen by updateScrollRange. A value of 0 means not yet sized, which
     * makes the next update jump to the right end.
     */
    private int contentWidth;
    /**
     * scrollX is the committed offset from the left edge of the content. dragDeltaX is the
     * uncommitted offset of a running drag or fling, added on top until the gesture ends.
     */
    private int scrollX;
    private int dragDeltaX = 0;
    /**
     * Shift of the bar at startIndex relative to plotRect.left, normally zero or negative, so a
     * partly scrolled-off first bar is cut off rather than snapped into place.
     */
    private int chartOffsetX = 0;
    private boolean isDragging;
    private boolean crossLineActive;
    private int crossLineX;
    private int crossLineY;
    /**
     * Index under the crosshair, or -1 while it is hidden; the series draw calls receive it too.
     */
    private int crossLineIndex = -1;
    private int rowNum = 4;
    private boolean isHkSharesMode = false;
    private String indexCode = "000001";
    List<String> indicatorCodes = new ArrayList<>();
    private CapitalFlowPeak chart;
    private CapitalFlowSummary indicator;
    private FlingController flingController;
    private boolean drawStepLine = true;
    private boolean sizeReady = false;
    /**
     * True between ACTION_DOWN and the moment the long press fires or is cancelled by movement, a
     * drag or a second finger.
     */
    private boolean longPressPending;
    private boolean autoHideCrossLine = false;

    /**
     * Updates the range only once updateLayout has sized the rects and only on the main thread.
     * Otherwise it reposts itself every 100 ms until both hold, so setData may run before layout
     * or off the main thread.
     */
    private Runnable invalidateRunnable = new Runnable() {
        public void run() {
            if (sizeReady && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                updateScrollRange();
                postInvalidate();
            } else {
                postDelayed(invalidateRunnable, 100);
            }
        }
    };
    /**
     * Posted 3 s after lift when autoHideCrossLine is set. Clearing crossLineActive first makes
     * updateCrossLine reset the crosshair to -1 and report index -1 to the listener.
     */
    private Runnable hideCrossLineRunnable = new Runnable() {
        public void run() {
            crossLineActive = false;
            updateCrossLine(touchDownX, touchDownY);
        }
    };
    /**
     * Fires 500 ms after a DOWN inside plotRect. It shows the crosshair only if no drag began,
     * both series exist and nothing cleared longPressPending in between.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDragging && dataList != null && chart != null && indicator != null && longPressPending) {
                longPressPending = false;
                crossLineActive = true;
                updateCrossLine(touchDownX, touchDownY);
            }
        }
    };

    public CapitalFlowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapitalFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Maps the pixel offset into the content to the first and last bar that overlap plotRect. If
     * the range reaches the last point, it re-pins the view so the content's right edge meets the
     * plot's right edge.
     */
    private void calculateDisplaySection() {
        ChartPainter.logDebug("CapitalFlowView", "calculateDisplaySection");
        int dataSize = dataList != null ? dataList.size() : 0;
        int dragOffsetX = scrollX + dragDeltaX;
        // Takes the first bar whose right edge reaches the offset. With step 12 and barWidth 9,
        // offset 30 gives 30/12 = 2, and bar 2 ends at 33 >= 30, so start is 2. Offset 35 gives 2,
        // then 33 < 35, so start is 3.
        startIndex = dragOffsetX / (barWidth + barGap);
        while (startIndex * (barWidth + barGap) + barWidth < dragOffsetX) {
            startIndex++;
        }
        // Negative offsets from over-dragging left clamp to the first point; resetting the offset
        // then puts bar 0 flush at plotRect.left.
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (startIndex == 0) {
            dragOffsetX = 0;
        }
        // Takes the last bar that starts before the right plot edge. With offset 30 and plot width
        // 100, 130/12 = 10, and bar 11 would start at 132 >= 130, so end is 10.
        endIndex = (dragOffsetX + plotRect.width()) / (barWidth + barGap);
        while ((endIndex + 1) * (barWidth + barGap) < dragOffsetX + plotRect.width()) {
            endIndex++;
        }
        // With no data endIndex becomes -1, which also matches dataSize - 1, so startIndex is
        // reset to 0 below and onDraw skips the series.
        if (endIndex >= dataSize) {
            endIndex = dataSize - 1;
        }
        // At the right end, an over-drag is undone by recomputing the offset from contentWidth. If
        // everything fits in the plot, the view shows from the first point instead.
        if (endIndex == dataSize - 1) {
            if (contentWidth > plotRect.width()) {
                dragOffsetX = contentWidth - plotRect.width();
                startIndex = dragOffsetX / (barWidth + barGap);
            } else {
                startIndex = 0;
                dragOffsetX = 0;
            }
        }
        // Example: start 2 and offset 30 give 24 - 30 = -6, so bar 2 is drawn 6 pixels left of
        // plotRect.left and partly hidden.
        chartOffsetX = startIndex * (barWidth + barGap) - dragOffsetX;
        ChartPainter.logDebug("CapitalFlowView", "calculateDisplaySection end mStartIndex = " + startIndex + "  mEndIndex = " + endIndex + " mChartOffsetX = " + chartOffsetX);
    }

    /**
     * Picks the bar under x, keeps its centre inside plotRect, clamps y to the plot, and notifies
     * klineListener. When the crosshair is off it resets all three values to -1.
     */
    private void updateCrossLine(int x, int y) {
        if (crossLineActive) {
            int dataSize = dataList != null ? dataList.size() : 0;
            // Example: plotRect.left 10, chartOffsetX -6, startIndex 2 and x 50 give 2 + (50 - 10
            // + 6)/12 = 5. The centre is then 10 - 6 + 3*12 + 4 = 44.
            crossLineIndex = startIndex + (x - plotRect.left - chartOffsetX) / (barWidth + barGap);
            if (crossLineIndex >= dataSize) {
                crossLineIndex = dataSize - 1;
            } else if (crossLineIndex < 0) {
                crossLineIndex = 0;
            }
            crossLineX = plotRect.left + chartOffsetX + (crossLineIndex - startIndex) * (barWidth + barGap) + barWidth / 2;
            // Steps the index inward while the bar centre falls outside the plot, stopping at the
            // first or last point so the loops always end.
            while (crossLineX < plotRect.left) {
                if (crossLineIndex >= dataSize - 1) {
                    break;
                }
                crossLineIndex++;
                crossLineX = plotRect.left + chartOffsetX + (crossLineIndex - startIndex) * (barWidth + barGap) + barWidth / 2;
            }
            while (crossLineX > plotRect.right) {
                if (crossLineIndex <= 0) {
                    break;
                }
                crossLineIndex--;
                crossLineX = plotRect.left + chartOffsetX + (crossLineIndex - startIndex) * (barWidth + barGap) + barWidth / 2;
            }
            crossLineY = y;
            if (y < plotRect.top) {
                crossLineY = plotRect.top;
            } else if (y > plotRect.bottom) {
                crossLineY = plotRect.bottom;
            }
        } else {
            crossLineIndex = -1;
            crossLineX = -1;
            crossLineY = -1;
        }


        final CapitalFlowPoint data;
        final CapitalFlowPoint former;
        // With index -1 or no list both points stay null; former is also null at index 0.
        if (crossLineIndex >= 0 && dataList != null) {
            data = dataList.get(crossLineIndex);
        } else {
            data = null;
        }
        if ((crossLineIndex - 1) >= 0 && dataList != null) {
            former = dataList.get(crossLineIndex - 1);
        } else {
            former = null;
        }
        // The last argument is true when the crosshair sits in the left half of viewRect.
        if (klineListener != null) {
            klineListener.onCrossLineMoved(crossLineIndex, data, former, crossLineX < viewRect.centerX());
        }
        ChartPainter.logDebug("CapitalFlowView", "mCrossLineIndex = " + crossLineIndex + " mCrossLineX = " + crossLineX + " mCrossLineY = " + crossLineY);
        invalidate();
    }

    /**
     * Picks the index field of a point matching indexCode: HSI to hsiIndex, 000001 to shIndex,
     * 399001 to szIndex. Any other code returns null, and onDraw then draws no marker.
     */
    private Double getIndexValue(final CapitalFlowPoint data) {

        switch (indexCode) {
            case "HSI":

                return data.hsiIndex;
            case "000001":

                return data.shIndex;
            case "399001":

                return data.szIndex;
        }
        return null;
    }

    /**
     * Converts fixed dp sizes to pixels through ChartPainter and creates the FlingController. It
     * runs once from the constructor.
     */
    private void initPaints() {
        ChartPainter.initColors(getContext());
        flingController = new FlingController();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(ChartPainter.getTypeface());
        horizontalPadding = ChartPainter.toPixels(2);
        lineGap = ChartPainter.toPixels(1);
        barWidth = ChartPainter.toPixels(9);
        barGap = ChartPainter.toPixels(3);
        textHeight = ChartPainter.toPixels(16);
        textSize = ChartPainter.toPixels(10);
        paint.setTextSize(textSize);
    }

    /**
     * Lays out the three rects from the measured size minus padding and marks the view ready. It
     * returns early without touching anything when width or height is not positive.
     */
    synchronized private void updateLayout(int plotWidth, int plotHeight) {
        plotWidth = plotWidth - getPaddingLeft() - getPaddingRight();
        plotHeight = plotHeight - getPaddingTop() - getPaddingBottom();
        if (plotWidth <= 0 || plotHeight <= 0)
            return;
        int backupVRectWidth = viewRect.width();
        int backupVRectBottom = titleRect.bottom;
        // Reserves textHeight plus lineGap at the bottom for the date strip. viewRect gets the
        // rest and starts at y 0.
        plotHeight = plotHeight - textHeight - lineGap;
        viewRect.top = 0;
        viewRect.bottom = viewRect.top + plotHeight;
        viewRect.left = getPaddingLeft();
        viewRect.right = viewRect.left + plotWidth;
        plotRect.top = viewRect.top + lineGap;
        plotRect.bottom = viewRect.bottom - lineGap;
        plotRect.left = viewRect.left + horizontalPadding;
        plotRect.right = viewRect.right - horizontalPadding;

        titleRect.top = viewRect.bottom;
        titleRect.bottom = titleRect.top + textHeight;
        titleRect.left = viewRect.left;
        titleRect.right = viewRect.right;
        sizeReady = true;
        // Only a change in width or strip position triggers a recompute when data exists. Zeroing
        // contentWidth makes updateScrollRange jump back to the right end.
        if (dataList != null && (backupVRectWidth != viewRect.width() || backupVRectBottom != titleRect.bottom)) {
            contentWidth = 0;
            invalidateRunnable.run();
        }

    }

    /**
     * Recomputes the range and reports it when startIndex or endIndex moved. It also reports every
     * time startIndex is 0, so the listener keeps hearing while the view rests at the left end.
     */
    private void notifyRangeChange() {
        int backupStartIndex = startIndex;
        int backupEndIndex = endIndex;
        updateScrollRange();
        if (klineListener != null) {
            if (startIndex == 0 || backupStartIndex != startIndex || backupEndIndex != endIndex) {
                klineListener.onRangeChanged(dataList != null ? dataList.size() : 0, startIndex, endIndex, isDragging || flingController.isFlinging);
            }
        }
    }

    /**
     * Reconciles scrollX with the content width implied by the current data, then derives the
     * visible range.
     */
    private void updateScrollRange() {
        int dataSize = dataList != null ? dataList.size() : 0;
        // The last bar has no trailing gap: 10 points with step 12 and gap 3 give 120 - 3 = 117
        // pixels.
        int dW = (barWidth + barGap) * dataSize - barGap;
        int pW = plotRect.width();
        // First sizing after setData, clear or a layout change starts at the right end. With 117
        // pixels of content in a 100-pixel plot, scrollX is 17.
        if (contentWidth == 0) {
            contentWidth = dW;
            if (dW <= pW) {
                scrollX = 0;
            } else {
                scrollX = dW - pW;
            }
        } else if (contentWidth < dW) {
            scrollX = scrollX + dW - contentWidth;
            contentWidth = dW;
        } else if (contentWidth > dW) {
            if (dW <= pW) {
                scrollX = 0;
            } else {
                scrollX = dW - pW;
            }
            contentWidth = dW;
        } else
            contentWidth = dW;

        calculateDisplaySection();
    }

    /**
     * Works only after createIndicator has produced a summary. Duplicate codes are ignored, and
     * the summary is re-fed dataList so it can recompute with the added code.
     */
    public void addIndicator(final String idx) {
        if (indicator != null) {
            if (indicatorCodes.contains(idx))
                return;
            indicatorCodes.add(idx);
            indicator.addIndex(idx);
            indicator.setData(dataList);
            invalidate();
        }
    }

    /**
     * Returns early when no codes are held; otherwise it removes the code from both the local list
     * and the summary and re-feeds the data.
     */
    public void removeIndicator(final String idx) {
        if (indicator != null) {
            if (ValueUtils.isEmpty(indicatorCodes)) {
                return;
            }
            indicatorCodes.remove(idx);
            indicator.removeIndex(idx);
            indicator.setData(dataList);
            invalidate();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        flingController.updateFling();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDragging || crossLineActive)
            getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Drops data, series and scroll state and hides the crosshair without invalidating.
     * contentWidth 0 makes the next setData open at the right end.
     */
    public void clear() {
        synchronized (dataByTime) {
            dataByTime.clear();
        }
        dataList = null;
        chart = null;
        indicator = null;
        scrollX = 0;
        startIndex = -1;
        endIndex = -1;
        chartOffsetX = 0;
        crossLineIndex = -1;
        crossLineActive = false;
        contentWidth = 0;
    }

    /**
     * Returns an empty string until a summary series is set.
     */
    public String getSharesUnit() {
        if (indicator != null) {
            return indicator.getUnit();
        }
        return "";
    }

    /**
     * Reads the last point's time as a yyyyMMddHHmmssSSS number and returns it as yyyy/MM/dd, or
     * "--" with no data.
     */
    public String getUpdateTime() {
        if (!ValueUtils.isEmpty(dataList)) {
            return DateUtils.reformatDate(dataList.get(dataList.size() - 1).time + "", "yyyyMMddHHmmssSSS", "yyyy/MM/dd");
        } else {
            return "--";
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartPainter.logDebug("CapitalFlowView", "KLineView onDraw start");
        canvas.save();

        // Background grids.
        paint.setPathEffect(null);
        paint.setColor(ChartPainter.getLabelColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // With rowNum rows, rowNum - 1 lines are drawn; the default 4 puts lines at 1/4, 1/2 and
        // 3/4 of viewRect's height.
        if (drawStepLine) {
            int startX = viewRect.left + ChartPainter.toPixels(1);
            int endX = viewRect.right - ChartPainter.toPixels(1);
            int rows = rowNum;
            float dY = (float) viewRect.height() / (float) rows;
            float startY = viewRect.top;
            for (int i = 1; i < rows; i++) {
                startY += dY;
                canvas.drawLine(startX, startY, endX, startY, paint);
            }
        }
        ChartPainter.logDebug("CapitalFlowView", "mStartIndex = " + startIndex + "  mEndIndex = " + endIndex);
        if (startIndex >= 0 && endIndex >= startIndex) {
            // The summary is drawn before the index series, so the index line paints over it.
            if (indicator != null) {
                indicator.draw(canvas, chartOffsetX, startIndex, endIndex, barWidth, barGap, crossLineIndex);
            }
            if (chart != null) {
                chart.draw(canvas, chartOffsetX, startIndex, endIndex, barWidth, barGap, crossLineIndex);
            }
        }
        paint.setPathEffect(null);
        paint.setColor(ChartPainter.getLabelColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(viewRect, paint);

        // Date labels.
        if (startIndex >= 0 && endIndex >= startIndex && dataList != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ChartPainter.getBorderColor());
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            String text = ChartPainter.formatDate(dataList.get(startIndex).time);
            ChartPainter.drawAlignedText(canvas, paint, text, titleRect, 1, 0.5f);
            text = ChartPainter.formatDate(dataList.get(endIndex).time);
            ChartPainter.drawAlignedText(canvas, paint, text, titleRect, 2, 0.5f);
        }

        // Crossing lines.
        if (crossLineActive && dataList != null) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);
            // The label box is one font height plus 2 lineGap tall, centred on crossLineY and kept
            // inside viewRect. Example: font height 14, lineGap 1 and crossLineY 5 give top -3,
            // which is moved to top 0 and bottom 16.
            int textHeight = (int) ChartPainter.getFontHeight(paint.getFontMetrics());
            int boxTop = crossLineY - textHeight / 2 - lineGap;
            int boxBottom = boxTop + textHeight + lineGap * 2;
            if (boxTop < viewRect.top) {
                boxTop = viewRect.top;
                boxBottom = boxTop + textHeight + lineGap * 2;
            } else if (boxBottom > viewRect.bottom) {
                boxBottom = viewRect.bottom;
                boxTop = boxBottom - textHeight - lineGap * 2;
            }
            // Cross lines.
            canvas.drawLine(viewRect.left, crossLineY, viewRect.right, crossLineY, paint);
            canvas.drawLine(crossLineX, viewRect.top, crossLineX, viewRect.bottom, paint);
            // Level labels.
            String text = indicator.getLabelAt(crossLineY);
            int labelWidth = ChartPainter.measureTextWidth(text, paint) + horizontalPadding * 2;
            paint.setColor(ChartPainter.getHighlightColor());
            canvas.drawRect(viewRect.left, boxTop, viewRect.left + labelWidth, boxBottom, paint);
            paint.setColor(ChartPainter.getBackgroundColor());
            ChartPainter.drawBaselineText(canvas, paint, text, viewRect.left + horizontalPadding, boxTop + lineGap, 1);
            text = ChartPainter.formatPrice(decimalPlaces, chart.getValueAt(crossLineY));
            labelWidth = ChartPainter.measureTextWidth(text, paint) + horizontalPadding * 2;
            paint.setColor(ChartPainter.getHighlightColor());
            canvas.drawRect(viewRect.right - labelWidth, boxTop, viewRect.right, boxBottom, paint);
            paint.setColor(ChartPainter.getBackgroundColor());
            ChartPainter.drawBaselineText(canvas, paint, text, viewRect.right - horizontalPadding, boxTop + lineGap, 2);
            // Date label.
            paint.setColor(ChartPainter.getAccentColor());
            paint.setStrokeWidth(1.5f);
            text = crossLineIndex >= 0 ? ChartPainter.formatDateTime(dataList.get(crossLineIndex).time) : "";
            labelWidth = (int) paint.measureText(text) + horizontalPadding * 2;
            // boxTop and boxBottom are reused here as the left and right x edges of the date
            // label. The label is centred on crossLineX and shifted to stay within titleRect.
            boxTop = crossLineX - labelWidth / 2;
            boxTop = boxTop < titleRect.left ? titleRect.left : boxTop;
            boxTop = boxTop + labelWidth > titleRect.right ? titleRect.right - labelWidth : boxTop;
            boxBottom = boxTop + labelWidth;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ChartPainter.getHighlightColor());
            paint.setTextSize(textSize);
            canvas.drawRect(boxTop, titleRect.top, boxBottom, titleRect.bottom, paint);
            paint.setColor(ChartPainter.getBackgroundColor());
            ChartPainter.drawBaselineText(canvas, paint, text, boxTop + labelWidth / 2, titleRect.centerY(), 48);

            if (dataList != null) {

                if (crossLineIndex >= 0 && crossLineIndex <= dataList.size() - 1) {

                    // Marks the index value of the selected point on the index line with two
                    // concentric circles.
                    final Double value = getIndexValue(dataList.get(crossLineIndex));
                    if (value != null) {
                        float y = chart.getYPosition(value);
                        paint.setColor(ChartPainter.getMarkerColor());
                        canvas.drawCircle(crossLineX, y, circleRadius, paint);
                        paint.setColor(ChartPainter.getHighlightColor());
                        canvas.drawCircle(crossLineX, y, circleRadius - 2, paint);
                    }
                }
            }

        }
        // The unit is pushed on every draw, not only when it changes.
        if (unitDateListener != null) {
            String unit = indicator != null ? indicator.getUnit() : "";
            unitDateListener.onUnitChanged(unit);
        }
        canvas.restore();
        ChartPainter.logDebug("CapitalFlowView", "onDraw end");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ChartPainter.logDebug("CapitalFlowView", "onMeasure width= " + getMeasuredWidth() + "  height = " + getMeasuredHeight());
        updateLayout(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        ChartPainter.logDebug("CapitalFlowView", "touchEvent:" + event.toString());
        // 触摸事件处理
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // The fling detector sees events first and only while the crosshair is off, so on
        // ACTION_UP a fling starts before the drag below is committed. The fling then measures
        // from the committed scrollX.
        if (!crossLineActive && chart != null && indicator != null) {
            flingController.onTouch(event);
        }
        if (event.getAction() == 150994943)
            event.setAction(MotionEvent.ACTION_CANCEL);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 触摸按下
                touchDownX = touchX;
                touchDownY = touchY;
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                longPressPending = true;
                removeCallbacks(hideCrossLineRunnable);
                // A press while the crosshair is shown only dismisses it: no long press is armed
                // and the drag state is left as is.
                if (crossLineActive) {
                    crossLineActive = false;
                    longPressPending = false;
                    updateCrossLine(touchX, touchY);
                } else {
                    longPressPending = true;
                    dragDeltaX = 0;
                    isDragging = false;
                }
                // Long press is armed only for presses inside plotRect and only when that
                // edge-flag bit is clear; otherwise it is cancelled outright.
                if (plotRect.contains(touchX, touchY)) {
                    if ((event.getEdgeFlags() & 0x08000000) == 0)
                        postDelayed(longPressRunnable, 500);
                    else longPressPending = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (crossLineActive) {
                    updateCrossLine(touchX, touchY);
                } else if (chart != null && indicator != null) {
                    // deltaX is positive when the finger moves left, which raises the offset and
                    // reveals later points.
                    int deltaX = touchDownX - touchX;
                    int deltaY = touchDownY - touchY;
                    boolean dragXAxis = Math.abs(deltaX) >= Math.abs(deltaY);
                    // Scroll chart.
                    if (!isDragging) {
                        // A drag begins after more than 10 pixels of horizontal travel. The parent
                        // is kept from intercepting only when horizontal motion dominates.
                        isDragging = Math.abs(deltaX) > 10;
                        if (isDragging) {
                            longPressPending = false;
                            if (getParent() != null)
                                getParent().requestDisallowInterceptTouchEvent(dragXAxis);
                        }
                    }
                    // Vertical-dominant moves after a drag starts leave dragDeltaX unchanged, so
                    // the chart holds still.
                    if (isDragging && dragXAxis) {
                        dragDeltaX = deltaX;
                        notifyRangeChange();
                        invalidate();
                    }
                }
                // Any raw movement over 10 pixels on either axis cancels the pending long press.
                if (longPressPending) {
                    if (Math.abs(event.getRawX() - touchDownRawX) > 10 || Math.abs(event.getRawY() - touchDownRawY) > 10) {
                        longPressPending = false;
                    } else break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // Lifting leaves the crosshair up; with auto-hide on, it is cleared 3 s later
                // unless a new press cancels that.
                if (crossLineActive) {
                    if (autoHideCrossLine) {
                        postDelayed(hideCrossLineRunnable, 3000);
                    }
                } else if (isDragging) {
                    isDragging = false;
                    // Commits the drag and clamps it. Example: scrollX 100 and drag 50 give 150;
                    // with contentWidth 300 and a 200-pixel plot, it is cut to 100.
                    scrollX = scrollX + dragDeltaX;
                    dragDeltaX = 0;
                    if (scrollX > contentWidth - plotRect.width())
                        scrollX = contentWidth - plotRect.width();
                    if (scrollX < 0) scrollX = 0;
                    notifyRangeChange();
                }
                removeCallbacks(longPressRunnable);
                longPressPending = false;
                invalidate();
                // 处理触摸抬起
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels the pending long press.
                if (!crossLineActive) {
                    longPressPending = false;
                }
                break;
        }
        return true;
    }

    /**
     * Returns null for null data. In Hong Kong shares mode it overwrites indexCode with HSI
     * permanently before creating the series with the current rowNum.
     */
    public CapitalFlowPeak createIndexChart(List<CapitalFlowPoint> data) {
        if (data == null)
            return null;
        if (isHkSharesMode) {
            this.indexCode = "HSI";
        }
        CapitalFlowPeak idx = new CapitalFlowPeak(data, plotRect, textSize, indexCode);
        idx.setRowNum(rowNum);
        return idx;
    }

    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        this.autoHideCrossLine = autoHideCrossLine;
    }

    public void setDrawStepLine(boolean drawStepLine) {
        this.drawStepLine = drawStepLine;
    }

    /**
     * Switches the view's layer between hardware and software rendering.
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled)
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Takes effect only on later createIndexChart and createIndicator calls.
     */
    public void setHkSharesMode(boolean hkSharesMode) {
        isHkSharesMode = hkSharesMode;
    }

    /**
     * Stores the code for getIndexValue. When an index series exists, it is switched to the code,
     * refed the data and the range is re-reported.
     */
    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;

        if (chart != null) {
            chart.setIndexCode(indexCode);
            chart.setData(dataList);
            notifyRangeChange();
            invalidate();
        }
    }

    public void setOnKLineListener(KLineListener listener) {
        klineListener = listener;
    }

    public void setOnUnitDateListener(UnitDateListener listener) {
        unitDateListener = listener;
    }

    /**
     * Sets the grid line count for onDraw and the row count passed to series created afterwards.
     */
    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    /**
     * Takes effect on the next updateLayout.
     */
    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * Returns null for null data. With no codes yet, it seeds one default code chosen by mode and
     * builds the summary from the current code list.
     */
    public CapitalFlowSummary createIndicator(List<CapitalFlowPoint> data) {
        if (data == null)
            return null;
        if (indicatorCodes.isEmpty()) {
            if (isHkSharesMode)
                indicatorCodes.add("HSSCHK");
            else
                indicatorCodes.add("HKSCHS");
        }
        CapitalFlowSummary idx = new CapitalFlowSummary(data, plotRect, textSize, indicatorCodes, isHkSharesMode);
        idx.setRowNum(rowNum);
        return idx;
    }

    /**
     * Installs the data and both series. A contentWidth narrower than the plot is zeroed so the
     * range is recomputed from the right end, and invalidateRunnable updates it now or retries
     * until layout and the main thread allow.
     */
    public void setData(List<CapitalFlowPoint> data, CapitalFlowPeak index, CapitalFlowSummary indicator) {
        if (contentWidth < plotRect.width()) {
            contentWidth = 0;
        }
        dataList = data;
        chart = index;
        this.indicator = indicator;
        invalidateRunnable.run();
        // startIndex below 20 means the view is near the left end, so the range is reported. If
        // the update was deferred, these are the previous indices.
        if (startIndex < 20 && klineListener != null)
            klineListener.onRangeChanged(dataList != null ? dataList.size() : 0, startIndex, endIndex, isDragging || flingController.isFlinging);
        if (unitDateListener != null) {
            String unit = indicator != null ? indicator.getUnit() : "";
            unitDateListener.onUnitChanged(unit);
            String date = !ValueUtils.isEmpty(dataList) ? DateUtils.reformatDate(dataList.get(dataList.size() - 1).time + "", "yyyyMMddHHmmssSSS", "yyyy/MM/dd") : "--";
            unitDateListener.onDateChanged(date);
        }
    }

    /**
     * onCrossLineMoved gets index -1 and null points when hidden. onRangeChanged's last argument
     * is true while a drag or fling is in progress.
     */
    public interface KLineListener {
        void onCrossLineMoved(int index, @Nullable CapitalFlowPoint data, @Nullable CapitalFlowPoint former, boolean showRight);

        void onRangeChanged(int dataSize, int firstIndex, int lastIndex, boolean lock2End);
    }

    public interface UnitDateListener {
        void onUnitChanged(String unit);

        void onDateChanged(String date);
    }

    /**
     * Turns a fling gesture into an animated dragDeltaX through a Scroller, advanced frame by
     * frame from computeScroll. The result is committed into scrollX by finishFling.
     */
    private final class FlingController {

        private boolean isFlinging = false;
        Scroller scroller = new Scroller(getContext());
        private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {


            }

            // Caps travel at the velocity value in pixels: a rightward fling of 800 may reach x
            // 800 and a leftward one -800. It returns false so the gesture is not reported as
            // consumed.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityX > 0) {
                    startFling((int) velocityX, 0, (int) velocityX);
                } else
                    startFling((int) velocityX, (int) velocityX, 0);
                return false;
            }
        });
        /**
         * Maps scroller x to the opposite sign, so a rightward fling lowers the offset and shows
         * earlier points. The fling stops and commits as soon as the offset reaches 0 or the
         * right-end limit.
         */
        private void updateFling() {
            if (scroller.computeScrollOffset()) {
                ChartPainter.logDebug("CapitalFlowView", "Scroller x = " + scroller.getCurrX());
                dragDeltaX = -scroller.getCurrX();
                int currentOffsetX = scrollX + dragDeltaX;
                if (currentOffsetX < contentWidth - plotRect.width() && currentOffsetX > 0) {
                    notifyRangeChange();
                    postInvalidate();
                } else
                    finishFling();

            } else if (isFlinging) {
                ChartPainter.logDebug("CapitalFlowView", "Scroller over");
                finishFling();
            }
        }

        /**
         * The guard lets repeated calls do nothing once the scroller and flag are both done.
         * Otherwise it commits the delta with the same clamp as a drag end and reports the range.
         */
        private void finishFling() {
            if (scroller.computeScrollOffset() || isFlinging) {
                scroller.forceFinished(true);
                isFlinging = false;
                scrollX = scrollX + dragDeltaX;
                dragDeltaX = 0;

                if (scrollX > contentWidth - plotRect.width())
                    scrollX = contentWidth - plotRect.width();
                if (scrollX < 0) scrollX = 0;
                notifyRangeChange();
                postInvalidate();
            }
        }

        /**
         * A new press stops a running fling and commits its position before any drag begins.
         */
        private void onTouch(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (isFlinging) {
                        finishFling();
                    }
                    break;
            }
        }

        /**
         * A second fling while one runs is ignored. Each fling starts from x 0 because its
         * position is added to the unchanged scrollX.
         */
        private void startFling(int velocityX, int minX, int maxX) {
            if (isFlinging)
                return;

            isFlinging = true;
            scroller.fling(0, 0, velocityX, 0, minX, maxX, 0, 0);
            postInvalidate();
        }
    }
}
