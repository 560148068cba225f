/*
 * Renders a time-share price chart with a volume pane beneath it, and supplies the coordinate
 * mapping used by the shape-drawing layer of its DrawLineView base. Quotes set the price range,
 * while stream pushes and order events are merged asynchronously into a chart object created by
 * rebuildChart (a five-day variant when days is 5 or more); each successful merge posts a redraw.
 * onMeasure fills contentRect, and onSizeChanged splits it into price, time-axis and volume rects
 * that are handed to both renderers. onDraw layers grid, chart, volume, labels, session marks,
 * shapes, cross line and cost line through one shared Paint, whose state each step sets up again.
 * Touch handling turns a long press into a cross line reported through SeltaLixListener, and turns
 * taps and double taps into listener calls.
 */
package com.fentalor.stock.module.quote.view.ts_chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.drawLine.DrawLineView;
import com.fentalor.stock.utils.ResUtils;
import com.zaldavex.draw.DrawPoint;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.DateUtils;
import app.util2.ImageUtils;
import app.util2.UIUtil;

import app.kline.ChartRenderUtils;
import app.kline.TouchTracker;
import app.seltalix.SeltaLixChart;
import app.seltalix.SeltaLixFiveDayChart;
import quote.seltalix.SeltaLixBase;
import quote.seltalix.SeltaLixFiveDay;
import quote.QuotePoint;
import quote.QuoteUtils;
import div.BaseVolumeChart;
import div.SeltaLixVolumeChart;
import lantedor.DrawEnv;

/**
 * The three dataConvert overrides at the end are the bridge between drawn-shape points, which
 * carry a time and a price, and pixel positions on this chart.
 */
public class SeltaLixView extends DrawLineView {

    private final static String TAG = "SeltaLixView";

    // ── 区域尺寸 ────────────────────────────────────────────────
    /** 内容区域（去 padding 后） */
    private Rect contentRect = new Rect();
    /** 价格区 */
    private Rect priceRect = new Rect();
    /** 绘图区 */
    private Rect plotRect = new Rect();
    /** 时间轴 */
    private Rect timeAxisRect = new Rect();
    /** 成交量区 */
    private Rect volumeRect = new Rect();
    /** 成交量绘图区 */
    private Rect volumePlotRect = new Rect();

    // ── 子图表 ──────────────────────────────────────────────────
    private SeltaLixChart chart;
    /**
     * Volume pane renderer, built in rebuildChart from the price chart's data and column geometry.
     * resetChart and setDays clear it together with chart.
     */
    private BaseVolumeChart volumeChart;
    /**
     * Current instrument. rebuildChart does nothing while it is null, so no chart exists until
     * setStock has supplied one.
     */
    private Stock stock;

    // ── 绘制工具 ────────────────────────────────────────────────
    private Paint paint;

    // ── 时间轴 ──────────────────────────────────────────────────
    private int seltaLixType;
    /**
     * One quarter of the height left after the time axis and two paddings. The price pane takes
     * three of these quarters plus one padding, and the volume pane gets what remains below the
     * time axis.
     */
    private int sectionHeight;

    // ── 价格精度 ────────────────────────────────────────────────
    /** 从推送数据的 price_base 字段获取，默认 2 */
    private int priceBase = 2;

    // ── 交互 ────────────────────────────────────────────────────
    private int touchSlop = 10;
    /**
     * When false, ACTION_DOWN never arms longPressRunnable, so touch cannot open the cross line.
     */
    private boolean supportCrossLine = true;
    private boolean crossLineVisible;
    private boolean autoHideCrossLine = false;
    /**
     * Slot of the highlighted node within day crossDayIndex. -1 means no cross line; drawCrossLine
     * and both renderers' onDraw receive the value as it is.
     */
    private int crossLineIndex = -1;
    /**
     * Day column of the cross line. It is 0 for single-day data and indexes the day rows of
     * five-day data.
     */
    private int crossDayIndex = 0;
    private float crossLineX, crossLineY;      // 十字线坐标
    /**
     * Outer radius of the marker rings drawn on the price and average lines. The inner fill is 2
     * px smaller, which leaves a ring.
     */
    private float crossCircleRadius = UIUtil.dpToPx(3f);

    // ── 尺寸 ────────────────────────────────────────────────────
    private int textPadding = ChartRenderUtils.dip2px(2f);
    private int verticalPadding = ChartRenderUtils.dip2px(2f);
    private int textSize = ChartRenderUtils.sp2px(11f);
    private boolean showVolumeLabel = true;

    // ── 触摸 ────────────────────────────────────────────────────
    private GestureDetector gestureDetector;
    /**
     * Touch-down position in view coordinates. longPressRunnable and hideCrossLineRunnable both
     * reuse it as the cross-line location.
     */
    private float downX, downY;
    /**
     * Touch-down position in screen coordinates. Later raw positions are compared with it against
     * touchSlop to decide whether the gesture is still a tap.
     */
    private float downRawX, downRawY;
    /**
     * Set on ACTION_DOWN. Cleared when the finger moves beyond touchSlop, when the gesture ends,
     * or when the long press fires. The tap callback and longPressRunnable both act only while it
     * is still set.
     */
    protected boolean clickPending;
    /**
     * Number of trading days shown. 5 or more selects the five-day chart in rebuildChart; anything
     * lower selects the single-day chart.
     */
    private int days;
    private boolean showAvgLine = true;
    private boolean showPCloseLine = true;
    private boolean showPriceLine;
    private boolean showOrderTrade;
    private boolean showCostLine;
    /**
     * Cost price for the dashed cost line. -1 means none, and drawCostLine skips drawing for
     * exactly that value.
     */
    private double holdCostPrice = -1;
    /**
     * Drawn on the time axis in the single-day extended-session layout: this one at the end of the
     * first section, the post-market one at the start of the last section.
     */
    private final Bitmap preMarketBitmap;
    private final Bitmap postMarketBitmap;

    /**
     * May be null; every call site checks it before calling.
     */
    private SeltaLixListener listener;

    /**
     * Range read by rebuildChart when it creates a chart; updateQuote also pushes high and low to
     * the live chart. Zero means unknown.
     */
    private double preClose, high, low;

    /**
     * Delegates with style 0 so both construction paths share the setup below.
     */
    public SeltaLixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeltaLixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        QuoteUtils.init(context);
        initDrawingView();
        // The platform long click is switched off. The long press is handled by longPressRunnable,
        // which onTouchEvent posts itself.
        setLongClickable(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(ChartRenderUtils.getTextTypeFace());

        // The detector handles only double taps. With a listener, its return value decides whether
        // onTouchEvent stops there; without one, the default false lets the event continue through
        // the state machine.
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(@NonNull MotionEvent e) {
                        return listener != null ? listener.onChartDoubleClick() : super.onDoubleTap(e);
                    }
                }, new Handler(Looper.getMainLooper())
        );
        // Both bitmaps are converted once here and kept for the view's lifetime, because
        // drawTradeSections may draw them on every frame.
        preMarketBitmap = ImageUtils.drawableToBitmap(ResUtils.getDrawable(context, R.drawable.ic_us_pre));
        postMarketBitmap = ImageUtils.drawableToBitmap(ResUtils.getDrawable(context, R.drawable.ic_us_post));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the cross line is shown, the parent is asked not to intercept, so drags keep
        // moving the cross line instead of being taken over by the parent.
        if (crossLineVisible) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            // With no cross line, only the up event is reported to TouchTracker. Downs and moves
            // pass through untouched.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                TouchTracker.onTouchUp(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ── 公共 API ─────────────────────────────────────────────────

    public void resetChart() {
        // Drops both renderers, the price range and the cross line, so that the next rebuildChart
        // starts from zeroed values. The redraw is only posted, so it runs after the rest of this
        // reset.
        chart = null;
        volumeChart = null;
        this.postInvalidate();
        preClose = high = low = 0;
        crossLineIndex = -1;
        crossLineVisible = false;
    }

    @Override
    public void drawShape(@NonNull Canvas canvas) {
        // Draws the drawing layer's shapes onto a canvas supplied by the caller, without the chart
        // underneath.
        getDrawingView().drawShapes(canvas);
    }

    public void resetPriceRange() {
        // Only preClose and high are cleared. low keeps its value until the next updateQuote
        // writes it.
        preClose = high = 0;
    }


    public void updateEvents(QuoteEventsResponse data) {
        // Null or empty event lists are ignored. Events that arrive before a chart exists are also
        // ignored, not queued for later.
        if (data == null || data.getListBeans() == null || data.getListBeans().isEmpty()) return;
        if (chart == null) return;
        // Events are merged asynchronously. Completion only posts a redraw, and a failure is just
        // logged.
        chart.addOrderDataAsync(data)
                .subscribe(this::onEventsUpdated, SeltaLixView::logEventsError);
    }

    public int getDays() {
        return days;
    }

    public int getTradeTimeNodeCountOfDay() {
        // Points per day in the current chart, or 0 before the first rebuildChart.
        return chart != null ? chart.getPointCount() : 0;
    }

    @Override
    public void invalidateBg() {
        // Redraws only when shapes matter: shapes exist now, or the previous frame drew shapes
        // that may need to disappear.
        if (getDrawingView().hasShapes() || isDrawn()) {
            this.postInvalidate();
        }
    }

    // ── 布局计算 ─────────────────────────────────────────────────

    protected void layoutRects() {
        // The time axis gets a fixed 18 dp and the rest is split into quarters after two paddings.
        // For example, at 3 px per dp and a 400 px content height: available = 400 - 54 = 346 and
        // sectionHeight = (346 - 12) / 4 = 83. The price pane is then 83 * 3 + 6 = 255 px, the
        // axis 54 px, and the volume pane the remaining 91 px.
        int timeH = ChartRenderUtils.dip2px(18f);
        int available = contentRect.height() - timeH;
        sectionHeight = (available - verticalPadding * 2) / 4;

        priceRect.top = contentRect.top;
        priceRect.bottom = contentRect.top + sectionHeight * 3 + verticalPadding;
        priceRect.left = contentRect.left;
        priceRect.right = contentRect.right;

        // The plot is inset by textPadding on both sides and by verticalPadding at the top only.
        // Its bottom coincides with the price pane's bottom, which is where the time axis starts.
        plotRect.top = priceRect.top + verticalPadding;
        plotRect.bottom = priceRect.bottom;
        plotRect.left = priceRect.left + textPadding;
        plotRect.right = priceRect.right - textPadding;

        // The time axis and the volume plot take the plot's left and right, so axis labels and
        // bars share the price line's x scale.
        timeAxisRect.top = priceRect.bottom;
        timeAxisRect.bottom = timeAxisRect.top + timeH;
        timeAxisRect.left = plotRect.left;
        timeAxisRect.right = plotRect.right;

        volumeRect.top = timeAxisRect.bottom;
        volumeRect.bottom = contentRect.bottom;
        volumeRect.left = priceRect.left;
        volumeRect.right = priceRect.right;
        volumePlotRect.top = volumeRect.top + verticalPadding;
        // The volume plot stops one pixel above the volume pane's bottom edge, which drawGrid
        // strokes as the pane border.
        volumePlotRect.bottom = volumeRect.bottom - 1;
        volumePlotRect.left = plotRect.left;
        volumePlotRect.right = plotRect.right;

        // Renderers that already exist get the new geometry here. The volume chart is sized from
        // the price chart's column width and point spacing, so bars sit under price points.
        if (chart != null) {
            chart.setChartRect(plotRect);
            if (volumeChart != null) {
                volumeChart.setLayout(volumePlotRect, chart.getChartWidth(), chart.getPointSpacing());
            }
        }
        // The plot area is also passed to the base class through setBounds.
        setBounds(plotRect);
    }


    // ── 生命周期 ─────────────────────────────────────────────────

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.logVerbose(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.logVerbose(TAG, "onDetachedFromWindow");
    }

    // ── 绘制/测量/布局 ───────────────────────────────────────────

    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: later steps paint over earlier ones. The grid lies under the lines, and
        // the cross line and cost line are drawn over everything, user shapes included.
        super.onDraw(canvas);
        drawGrid(canvas);

        // Both renderers receive the same cross-line day, slot and x; -1 as the slot means nothing
        // is selected.
        if (chart != null) {
            chart.onDraw(canvas, crossDayIndex, crossLineIndex, crossLineX);
        }
        if (volumeChart != null) {
            volumeChart.onDraw(canvas, crossDayIndex, crossLineIndex, crossLineX);
        }
        drawAxisLabels(canvas);
        drawTradeSections(canvas);
        // The drawn flag records whether shapes were painted in this frame; invalidateBg reads it
        // later.
        if (chart != null && getDrawingView().hasShapes()) {
            getDrawingView().drawShapes(canvas);
            setDrawn(true);
        } else {
            setDrawn(false);
        }
        drawCrossLine(canvas);
        drawCostLine(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // contentRect comes from the measure specs minus padding, with 0.5 dp trimmed from the
        // right and the top. layoutRects splits it later, when onSizeChanged runs after measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int wPadding = getPaddingLeft() + getPaddingRight();
        int hPadding = getPaddingTop() + getPaddingBottom();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - wPadding;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - hPadding;

        contentRect.left = getPaddingLeft();
        contentRect.right = getPaddingLeft() + widthSize - UIUtil.dpToPx(0.5f);
        contentRect.top = getPaddingTop() + UIUtil.dpToPx(0.5f);
        contentRect.bottom = getPaddingTop() + heightSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rects are recomputed only when the size changes. A chart built later reads plotRect and
        // volumePlotRect as they stand at that moment.
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRects();
    }

    // ── 触摸事件 ─────────────────────────────────────────────────

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ChartRenderUtils.logOut(TAG, "onTouchEvent：" + event.toString());
        // While the drawing layer is creating or editing shapes, the chart gives up the gesture.
        // The pending long press and tap are cancelled, and false leaves the event unhandled here.
        if (getDrawingView().isCreateMode() || getDrawingView().isDrawMode()) {
            removeCallbacks(longPressRunnable);
            clickPending = false;
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Double taps are checked before the state machine below. When the listener consumes one,
        // none of the down, move or up handling runs for that event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ChartRenderUtils.logOut(TAG, "ACTION_DOWN");
                downX = x;
                downY = y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                clickPending = true;
                removeCallbacks(hideCrossLineRunnable);

                // A touch while the cross line is shown dismisses it. updateCrossLine runs with
                // visibility off, clearing the index and sending null to the listener.
                // clickPending is cleared, so this touch neither counts as a tap nor reopens the
                // line from the long-press timer.
                if (crossLineVisible) {
                    crossLineVisible = false;
                    clickPending = false;
                    updateCrossLine(x, y);
                }

                // The long press is armed for 225 ms. longPressRunnable checks clickPending again,
                // so movement beyond touchSlop or an up before then disarms it. When the edge
                // flags have the bit tested by the mask set, nothing is armed.
                if (supportCrossLine && (event.getEdgeFlags() & 0x8000000) == 0) {
                    postDelayed(longPressRunnable, 225L);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                ChartRenderUtils.logOut(TAG, "ACTION_MOVE");
                // With the cross line open, every move re-targets it and consumes the event.
                if (crossLineVisible) {
                    updateCrossLine(x, y);
                    super.onTouchEvent(event);
                    return true;
                } else if (clickPending) {
                    if (Math.abs(event.getRawX() - downRawX) > touchSlop
                            || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                        clickPending = false;
                    }
                }
                super.onTouchEvent(event);
                return true;

            // This numeric action code is handled exactly like up and cancel.
            case 150994943:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ChartRenderUtils.logOut(TAG, "ACTION_UP");
                // A gesture that ends with the cross line open leaves it open. With
                // autoHideCrossLine set, hideCrossLineRunnable hides it 3000 ms later, unless a
                // new down removes that callback first.
                if (crossLineVisible) {
                    if (autoHideCrossLine) {
                        postDelayed(hideCrossLineRunnable, 3000);
                    }
                } else if (clickPending) {
                    // onChartClick fires only if clickPending survived and the up point lies
                    // within touchSlop of the down point on both axes.
                    boolean isClick = !(Math.abs(event.getRawX() - downRawX) > touchSlop)
                            && !(Math.abs(event.getRawY() - downRawY) > touchSlop);
                    if (isClick && listener != null) {
                        listener.onChartClick();
                    }
                }
                // Whatever the outcome, the long-press timer and the pending tap are cleared and a
                // redraw is requested.
                removeCallbacks(longPressRunnable);
                clickPending = false;
                invalidate();
                break;
        }
        // Down and unmatched actions end here. Returning true keeps this view receiving the rest
        // of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    public boolean isCrossLineActive() {
        // True only when the feature is enabled and a cross line is currently shown.
        return supportCrossLine && crossLineVisible;
    }

    public void rebuildChart() {
        // Without a stock there is nothing to build, and any existing renderers are left as they
        // are.
        if (stock == null) return;
        // The chart is created from the current days, type, plot rect and price range, so callers
        // must set those first. The range reaches a new chart only through these fields.
        if (days >= 5) {
            chart = new SeltaLixFiveDayChart(this,
                    stock, seltaLixType, plotRect, preClose, high, low, showAvgLine);
        } else {
            chart = new SeltaLixChart(this,
                    stock, seltaLixType, plotRect, preClose, high, low, showAvgLine);
        }
        // A fresh chart does not know the view's toggles, so the latest-price and order-event
        // settings are applied again here.
        chart.setShowLatestLine(showPriceLine);
        chart.setShowOrderEvents(showOrderTrade);
        if (chart != null) {
            // The volume chart shares the price chart's data object and column geometry, and takes
            // the stored volume-label setting.
            volumeChart = new SeltaLixVolumeChart(
                    volumePlotRect,
                    chart.getData(),
                    chart.getChartWidth(),
                    chart.getPointSpacing(),
                    showVolumeLabel);
        }
        // The base class receives a different setLineWidth value for the five-day and the
        // single-day layout.
        if (days >= 5) {
            setLineWidth(101);
        } else {
            setLineWidth(100);
        }
    }

    /**
     * 设置是否启用十字线交互。
     * 关闭后长按/拖动时不显示十字线。
     */
    public void setSupportCrossLine(boolean support) {
        // Turning support off only stops new long presses from arming; a cross line that is
        // already shown stays open.
        this.supportCrossLine = support;
    }


    public void setAutoHideCrossLine(boolean auto) {
        // Read only when a gesture ends with the cross line open.
        this.autoHideCrossLine = auto;
    }

    public void setAvgLineEnable(boolean enable) {
        // Stored for the next rebuildChart, pushed to the live chart, and then redrawn.
        showAvgLine = enable;
        if (chart != null) {
            chart.setShowAvgLine(enable);
        }
        invalidate();
    }

    public void setDays(int days) {
        // Setting the same value does nothing. Any change discards both renderers and rebuilds at
        // once; the rebuild does nothing until a stock is set.
        if (this.days == days) return;
        this.days = days;
        chart = null;
        volumeChart = null;
        rebuildChart();
        this.postInvalidate();
    }


    public void setHardwareAccelerationEnabled(boolean hardwareAccelerationEnabled) {
        // Switches the view's layer type; software rendering is used whenever hardware is off.
        if (hardwareAccelerationEnabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    // ── 开关设置 ─────────────────────────────────────────────────

    public void setHoldCostPrice(double price) {
        // Redraws only if the value changed and the view is shown. Passing -1 turns the cost line
        // off.
        if (holdCostPrice != price) {
            holdCostPrice = price;
            if (isShown()) {
                this.postInvalidate();
            }
        }
    }

    public void setPCloseLineEnable(boolean enable) {
        // Read by drawGrid to decide whether the previous-close baseline is drawn.
        showPCloseLine = enable;
        invalidate();
    }

    public void setShowCostLine(boolean show) {
        // Only stores the flag. The change appears at the next redraw triggered elsewhere.
        if (showCostLine != show) {
            showCostLine = show;
        }
    }

    public void setShowOrderTrade(boolean show) {
        // Stored for future charts and pushed to the live one. No redraw is requested here.
        if (showOrderTrade != show) {
            showOrderTrade = show;
            if (chart != null) {
                chart.setShowOrderEvents(show);
            }
        }
    }

    public void setShowPriceLine(boolean show) {
        // Stored for future charts and pushed to the live one. No redraw is requested here.
        if (showPriceLine != show) {
            showPriceLine = show;
            if (chart != null) {
                chart.setShowLatestLine(show);
            }
        }
    }

    // ── 股票设置（支持自动重建） ─────────────────────────────────

    public void setStock(Stock stock) {
        // The same instance is ignored. A different instrument id, with both stocks non-null,
        // resets and rebuilds. A first stock, a null stock, or another object with the same id is
        // only stored, and the existing renderers stay in place.
        if (this.stock == stock) return;
        // 如果 stock 变了，需要重建图表
        if (this.stock != null && stock != null
                && !this.stock.equalsId(stock)) {
            this.stock = stock;
            // 重置后重建
            resetChart();
            rebuildChart();
        } else {
            this.stock = stock;
        }
        // loadShapes is called with the code, market and US flag on every accepted change. The
        // parameter used for the flag is the same object as this.stock at this point.
        if (this.stock != null) {
            loadShapes(this.stock.getCode(), this.stock.getMarket(), stock.isUSStock());
        }
    }

    public void setSeltaLixListener(SeltaLixListener listener) {
        // Replaces any earlier listener; null turns off all callbacks.
        this.listener = listener;
    }

    public void setVolumeLabel(boolean show) {
        // Read only when rebuildChart creates the volume chart, so it takes effect at the next
        // rebuild.
        showVolumeLabel = show;
    }

    // ── 数据更新 ─────────────────────────────────────────────────

    public void updateQuote(QuoteInfo quote) {
        // A zero previous close clears high and low. Otherwise high and low are replaced only by
        // non-zero values, so a zero in the quote keeps the last known bound. For example, pclose
        // 10, high 0 and low 9.5, after an earlier high of 10.8, leave high at 10.8 and set low to
        // 9.5.
        if (quote != null && quote.getQuote_data() != null) {
            QuoteData qd = quote.getQuote_data();
            preClose = qd.getPclose();
            if (!ChartRenderUtils.doubleEqualsZero(preClose)) {
                if (!ChartRenderUtils.doubleEqualsZero(qd.getHigh())) {
                    high = qd.getHigh();
                }
                if (!ChartRenderUtils.doubleEqualsZero(qd.getLow())) {
                    low = qd.getLow();
                }
            } else {
                high = low = 0;
            }
        } else {
            // A missing quote clears the whole range, as in resetChart.
            preClose = high = low = 0;
        }
        // The live chart gets the new high and low at once. preClose is not pushed here and
        // reaches a chart only when rebuildChart creates one.
        if (chart != null) {
            chart.updateRange(high, low);
        }
    }

    /**
     * 判断十字线是否在图表右半部。
     */
    public boolean isCrossLineInRightHalf() {
        // Compares against half the measured width. For example, at a width of 1080, any x from
        // 540 up counts as the right half.
        return crossLineX >= getMeasuredWidth() / 2.0;
    }

    /**
     * 接收分时实时推送数据。
     */
    public void updateStream(SeltaLixStream data) {
        // price_base is taken from every push before anything else, so labels use the latest
        // precision even when the push itself is dropped below.
        priceBase = data.getPrice_base();
        // A request-sourced push with a different type rebuilds the chart for that type. Live
        // pushes never change the type.
        if (data.isRequestSource()
                && this.seltaLixType != data.getType()) {
            this.seltaLixType = data.getType();
            rebuildChart();
        }
        // Lazily builds the first chart. If there is still no stock, the push is dropped.
        if (chart == null) {
            rebuildChart();
        }
        if (chart == null) return;
        // Only merges that report true reach onDataUpdated, which refreshes the volume chart and
        // posts a redraw. Failures are only logged.
        chart.addDataAsync(data)
                .filter(SeltaLixView::asBoolean)
                .subscribe(this::onDataUpdated, SeltaLixView::logStreamError);
    }

    /**
     * 接收分时实时推送数据（带 price_base）。
     */
    public void updateProStream(SeltaLixProStream data) {
        // Same flow as updateStream, except that the type is derived from the pro push by
        // QuoteUtils and the data is merged with addProDataAsync.
        priceBase = data.getPrice_base();
        int tsType = QuoteUtils.getSeltaLixType(data);
        if (data.isRequestSource()
                && this.seltaLixType != tsType) {
            this.seltaLixType = tsType;
            rebuildChart();
        }
        if (chart == null) {
            rebuildChart();
        }
        if (chart == null) return;
        chart.addProDataAsync(data)
                .filter(SeltaLixView::asBooleanResult)
                .subscribe(this::onVolumeUpdated, SeltaLixView::logProStreamError);
    }

    /**
     * 图表点击事件监听
     */
    public interface SeltaLixListener {
        /**
         * The return value becomes onDoubleTap's result; true makes onTouchEvent return
         * immediately.
         */
        boolean onChartDoubleClick();

        /**
         * Called on every cross-line update with the selected node, or with null when the line is
         * hidden or no slot is selected.
         */
        void onNodeSelected(QuotePoint node);

        /**
         * Called after a completed tap that moved no more than touchSlop, did not become a long
         * press and did not dismiss the cross line.
         */
        void onChartClick();
    }

    /**
     * 根据 X 坐标获取对应的数据索引。
     */
    private int getIndexFromX(int x) {
        // Index across all days, counted from the plot's left edge. For example, with left 6 and
        // spacing 2.5, x 106 gives (106 - 6) / 2.5 = 40. Without a chart the result is -1.
        if (chart != null) {
            Log.d(TAG, "getIndexFromX: x= " + x + " left= " + plotRect.left + " right=" + plotRect.right + " nodeWidth= " + chart.getPointSpacing() + " dayWidth= " + chart.getChartWidth());
        }
        return chart != null
                ? (int) ((x - plotRect.left) / chart.getPointSpacing())
                : -1;
    }

    /**
     * Draws time-axis labels, session dividers and session shading. The five-day branch returns
     * early, so the single-day code below never runs for five-day data.
     */
    protected void drawTradeSections(Canvas canvas) {
        if (chart == null) return;
        SeltaLixBase data = chart.getData();

        // 多日模式：画每日分隔线和日期标签
        if (data instanceof SeltaLixFiveDay) {
            // The shared paint is reset explicitly, because earlier draw steps leave their own
            // style, color and path effect on it.
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ChartRenderUtils.getDividerColor());
            paint.setStrokeWidth(1.0f);

            // 每日分隔线（4条，对应5天）
            float dayLineX = plotRect.left + chart.getChartWidth() + 1;
            // Starting one column in, four lines are drawn at 1, 2, 3 and 4 column widths, each
            // across both the price and the volume pane. For example, left 6 and width 200 give x
            // = 207, 407, 607 and 807.
            for (int i = 1; i < 5; i++) {
                ChartRenderUtils.drawLineWithPath(canvas, paint, dayLineX, priceRect.top, dayLineX, priceRect.bottom);
                ChartRenderUtils.drawLineWithPath(canvas, paint, dayLineX, volumeRect.top, dayLineX, volumeRect.bottom);
                dayLineX += chart.getChartWidth();
            }

            paint.setTextSize(textSize);
            paint.setStyle(Paint.Style.FILL);
            // For type 7, each day is shaded with the same minute arithmetic as the single-day
            // branch, scaled to one day column.
            if (seltaLixType == 7) {
                for (int i = 0; i < data.nodes.length; i++) {
                    int tradeNodeCount = data.getRowLength(seltaLixType, i);
                    int[][] sections = data.getTradeSections(i);
                    float boxStartX = timeAxisRect.left + i * chart.getChartWidth();
                    int sectionStart = sections[0][0];
                    // Section times are turned into minutes by treating the hundreds as hours. For
                    // example, 930 becomes 9 * 60 + 30 = 570.
                    sectionStart = sectionStart / 100 * 60 + sectionStart % 100;
                    int lastTime = -1;
                    QuotePoint lastData = data.getLastNodeInDay(i);
                    if (null != lastData) {
                        // Only the last four digits of the last node's time are kept before the
                        // same conversion. With no last node, lastTime stays -1 and no shading
                        // width is counted.
                        lastTime = (int) (lastData.time % 10000L);
                        lastTime = lastTime / 100 * 60 + lastTime % 100;
                    }
                    int sectionEnd = sections[0][1];
                    sectionEnd = sectionEnd / 100 * 60 + sectionEnd % 100;
                    int number;
                    // number counts the minutes of the first section already covered, inclusive.
                    // With a section of 240..570 minutes and lastTime 400, number = 400 - 240 + 1
                    // = 161; at 570 or later it is capped at 331.
                    if (lastTime < sectionStart) {
                        number = 0;
                    } else {
                        if (sectionEnd > lastTime) {
                            number = lastTime - sectionStart;
                        } else {
                            number = sectionEnd - sectionStart;
                        }
                        number += 1;
                    }
                    // The pixel width is number out of tradeNodeCount nodes of one day column. For
                    // example, 161 of 390 nodes in a 200 px column is about 82.6 px.
                    float sectionWidth = number * chart.getChartWidth();
                    float boxTopX = boxStartX + sectionWidth / tradeNodeCount;
                    paint.setColor(QuoteUtils.getUsLightColor());
                    paint.setPathEffect(null);
                    float top = priceRect.top;
                    float bottom = priceRect.bottom;
                    canvas.drawRect(boxStartX, top, boxTopX, bottom, paint);
                    // Once the last node reaches the section end, the boundary also gets a dashed
                    // line in the dash color.
                    if (lastTime >= sectionEnd) {
                        paint.setColor(QuoteUtils.getUsDashLineColor());
                        paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
                        canvas.drawLine(boxTopX, priceRect.top, boxTopX, priceRect.bottom, paint);
                    }

                    // The last section's bounds go through the same hundreds-to-minutes
                    // conversion.
                    int lastSectionStart = sections[sections.length - 1][0] / 100 * 60 + sections[sections.length - 1][0] % 100;
                    int lastSectionEnd = sections[sections.length - 1][1] / 100 * 60 + sections[sections.length - 1][1] % 100;

                    if (lastTime < lastSectionStart) {
                        number = 0;
                    } else if (lastTime < lastSectionEnd) {
                        number = lastTime - lastSectionStart + 1;
                    } else {
                        number = lastSectionEnd - lastSectionStart + 1;
                    }
                    // The last section is anchored to the column's right end. It starts
                    // lastEmptyLineNumber node widths before that edge, and its shaded width grows
                    // with the minutes already traded in it.
                    int lastEmptyLineNumber = lastSectionEnd - lastSectionStart + 1;
                    float lastSectionWidth = chart.getChartWidth() - (lastEmptyLineNumber) * chart.getChartWidth() / tradeNodeCount;
                    float lastSectionStartX = boxStartX + lastSectionWidth;
                    float lastSectionEndX = lastSectionStartX + number * chart.getChartWidth() / tradeNodeCount;
                    paint.setPathEffect(null);
                    paint.setColor(QuoteUtils.getUsLightColor());
                    canvas.drawRect(lastSectionStartX, priceRect.top, lastSectionEndX, priceRect.bottom, paint);
                    // When the last section is complete, the dash goes at its start.
                    if (lastTime >= lastSectionEnd) {
                        paint.setColor(QuoteUtils.getUsDashLineColor());
                        paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
                        canvas.drawLine(lastSectionStartX, priceRect.top, lastSectionStartX, priceRect.bottom, paint);
                    }

                }
            }

            // Labels use the first non-null node of each day. A day with no nodes gets no label
            // but still advances centerX by one column.
            paint.setColor(ChartRenderUtils.getTextColorDefault());
            paint.setPathEffect(null);
            // Today is formatted with the device's default locale and time zone. Once a day label
            // equals it, the method returns, so later days get no label.
            final String today = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis()));
            float centerX = timeAxisRect.left;
            for (int i = 0; i < data.nodes.length; i++) {
                int j = 0;
                while (j < data.nodes[i].length) {
                    if (data.nodes[i][j] == null) {
                        j++;
                        continue;
                    }
                    String timeMonth = QuoteUtils.getTimeMMDDStr(data.nodes[i][j].time);
                    // The first day's label uses a different gravity value from the others.
                    int gravity = i == 0 ? 16 : 48;
                    ChartRenderUtils.drawText(canvas, paint, timeMonth, (int) (centerX), timeAxisRect.centerY(), gravity);
                    if (timeMonth.equals(today)) {
                        return;
                    }
                    break;
                }
                centerX += chart.getChartWidth();
            }
            return;
        }

        // In the single-day layout, sections come from QuoteUtils for this stock and type. The
        // first start and the last end are drawn as the axis end labels.
        int[][] sections = QuoteUtils.getTradeTimeSections(stock, seltaLixType);
        int tradeNodeCount = data.nodeCountFor(seltaLixType);


        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ChartRenderUtils.getTextColorDefault());
        ChartRenderUtils.drawText(canvas, paint, QuoteUtils.getTimeHHmmStr(sections[0][0]), timeAxisRect, 17);
        ChartRenderUtils.drawText(canvas, paint, QuoteUtils.getTimeHHmmStr(sections[sections.length - 1][1]), timeAxisRect, 18);
        // Shading and bitmaps apply only to type 7 with four sections or type 71 with three.
        // Two-section layouts get the dividers below, and any other shape gets just the two end
        // labels.
        if ((seltaLixType == 7 && sections.length == 4) || (seltaLixType == 71 && sections.length == 3)) {
            paint.setStyle(Paint.Style.FILL);

            int sectionStart = sections[0][0];
            sectionStart = sectionStart / 100 * 60 + sectionStart % 100;
            int lastTime = -1;
            // Unlike the five-day branch, this uses the last node overall rather than per day.
            QuotePoint lastData = data.getLastNode();
            if (null != lastData) {
                lastTime = (int) (lastData.time % 10000L);
                lastTime = lastTime / 100 * 60 + lastTime % 100;

            }
            int sectionEnd = sections[0][1];
            sectionEnd = sectionEnd / 100 * 60 + sectionEnd % 100;
            int number;
            if (lastTime < sectionStart) {
                number = 0;
            } else {
                if (sectionEnd > lastTime) {
                    number = lastTime - sectionStart;
                } else {
                    number = sectionEnd - sectionStart;
                }
                number += 1;
            }
            // Integer arithmetic: multiplying before dividing keeps precision, and the result is
            // truncated to whole pixels. For example, 161 * 1000 / 960 = 167.
            int sectionWidth = number * timeAxisRect.width() / tradeNodeCount;
            float boxTopX = timeAxisRect.left + sectionWidth;
            paint.setColor(QuoteUtils.getUsLightColor());
            paint.setPathEffect(null);
            canvas.drawRect(timeAxisRect.left, priceRect.top, boxTopX, priceRect.bottom, paint);
            // The bitmap is centred on the end of the full first section, however much has traded,
            // and centred vertically in the time axis.
            sectionWidth = (sectionEnd - sectionStart + 1) * timeAxisRect.width() / tradeNodeCount;
            canvas.drawBitmap(preMarketBitmap, timeAxisRect.left + sectionWidth - preMarketBitmap.getWidth() / 2f,
                    timeAxisRect.top + timeAxisRect.height() / 2f - preMarketBitmap.getHeight() / 2f, null);
            if (lastTime >= sectionEnd) {
                paint.setColor(QuoteUtils.getUsDashLineColor());
                paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
                canvas.drawLine(boxTopX, priceRect.top, boxTopX, priceRect.bottom, paint);
            }

            int lastSectionStart = sections[sections.length - 1][0] / 100 * 60 + sections[sections.length - 1][0] % 100;
            int lastSectionEnd = sections[sections.length - 1][1] / 100 * 60 + sections[sections.length - 1][1] % 100;

            if (lastTime < lastSectionStart) {
                number = 0;
            } else if (lastTime < lastSectionEnd) {
                number = lastTime - lastSectionStart + 1;
            } else {
                number = lastSectionEnd - lastSectionStart + 1;
            }
            int lastEmptyLineNumber = lastSectionEnd - lastSectionStart + 1;
            // lastSectionWidth is already an absolute x: the right edge minus the last section's
            // width. For example, right 1000, axis width 990, 240 minutes and 960 nodes give 1000
            // - 247 = 753.
            int lastSectionWidth = timeAxisRect.right - (lastEmptyLineNumber) * timeAxisRect.width() / tradeNodeCount;
            int lastSectionStartX = lastSectionWidth;
            int lastSectionEndX = lastSectionStartX + number * timeAxisRect.width() / tradeNodeCount;
            paint.setColor(QuoteUtils.getUsLightColor());
            paint.setPathEffect(null);
            canvas.drawRect(lastSectionStartX, priceRect.top, lastSectionEndX, priceRect.bottom, paint);
            canvas.drawBitmap(postMarketBitmap, lastSectionStartX - postMarketBitmap.getWidth() / 2f,
                    timeAxisRect.top + timeAxisRect.height() / 2f - postMarketBitmap.getHeight() / 2f, null);
            // Here the dash goes at the shaded block's right end, while the five-day branch dashes
            // the block's start.
            if (lastTime >= lastSectionEnd) {
                paint.setColor(QuoteUtils.getUsDashLineColor());
                paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
                canvas.drawLine(lastSectionEndX, priceRect.top, lastSectionEndX, priceRect.bottom, paint);
            }
            // The three-section layout for type 71 has no middle label or divider and stops here.
            if (sections.length == 3) {
                return;
            }

            // With four sections, the break label sits after the minutes from the first start to
            // the second end, inclusive, measured out of tradeNodeCount.
            sectionStart = sections[0][0];
            sectionStart = sectionStart / 100 * 60 + sectionStart % 100;
            sectionEnd = sections[1][1];
            sectionEnd = sectionEnd / 100 * 60 + sectionEnd % 100;
            int firstSectionTradeNodeCount = sectionEnd - sectionStart + 1;
            int inSectionX = firstSectionTradeNodeCount * timeAxisRect.width() / tradeNodeCount;
            int inSectionNumberX = timeAxisRect.left + inSectionX;

            //中间分段的开始和结束时间文字
            paint.setColor(ChartRenderUtils.getTextColorDefault());

            paint.setPathEffect(null);
            // When the second section ends exactly where the third begins, one time is shown;
            // otherwise both times are joined with a slash.
            if (sections[1][1] == sections[2][0]) {
                ChartRenderUtils.drawText(canvas, paint, QuoteUtils.getTimeHHmmStr(sections[1][1]), inSectionNumberX, timeAxisRect.centerY(), 48);
            } else {
                ChartRenderUtils.drawText(canvas, paint, QuoteUtils.getTimeHHmmStr(sections[1][1]) + "/" + QuoteUtils.getTimeHHmmStr(sections[2][0]), inSectionNumberX, timeAxisRect.centerY(), 48);

            }
            //画分隔线
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ChartRenderUtils.getDividerColor());
            paint.setStrokeWidth(1.0f);
            // The divider uses the price pane's width rather than the time axis width, and it
            // spans both the price and the volume pane.
            int second = priceRect.left + priceRect.width() * firstSectionTradeNodeCount / tradeNodeCount;
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, priceRect.top, second, priceRect.bottom);
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, volumeRect.top, second, volumeRect.bottom);


        } else if (sections.length == 2) {
            // Two sections get three dividers: halfway through the first section, at the break,
            // and halfway through the second. For example, 121 nodes per section, 242 in total and
            // width 1000 give x offsets of 247, 500 and 747.
            int sectionStart = sections[0][0];
            sectionStart = sectionStart / 100 * 60 + sectionStart % 100;
            int sectionEnd = sections[0][1];
            sectionEnd = sectionEnd / 100 * 60 + sectionEnd % 100;
            int firstSectionTradeNodeCount = sectionEnd - sectionStart + 1;
            int firstSectionTradeHalfNodeCount = firstSectionTradeNodeCount / 2;
            int inSectionNumberX = timeAxisRect.left + timeAxisRect.width() * firstSectionTradeNodeCount / tradeNodeCount;
            //中间分段的开始和结束时间文字

            if (sections[0][1] == sections[1][0]) {
                ChartRenderUtils.drawText(canvas, paint, QuoteUtils.getTimeHHmmStr(sections[0][1]), inSectionNumberX, timeAxisRect.centerY(), 48);
            } else {
                ChartRenderUtils.drawText(canvas, paint, QuoteUtils.getTimeHHmmStr(sections[0][1]) + "/" + QuoteUtils.getTimeHHmmStr(sections[1][0]), inSectionNumberX, timeAxisRect.centerY(), 48);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ChartRenderUtils.getDividerColor());
            paint.setStrokeWidth(1.0f);
            int second = priceRect.left + priceRect.width() * firstSectionTradeHalfNodeCount / tradeNodeCount;
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, priceRect.top, second, priceRect.bottom);
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, volumeRect.top, second, volumeRect.bottom);

            second = priceRect.left + priceRect.width() * firstSectionTradeNodeCount / tradeNodeCount;
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, priceRect.top, second, priceRect.bottom);
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, volumeRect.top, second, volumeRect.bottom);

            sectionStart = sections[1][0];
            sectionStart = sectionStart / 100 * 60 + sectionStart % 100;
            sectionEnd = sections[1][1];
            sectionEnd = sectionEnd / 100 * 60 + sectionEnd % 100;
            firstSectionTradeHalfNodeCount = (sectionEnd - sectionStart + 1) / 2;

            second = priceRect.left + priceRect.width() * (firstSectionTradeNodeCount + firstSectionTradeHalfNodeCount) / tradeNodeCount;
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, priceRect.top, second, priceRect.bottom);
            ChartRenderUtils.drawLineWithPath(canvas, paint, second, volumeRect.top, second, volumeRect.bottom);
        }
    }

    /**
     * Scans every slot of every day for an exact time match and returns that slot's x, or -1. An
     * empty slot gets a built time: the day's first node time with its last four digits replaced
     * by the trade time node. For example, 1234567 and 1015 give 1231015. Empty slots in a day
     * whose first slot is empty never match.
     */
    private float getXFromTime(long time) {
        if (chart == null) return -1;
        long resultUs = 0;
        int tradeNodeCount = chart.getData().tradeTimeNodes.length;
        for (int d = 0; d < chart.getData().nodes.length; d++) {
            int i = 0;
            for (QuotePoint node : chart.getData().nodes[d]) {
                if (node == null) {
                    if (chart.getData().nodes[d][0] == null) {
                        i++;
                        continue;
                    }
                    // i % tradeNodeCount keeps the lookup inside tradeTimeNodes even when a day
                    // row is longer than that table.
                    resultUs = chart.getData().nodes[d][0].time / 10000L * 10000L + chart.getData().tradeTimeNodes[i % tradeNodeCount];
                } else {
                    resultUs = node.time;
                }
                if (time == resultUs) {
                    return getXFromIndex(d, i);
                }
                i++;
            }
        }

        return -1;
    }

    private QuotePoint getNodeByIndex(int index) {
        // Splits a flat index into day and slot using tradeTimeNodes.length - 1 slots per day. For
        // example, 391 time nodes give 390 per day, so index 400 maps to day 1, slot 10. Callers
        // must have a non-null chart.
        int pointNumberOfDay = chart.getData().tradeTimeNodes.length - 1;
        int d = index / pointNumberOfDay;
        int i = index % pointNumberOfDay;
        return chart.getData().nodes[d][i];
    }

    private float priceToY(double price) {
        // -1 stands for no chart; callers compare it against pixel positions.
        return chart != null ? chart.valueToY(price) : -1;
    }

    private void setPaintColorByTrend(float moveX, float moveY) {
        // The paint color follows the sign of the value pixelToValue returns for the label's
        // position: rise color above zero, fall color below zero, flat color at zero.
        double price = chart.pixelToValue(moveX, moveY);
        if (price > 0) {
            paint.setColor(ChartRenderUtils.getRiseColor());
        } else if (price < 0) {
            paint.setColor(ChartRenderUtils.getFallColor());
        } else {
            paint.setColor(ChartRenderUtils.getFlatColor());
        }
    }

    // ── 内部数据 ─────────────────────────────────────────────────

    private float getXFromIndex(int d, int i) {
        if (chart == null) return -1;
        // For example, left 6, column width 200, spacing 0.5, day 2 and slot 30 give 6 + 400 + 15
        // = 421.
        return plotRect.left + d * chart.getChartWidth() + i * chart.getPointSpacing();
    }

    // ── 价格刻度 ─────────────────────────────────────────────────

    protected void drawAxisLabels(Canvas canvas) {
        if (chart == null) return;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        // The medium typeface is set for the labels. Both exit paths restore the regular typeface,
        // because later steps share this paint.
        paint.setTypeface(ChartRenderUtils.getTextMediumTypeFace());
        //涨跌幅
        if (chart.getData().hasData) {
            setPaintColorByTrend(4, 4);
            ChartRenderUtils.drawText(canvas, paint, chart.formatChangeRate(4, 4), plotRect, 6);

            setPaintColorByTrend(3, 4);
            ChartRenderUtils.drawText(canvas, paint, chart.formatChangeRate(3, 4), plotRect, 262);

            setPaintColorByTrend(1, 2);
            ChartRenderUtils.drawText(canvas, paint, chart.formatChangeRate(2, 4), plotRect, 18);

            setPaintColorByTrend(1, 4);
            ChartRenderUtils.drawText(canvas, paint, chart.formatChangeRate(1, 4), plotRect, 266);

            setPaintColorByTrend(0, 4);
            ChartRenderUtils.drawText(canvas, paint, chart.formatChangeRate(0, 4), plotRect, 10);
        }


        // Without data, only the typeface is restored and no price labels are drawn.
        if (!chart.getData().hasData) {
            paint.setTypeface(ChartRenderUtils.getTextTypeFace());
            return;
        }
        // 绘制最高价
        setPaintColorByTrend(4, 4);
        // The extremes come from getMaxPrice and getMinPrice, the intermediate levels from
        // pixelToPrice. All are formatted to priceBase decimals.
        ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.reBuildNum(priceBase, chart.getMaxPrice()), plotRect, 5);

        setPaintColorByTrend(3, 4);
        ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.reBuildNum(priceBase, chart.pixelToPrice(3, 4)), plotRect, 260);

        setPaintColorByTrend(1, 2);
        ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.reBuildNum(priceBase, chart.pixelToPrice(1, 2)), plotRect, 17);

        setPaintColorByTrend(1, 4);
        ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.reBuildNum(priceBase, chart.pixelToPrice(1, 4)), plotRect, 264);

        // 绘制最低价
        setPaintColorByTrend(0, 4);
        ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.reBuildNum(priceBase, chart.getMinPrice()), plotRect, 9);
        paint.setTypeface(ChartRenderUtils.getTextTypeFace());
    }

    // ── 辅助 ─────────────────────────────────────────────────────


    private void drawCostLine(Canvas canvas) {
        // Skipped when no cost is set, when the toggle is off, or when there is no chart.
        if (holdCostPrice == -1d || !showCostLine || chart == null) return;
        paint.setColor(ChartRenderUtils.getCostDashLineColor());
        paint.setStrokeWidth(2.5f);
        paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
        float y = chart.valueToY(holdCostPrice);
        // A cost outside the plotted range draws nothing; it is not clamped to an edge.
        if (y >= plotRect.top && y <= plotRect.bottom) {
            canvas.drawLine(plotRect.left, y, plotRect.right, y, paint);
        }
        paint.setPathEffect(null);
    }

    // ── 十字线 ───────────────────────────────────────────────────

    /**
     * 根据 x 坐标获取时间
     */
    private long getTimeFromX(int x) {
        // Converts x to a time within the day under it. A filled slot gives the node's own time;
        // otherwise a time is built from the day's first node and tradeTimeNodes[i]. The result is
        // -1 when the day has no first node or i lies past the trade time nodes. totalIndex is
        // only logged.
        if (chart == null) return -1;
        int totalIndex = getIndexFromX(x);
        int dayIndex = chart.getIndexAt(x);
        int i = (int) ((x - (dayIndex * chart.getChartWidth() + plotRect.left)) / chart.getPointSpacing());
        AppLogger.logDebug(TAG, "getTimeFromX:X= " + x + " totalIndex= " + totalIndex + " dayIndex= " + dayIndex + " length= " + chart.getData().tradeTimeNodes.length + " index= " + i);
        QuotePoint[] nodes = chart.getData().nodes[dayIndex];
        if (nodes.length > i) {
            QuotePoint data = nodes[i];
            if (data != null) {
                return data.time;
            }
        }
        if (nodes[0] == null || i >= chart.getData().tradeTimeNodes.length) {
            return -1;
        }
        return nodes[0].time / 10000L * 10000L + chart.getData().tradeTimeNodes[i];
    }

    private void updateCrossLine(float x, float y) {
        //1.获取数据
        if (chart == null) return;

        SeltaLixBase data = chart.getData();
        // The day under x is moved left past days whose first slot is empty, so the line lands on
        // the last day with data.
        crossDayIndex = chart.getIndexAt(x);
        while (crossDayIndex > 0 && data.nodes[crossDayIndex][0] == null) {
            crossDayIndex--;
        }
        if (crossDayIndex < 0) crossLineVisible = false;
        QuotePoint[] nodes = null;

        //2.获取index
        if (crossLineVisible) {
            nodes = data.nodes[crossDayIndex];
            float moveX = x;
            float left = plotRect.left + crossDayIndex * chart.getChartWidth();
            float right = left + chart.getChartWidth();

            // The slot uses that day's own spacing, is clamped to the row, and is then moved left
            // past empty slots to the latest filled point. For example, left 206, spacing 2.5 and
            // x 300 give (300 - 206) / 2.5 = 37.6, truncated to 37.
            crossLineIndex = (int) ((moveX - left) / chart.getSpacing(crossDayIndex));
            ChartRenderUtils.logOut(TAG, "left = " + left + " right = " + right + " x = " + x
                    + " mNodeWidth = " + chart.getPointSpacing() + " mCrossLineIndex = " + crossLineIndex);
            if (crossLineIndex >= nodes.length) {
                crossLineIndex = nodes.length - 1;
            } else if (crossLineIndex < 0) {
                crossLineIndex = 0;
            }
            while (crossLineIndex >= 0 && nodes[crossLineIndex] == null) {
                crossLineIndex--;
            }
            // x is snapped to the chosen slot and kept inside the day column, so the vertical line
            // sits on a data point rather than under the finger.
            crossLineX = left + crossLineIndex * chart.getSpacing(crossDayIndex);
            if (crossLineX < left) {
                crossLineX = left;
            } else if (crossLineX > right) {
                crossLineX = right;
            }
            crossLineY = y;


            // y follows the finger but is clamped to the plot's vertical extent.
            if (y < plotRect.top) {
                crossLineY = plotRect.top;
            } else if (y > plotRect.bottom) {
                crossLineY = plotRect.bottom;
            }

        } else {
            // Sentinels for the hidden state. drawCrossLine returns early on a negative index.
            crossLineIndex = -1;
            crossLineX = -1;
            crossLineY = -1;
        }
        // The listener is told on every update, with null whenever no node is selected.
        if (listener != null) {
            QuotePoint dataNode = null;
            if (nodes != null && crossLineIndex >= 0) {
                dataNode = nodes[crossLineIndex];
            }
            listener.onNodeSelected(dataNode);
        }
        ChartRenderUtils.logOut(TAG, "mCrossLineIndex = " + crossLineIndex + " mCrossLineX = " + crossLineX + " mCrossLineY = " + crossLineY);
        // This runs on the UI thread from touch handling and from runnables posted to the view, so
        // invalidate is called directly.
        invalidate();
    }

    private void drawCrossLine(Canvas canvas) {
        if (chart == null) return;
        SeltaLixBase data = chart.getData();
        // Nothing is drawn unless a slot is selected and holds a node.
        if (crossLineIndex < 0) {
            return;
        }
        if (data.nodes[crossDayIndex][crossLineIndex] == null) {
            return;
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        paint.setTextSize(textSize);
        int textHeight = ChartRenderUtils.getTextHeight(paint.getFontMetrics());
        // 左侧价格浮窗
        double price = chart.yToPrice(crossLineY);
        String priceStr = ChartRenderUtils.reBuildNum(priceBase, price);
        String priceStr2 = null;

        int leftWidth = ChartRenderUtils.getTextWidth(priceStr, paint) + textPadding * 2;
        int rightWidth = 0;
        // 右侧百分比浮窗（基准价不为 0 时显示）
        if (!ChartRenderUtils.doubleEqualsZero(chart.getBasePrice())) {
            double percent = chart.yToPercent(crossLineY);
            priceStr2 = ChartRenderUtils.reBuildNum(2, percent) + "%";
            rightWidth = ChartRenderUtils.getTextWidth(priceStr2, paint) + textPadding * 2;
        }
        // The bubble is centred on crossLineY and pushed back inside the price pane at either
        // edge. For example, a 30 px bubble at y 5 with the pane top at 0 is placed at 0..30.
        int top = (int) (crossLineY) - textHeight / 2 - verticalPadding;
        int bottom = top + textHeight + 2 * verticalPadding;
        if (top < priceRect.top) {
            bottom = priceRect.top + textHeight + 2 * verticalPadding;
            top = priceRect.top;
        } else if (bottom > priceRect.bottom) {
            top = priceRect.bottom - textHeight - 2 * verticalPadding;
            bottom = priceRect.bottom;
        }
        // A gradient background is used when one is provided, otherwise a solid color. The shader
        // is cleared after each rect so the text is drawn in a plain color.
        if (ChartRenderUtils.getCrossTextColorsBg() != null) {
            LinearGradient gradient = new LinearGradient(priceRect.left, top, priceRect.left + leftWidth,
                    bottom, ChartRenderUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        } else {
            paint.setColor(ChartRenderUtils.getCrossTextColorBg());
        }
        paint.setAlpha(255);
        canvas.drawRect(priceRect.left, top, priceRect.left + leftWidth, bottom, paint);
        paint.setShader(null);
        paint.setColor(ChartRenderUtils.getCrossTextColor());
        ChartRenderUtils.drawText(canvas, paint, priceStr, plotRect.left, top + textHeight / 2 + 2, 16);
        // 绘制右侧百分比文字
        if (priceStr2 != null) {
            int rectLeft = priceRect.right - rightWidth;
            if (ChartRenderUtils.getCrossTextColorsBg() != null) {
                LinearGradient gradient = new LinearGradient(rectLeft, top,
                        priceRect.right,
                        bottom, ChartRenderUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
            } else {
                paint.setColor(ChartRenderUtils.getCrossTextColorBg());
            }
            canvas.drawRect(rectLeft, top, priceRect.right, bottom, paint);
            paint.setShader(null);
            paint.setColor(ChartRenderUtils.getCrossTextColor());
            ChartRenderUtils.drawText(canvas, paint, priceStr2, plotRect.right, top + textHeight / 2 + 2, 18);
        }

        paint.setColor(ChartRenderUtils.getCrossLineColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.2f);
        // The horizontal line spans only the gap between the two bubbles.
        canvas.drawLine(priceRect.left + leftWidth, crossLineY,
                priceRect.right - rightWidth, crossLineY, paint);

        // The vertical line covers the price and volume panes and skips the time axis, where the
        // time bubble sits.
        canvas.drawLine(crossLineX, priceRect.top, crossLineX, priceRect.bottom, paint);
        canvas.drawLine(crossLineX, timeAxisRect.bottom, crossLineX, volumeRect.bottom, paint);
        /** 画底部时间浮窗 */
        String timeForward = DateUtils.formatMonthDayMinuteCompact(data.nodes[crossDayIndex][crossLineIndex].time);
        int timeWidth = (int) paint.measureText(timeForward) + textPadding * 2;
        int halfTimeWidth = timeWidth / 2;
        int left = (int) (crossLineX - halfTimeWidth);
        int right = left + timeWidth;
        // The left clamp runs first and the right clamp second; if the bubble is wider than the
        // axis, the right clamp wins.
        if (left < timeAxisRect.left) {
            left = timeAxisRect.left;
            right = left + timeWidth;
        }
        if (right > timeAxisRect.right) {
            left = timeAxisRect.right - timeWidth;
            right = timeAxisRect.right;
        }

        if (ChartRenderUtils.getCrossTextColorsBg() != null) {
            LinearGradient gradient = new LinearGradient(left, timeAxisRect.top,
                    left + timeWidth,
                    timeAxisRect.bottom, ChartRenderUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        } else {
            paint.setColor(ChartRenderUtils.getCrossTextColorBg());
        }
        paint.setAlpha(255);
        paint.setTextSize(textSize);
        canvas.drawRect(left, timeAxisRect.top,
                left + timeWidth, timeAxisRect.bottom, paint);
        paint.setShader(null);
        paint.setColor(ChartRenderUtils.getCrossTextColor());
        ChartRenderUtils.drawText(canvas, paint, timeForward,
                left + halfTimeWidth, timeAxisRect.centerY(), 48);
        // 画留痕
        float y = chart.valueToY(data.nodes[crossDayIndex][crossLineIndex].price);
        paint.setColor(QuoteUtils.getPriceLineColor());
        canvas.drawCircle(crossLineX, y, crossCircleRadius, paint);
        paint.setColor(ChartRenderUtils.getCrossTextColorBg());
        canvas.drawCircle(crossLineX, y, crossCircleRadius - 2, paint);
        y = chart.valueToY(data.nodes[crossDayIndex][crossLineIndex].avgPrice);
        paint.setColor(QuoteUtils.getAvgLineColor());
        canvas.drawCircle(crossLineX, y, crossCircleRadius, paint);
        paint.setColor(ChartRenderUtils.getCrossTextColorBg());
        canvas.drawCircle(crossLineX, y, crossCircleRadius - 2, paint);
    }

    // ── 网格 ─────────────────────────────────────────────────────

    private void drawGrid(Canvas canvas) {
        paint.setColor(ChartRenderUtils.getDividerColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);

        int dashSpace = ChartRenderUtils.dip2px(1);
        int left = priceRect.left + dashSpace;
        int right = priceRect.right - dashSpace;
        // Three inner lines sit at quarters of the plot height; for example, a height of 240 gives
        // lines at 60, 120 and 180 below the top. The middle line is dashed when the chart reports
        // a symmetric range.
        float space = (float) plotRect.height() / 4;
        float y = plotRect.top;
        for (int i = 1; i < 4; i++) {
            y += space;
            if (i == 2 && chart != null && chart.isSymmetricRange()) {
                paint.setPathEffect(new DashPathEffect(new float[]{dashSpace * 3, dashSpace * 2}, 0));
            } else {
                paint.setPathEffect(null);
            }
            ChartRenderUtils.drawLineWithPath(canvas, paint, left, y, right, y);
        }
        // inRange set to true means the baseline is skipped. This happens when preCloseY is on or
        // outside the plot edges, or exactly on a quarter line. For example, with top 6 and space
        // 60, y 126 is skipped and y 130 is drawn.
        boolean inRange = false;
        // 昨收基线：仅在非对称模式下绘制，且不与网格线重合
        if (chart != null && !chart.isSymmetricRange() && showPCloseLine) {
            float preCloseY = chart.getBasePriceY();
            if (preCloseY <= plotRect.top || preCloseY >= plotRect.bottom) {
                inRange = true;
            }
            for (int i = 0; i <= 4 && !inRange; ++i) {
                if (preCloseY == plotRect.top + i * space) {
                    inRange = true;
                }
            }
            if (!inRange) {
                paint.setColor(ChartRenderUtils.getFlatColor());
                paint.setPathEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 0));
                paint.setStrokeWidth(2.5f);
                ChartRenderUtils.drawLineWithPath(canvas, paint, left, preCloseY, right, preCloseY);
            }
        }
        paint.setPathEffect(null);
        paint.setColor(ChartRenderUtils.getDividerColor());
        // Pane borders are stroked last, over the grid and baseline.
        canvas.drawRect(priceRect, paint);
        canvas.drawRect(volumeRect, paint);
    }

    private void onDataUpdated(boolean success) {
        // Runs only for merges that reported true. The volume chart is refreshed from the price
        // chart's data before the redraw is posted.
        if (volumeChart != null) {
            volumeChart.updateData(chart.getData());
        }
        this.postInvalidate();
    }

    private void onEventsUpdated(boolean success) {
        this.postInvalidate();
    }

    private void onVolumeUpdated(boolean success) {
        if (volumeChart != null) {
            volumeChart.updateData(chart.getData());
        }
        this.postInvalidate();
    }

    /**
     * Filter predicate that unboxes the merge result; only true results continue to the
     * subscriber.
     */
    private static boolean asBoolean(Boolean data) throws Throwable {
        return data;
    }

    private static boolean asBooleanResult(Boolean data) throws Throwable {
        return data;
    }

    /**
     * Error handler for stream merges. Errors are logged and not rethrown, so the view keeps its
     * current data.
     */
    private static void logStreamError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    private static void logProStreamError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    private static void logEventsError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    private Runnable hideCrossLineRunnable = new Runnable() {
        @Override
        public void run() {
            // Visibility is cleared first so that updateCrossLine takes its hidden branch, which
            // resets the index and coordinates and sends null to the listener.
            crossLineVisible = false;
            updateCrossLine(downX, downY);
        }
    };

    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // A move beyond touchSlop, an up, or a down that dismissed the cross line clears
            // clickPending, which turns this run into a no-op.
            if (!clickPending) return;
            clickPending = false;
            crossLineVisible = true;
            updateCrossLine(downX, downY);
        }
    };

    @Override
    @NonNull
    public DrawPoint dataConvertXY(@NonNull DrawPoint point, boolean transfer) {
        // The point's time is divided by 10000 to match node times, and its price goes through the
        // chart's value scale. For example, 12345670000 is looked up as 1234567. An unmatched time
        // or a missing chart yields -1.
        point.setX(getXFromTime(point.getTime() / 10000));
        if (chart != null) {
            point.setY(chart.valueToY(point.getPrice()));
        } else {
            point.setY(-1);
        }
        Log.d(TAG, "dataConvertXY: X = " + point.getX() + " Y= " + point.getY() + " time = "
                + point.getTime() + " price = " + point.getPrice());
        return point;
    }

    @Override
    @NonNull
    public DrawPoint dataConvertValue(@NonNull DrawPoint point, boolean transfer) {
        long timeLong = getTimeFromX((int) point.getX());
        // The reverse of dataConvertXY: the slot time under x is scaled up by 10000, except that
        // -1 stays -1.
        timeLong = (timeLong == -1) ? timeLong : timeLong * 10000;
        if (chart != null) {
            point.setPrice(chart.yToPrice(point.getY()));
        } else {
            point.setPrice(-1);
        }
        point.setTime(timeLong);
        Log.d(TAG, "dataConvertValue: X = " + point.getX() + " Y= " + point.getY() + " time = "
                + point.getTime() + " price = " + point.getPrice());
        return point;
    }

    @Override
    @NonNull
    public DrawPoint dataConvertMove(@NonNull DrawPoint point, float deltaX, float deltaY, boolean magnet) {
        AppLogger.logDebug(TAG, "dataConvertMove moveX = " + point.getMoveX() + "  moveY = " + point.getMoveY());
        AppLogger.logDebug(TAG, "dataConvertMove X = " + point.getX() + "  Y = " + point.getY());
        // A drag starts from the last moved position when both move coordinates are set, otherwise
        // from the stored x and y, and the deltas are added to that start.
        DrawPoint target = point.getMoveX() == -1 || point.getMoveY() == -1 ? new DrawPoint(point.getX() + deltaX, point.getY() + deltaY) : new DrawPoint(point.getMoveX() + deltaX, point.getMoveY() + deltaY);
        long timeLong = getTimeFromX((int) target.getX());
        timeLong = (timeLong == -1) ? timeLong : timeLong * 10000;
        if (chart != null) {
            target.setPrice(chart.yToPrice(target.getY()));
        } else {
            target.setPrice(-1);
        }
        target.setTime(timeLong);
        // linkTargetX is the x of the slot the new time belongs to. Magnet snapping is considered
        // only when the target lies within the configured x offset of it.
        float linkTargetX = getXFromTime(target.getTime() / 10000);
        float moveX = target.getX() - linkTargetX;
        boolean inMagnet = Math.abs(moveX) < DrawEnv.builder.getInstance().getConfig().getMagnetOffsetX();
        // The move coordinates keep the unsnapped position, so the next drag continues from the
        // finger even if the point snaps below.
        target.setMoveX(target.getX());
        target.setMoveY(target.getY());
        AppLogger.logDebug(TAG, "dataConvertMove Magnet = " + magnet + "  " + inMagnet + "   " + moveX);
        if (magnet && inMagnet && chart != null) {
            // The snap node comes from the flat index under x. Snapping applies only when the
            // node's price lies within the configured y offset, and then price, y and x are
            // replaced together.
            QuotePoint node = getNodeByIndex(getIndexFromX((int) target.getX()));
            if (node == null) return target;
            AppLogger.logDebug(TAG, "dataConvertMove Magnet = " + SingleManager.getGson().toJson(node));
            float linkTargetY = priceToY(node.price);
            float nodeHeight = DrawEnv.builder.getInstance().getConfig().getMagnetOffsetY();
            if (Math.abs(linkTargetY - target.getY()) < nodeHeight) {
                target.setPrice(node.price);
                target.setY(priceToY(node.price));
                target.setX(linkTargetX);
            }

        }
        return target;
    }
}
