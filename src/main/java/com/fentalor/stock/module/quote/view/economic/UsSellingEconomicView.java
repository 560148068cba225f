/*
 * Draws a horizontally scrollable chart of EconomicItem entries: four horizontal grid lines, two
 * pluggable renderers drawn over the visible slice of items, the start and end dates of that
 * slice, and a long-press cross line with value labels and a ring marker. Touch drags and flings
 * change scrollOffset and scrollDelta. calculateDisplaySection turns their sum into startIndex,
 * endIndex and chartOffsetX, which onDraw and updateCrossLine both read. onMeasure lays out the
 * rects. setData goes through invalidateRunnable, which waits until layout has run and the thread
 * is the main thread before recomputing the content width. A listener receives range and
 * cross-line changes.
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

import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.quote.calc.QuoteTextFormatter;
import app.util2.UIUtil;
import chart2.BaseChart;
import chart2.CandleChart;
import chart2.SellingRatioChart;
import app.quote.model.EconomicItem;

import java.util.List;
import java.util.TreeMap;

/**
 * Market sell-ratio detail chart that includes the timeline and trend line.
 */
public class UsSellingEconomicView extends View {
    /**
     * Reset to 2 by setStock.
     */
    public int displayMode = 2;
    /**
     * Public cache keyed by String; clearAll empties it while holding the map's own lock.
     */
    public final TreeMap<String, EconomicItem> cache = new TreeMap<>();
    // 视图
    private OnKLineListener listener;
    /**
     * Runs flings through a Scroller that is polled from computeScroll; created in initDimensions.
     */
    private FlingController flingController;
    private Paint paint;
    /**
     * Radius of the outer ring of the cross-line marker; the inner fill is drawn 2 px smaller.
     */
    private float crossLineRadius = UIUtil.dpToPx(3.0F); // 十字线圆点半径
    // 占位
    private int chartInset; // 左右拉开的距离
    private int verticalGap; // 图表和下方的文字分割
    /**
     * Each item takes one slot with a pitch of itemWidth + itemSpacing, e.g. 18 px at density 2,
     * and all index math divides by this pitch.
     */
    private int itemWidth;
    private int itemSpacing; // 内间距
    private int textHeight; // 文字区域的高度
    private int labelHeight; // 坐标文字区域的高度
    private int labelWidth; // 坐标文字区域的宽度
    private int crossLinePadding; // 十字线的文字边距

    /**
     * Spans the full padded width and ends above the bottom date band; the grid lines and the
     * vertical cross line are drawn within its height.
     */
    private Rect contentRect = new Rect(); // 图表区域(包含公共区域)
    private Rect chartRect = new Rect(); // 图表区域
    /**
     * Sized to 28% of contentHeight below indexRect.
     */
    private Rect subChartRect = new Rect(); // 指标图表的区域
    /**
     * Mirrors chartRect; this is the rect handed to SellingRatioChart.
     */
    private Rect visibleRect = new Rect();
    /**
     * Band below the date row, given to both renderer constructors.
     */
    private Rect indexRect = new Rect();
    /**
     * Date band directly under contentRect, as wide as chartRect.
     */
    private Rect labelRect = new Rect();
    /**
     * Placed verticalGap below labelRect, labelWidth wide, starting at chartRect.left.
     */
    private Rect axisLabelRect = new Rect();

    // 数据
    private List<EconomicItem> items;
    private Stock stock;
    /**
     * Needed for scrolling and for the cross line: touch handling skips flings without it, and the
     * long-press only activates the cross line when it is set.
     */
    private CandleChart sellingRenderer;
    /**
     * Drawn before sellingRenderer, so sellingRenderer paints on top of it.
     */
    private BaseChart chartRenderer;
    private int textSize; // 文字的字号
    /**
     * A value of -1 means no range has been computed yet; onDraw skips the renderers and dates
     * until startIndex >= 0 and endIndex >= startIndex.
     */
    private int startIndex = -1; // 显示区开始的Item
    private int endIndex = -1; // 显示区结束的Item
    /**
     * Pixel shift of the first visible slot: startIndex * pitch minus the effective scroll offset.
     * The renderers add it to chartRect.left.
     */
    private int chartOffsetX = 0; // K线图区域的窗口位移
    /**
     * Equals size * pitch - itemSpacing. The value 0 tells updateContentWidth to recompute from
     * scratch and jump to the right end.
     */
    private int contentWidth; // 内容总宽度
    /**
     * Committed offset in px from the left edge of the content. scrollDelta is added on top of it
     * during a drag or fling and folded into it when the gesture ends.
     */
    private int scrollOffset; // 当前滚动偏移
    private int scrollDelta = 0; // 滑动中的偏移增量
    private boolean scrolling; // 是否在滚动中
    /**
     * Positions in view coordinates, used for the scroll distance and as the point where the cross
     * line first appears.
     */
    private int touchDownY, touchDownX; // 按下时的坐标
    /**
     * Screen coordinates, used only for the 10 px tolerance that cancels a pending long press.
     */
    private float touchDownRawX, touchDownRawY;
    /**
     * Set on down. Cleared on a move of more than 10 px, when a scroll starts, on a second finger
     * or on up; longPressRunnable shows the cross line only while this is still true.
     */
    private boolean pendingClick;
    private boolean crossLineActive; // 十字线是否显示
    /**
     * When true, ACTION_UP schedules autoHideRunnable to hide the cross line after 3000 ms.
     */
    private boolean autoHideCrossLine; // 抬起时候是否需要自动隐藏
    private int crossLineIndex = -1; // 十字线当前选中的子线索引
    private int crossLineX; // 十字线x坐标（精确到子线)
    private int crossLineY; // 十字线y坐标
    /**
     * Set by measureRects; invalidateRunnable keeps retrying until this is true.
     */
    private boolean layoutReady = false; // 当前是否已经执行 onMeasure

    public UsSellingEconomicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsSellingEconomicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Dimensions and the paint are set up before any measure or data call.
        initDimensions();
    }

    /**
     * Positions axisLabelRect and indexRect below labelRect, so it must run after measureRects has
     * set labelRect.bottom.
     */
    private void layoutSubRects(int w, int h) {
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        int axisWidth = labelWidth;
        Paint axisPaint = new TextPaint();
        axisPaint.setTextSize(ChartHelper.spToPx(10.0F));
        // The axis label box is labelHeight tall and labelWidth wide, starting verticalGap below
        // the date band.
        axisLabelRect.top = labelRect.bottom + verticalGap;
        axisLabelRect.bottom = axisLabelRect.top + labelHeight;
        axisLabelRect.left = chartRect.left;
        axisLabelRect.right = axisLabelRect.left + axisWidth;

        // indexRect is textHeight + verticalGap tall and spans chartRect horizontally; its bottom
        // becomes subChartRect.top.
        indexRect.top = labelRect.bottom + verticalGap;
        indexRect.bottom = indexRect.top + textHeight + verticalGap;
        indexRect.left = chartRect.left;
        indexRect.right = chartRect.right;
    }

    /**
     * Factory for the chartRenderer argument of setData. It returns null for null items and
     * otherwise binds the current stock, this view's visibleRect and indexRect instances, and the
     * current textSize.
     */
    public BaseChart createChartRenderer(List<EconomicItem> items) {
        if (items == null) {
            return null;
        }
        return new SellingRatioChart(stock, items, visibleRect, indexRect, textSize);
    }

    private void initDimensions() {
        ChartHelper.logVerbose("EconomicView", "initView");
        ChartHelper.initColors(getContext());
        flingController = new FlingController();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(ChartHelper.getTypeface());
        crossLinePadding = ChartHelper.dpToPx(2.0F);
        chartInset = ChartHelper.dpToPx(43.0F); // 左右拉开的距离

        verticalGap = ChartHelper.dpToPx(1.0F);
        itemWidth = ChartHelper.dpToPx(6.0F);
        itemSpacing = ChartHelper.dpToPx(3.0F);
        textHeight = ChartHelper.dpToPx(16.0F);
        labelHeight = ChartHelper.dpToPx(11.0F);
        labelWidth = ChartHelper.dpToPx(32.0F);
        // textSize is assigned only here, so the setTextSize call above received 0; the next line
        // applies the real size.
        textSize = ChartHelper.dpToPx(10.0F); //字体大小
        paint.setTextSize(textSize);
    }

    /**
     * Factory for the sellingRenderer argument of setData; it binds chartRect and indexRect
     * instead of visibleRect and returns null for null items.
     */
    public CandleChart createSellingRenderer(List<EconomicItem> items) {
        if (items == null) {
            return null;
        }
        return new CandleChart(stock, items, chartRect, indexRect, textSize);
    }

    /***
     * 刷新时间范围
     */
    private void notifyRangeChanged() {
        // Keeps the old range so the listener fires only on a change. It also fires whenever
        // startIndex is 0, even if the range is unchanged.
        int oldStartIndex = startIndex;
        int oldEndIndex = endIndex;
        updateContentWidth();
        if (listener != null && (startIndex == 0 || oldStartIndex != startIndex || oldEndIndex != endIndex)) {
            // The last argument is true while a drag or a fling is in progress.
            listener.onRangeChanged(items != null ? items.size() : 0, startIndex, endIndex, scrolling || flingController.isFlinging);
        }
    }

    /**
     * Worked example with pitch 18 (itemWidth 12, itemSpacing 6), an offset of 100 and a chart
     * width of 300: startIndex is 5, because 5*18+12 = 102 is not below 100. endIndex is 400/18 =
     * 22, and the loop stops because 23*18 = 414 is not below 400. chartOffsetX is 90 - 100 = -10.
     */
    private void calculateDisplaySection() {
        ChartHelper.logVerbose("EconomicView", "calculateDisplaySection");

        int dataSize = items != null ? items.size() : 0;
        int realOffset = scrollOffset + scrollDelta;

        startIndex = realOffset / (itemWidth + itemSpacing);
        // Floor division can land on a slot whose bar has already scrolled fully past the left
        // edge, with only its spacing still visible; this loop steps to the next slot.
        while (startIndex * (itemWidth + itemSpacing) + itemWidth < realOffset) {
            startIndex++;
        }
        // Dragging past the left edge gives a negative offset. Clamping to 0 and zeroing
        // realOffset pins the content to the left edge.
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (startIndex == 0) {
            realOffset = 0;
        }
        // endIndex becomes the last slot whose left edge lies before the window's right edge.
        endIndex = (realOffset + chartRect.width()) / (itemWidth + itemSpacing);
        while ((endIndex + 1) * (itemWidth + itemSpacing) < realOffset + chartRect.width()) {
            endIndex++;
        }
        // With no data this leaves endIndex at -1, which makes onDraw skip drawing.
        if (endIndex >= dataSize) {
            endIndex = dataSize - 1;
        }
        // Once the last item is visible, the window is pinned to the right end, so overscroll to
        // the right snaps back. If all the content fits, the window starts at 0 instead.
        if (endIndex == dataSize - 1) {
            if (contentWidth > chartRect.width()) {
                realOffset = contentWidth - chartRect.width();
                startIndex = realOffset / (itemWidth + itemSpacing);
            } else {
                startIndex = 0;
                realOffset = 0;
            }
        }
        chartOffsetX = startIndex * (itemWidth + itemSpacing) - realOffset;

        ChartHelper.logVerbose("EconomicView", "calculateDisplaySection end mStartIndex = " + startIndex + "  mEndIndex = " + endIndex + " mChartOffsetX = " + chartOffsetX);
    }

    /**
     * Maps a touch x to a slot as startIndex + (x - chartRect.left - chartOffsetX) / pitch.
     * Example: left 86, offset -10, startIndex 5, pitch 18, x 140 gives 64/18 = 3, so index 8 and
     * crossLineX 86 - 10 + 54 + 6 = 136.
     */
    private void updateCrossLine(int x1, int y1) {
        if (crossLineActive) {
            int dataSize = items != null ? items.size() : 0;
            crossLineIndex = startIndex + (x1 - chartRect.left - chartOffsetX) / (itemWidth + itemSpacing);
            if (crossLineIndex >= dataSize) {
                crossLineIndex = dataSize - 1;
            } else if (crossLineIndex < 0) {
                crossLineIndex = 0;
            }
            //十字线值线修正
            crossLineX = chartRect.left + chartOffsetX + (crossLineIndex - startIndex) * (itemWidth + itemSpacing) + itemWidth / 2;
            // A partly visible slot can have its center outside chartRect; the line steps inward
            // one slot at a time, without leaving the data range.
            while (crossLineX < chartRect.left && crossLineIndex < dataSize - 1) {
                crossLineIndex = crossLineIndex + 1;
                crossLineX = chartRect.left + chartOffsetX + (crossLineIndex - startIndex) * (itemWidth + itemSpacing) + itemWidth / 2;
            }
            while (crossLineX > chartRect.right && crossLineIndex > 0) {
                crossLineIndex = crossLineIndex - 1;
                crossLineX = chartRect.left + chartOffsetX + (crossLineIndex - startIndex) * (itemWidth + itemSpacing) + itemWidth / 2;
            }
            //十字线y坐标修正,限制在图表区域内
            crossLineY = y1;
            // The horizontal line is kept within chartRect's vertical span.
            if (y1 < chartRect.top) {
                crossLineY = chartRect.top;
            } else if (y1 > chartRect.bottom) {
                crossLineY = chartRect.bottom;
            }
        } else {
            // A hidden cross line reports index -1 with null items to the listener.
            crossLineIndex = -1;
            crossLineX = -1;
            crossLineY = -1;
        }
        EconomicItem current = null;
        EconomicItem previous = null;
        if (crossLineIndex >= 0 && items != null) {
            current = items.get(crossLineIndex);
        }
        // previous stays null at index 0.
        if (crossLineIndex - 1 >= 0 && items != null) {
            previous = items.get(crossLineIndex - 1);
        }
        if (listener != null) {
            // The last argument tells the listener whether the line is left of contentRect's
            // center.
            listener.onCrossLineChanged(crossLineIndex, current, previous, crossLineX < contentRect.centerX());
        }
        ChartHelper.logVerbose("EconomicView", "mCrossLineIndex = " + crossLineIndex + " mCrossLineX = " + crossLineX + " mCrossLineY = " + crossLineY);
        invalidate();
    }

    /**
     * Computes the rects from the spec size. Example: height 400, textHeight 32, verticalGap 2
     * gives contentHeight 366, chartRect from 2 to 366 and labelRect from 366 to 398.
     * contentRect.top is 0, not paddingTop.
     */
    private synchronized void measureRects(int w, int h) {
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // If the content width or the date band moved while data is present, contentWidth is reset
        // to 0, so the recompute jumps to the right end.
        int oldContentWidth = contentRect.width();
        int oldLabelRect = labelRect.bottom;
        int textSpace = textHeight + verticalGap;
        int contentHeight = height - textSpace;
        // 图表内容的区域(不包含下方时间文字的区域)
        contentRect.top = 0;
        contentRect.bottom = contentRect.top + contentHeight;
        contentRect.left = getPaddingLeft();
        contentRect.right = getPaddingLeft() + width;
        // 具体绘制图表的区域
        chartRect.top = contentRect.top + verticalGap;
        chartRect.bottom = contentRect.bottom;
        chartRect.left = contentRect.left + chartInset;
        chartRect.right = contentRect.right - chartInset;
        // 下侧时间文字区域
        labelRect.top = contentRect.bottom;
        labelRect.bottom = labelRect.top + textHeight;
        labelRect.left = chartRect.left;
        labelRect.right = chartRect.right;
        // 坐标文字和指标文字区域
        layoutSubRects(width, height);

        subChartRect.top = indexRect.bottom;
        subChartRect.bottom = subChartRect.top + (int) (contentHeight * 0.28);
        subChartRect.left = contentRect.left;
        subChartRect.right = contentRect.right;

        visibleRect.top = chartRect.top;
        visibleRect.bottom = chartRect.bottom;
        visibleRect.left = chartRect.left;
        visibleRect.right = chartRect.right;

        layoutReady = true;
        if (items != null) {
            if (oldContentWidth != contentRect.width() || oldLabelRect != labelRect.bottom) {
                contentWidth = 0;
                invalidateRunnable.run();
            }
        }
    }

    /**
     * Example: 50 items with pitch 18 and spacing 6 give 894 px, since there is no trailing gap.
     * From contentWidth 0 with a 300 px chart, scrollOffset becomes 594, which shows the last
     * items.
     */
    private void updateContentWidth() {
        int dataSize = items != null ? items.size() : 0;
        int newContentSize = dataSize * (itemWidth + itemSpacing) - itemSpacing;
        int width = chartRect.width(); // 图表区域的实际宽度
        if (contentWidth == 0) {
            contentWidth = newContentSize;
            if (contentWidth <= width) {
                scrollOffset = 0;
            } else {
                scrollOffset = contentWidth - width;
            }
        } else {
            // Growth raises the offset by the added width, which keeps the distance from the right
            // end unchanged.
            if (contentWidth < newContentSize) {
                scrollOffset = scrollOffset + (newContentSize - contentWidth);
            } else if (contentWidth > newContentSize) {
                // Shrinking jumps to the right end, or to 0 if everything fits.
                if (newContentSize <= width) {
                    scrollOffset = 0;
                } else {
                    scrollOffset = newContentSize - width;
                }
            }
            contentWidth = newContentSize;
        }
        calculateDisplaySection();
    }

    /**
     * The framework calls this while drawing. updateScroll moves scrollDelta from the Scroller and
     * posts another invalidate while the fling lasts, which keeps this loop running.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        flingController.updateScroll();
    }

    public void setData(List<EconomicItem> items, CandleChart sellingRenderer, BaseChart chartRenderer) {
        // If the content was narrower than the chart, contentWidth is reset to 0 so the new data
        // is laid out fresh and scrolled to the right end.
        if (contentWidth < chartRect.width()) {
            contentWidth = 0;
        }
        this.items = items;
        this.sellingRenderer = sellingRenderer;
        this.chartRenderer = chartRenderer;
        // Runs synchronously. Off the main thread or before layout it only schedules a retry, so
        // the indices reported below would still be the ones from before this call.
        invalidateRunnable.run();
        if (startIndex < 20 && listener != null) {
            listener.onRangeChanged(this.items != null ? this.items.size() : 0, startIndex, endIndex, scrolling || flingController.isFlinging);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the cross line is shown or a drag is active, the parent is kept from intercepting
        // every event.
        if (scrolling || crossLineActive) {
            // 划线或者滑动时锁定parent的滑动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns all data and scroll state to its initial values; no redraw is requested here.
     */
    public void clearAll() {
        synchronized (cache) {
            cache.clear();
        }
        items = null;
        stock = null;
        sellingRenderer = null;
        chartRenderer = null;
        scrollOffset = 0;
        startIndex = -1;
        endIndex = -1;
        chartOffsetX = 0;
        crossLineIndex = -1;
        crossLineActive = false;
        contentWidth = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.logVerbose("EconomicView", "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-rescheduling invalidateRunnable and any pending long-press or auto-hide
        // on a detached view.
        removeCallbacks(invalidateRunnable);
        removeCallbacks(longPressRunnable);
        removeCallbacks(autoHideRunnable);
        AppLogger.logVerbose("EconomicView", "onDetachedFromWindow");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartHelper.logVerbose("EconomicView", "KLineView onDraw start");
        canvas.save();

        // 绘制分割线
        paint.setPathEffect(null);
        paint.setColor(ChartHelper.getDividerColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        int lineOffset = ChartHelper.dpToPx(1.0F);
        int left = contentRect.left;
        // The grid lines span chartRect widened by 1 dp on each side.
        int right = contentRect.right - chartInset + lineOffset;
        // Four lines are drawn, at the top of contentRect and at each third of its height; a
        // height of 366 gives y = 0, 122, 244 and 366.
        float gapSize = (float) contentRect.height() / 3;
        float drawY = contentRect.top;
        canvas.drawLine(left + chartInset - lineOffset, drawY, right, drawY, paint);
        for (int i = 1; i <= 3; i++) {
            drawY += gapSize;
            canvas.drawLine(left + chartInset - lineOffset, drawY, right, drawY, paint);
        }

        ChartHelper.logVerbose("EconomicView", "mStartIndex = " + startIndex + "  mEndIndex = " + endIndex);
        // 绘制K线图
        if (startIndex >= 0 && endIndex >= startIndex) {
            if (chartRenderer != null) {
                // Both renderers receive the same window and crossLineIndex, which is -1 when the
                // line is hidden.
                chartRenderer.draw(canvas, chartOffsetX, startIndex, endIndex, itemWidth, itemSpacing, crossLineIndex);
            }
            if (sellingRenderer != null) {
                sellingRenderer.draw(canvas, chartOffsetX, startIndex, endIndex, itemWidth, itemSpacing, crossLineIndex);
            }
        }
        // 绘制下方时间轴
        if (startIndex >= 0 && endIndex >= startIndex && items != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ChartHelper.getTextColorDefault());//文字色
            paint.setTextSize(textSize); //文字大小
            // The dates of the first and last visible items are drawn in labelRect with the two
            // alignment flags given.
            ChartHelper.drawAlignedText(canvas, paint, ChartHelper.formatDateOnly(items.get(startIndex).date), labelRect, 17);
            ChartHelper.drawAlignedText(canvas, paint, ChartHelper.formatDateOnly(items.get(endIndex).date), labelRect, 18);
        }
        //绘制十字线
        if (crossLineActive && items != null) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize); //文字大小
            //画y轴十字
            String leftLabel = QuoteTextFormatter.formatAmount(sellingRenderer.pixelToValue(crossLineY));
            int measureLeftLabelWidth = ChartHelper.measureTextWidth(leftLabel, paint) + crossLinePadding * 2;
            String rightLabel = ChartHelper.formatFixed(3, sellingRenderer.secondPixelToValue(crossLineY));
            int measureRightLabelWidth = ChartHelper.measureTextWidth(rightLabel, paint) + crossLinePadding * 2;
            int height = ChartHelper.getFontHeight(paint.getFontMetrics());
            // The label boxes are centered on crossLineY, fontHeight + 2*verticalGap tall, and
            // shifted to stay inside contentRect.
            int top = crossLineY - (height / 2) - verticalGap;
            int bottom = top + height + verticalGap * 2;
            if (top < contentRect.top) {
                top = contentRect.top;
                bottom = top + height + verticalGap * 2;
            } else if (bottom > contentRect.bottom) {
                bottom = contentRect.bottom;
                top = bottom - height - verticalGap * 2;
            }
            int leftLabelLeft = contentRect.left;
            int leftLabelRight = leftLabelLeft + measureLeftLabelWidth;
            int rightLabelRight = contentRect.right;
            int rightLabelLeft = rightLabelRight - measureRightLabelWidth;
            paint.setColor(ChartHelper.getCrossTextBgColor());
            canvas.drawRect(leftLabelLeft, top, leftLabelRight, bottom, paint);
            paint.setColor(ChartHelper.getCrossTextColor());
            ChartHelper.drawTextAt(canvas, paint, leftLabel, leftLabelLeft + measureLeftLabelWidth / 2, top + (height / 2) + 2, 48);

            paint.setColor(ChartHelper.getCrossTextBgColor());
            canvas.drawRoundRect(rightLabelLeft, top, rightLabelRight, bottom, UIUtil.dpToPx(2.0F), UIUtil.dpToPx(2.0F), paint);
            paint.setColor(ChartHelper.getCrossTextColor());
            ChartHelper.drawTextAt(canvas, paint, rightLabel, rightLabelLeft + measureRightLabelWidth / 2, top + (height / 2) + 2, 48);

            paint.setColor(ChartHelper.getCrossLineColor());
            paint.setStrokeWidth(1.5f);
            canvas.drawLine(leftLabelRight, crossLineY, rightLabelRight, crossLineY, paint);
            //画x轴十字线
            canvas.drawLine(crossLineX, contentRect.top, crossLineX, contentRect.bottom, paint);
            //画x轴十字线下边的文本
            String text = crossLineIndex >= 0 ? ChartHelper.formatDateWithWeekday(items.get(crossLineIndex).date) : "";
            int labelWidth = (int) paint.measureText(text) + crossLinePadding * 2;
            int desiredLeft = crossLineX - labelWidth / 2;
            if (desiredLeft < labelRect.left) {
                desiredLeft = labelRect.left;
            }
            if (desiredLeft + labelWidth > labelRect.right) {
                desiredLeft = labelRect.right - labelWidth;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ChartHelper.getCrossTextBgColor());
            paint.setTextSize(textSize); //文字大小
            canvas.drawRect(desiredLeft, labelRect.top, desiredLeft + labelWidth, labelRect.bottom, paint);
            paint.setColor(ChartHelper.getCrossTextColor());
            ChartHelper.drawTextAt(canvas, paint, text, desiredLeft + labelWidth / 2, labelRect.centerY(), 48);

            // The ring marks the item's value on the secondary axis: an outer circle in the ratio
            // color with an inner circle in the label background color.
            if (items != null && crossLineIndex >= 0 && crossLineIndex <= items.size() - 1) {
                EconomicItem item = items.get(crossLineIndex);
                float drawY2 = sellingRenderer.valueToSecondY(item.value);
                paint.setColor(ChartHelper.getRatioColor());//画外圆圈
                canvas.drawCircle(crossLineX, drawY2, crossLineRadius, paint);
                paint.setColor(ChartHelper.getCrossTextBgColor());//画内圆
                canvas.drawCircle(crossLineX, drawY2, crossLineRadius - 2f, paint);
            }
        }
        canvas.restore();
        ChartHelper.logVerbose("EconomicView", "onDraw end");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ChartHelper.logVerbose("EconomicView", "onMeasure width= " + getMeasuredWidth() + "  height = " + getMeasuredHeight());
        // The raw spec sizes are passed, not the measured dimensions.
        measureRects(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    private Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            // 布局完成且在主线程时才刷新，否则稍后重试
            if (layoutReady && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                updateContentWidth();
                postInvalidate();
            } else {
                postDelayed(invalidateRunnable, 100);
            }
        }
    };
    /**
     * Hides the cross line; the touch-down coordinates only satisfy the signature, because the
     * inactive branch resets everything to -1.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            crossLineActive = false;
            updateCrossLine(touchDownX, touchDownY);
        }
    };
    /**
     * Fires 300 ms after a down inside chartRect. It shows the cross line only if no scroll has
     * started, data and sellingRenderer are present, and pendingClick survived.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!scrolling && items != null && sellingRenderer != null) {
                if (pendingClick) {
                    pendingClick = false;
                    crossLineActive = true;
                    updateCrossLine(touchDownX, touchDownY);
                }
            }
        }
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        ChartHelper.logVerbose("EconomicView", "touchEvent:" + event.toString());
        int x1 = (int) event.getX();
        int y1 = (int) event.getY();
        if (!crossLineActive && sellingRenderer != null) {
            // Fed before the action switch. On ACTION_UP, onFling starts the Scroller first, then
            // the switch commits the drag delta, and later frames set scrollDelta from the fling.
            flingController.handleTouch(event);
        }
        // 异常的 action 值按取消处理
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //按下
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                pendingClick = true;
                removeCallbacks(autoHideRunnable);
                if (crossLineActive) {
                    crossLineActive = false;
                    pendingClick = false;
                    updateCrossLine(x1, y1);
                } else {
                    pendingClick = true;
                    scrollDelta = 0;
                    scrolling = false;
                }
                // A long press is scheduled only for touches inside the chart, and not when the
                // given edge-flag bit is set.
                if (chartRect.contains(x1, y1) || visibleRect.contains(x1, y1)) {
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        postDelayed(longPressRunnable, 300);
                    } else {
                        pendingClick = false;
                    }
                }
                // Claims the gesture immediately; the move handler may release it later if the
                // drag turns out to be vertical.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //抬起或取消
                if (crossLineActive) {
                    if (autoHideCrossLine) {
                        postDelayed(autoHideRunnable, 3000);
                    }
                } else if (scrolling) {
                    scrolling = false;
                    scrollOffset += scrollDelta;
                    scrollDelta = 0;
                    if (scrollOffset > contentWidth - chartRect.width()) {
                        scrollOffset = contentWidth - chartRect.width();
                    }
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                    notifyRangeChanged();
                }
                removeCallbacks(longPressRunnable);
                pendingClick = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // 十字线移动
                if (crossLineActive) {
                    updateCrossLine(x1, y1);
                } else if (sellingRenderer != null) {
                    // dx is measured from the down point, not from the last move. Dragging left
                    // from 200 to 150 gives +50, which shows later items.
                    int dx = touchDownX - x1;
                    int dy = touchDownY - y1;
                    boolean horizontal = Math.abs(dx) >= Math.abs(dy);
                    if (!scrolling) {
                        // A scroll starts after more than 10 px horizontally. The parent may then
                        // intercept only if the motion is mostly vertical.
                        scrolling = Math.abs(dx) > 10;
                        if (scrolling) {
                            pendingClick = false;
                            ViewParent parentView = getParent();
                            if (parentView != null) {
                                parentView.requestDisallowInterceptTouchEvent(horizontal);
                            }
                        }
                    }
                    if (scrolling && horizontal) {
                        scrollDelta = dx;
                        notifyRangeChanged();
                        invalidate();
                    }
                }
                if (pendingClick) {
                    // Uses screen coordinates so that movement of the view itself also cancels the
                    // long press.
                    if (Math.abs(event.getRawX() - touchDownRawX) > 10 || Math.abs(event.getRawY() - touchDownRawY) > 10) {
                        pendingClick = false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger cancels a pending long press.
                if (!crossLineActive) {
                    //2指点击
                    pendingClick = false;
                }
                break;
            default:
                break;
        }
        // Returning true keeps every later event of the gesture coming to this view.
        return true;
    }

    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        this.autoHideCrossLine = autoHideCrossLine;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnKLineListener(OnKLineListener listener) {
        this.listener = listener;
    }

    /**
     * Pushes the stock into the existing renderers. Renderers made later by the create methods
     * read this field.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        displayMode = 2;
        if (sellingRenderer != null) {
            sellingRenderer.setStock(stock);
        }
        if (chartRenderer != null) {
            chartRenderer.setStock(stock);
        }
    }

    /**
     * Takes effect only at the next measureRects; no layout is requested here.
     */
    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * onRangeChanged receives the item count, the visible indices and whether the view is moving.
     * onCrossLineChanged receives the index, the item and its predecessor (null when absent) and
     * the left-half flag.
     */
    public static interface OnKLineListener {
        void onCrossLineChanged(int index, @Nullable EconomicItem item, @Nullable EconomicItem previousItem, boolean changeD);

        void onRangeChanged(int totalCount, int start, int end, boolean changeD);
    }

    /**
     * 滚动控制
     */
    private final class FlingController {
        Scroller scroller;
        private boolean isFlinging = false;
        /**
         * Only onFling acts; onDown returns true so that the detector tracks the whole gesture.
         */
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

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 and is bounded between 0 and the velocity, so currX moves
                // in the direction of the velocity and ends within that many pixels.
                if (velocityX > 0) {
                    startFling((int) velocityX, 0, (int) velocityX);
                } else {
                    startFling((int) velocityX, (int) velocityX, 0);
                }
                return false;
            }
        });

        private FlingController() {
            this.scroller = new Scroller(getContext());
        }

        private void updateScroll() {
            if (scroller.computeScrollOffset()) {
                ChartHelper.logVerbose("EconomicView", "Scroller x = " + scroller.getCurrX());
                // The sign is inverted to match the drag convention: flinging right lowers the
                // offset.
                scrollDelta = -scroller.getCurrX();
                //滑动到边界时停止
                int realOffset = scrollOffset + scrollDelta;
                // The fling continues only while the offset is strictly inside (0, contentWidth -
                // width). Reaching either bound commits and clamps the position.
                if (realOffset < contentWidth - chartRect.width() && realOffset > 0) {
                    notifyRangeChanged();
                    postInvalidate();
                } else {
                    finishScroll();
                }
            } else if (isFlinging) { // 滑动结束
                ChartHelper.logVerbose("EconomicView", "Scroller over");
                finishScroll();
            }
        }

        private void finishScroll() {
            // Does nothing when no fling is active; otherwise it commits scrollDelta into
            // scrollOffset with the same clamping as ACTION_UP.
            if (scroller.computeScrollOffset() || isFlinging) {
                scroller.forceFinished(true);
                isFlinging = false;
                scrollOffset += scrollDelta;
                scrollDelta = 0;
                if (scrollOffset > contentWidth - chartRect.width()) {
                    scrollOffset = contentWidth - chartRect.width();
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                notifyRangeChanged();
                postInvalidate();
            }
        }

        private void handleTouch(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // Touching down during a fling stops it where it is.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && isFlinging) {
                finishScroll();
            }
        }

        private void startFling(int velocityX, int minX, int maxX) {
            // A new fling is ignored while one is running.
            if (!isFlinging) {
                isFlinging = true;
                scroller.fling(0, 0, velocityX, 0, minX, maxX, 0, 0);
                postInvalidate();
            }
        }
    }
}
