/*
 * Draws a horizontally scrollable chart of EconomicItem entries: a main panel with three grid
 * lines, a date strip that shows the first and last visible dates, and a lower panel with max, mid
 * and min labels. onMeasure runs layoutRects, which fixes the rectangles the renderers draw into.
 * setData stores the list and renderers and runs refreshRunnable, which computes the content
 * width, the scroll offset and the visible index range before invalidating. Drags set scrollDelta
 * directly, flings set it through FlingHelper's Scroller on each computeScroll, and a 500 ms long
 * press turns on a cross line that follows the finger. scrollOffset is the committed pixel
 * position of the visible window's left edge, and scrollDelta is the pending gesture amount added
 * to it until the gesture ends.
 */
package com.fentalor.stock.module.quote.view.economic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import chart2.BaseChart;
import chart2.EconomicDataSet;
import chart2.VolumeChart;

import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.quote.model.EconomicItem;

import app.util2.UIUtil;

import java.util.List;
import java.util.TreeMap;

public class EconomicView extends View {
    /**
     * Decimal places for the cross-line price label; setStock resets it to 2.
     */
    public int decimalDigits = 2;
    /**
     * Only cleared in this class, by reset and clearData, each time while holding the map's own
     * monitor.
     */
    public final TreeMap<String, EconomicItem> dataCache = new TreeMap<>();
    private int textSize, textHeight, priceLabelHeight;
    /**
     * contentWidth is the pixel span of all bars, count * (barWidth + barGap) - barGap; 0 means
     * not yet computed, which makes updateScrollRange jump to the far end of the content.
     */
    private int horizontalPadding, verticalPadding, barWidth, barGap, contentWidth, labelWidth;
    /**
     * Committed pixel distance from the start of the content to the window's left edge; after each
     * drag or fling ends it is clamped to 0..contentWidth - contentRect.width().
     */
    private int scrollOffset;
    private float crossRadius = UIUtil.dpToPx(3f), downRawX, downRawY;
    /**
     * mainRect holds the main chart, contentRect is its padded inner area, dateRect is the strip
     * below it, indicatorRect is a header row, volumeRect is the lower panel frame, and lowerRect
     * is the lower panel's padded inner area.
     */
    private Rect mainRect = new Rect(), contentRect = new Rect(), volumeRect = new Rect(), priceLabelRect = new Rect(), dateRect = new Rect(), lowerRect = new Rect(), indicatorRect = new Rect();
    private Paint paint;
    private Stock stock;
    private EconomicDataSet mainRenderer;
    private BaseChart indicatorRenderer;
    private List<EconomicItem> quoteList;
    /**
     * startIndex and endIndex are the inclusive visible item range, with -1 meaning none.
     * chartOffsetX is the pixel shift of startIndex's bar from the window's left edge and is
     * smaller than one bar step. scrollDelta is the uncommitted drag or fling distance.
     */
    private int startIndex = -1, endIndex = -1, chartOffsetX = 0, scrollDelta = 0;
    /**
     * downX and downY keep the touch-down point, which longPressRunnable and autoHideRunnable
     * reuse when they place or clear the cross line.
     */
    private int crossLineIndex = -1, crossLineX, crossLineY, downX, downY;
    private boolean crossLineActive;
    /**
     * mayClick is cleared once the finger moves more than 10 px, a drag starts or a second pointer
     * lands; longPressRunnable only acts while it is still true.
     */
    private boolean mayClick, scrolling, layoutReady = false, autoHideCrossLine = false;
    private OnKLineListener listener;
    private FlingHelper flingHelper;
    // Retries until the layout is measured and the call runs on the main thread.
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // layoutReady is set only by a layoutRects pass with positive sizes. Until it is set
            // and the call is on the main thread, the runnable reposts itself every 100 ms, so
            // index and scroll state only change on the UI thread.
            if (layoutReady && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                updateScrollRange();
                postInvalidate();
            } else {
                postDelayed(refreshRunnable, 100);
            }
        }
    };
    /**
     * Posted 3 s after lift when autoHideCrossLine is set; with the flag off, updateCrossLine
     * resets the index to -1 and reports that to the listener.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            crossLineActive = false;
            updateCrossLine(downX, downY);
        }
    };
    /**
     * Posted 500 ms after a touch-down inside the chart and removed on up or cancel; it only fires
     * if no drag began and the finger stayed within the 10 px slop.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scrolling && quoteList != null && mainRenderer != null && mayClick) {
                mayClick = false;
                crossLineActive = true;
                updateCrossLine(downX, downY);
            }
        }
    };

    public EconomicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EconomicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.logVerbose("EconomicView", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending callbacks, including the self-reposting retry loop of refreshRunnable.
        removeCallbacks(refreshRunnable);
        removeCallbacks(longPressRunnable);
        removeCallbacks(autoHideRunnable);
        AppLogger.logVerbose("EconomicView", "onDetachedFromWindow");
    }

    private void initView() {
        ChartHelper.logVerbose("EconomicView", "initView");
        ChartHelper.initColors(getContext());
        this.flingHelper = new FlingHelper();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize(textSize);
        this.paint.setTypeface(ChartHelper.getTypeface());
        // Fixed pixel sizes derived from dp; barWidth + barGap is the horizontal step used by
        // every index and pixel conversion below.
        this.horizontalPadding = ChartHelper.dpToPx(2);
        this.verticalPadding = ChartHelper.dpToPx(1);
        this.barWidth = ChartHelper.dpToPx(10);
        this.barGap = ChartHelper.dpToPx(5);
        this.textHeight = ChartHelper.dpToPx(16);
        this.priceLabelHeight = ChartHelper.dpToPx(11);
        this.labelWidth = ChartHelper.dpToPx(32);
        this.textSize = ChartHelper.dpToPx(10);
        this.paint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ChartHelper.logVerbose("EconomicView", "onMeasure width= " + getMeasuredWidth() + "  height = " + getMeasuredHeight());
        // Lays out from the spec sizes passed in, not from the measured dimensions.
        layoutRects(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Stacks the panels top to bottom. Example: contentHeight 400, textHeight 48, verticalPadding
     * 3 gives mainBottom 253, mainRect 0..182 (72 %), dateRect 182..230, indicatorRect 233..284,
     * and volumeRect 284..354 (28 % of 253 is 70).
     */
    private synchronized void layoutRects(int width, int height) {
        int contentWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = height - this.getPaddingTop() - this.getPaddingBottom();
        // A zero-size pass returns early and leaves the previous rects and layoutReady unchanged.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        int oldMainWidth = mainRect.width();
        int oldDateBottom = dateRect.bottom;
        int mainBottom = contentHeight - textHeight * 3 - verticalPadding;
        this.mainRect.top = 0;
        this.mainRect.bottom = (int) (mainBottom * 0.72);
        this.mainRect.left = this.getPaddingLeft();
        this.mainRect.right = this.getPaddingLeft() + contentWidth;

        this.contentRect.top = this.mainRect.top + verticalPadding;
        this.contentRect.bottom = this.mainRect.bottom - verticalPadding;
        this.contentRect.left = this.mainRect.left + horizontalPadding;
        this.contentRect.right = this.mainRect.right - horizontalPadding;

        this.dateRect.top = this.mainRect.bottom;
        this.dateRect.bottom = this.dateRect.top + textHeight;
        this.dateRect.left = contentRect.left;
        this.dateRect.right = contentRect.right;

        // Reads dateRect.bottom, so dateRect must be set first; volumeRect and lowerRect then
        // build on indicatorRect.bottom, so they must come after.
        this.layoutLabelRects(contentWidth, contentHeight);

        this.volumeRect.top = this.indicatorRect.bottom;
        this.volumeRect.bottom = this.volumeRect.top + (int) (mainBottom * 0.28);
        this.volumeRect.left = this.mainRect.left;
        this.volumeRect.right = this.mainRect.right;

        this.lowerRect.top = this.indicatorRect.bottom + verticalPadding;
        this.lowerRect.bottom = this.volumeRect.bottom - 1;
        this.lowerRect.left = contentRect.left;
        this.lowerRect.right = contentRect.right;
        this.layoutReady = true;
        // If the width or the date strip moved while data is loaded, contentWidth is zeroed so
        // updateScrollRange recomputes from scratch and shows the newest end.
        if (quoteList != null && (oldMainWidth != mainRect.width() || oldDateBottom != dateRect.bottom)) {
            this.contentWidth = 0;
            this.refreshRunnable.run();
        }
    }

    /**
     * priceLabelRect and indicatorRect both start one padding below the date strip; the sizes
     * passed in are only used for the positivity check.
     */
    private void layoutLabelRects(int width, int height) {
        int contentWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        int contentHeight = height - this.getPaddingTop() - this.getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        int labelWidth = this.labelWidth;
        TextPaint paint = new TextPaint();
        paint.setTextSize(ChartHelper.spToPx(10));
        this.priceLabelRect.top = this.dateRect.bottom + verticalPadding;
        this.priceLabelRect.bottom = this.priceLabelRect.top + this.priceLabelHeight;
        this.priceLabelRect.left = this.contentRect.left;
        this.priceLabelRect.right = this.priceLabelRect.left + labelWidth;

        this.indicatorRect.top = this.dateRect.bottom + verticalPadding;
        this.indicatorRect.bottom = this.indicatorRect.top + this.textHeight + verticalPadding;
        this.indicatorRect.left = this.contentRect.left;
        this.indicatorRect.right = this.contentRect.right;
    }

    /**
     * Draw order is grid, renderers, panel frames, lower midline, date labels, and then the cross
     * line on top of everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartHelper.logVerbose("EconomicView", "KLineView onDraw start");
        canvas.save();
        this.paint.setPathEffect(null);
        this.paint.setColor(ChartHelper.getDividerColor());
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1f);
        int mainLineWidth = ChartHelper.dpToPx(1f);
        int left, right, top;
        float block, value;
        left = this.mainRect.left + mainLineWidth;
        right = this.mainRect.right - mainLineWidth;
        // The panel is split into quarters, so a mainRect of height 200 gets grid lines at y 50,
        // 100 and 150.
        block = (float) (this.mainRect.height()) / 4;
        top = this.mainRect.top;

        for (int i = 1; i < 4; ++i) {
            value = top + i * block;
            canvas.drawLine(left, value, right, value, this.paint);
        }

        ChartHelper.logVerbose("EconomicView", "mStartIndex = " + this.startIndex + "  mEndIndex = " + endIndex);
        // Renderers get the inclusive range, the pixel shift and the bar geometry, so they
        // position bars the same way calculateDisplaySection and updateCrossLine do.
        if (this.startIndex >= 0 && endIndex >= this.startIndex) {
            if (this.mainRenderer != null) {
                this.mainRenderer.draw(canvas, this.chartOffsetX, this.startIndex, endIndex, this.barWidth, this.barGap, this.crossLineIndex);
            }
            if (this.indicatorRenderer != null) {
                this.indicatorRenderer.draw(canvas, this.chartOffsetX, this.startIndex, endIndex, this.barWidth, this.barGap, this.crossLineIndex);

                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setTextSize(this.textSize);
                this.paint.setColor(ChartHelper.getTextColorDefault());
                final String y2 = this.indicatorRenderer.formatMaxValue();
                // The max label sits 2 px above volumeRect.top and the min label 2 px below
                // volumeRect.bottom, both at lowerRect.left; the mid label is placed inside
                // lowerRect.
                ChartHelper.drawTextAt(canvas, this.paint, y2, this.lowerRect.left, this.volumeRect.top - 2, 4);
                final String y1 = this.indicatorRenderer.formatMidValue();
                ChartHelper.drawAlignedText(canvas, this.paint, y1, this.lowerRect, 16);
                final String y0 = this.indicatorRenderer.formatMinValue();
                ChartHelper.drawTextAt(canvas, this.paint, y0, this.lowerRect.left, this.volumeRect.bottom + 2, 8);
            }
        }

        this.paint.setPathEffect(null);
        this.paint.setColor(ChartHelper.getDividerColor());
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1f);
        canvas.drawRect(this.mainRect, this.paint);
        canvas.drawRect(this.volumeRect, this.paint);


        this.paint.setPathEffect(null);
        this.paint.setColor(ChartHelper.getDividerColor());
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1f);
        canvas.drawLine(this.volumeRect.left, this.lowerRect.centerY(), this.volumeRect.right, this.lowerRect.centerY(), this.paint);

        if (this.startIndex >= 0 && endIndex >= this.startIndex && this.quoteList != null) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(ChartHelper.getTextColorDefault());
            this.paint.setTextSize(this.textSize);
            // Labels the dates of the first and last visible items at opposite sides of the date
            // strip.
            final String startMills = this.quoteList.get(this.startIndex).date;
            String xs = ChartHelper.formatDateOnly(startMills);
            ChartHelper.drawAlignedText(canvas, this.paint, xs, this.dateRect, 17);
            final String endMills = this.quoteList.get(endIndex).date;
            String xe = ChartHelper.formatDateOnly(endMills);
            ChartHelper.drawAlignedText(canvas, this.paint, xe, this.dateRect, 18);

        }

        if (crossLineActive && this.quoteList != null) {
            this.paint.setPathEffect(null);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTextSize(this.textSize);
            // Turns the cross line's y back into a value through the main renderer and formats it
            // with decimalDigits.
            String priceStr = ChartHelper.formatFixed(this.decimalDigits, this.mainRenderer.yToValue(this.crossLineY));

            int priceLabelWidth = ChartHelper.measureTextWidth(priceStr, this.paint) + this.horizontalPadding * 2;

            int labelHeight = ChartHelper.getFontHeight(this.paint.getFontMetrics());
            // Centers the price box on crossLineY and clamps it into mainRect. Example: crossLineY
            // 5, labelHeight 30, padding 3 gives top -13, which moves to top 0 and bottom 36.
            int labelTop = this.crossLineY - labelHeight / 2 - this.verticalPadding;
            int labelBottom;
            if (labelTop < mainRect.top) {
                labelBottom = mainRect.top + labelHeight + verticalPadding * 2;
                labelTop = mainRect.top;
            } else if ((labelBottom = labelTop + labelHeight + verticalPadding * 2) > mainRect.bottom) {
                labelTop = mainRect.bottom - labelHeight - verticalPadding * 2;
                labelBottom = mainRect.bottom;
            }

            int labelLeft = mainRect.left;
            int labelRight = mainRect.right;

            this.paint.setColor(ChartHelper.getCrossTextBgColor());
            canvas.drawRect(labelLeft, labelTop, labelLeft + priceLabelWidth, labelBottom, this.paint);
            this.paint.setColor(ChartHelper.getCrossTextColor());
            ChartHelper.drawTextAt(canvas, this.paint, priceStr, labelLeft + priceLabelWidth / 2, labelTop + labelHeight / 2 + 2, 48);
            this.paint.setColor(ChartHelper.getCrossLineColor());
            this.paint.setStrokeWidth(1.5f);
            // The horizontal line starts after the price box. The vertical line is drawn in two
            // parts, through mainRect and from the date strip's bottom to volumeRect's bottom, so
            // it does not cross the date label.
            canvas.drawLine(labelLeft + priceLabelWidth, this.crossLineY, labelRight, this.crossLineY, this.paint);
            canvas.drawLine(this.crossLineX, this.mainRect.top, this.crossLineX, this.mainRect.bottom, this.paint);
            canvas.drawLine(this.crossLineX, this.dateRect.bottom, this.crossLineX, this.volumeRect.bottom, this.paint);

            String dateStr = "";
            if (this.crossLineIndex >= 0 && this.crossLineIndex < this.quoteList.size()) {
                dateStr = ChartHelper.formatDateWithWeekday(this.quoteList.get(this.crossLineIndex).date);
            }
            int labelLength = (int) this.paint.measureText(dateStr) + this.horizontalPadding * 2;
            // Centers the date label on crossLineX and clamps it into dateRect. Example: x 20,
            // length 100, dateRect.left 10 gives -30, which moves to 10. The right-side clamp runs
            // second, so it wins when the label is wider than the strip.
            if ((labelLeft = this.crossLineX - labelLength / 2) < dateRect.left) {
                labelLeft = dateRect.left;
            }

            if ((labelRight = labelLeft + labelLength) > dateRect.right) {
                labelLeft = dateRect.right - labelLength;
            }

            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(ChartHelper.getCrossTextBgColor());
            this.paint.setTextSize(this.textSize);
            canvas.drawRect(labelLeft, this.dateRect.top, labelLeft + labelLength, this.dateRect.bottom, this.paint);
            this.paint.setColor(ChartHelper.getCrossTextColor());
            ChartHelper.drawTextAt(canvas, this.paint, dateStr, labelLeft + labelLength / 2, this.dateRect.centerY(), 48);
            // Marks the item's high and low with rings: a colored circle with a smaller
            // background-colored circle drawn on top.
            if (this.quoteList != null && crossLineIndex >= 0 && crossLineIndex <= this.quoteList.size() - 1) {
                EconomicItem item = quoteList.get(crossLineIndex);

                float high = this.mainRenderer.highValueToY(item.high);
                this.paint.setColor(ChartHelper.getPriceColor());
                canvas.drawCircle(this.crossLineX, high, this.crossRadius, this.paint);
                this.paint.setColor(ChartHelper.getCrossTextBgColor());
                canvas.drawCircle(this.crossLineX, high, this.crossRadius - 2f, this.paint);

                float low = this.mainRenderer.lowValueToY(item.low);
                this.paint.setColor(ChartHelper.getRatioColor());
                canvas.drawCircle(this.crossLineX, low, this.crossRadius, this.paint);
                this.paint.setColor(ChartHelper.getCrossTextBgColor());
                canvas.drawCircle(this.crossLineX, low, this.crossRadius - 2f, this.paint);
            }
        }
        canvas.restore();
        ChartHelper.logVerbose("EconomicView", "onDraw end");
    }

    /**
     * Converts the pixel window [startTime, startTime + contentRect.width()] into bar indices.
     * Example: step 45 (bar 30, gap 15), startTime 100, width 300 gives startIndex 2 (bar spans
     * 90..120), endIndex 400 / 45 = 8, and chartOffsetX 90 - 100 = -10.
     */
    private void calculateDisplaySection() {
        ChartHelper.logVerbose("EconomicView", "calculateDisplaySection");
        int quoteSize = this.quoteList != null ? this.quoteList.size() : 0;
        int startTime = this.scrollOffset + this.scrollDelta;
        this.startIndex = startTime / (this.barWidth + this.barGap);

        int endTime;
        // Moves past a bar whose right edge lies left of startTime, which happens when startTime
        // falls in the gap after that bar.
        for (; this.startIndex * (this.barWidth + this.barGap) + this.barWidth < startTime; ++this.startIndex) {
        }

        if (this.startIndex < 0) {
            this.startIndex = 0;
        }

        // Once the first bar is visible the window is pinned to pixel 0, so chartOffsetX is 0 and
        // a drag past the left edge does not push bars right.
        if (this.startIndex == 0) {
            startTime = 0;
        }

        this.endIndex = (startTime + this.contentRect.width()) / (this.barWidth + this.barGap);

        // Adds bars while the next bar's left edge still lies before the window's right end.
        for (endTime = startTime + this.contentRect.width(); (endIndex + 1) * (this.barWidth + this.barGap) < endTime; ++endIndex) {
        }

        // An empty list yields -1 here, which onDraw treats as nothing to draw because startIndex
        // is then 0.
        if (endIndex >= quoteSize) {
            endIndex = quoteSize - 1;
        }

        // When the last item is visible, the window is anchored so the content end meets the right
        // edge, so a drag past the right end shows no blank space; content shorter than the window
        // starts at 0.
        if (this.endIndex == quoteSize - 1) {
            if (this.contentWidth > this.contentRect.width()) {
                startTime = this.contentWidth - this.contentRect.width();
                this.startIndex = startTime / (this.barWidth + this.barGap);
            } else {
                startTime = 0;
                this.startIndex = 0;
            }
        }

        this.chartOffsetX = this.startIndex * (this.barWidth + this.barGap) - startTime;
        ChartHelper.logVerbose("EconomicView", "calculateDisplaySection end mStartIndex = " + this.startIndex + "  mEndIndex = " + endIndex + " mChartOffsetX = " + this.chartOffsetX);
    }

    /**
     * Recomputes contentWidth from the item count. Example: 20 items, step 45, gap 15 gives 885;
     * with a span of 300, the first computation sets scrollOffset to 585, which shows the newest
     * end.
     */
    private void updateScrollRange() {
        int size = this.quoteList != null ? this.quoteList.size() : 0;
        int newWidth = (this.barWidth + this.barGap) * size - this.barGap;
        int contentSpan = this.contentRect.width();
        if (this.contentWidth == 0) {
            this.contentWidth = newWidth;
            if (newWidth <= contentSpan) {
                this.scrollOffset = 0;
            } else {
                this.scrollOffset = newWidth - contentSpan;
            }
        } else if (this.contentWidth < newWidth) {
            this.scrollOffset = this.scrollOffset + newWidth - this.contentWidth;
            this.contentWidth = newWidth;
        } else {
            // Shrinking content recomputes the offset from the new width; equal
            // widths leave the offset untouched.
            if (this.contentWidth > newWidth) {
                if (newWidth <= contentSpan) {
                    this.scrollOffset = 0;
                } else {
                    this.scrollOffset = newWidth - contentSpan;
                }
            }
            this.contentWidth = newWidth;
        }

        this.calculateDisplaySection();
    }

    /**
     * Switches between a hardware and a software layer for this view.
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        ChartHelper.logVerbose("EconomicView", "touchEvent:" + event.toString());
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The fling detector only sees events while the cross line is off and a main renderer
        // exists.
        if (!this.crossLineActive && this.mainRenderer != null) {
            flingHelper.onTouch(event);
        }
        // This raw action value is handled as a cancel.
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                this.mayClick = true;
                removeCallbacks(autoHideRunnable);
                // A touch-down while the cross line is shown only dismisses it; this gesture
                // starts no click, long press tracking or scroll reset.
                if (this.crossLineActive) {
                    this.crossLineActive = false;
                    this.mayClick = false;
                    this.updateCrossLine(x, y);
                } else {
                    this.mayClick = true;
                    this.scrollDelta = 0;
                    this.scrolling = false;
                }

                // The long press is only armed for touch-downs inside the main content or the
                // lower panel.
                if (this.contentRect.contains(x, y) || lowerRect.contains(x, y)) {
                    // A long press shows the cross line unless this edge flag is set.
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        this.postDelayed(longPressRunnable, 500);
                    } else {
                        this.mayClick = false;
                    }
                }

                // Claims the gesture at first; the move branch may hand interception back to the
                // parent.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.crossLineActive) {
                    this.updateCrossLine(x, y);
                } else if (this.mainRenderer != null) {
                    int dx = this.downX - x;
                    int dy = this.downY - y;
                    // move is true when the drag is at least as horizontal as it is vertical.
                    boolean move = Math.abs(dx) >= Math.abs(dy);
                    if (!this.scrolling) {
                        // Scrolling starts past 10 px of horizontal travel; interception is then
                        // kept only for a mainly horizontal drag, so a mainly vertical one goes
                        // back to the parent.
                        this.scrolling = Math.abs(dx) > 10;
                        if (this.scrolling) {
                            this.mayClick = false;
                            ViewParent parent = this.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(move);
                            }
                        }
                    }

                    if (this.scrolling && move) {
                        // dx is measured from the down point, not from the last event, and is
                        // positive when the finger moves left, which moves the window toward later
                        // items.
                        this.scrollDelta = dx;
                        this.notifyRangeChanged();
                        this.invalidate();
                    }
                }

                // Raw screen coordinates are used for the 10 px click slop.
                if (this.mayClick) {
                    final float deltaX = Math.abs(event.getRawX() - this.downRawX);
                    final float deltaY = Math.abs(event.getRawY() - this.downRawY);
                    if (deltaX > 10 || deltaY > 10) {
                        this.mayClick = false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting the finger leaves the cross line shown; it is only hidden later if
                // auto-hide is on.
                if (this.crossLineActive) {
                    if (this.autoHideCrossLine) {
                        postDelayed(autoHideRunnable, 3000);
                    }
                } else if (this.scrolling) {
                    this.scrolling = false;
                    // Commits the drag and clamps it. The upper bound is applied first and then
                    // the floor of 0, so content shorter than the window ends at offset 0.
                    // Example: contentWidth 885 and width 300 cap the offset at 585.
                    this.scrollOffset = this.scrollOffset + this.scrollDelta;
                    this.scrollDelta = 0;
                    if (this.scrollOffset > this.contentWidth - this.contentRect.width()) {
                        this.scrollOffset = this.contentWidth - this.contentRect.width();
                    }

                    if (this.scrollOffset < 0) {
                        this.scrollOffset = 0;
                    }

                    this.notifyRangeChanged();
                }

                // Any lift or cancel disarms a pending long press.
                this.removeCallbacks(longPressRunnable);
                this.mayClick = false;
                this.invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels the click and long press unless the cross line is
                // already showing.
                if (!this.crossLineActive) {
                    this.mayClick = false;
                }
                break;
            default:
                return true;
        }

        return true;
    }

    /**
     * Clears data, renderers and position; contentWidth 0 makes the next refresh jump to the
     * newest end. It neither invalidates nor removes posted callbacks.
     */
    public void reset() {
        synchronized (dataCache) {
            this.dataCache.clear();
        }

        this.quoteList = null;
        this.stock = null;
        this.mainRenderer = null;
        this.indicatorRenderer = null;
        this.scrollOffset = 0;
        this.startIndex = -1;
        this.endIndex = -1;
        this.chartOffsetX = 0;
        this.crossLineIndex = -1;
        this.crossLineActive = false;
        this.contentWidth = 0;
    }

    /**
     * Snaps a touch x to the nearest bar index. Example: contentRect.left 10, chartOffsetX -10,
     * step 45, startIndex 2, x 120 gives (120 - 10 + 10) / 45 = 2, so the index is 4 and
     * crossLineX is 10 - 10 + 90 + 15 = 105.
     */
    private void updateCrossLine(int x, int y) {
        int size = 0;
        if (this.crossLineActive) {
            size = this.quoteList != null ? this.quoteList.size() : 0;
            this.crossLineIndex = this.startIndex + (x - this.contentRect.left - this.chartOffsetX) / (this.barWidth + this.barGap);
            if (this.crossLineIndex >= size) {
                this.crossLineIndex = size - 1;
            } else if (this.crossLineIndex < 0) {
                this.crossLineIndex = 0;
            }

            this.crossLineX = this.contentRect.left + this.chartOffsetX + (this.crossLineIndex - this.startIndex) * (this.barWidth + this.barGap) + this.barWidth / 2;

            // These loops move the index inward until the bar center lies within contentRect,
            // bounded by the first and last item.
            while (this.crossLineX < this.contentRect.left && this.crossLineIndex < size - 1) {
                ++this.crossLineIndex;
                this.crossLineX = this.contentRect.left + this.chartOffsetX + (this.crossLineIndex - this.startIndex) * (this.barWidth + this.barGap) + this.barWidth / 2;
            }

            while (this.crossLineX > this.contentRect.right && this.crossLineIndex > 0) {
                --this.crossLineIndex;
                this.crossLineX = this.contentRect.left + this.chartOffsetX + (this.crossLineIndex - this.startIndex) * (this.barWidth + this.barGap) + this.barWidth / 2;
            }

            // Keeps the horizontal line inside the main content area.
            this.crossLineY = y;
            if (this.crossLineY < this.contentRect.top) {
                this.crossLineY = this.contentRect.top;
            } else if (this.crossLineY > this.contentRect.bottom) {
                this.crossLineY = this.contentRect.bottom;
            }
        } else {
            this.crossLineIndex = -1;
            this.crossLineX = -1;
            this.crossLineY = -1;
        }

        // previous is null at index 0, and both items are null when the line is off; crossAtLeft
        // is true when the line is left of mainRect's center.
        EconomicItem current = crossLineIndex >= 0 && this.quoteList != null ? this.quoteList.get(crossLineIndex) : null;
        EconomicItem previous = crossLineIndex - 1 >= 0 && this.quoteList != null ? this.quoteList.get(crossLineIndex - 1) : null;
        if (listener != null) {
            listener.onCrossLineChanged(crossLineIndex, current, previous, this.crossLineX < mainRect.centerX());
        }
        ChartHelper.logVerbose("EconomicView", "mCrossLineIndex = " + this.crossLineIndex + " mCrossLineX = " + this.crossLineX + " mCrossLineY = " + this.crossLineY);
        this.invalidate();
    }

    /**
     * Unlike reset, this keeps the renderers, stock and scroll position.
     */
    public void clearData() {
        synchronized (dataCache) {
            this.dataCache.clear();
        }
        this.quoteList = null;
    }

    /**
     * If the current content did not fill the window, contentWidth is zeroed so the refresh
     * recomputes and shows the newest end; otherwise the growth branch of updateScrollRange keeps
     * the window's distance from the end.
     */
    public void setData(List<EconomicItem> quoteList, EconomicDataSet mainRender, BaseChart minorRender) {


        boolean contentFull = this.contentWidth >= this.contentRect.width();
        if (!contentFull) {
            this.contentWidth = 0;
        }

        this.quoteList = quoteList;
        this.mainRenderer = mainRender;
        this.indicatorRenderer = minorRender;
        // Runs the refresh at once; if layout is not ready or this is not the main thread, it
        // reposts itself, and the indices read below may still be the old ones.
        this.refreshRunnable.run();
        // Reports only when startIndex is below 20, which includes the -1 no-range state.
        if (this.startIndex < 20 && this.listener != null) {
            this.listener.onRangeChanged(this.quoteList != null ? this.quoteList.size() : 0, this.startIndex, this.endIndex, this.scrolling || this.flingHelper.flinging);
        }

    }

    /**
     * Recomputes the range and notifies when it changed, and on every call while the first item is
     * visible.
     */
    private void notifyRangeChanged() {
        int oldStart = this.startIndex;
        int oldEnd = this.endIndex;
        this.updateScrollRange();
        if (this.listener != null && (this.startIndex == 0 || oldStart != this.startIndex || oldEnd != this.endIndex)) {
            this.listener.onRangeChanged(this.quoteList != null ? this.quoteList.size() : 0, this.startIndex, this.endIndex, this.scrolling || this.flingHelper.flinging);
        }

    }

    /**
     * Repeats the no-intercept request before each event while a scroll or cross line is active.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.scrolling || this.crossLineActive) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setOnKLineListener(OnKLineListener listener) {
        this.listener = listener;
    }

    public void setAutoHideCrossLine(boolean autoHide) {
        this.autoHideCrossLine = autoHide;
    }

    /**
     * Passes this view's own Rect instances and the current stock; a null list yields null.
     */
    public EconomicDataSet createMainRenderer(List<EconomicItem> quoteList) {
        return quoteList == null ? null : new EconomicDataSet(this.stock, quoteList, this.contentRect, this.indicatorRect, this.textSize);
    }

    /**
     * Both this factory and the next build a VolumeChart over lowerRect and indicatorRect.
     */
    public BaseChart createTrendRenderer(List<EconomicItem> quoteList) {
        return quoteList == null ? null : new VolumeChart(this.stock, quoteList, lowerRect,indicatorRect, textSize);
    }

    public BaseChart createIndicatorRenderer(List<EconomicItem> quoteList) {
        return quoteList == null ? null : new VolumeChart(this.stock, quoteList, lowerRect,indicatorRect, this.textSize);
    }

    /**
     * Called by the framework during drawing; each call advances a running fling by one step.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        flingHelper.onScrollTick();
    }

    /**
     * Passes the stock on to any existing renderers and resets decimalDigits to 2.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        this.decimalDigits = 2;
        if (this.mainRenderer != null) {
            this.mainRenderer.setStock(stock);
        }

        if (this.indicatorRenderer != null) {
            this.indicatorRenderer.setStock(stock);
        }

    }

    /**
     * The new height only applies at the next layoutRects pass.
     */
    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * onRangeChanged gets the item count and the inclusive visible range; onCrossLineChanged gets
     * the selected index (-1 when hidden) and its item and predecessor.
     */
    public interface OnKLineListener {
        void onRangeChanged(int totalCount, int firstVisibleIndex, int lastVisibleIndex, boolean scrolling);

        void onCrossLineChanged(int index, @Nullable EconomicItem current, @Nullable EconomicItem previous, boolean crossAtLeft);
    }

    /**
     * The Scroller runs from 0 toward the fling distance. Each tick sets scrollDelta to minus its
     * x, and finishFling commits that into scrollOffset.
     */
    private final class FlingHelper {
        Scroller scroller = new Scroller(EconomicView.this.getContext());
        private boolean flinging = false;
        /**
         * Only onFling acts; onDown returns true so the detector keeps tracking the gesture.
         */
        private GestureDetector gestureDetector = new GestureDetector(EconomicView.this.getContext(), new GestureDetector.OnGestureListener() {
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

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The min and max bound the Scroller's x between 0 and the velocity, so x moves
                // with the fling's sign. scrollDelta negates it, because a rightward fling moves
                // toward earlier items, matching drag's downX - x.
                if (velocityX > 0.0F) {
                    FlingHelper.this.startFling((int) velocityX, 0, (int) velocityX);
                } else {
                    FlingHelper.this.startFling((int) velocityX, (int) velocityX, 0);
                }

                return false;
            }
        });

        /**
         * A tick keeps the fling going only while the new offset stays strictly inside
         * 0..contentWidth - width; reaching either bound ends it through finishFling, which
         * clamps.
         */
        private void onScrollTick() {
            if (this.scroller.computeScrollOffset()) {
                ChartHelper.logVerbose("EconomicView", "Scroller x = " + this.scroller.getCurrX());
                EconomicView.this.scrollDelta = -this.scroller.getCurrX();
                int newScrollX = EconomicView.this.scrollOffset + EconomicView.this.scrollDelta;
                if (newScrollX < EconomicView.this.contentWidth - EconomicView.this.contentRect.width() && newScrollX > 0) {
                    EconomicView.this.notifyRangeChanged();
                    EconomicView.this.postInvalidate();
                } else {
                    this.finishFling();
                }
            } else if (this.flinging) {
                ChartHelper.logVerbose("EconomicView", "Scroller over");
                this.finishFling();
            }

        }

        /**
         * A no-op unless a fling is running; otherwise it stops the Scroller, commits and clamps
         * the offset, and reports the range.
         */
        private void finishFling() {
            if (this.scroller.computeScrollOffset() || this.flinging) {
                this.scroller.forceFinished(true);
                this.flinging = false;
                EconomicView.this.scrollOffset = EconomicView.this.scrollOffset + EconomicView.this.scrollDelta;
                EconomicView.this.scrollDelta = 0;
                if (EconomicView.this.scrollOffset > EconomicView.this.contentWidth - EconomicView.this.contentRect.width()) {
                    EconomicView.this.scrollOffset = EconomicView.this.contentWidth - EconomicView.this.contentRect.width();
                }

                if (EconomicView.this.scrollOffset < 0) {
                    EconomicView.this.scrollOffset = 0;
                }

                EconomicView.this.notifyRangeChanged();
                EconomicView.this.postInvalidate();
            }

        }

        /**
         * The detector sees every event first; a new ACTION_DOWN (0) stops a running fling and
         * commits its position.
         */
        private void onTouch(MotionEvent event) {
            this.gestureDetector.onTouchEvent(event);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case 0:
                    if (this.flinging) {
                        this.finishFling();
                    }
                default:
            }
        }

        /**
         * Ignored while a fling runs; postInvalidate triggers computeScroll, which drives the
         * ticks.
         */
        private void startFling(int velocityX, int minX, int maxX) {
            if (!this.flinging) {
                this.flinging = true;
                this.scroller.fling(0, 0, velocityX, 0, minX, maxX, 0, 0);
                EconomicView.this.postInvalidate();
            }
        }
    }
}
