/*
 * Draws a scrollable, zoomable candlestick chart with a main price panel, a date strip and an
 * optional indicator sub panel, and maps user-drawn shapes between screen pixels and time/price
 * through the base view's conversion hooks. Incoming kline streams are merged on a worker thread
 * into a time-keyed map under that map's lock; chart objects are built off the main thread and
 * posted back, where they replace klineData and the charts and then run redrawRunnable. onMeasure
 * splits the height into stacked rects, and updateScrollRange with calculateDisplaySection turn
 * scrollOffset plus dragOffset into the visible index range and a pixel shift that onDraw, the
 * touch code and the coordinate helpers all share. Touch input becomes drag scrolling, pinch zoom,
 * a Scroller-driven fling stepped from computeScroll, a long-press crosshair, and taps reported
 * through OnKLineListener.
 */
package app.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.view.drawLine.DrawLineView;
import com.fentalor.stock.utils.ResUtils;
import com.zaldavex.draw.DrawPoint;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.stream.KLineStream;

import chart.AbstractTechChart;
import chart.ArBrTechChart;
import chart.BollTechChart;
import chart.CrTechChart;
import chart.EmvChart;
import chart.IvTechChart;
import chart.KLineChartCandle;
import chart.KLineTechChartDMA;
import chart.KdjTechChart;
import chart.MaChart;
import chart.MaTechChart;
import chart.MacdChart;
import chart.RsiChart;
import chart.SarTechChart;
import chart.SignalChart;
import chart.TechChartBase;
import chart.VolumeChart;
import chart.VolumeChart2;
import chart.WrTechChart;

import lantedor.DrawEnv;
import lantedor.DrawUtils;

import app.event.TechRefreshEvent;
import app.util2.UIUtil;
import app.util2.ValueUtils;

import kline.settings.KLineSettingsRegistry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * All horizontal positions use one pitch of candleWidth + candleGap pixels per candle. Candle i is
 * centred at candleRect.left + chartOffsetX + (i - startIndex) * pitch + candleWidth / 2, and
 * every helper below repeats that formula.
 */
public class KLineView extends DrawLineView {
    /**
     * Lower bound for pinch zoom-in; drawExtremeLabel also skips the high/low labels when candles
     * are exactly this narrow.
     */
    public static int minCandleWidth = UIUtil.dpToPx(1.5f);
    private int kLineType = 0;
    private int kLineDirect = 0;
    /**
     * Passed to every chart and to ChartRenderUtils.reBuildNum when prices are formatted. setStock
     * resets it to 2, and addKLineStream replaces it with the stream's price base.
     */
    private int priceBase = 2;
    private Stock stock;
    /**
     * Holds every merged candle keyed by its time. TreeMap keeps keys ascending, so values()
     * yields a time-ordered list. The worker-thread merges synchronize on this map.
     */
    private final TreeMap<Long, KLinePoint> dataByTime = new TreeMap<>();
    /**
     * Sub-chart names cycled by tapping the sub plot. setStock and TechRefreshEvent refill it;
     * nextTechChartType needs it non-null and non-empty.
     */
    private List<String> techChartTypes;
    /**
     * Lowercase keys matched by the switches in createMainChart and createSubChart.
     */
    private String mainChartType = "ma";
    private String subChartType = "mavol";

    /**
     * Vertical order after layoutRects: mainTechRect (main label row), mainChartRect, dateRect,
     * subTechRect (sub label row), subChartRect. candleRect and techChartRect are the inset plot
     * areas inside the two panels, and the *ViewRect pair holds the inflated label views.
     */
    private Rect mainChartRect = new Rect();
    private Rect candleRect = new Rect();
    private Rect mainTechRect = new Rect();
    private Rect subChartRect = new Rect();
    private Rect techChartRect = new Rect();
    private Rect subTechRect = new Rect();
    private Rect dateRect = new Rect();
    private Rect mainTechViewRect = new Rect();
    private Rect subTechViewRect = new Rect();
    /**
     * Bounds of the date label drawn under the crosshair. ACTION_DOWN hit-tests it, with padding,
     * to switch into time-share mode.
     */
    private RectF crossLabelRect = new RectF();
    /**
     * Height shared by the two panels after the text rows are removed; mainChartRatio and
     * subChartRatio split it.
     */
    private int contentHeight = 0;
    /**
     * -1 until calculateDisplaySection has run with data; afterwards both are inclusive indices
     * into klineData.
     */
    private int startIndex = -1;
    private int endIndex = -1;
    /**
     * Pixel shift of the first visible candle, always in the range -(pitch - 1)..0 after
     * calculateDisplaySection.
     */
    private int chartOffsetX = 0;
    private int touchSlop = 10;
    /**
     * Uncommitted horizontal offset from an ongoing drag or fling. It is added to scrollOffset
     * when the gesture ends and then cleared.
     */
    private int dragOffset = 0;
    /**
     * Minimum change in finger distance, in pixels, that triggers one zoom step; initView replaces
     * this default.
     */
    private int pinchThreshold = 22;
    /**
     * Index of the candle under the crosshair, or -1 when no crosshair is shown.
     */
    private int crossIndex = -1;
    private boolean techChartChangeEnabled = true;
    private boolean techChartPopEnabled = true;
    /**
     * Finger distance at the last zoom step, or -1 when the next pinch move should only record a
     * reference.
     */
    private int pinchStartDistance = -1;
    private boolean isLayoutReady = false;
    private boolean autoHideCrossLine = false;
    private boolean isZoomAction = false;
    private boolean subTechVisible = true;
    /**
     * The two ratios plus subChartCount are switched together by setSubTechVisible (0.77/0.23/3
     * with the sub panel, 1/0/2 without).
     */
    private double mainChartRatio = 0.77;
    private double subChartRatio = 0.23;
    private int subChartCount = 3;
    private FlingController flingController;
    /**
     * -1 means no cost line; any other value is drawn when showCostLine is on.
     */
    private double holdCostPrice = -1;
    /**
     * isTimeShare keeps the crosshair fixed after the finger lifts. It is entered by tapping the
     * crosshair date label, and only while timeShareEnabled is set.
     */
    private boolean isTimeShare = false;
    private boolean timeShareEnabled = false;
    /**
     * Set by each data hand-off when the list size changed or either list was null. redrawRunnable
     * then re-runs updateCrossLine so time-share listeners see the new data.
     */
    private boolean isDataChanged = false;
    private SignalRightResponse signalRight = null;
    /**
     * Main redraw entry after data or layout changes. It recomputes the scroll range and either
     * refreshes the time-share crosshair (which invalidates) or posts an invalidate.
     */
    private Runnable redrawRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLayoutReady) {
                // updateScrollRange mutates scroll state read by onDraw, so it only runs on the
                // main thread; other callers are retried through the view's handler.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    updateScrollRange();
                    if (isDataChanged && isTimeShare) {
                        updateCrossLine(crossLineX, crossLineY, true);
                    } else {
                        postInvalidate();
                    }
                } else {
                    // postDelayed queues on the view's main-thread handler, so the retry 100 ms
                    // later passes this thread check.
                    postDelayed(this, 100);
                }
            } else {
                //布局未完成，延时重绘
                postDelayed(this, 100);
            }
        }
    };

    /**
     * Posted 3000 ms after the finger lifts when autoHideCrossLine is set. Clearing isCrossMode
     * first makes updateCrossLine reset the cross state to -1 and notify the listener.
     */
    private Runnable hideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            isCrossMode = false;
            moveCrosshair(downX, downY);
        }
    };
    private int labelPadding;
    private Disposable rxDisposable;
    private KLineChartCandle mainChart;
    private TechChartBase techChart;
    private List<KLinePoint> klineData;
    private OnKLineListener onKLineListener;
    /**
     * Total pixel width of all candles: size * pitch - candleGap. Zero means not yet positioned,
     * which makes updateScrollRange anchor the view at the right end.
     */
    private int contentWidth;
    /**
     * Committed distance in pixels from the left edge of the content to the left edge of
     * candleRect, kept between 0 and contentWidth - candleRect.width() / 2 by the drag and fling
     * commits.
     */
    private int scrollOffset;
    private int candleWidth;
    private int candleGap;
    /**
     * One-dp spacer used between rects, around the price label and around plot areas.
     */
    private int gapSize;
    private int textSize;
    private int textHeight;
    private int techViewHeight;
    private int minTechHeight;
    private int labelLineGap;
    private int arrowGap;
    private int labelArrowLength;
    private int labelTextSize;
    private int topLabelMargin;
    private int subTopLabelMargin;
    private int maxCandleWidth;
    private int klineShape;
    private boolean isZooming;
    private Paint paint;
    private KLineChatListener klineChatListener;
    private boolean isDragging;
    /**
     * True from ACTION_DOWN until the finger moves past touchSlop, a second finger lands, or a
     * drag starts. The long-press runnable and the tap handling on release both require it.
     */
    private boolean isTapPending;
    private boolean isCrossMode;
    private boolean showAdjustType;
    private boolean showAboutIcon;
    private boolean showOrderTrade;
    private boolean showCompanyAct;
    private boolean showPriceLine;
    private boolean showCostLine;
    private View subTechView;
    private View mainTechView;
    private TextView mainTechTextView;
    private TextView subTechText;
    private int crossLineX;
    private int crossLineY;
    private int downX;
    private int downY;
    private float downRawX;
    private float downRawY;
    private DashPathEffect dashPathEffect;
    private int chartPadding;

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawingView();
        initView();
    }

    /**
     * Converts every size from dp or sp once; zoom later changes only candleWidth.
     */
    private void initView() {
        ChartRenderUtils.logOut("KLineView", "KLineView initView");
        ChartRenderUtils.init(getContext());
        flingController = new FlingController();
        chartPadding = ChartRenderUtils.sp2px(8);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(ChartRenderUtils.getTextTypeFace());
        int swatchSize = ChartRenderUtils.dip2px(1);
        dashPathEffect = new DashPathEffect(new float[]{swatchSize, swatchSize, swatchSize * 2, swatchSize, swatchSize * 3, swatchSize}, 0);
        labelPadding = ChartRenderUtils.dip2px(2);
        gapSize = ChartRenderUtils.dip2px(1);

        maxCandleWidth = ChartRenderUtils.dip2px(16);
        // An odd width lets candleWidth / 2 point at the middle pixel: a width of 5 has centre
        // offset 2, with two pixels on each side.
        if (maxCandleWidth % 2 == 0) {
            maxCandleWidth = maxCandleWidth + 1;
        }

        candleWidth = ChartRenderUtils.dip2px(4.1f);
        if (candleWidth % 2 == 0) {
            candleWidth = candleWidth + 1;
        }
        // The gap is fixed here from the initial width and is not recomputed on zoom; a 13 px
        // candle gives a 4 px gap.
        candleGap = candleWidth / 3;
        textHeight = ChartRenderUtils.dip2px(18);
        techViewHeight = ChartRenderUtils.dip2px(12.5f);
        minTechHeight = ChartRenderUtils.dip2px(32);
        textSize = ChartRenderUtils.dip2px(10);
        paint.setTextSize(textSize);
        labelLineGap = ChartRenderUtils.dip2px(4);
        arrowGap = ChartRenderUtils.dip2px(4);
        labelArrowLength = ChartRenderUtils.dip2px(20);
        labelTextSize = ChartRenderUtils.dip2px(7);

        pinchThreshold = ChartRenderUtils.dip2px(15);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always reports horizontal scrollability in both directions, so parents that ask before
        // intercepting leave horizontal gestures to this view.
        return true;
    }

    /**
     * Recomputes contentWidth from the current data and keeps scrollOffset consistent with it.
     * Example with pitch 6 and candleRect 300 px wide: 100 candles give 599 px; on first placement
     * scrollOffset becomes 599 - 300 = 299, which shows the newest candles.
     */
    private void updateScrollRange() {
        int dataLength = 0;
        if (klineData != null) {
            dataLength = klineData.size();
        }

        int newContentWidth = dataLength * (candleWidth + candleGap) - candleGap;
        int candleDrawWidth = candleRect.width();

        // contentWidth is 0 on first data and after clearData, layout size changes or the
        // narrow-content resets in the data hand-offs.
        if (contentWidth == 0) {
            contentWidth = newContentWidth;
            if (contentWidth <= candleDrawWidth) {
                scrollOffset = 0;
            } else {
                scrollOffset = newContentWidth - candleDrawWidth;
            }
        } else {
            //在最左或者最右添加数据
            if (contentWidth < newContentWidth) {
                //在左边
                scrollOffset += newContentWidth - contentWidth;
            } else if (contentWidth > newContentWidth) {
                // When the content shrinks, this compares the new width before jumping back to an
                // end.
                if (newContentWidth <= candleDrawWidth) {
                    //只有一屏的,重置到起点
                    scrollOffset = 0;
                } else {
                    scrollOffset = newContentWidth - candleDrawWidth;
                }
            }
            contentWidth = newContentWidth;
        }
        // Always ends by refreshing the visible index range from the updated offsets.
        calculateDisplaySection();
    }

    /**
     * Turns scrollOffset + dragOffset into startIndex, endIndex and chartOffsetX. With no data the
     * three values keep their previous contents.
     */
    private void calculateDisplaySection() {
        ChartRenderUtils.logOut("KLineView", "calculateDispSection");
        int dataLength = 0;
        if (klineData != null) {
            dataLength = klineData.size();
        }
        if (dataLength > 0) {
            int scrollDist = scrollOffset + dragOffset;
            if (scrollDist < 0) {
                scrollDist = 0;
            }

            // Content narrower than the plot is pinned to the left edge; otherwise the limit lets
            // the last candle scroll as far as the middle of the plot.
            if (contentWidth < candleRect.width()) {
                scrollDist = 0;
            } else {
                int bottomScrollLimit = contentWidth - candleRect.width() / 2;
                if (scrollDist > bottomScrollLimit) {
                    scrollDist = bottomScrollLimit;
                }
            }

            // Example with pitch 6 and a scroll distance of 302: startIndex is 50 and chartOffsetX
            // is 300 - 302 = -2, so the first visible candle starts 2 px left of candleRect.
            startIndex = scrollDist / (candleWidth + candleGap);
            if (startIndex <= 0) {
                startIndex = 0;
            }

            chartOffsetX = startIndex * (candleWidth + candleGap) - scrollDist;
            endIndex = startIndex;

            // Adds candles while their total width still ends inside the plot. With a 300 px plot,
            // pitch 6 and offset -2, it stops at 51 candles, because 51 * 6 - 2 = 304; the last
            // candle is clipped at the right edge.
            while ((endIndex - startIndex + 1) * (candleWidth + candleGap) + chartOffsetX < candleRect.width()) {
                if (endIndex >= dataLength - 1) {
                    break;
                }
                endIndex++;
            }
        }
        ChartRenderUtils.logOut("KLineView", "calculateDispSection end mStartIndex = " + startIndex + "  mEndIndex = " + endIndex + " mChartOffsetX = " + chartOffsetX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes come straight from the specs whatever their mode, and the rects are rebuilt on
        // every measure pass.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        ChartRenderUtils.logOut("KLineView", "onMeasure widthMeasureSpec = " + widthMeasureSpec + "  heightMeasureSpec = " + heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutRects(width, height);
    }

    /**
     * Stacks the rects top to bottom; the label layouts must run in this order because each rect
     * reads the one above it. Example: 600 px of height with textHeight 54, three text rows and
     * gapSize 3 leaves 435 px, so the main panel gets 334 px and the sub panel 100 px.
     */
    private synchronized void layoutRects(int width, int height) {
        int realWidth = width - getPaddingLeft() - getPaddingRight();
        int realHeight = height - getPaddingTop() - getPaddingBottom();
        if (realWidth <= 0 || realHeight <= 0) return;
        int beforeWidth = mainChartRect.width();
        // Captures the old width and stacked height so a real size change can be told apart from a
        // repeat measure.
        int beforeHeight = dateRect.bottom - mainTechRect.top;
        // Reserves subChartCount text rows (main label, date strip and, when visible, the sub
        // label) before the panels share what remains.
        contentHeight = realHeight - textHeight * subChartCount - gapSize;

        //calculate main tech view height
        layoutMainTechView(width, height);
        mainChartRect.top = mainTechRect.bottom;
        mainChartRect.bottom = mainChartRect.top + (int) (contentHeight * mainChartRatio);
        mainChartRect.left = getPaddingLeft();
        mainChartRect.right = getPaddingLeft() + realWidth;
        candleRect.top = mainChartRect.top + gapSize;
        candleRect.bottom = mainChartRect.bottom - gapSize;
        candleRect.left = mainChartRect.left + labelPadding;
        candleRect.right = mainChartRect.right - labelPadding;
        dateRect.top = mainChartRect.bottom;
        dateRect.bottom = dateRect.top + textHeight;
        dateRect.left = candleRect.left;
        dateRect.right = candleRect.right;
        layoutSubTechView(width, height);
        subChartRect.top = subTechRect.bottom;
        subChartRect.bottom = subChartRect.top + (int) (contentHeight * subChartRatio);
        subChartRect.left = mainChartRect.left;
        subChartRect.right = mainChartRect.right;
        techChartRect.top = subChartRect.top + gapSize;
        techChartRect.bottom = subChartRect.bottom - 1;
        techChartRect.left = candleRect.left;
        techChartRect.right = candleRect.right;
        // From here the redraw runnable stops deferring itself.
        isLayoutReady = true;
        setBounds(candleRect);

        // After a size change with data present, resetting contentWidth makes updateScrollRange
        // re-anchor at the right end instead of keeping a pixel offset from the old size.
        if (klineData != null && (beforeWidth != mainChartRect.width() || beforeHeight != dateRect.bottom - mainTechRect.top)) {
            contentWidth = 0;
            redrawRunnable.run();
        }
    }

    /**
     * Takes the full view size and subtracts padding itself. The label view is inflated, not added
     * as a child, so it is measured and laid out by hand here and drawn by drawTechViews.
     */
    private void layoutMainTechView(int realWidth, int realHeight) {
        realWidth = realWidth - getPaddingLeft() - getPaddingRight();
        realHeight = realHeight - getPaddingTop() - getPaddingBottom();
        if (realWidth <= 0 || realHeight <= 0) return;
        int techWidth = minTechHeight;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(ChartRenderUtils.sp2px(10));
        float measureTextWidth = textPaint.measureText(getMainTechText().getText().toString());
        // The label is at least minTechHeight wide and grows to the text width plus 13 dp of
        // padding. A 70 px label text at 3 px per dp becomes 70 + 39 = 109 px.
        if (measureTextWidth + ChartRenderUtils.dip2px(8) + ChartRenderUtils.dip2px(5) >= techWidth) {
            techWidth = (int) (measureTextWidth) + ChartRenderUtils.dip2px(5) + ChartRenderUtils.dip2px(8);
        }
        mainTechViewRect.top = getPaddingTop();
        mainTechViewRect.bottom = mainTechViewRect.top + techViewHeight;
        mainTechViewRect.left = getPaddingLeft() + labelPadding;
        // With the label popup disabled the view collapses to zero width and the clickable label
        // row starts right after labelPadding.
        mainTechViewRect.right = mainTechViewRect.left + (techChartPopEnabled ? techWidth : 0);
        mainTechRect.top = getPaddingTop();
        // The row is never shorter than 12 dp, even if setTextHeight made textHeight smaller.
        mainTechRect.bottom = mainTechRect.top + Math.max(textHeight, UIUtil.dpToPx(12));
        mainTechRect.left = mainTechViewRect.right;
        mainTechRect.right = getPaddingLeft() + realWidth - labelPadding;
        getMainTechView().measure(mainTechViewRect.width(), mainTechViewRect.height());
        getMainTechView().layout(mainTechViewRect.left, mainTechViewRect.top, mainTechViewRect.right, mainTechViewRect.bottom);
    }

    /**
     * Same sizing as the main label, but anchored one gapSize under the date strip and aligned
     * with candleRect. When the sub panel is hidden the rects keep their previous values;
     * layoutRects then stacks a zero-height sub panel under subTechRect.bottom.
     */
    private void layoutSubTechView(int realWidth, int realHeight) {
        if (!subTechVisible) return;
        realWidth = realWidth - getPaddingLeft() - getPaddingRight();
        realHeight = realHeight - getPaddingTop() - getPaddingBottom();
        if (realWidth <= 0 || realHeight <= 0) return;
        int techWidth = minTechHeight;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(ChartRenderUtils.sp2px(10));
        float measureTextWidth = textPaint.measureText(getSubTechText().getText().toString());
        if (measureTextWidth + ChartRenderUtils.dip2px(8) + ChartRenderUtils.dip2px(5) >= techWidth) {
            techWidth = (int) (measureTextWidth) + ChartRenderUtils.dip2px(5) + ChartRenderUtils.dip2px(8);
        }
        subTechViewRect.top = dateRect.bottom + gapSize;
        subTechViewRect.bottom = subTechViewRect.top + techViewHeight;
        subTechViewRect.left = candleRect.left;
        subTechViewRect.right = subTechViewRect.left + (techChartPopEnabled ? techWidth : 0);
        subTechRect.top = dateRect.bottom + gapSize;
        subTechRect.bottom = subTechRect.top + Math.max(textHeight, UIUtil.dpToPx(12));
        subTechRect.left = subTechViewRect.right;
        subTechRect.right = candleRect.right;
        getSubTechView().measure(subTechViewRect.width(), subTechViewRect.height());
        getSubTechView().layout(subTechViewRect.left, subTechViewRect.top, subTechViewRect.right, subTechViewRect.bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.logVerbose("KLineView", "onAttachedToWindow");
        // Each attach subscribes anew, and the disposable stored in onSubscribe is released in
        // onDetachedFromWindow. On each refresh event the sub-chart list is rebuilt the same way
        // setStock builds it, with the hno entry first for US stock options.
        SingleManager.getRxBus().toObservable(TechRefreshEvent.class).subscribe(new NextObserver<TechRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                rxDisposable = disposable;
            }

            @Override
            public void onNext(TechRefreshEvent techRefreshEvent) {
                super.onNext(techRefreshEvent);
                techChartTypes = KLineSettingsRegistry.getKlineTechSettings().getSubTechNames();
                if (stock != null && stock.isUSStockOpt()) {
                    techChartTypes.add(0, ResUtils.getString(R.string.hno));
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.logVerbose("KLineView", "onDetachedFromWindow");
        if (rxDisposable != null && !rxDisposable.isDisposed()) {
            rxDisposable.dispose();
            rxDisposable = null;
        }
    }

    /**
     * Painting order: main-panel grid, candles, user shapes, sub chart and its max/centre/min
     * labels, label views, cost line, panel borders and sub grid, date range, then either the
     * crosshair with its price and date labels or the high/low markers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartRenderUtils.logOut("KLineView", "KLineView onDraw start");
        canvas.save();
        paint.setPathEffect(null);
        paint.setColor(ChartRenderUtils.getDividerColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.LEFT);
        int padding = ChartRenderUtils.dip2px(1);
        int downLine = mainChartRect.left + padding;
        int upLine = mainChartRect.right - padding;
        float heightGap = (float) mainChartRect.height() / 4;
        float yLine = mainChartRect.top;
        // Three horizontal lines at quarter heights and, below, two vertical lines at thirds of
        // the width.
        for (int i = 1; i < 4; i++) {
            yLine = yLine + heightGap;
            canvas.drawLine(downLine, yLine, upLine, yLine, paint);
        }
        int upHeightLength = mainChartRect.top + padding;
        int downHeightLength = mainChartRect.bottom - padding;
        float widthGap = mainChartRect.width() * 1f / 3;
        float xLine = mainChartRect.left;
        for (int i = 1; i < 3; i++) {
            xLine = xLine + widthGap;
            canvas.drawLine(xLine, upHeightLength, xLine, downHeightLength, paint);
        }
        ChartRenderUtils.logOut("KLineView", "mStartIndex = " + startIndex + "  mEndIndex = " + endIndex);
        // Without data only the main grid is drawn.
        if (klineData == null || klineData.isEmpty()) {
            return;
        }
        if (startIndex >= 0 && endIndex >= startIndex) {
            int dataLength = klineData == null ? 0 : klineData.size();
            // Clamps the cross and end indices in case the list shrank since they were computed.
            crossIndex = Math.min(crossIndex, dataLength - 1);
            endIndex = Math.min(endIndex, dataLength - 1);
            endIndex = Math.max(endIndex, 0);
            if (mainChart != null) {
                AppLogger.logDebug("KLineView", "draw mKLineChart=" + mainChart);
                mainChart.draw(canvas, chartOffsetX, startIndex, endIndex, candleWidth, candleGap, crossIndex, kLineType);
                // Shapes use the same scroll parameters as the candles so they stay aligned.
                // setDrawn records whether any were painted, which invalidateBg reads.
                if (getDrawingView().hasShapes()) {
                    getDrawingView().drawShapes(canvas, chartOffsetX, startIndex, endIndex, candleWidth, candleGap);
                    setDrawn(true);
                } else {
                    setDrawn(false);
                }
            }

            if (subTechVisible && techChart != null) {
                techChart.draw(canvas, chartOffsetX, startIndex, endIndex, candleWidth, candleGap, crossIndex, kLineType);
            }

            if (subTechVisible && techChart != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(textSize);
                paint.setColor(ChartRenderUtils.getTextColorTitle());
                paint.setTypeface(ChartRenderUtils.getTextMediumTypeFace());
                // Sub-panel scale labels sit at the top edge, the vertical centre and the bottom
                // edge of the sub plot.
                ChartRenderUtils.drawText(canvas, paint, techChart.getMaxValueString(), techChartRect.left, subChartRect.top - 2, ChartRenderUtils.TEXT_ALIGN_TOP);
                ChartRenderUtils.drawText(canvas, paint, techChart.getCenterValueString(), techChartRect, ChartRenderUtils.TEXT_ALIGN_V_CENTER);
                ChartRenderUtils.drawText(canvas, paint, techChart.getMinValueString(), techChartRect.left, subChartRect.bottom + 2, ChartRenderUtils.TEXT_ALIGN_BOTTOM);
                paint.setTypeface(ChartRenderUtils.getTextTypeFace());
            }
        }

        drawTechViews(canvas);

        //持仓成本线 价格可能超出范围
        if (holdCostPrice != -1 && showCostLine && mainChart != null) {
            paint.setColor(ChartRenderUtils.getCostDashLineColor());
            paint.setStrokeWidth(2.5f);
            paint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            float y = mainChart.getYPositionWithPrice(holdCostPrice);
            if (y >= candleRect.top && y <= candleRect.bottom) {
                canvas.drawLine(candleRect.left, y, candleRect.right, y, paint);
            }
        }

        paint.setPathEffect(null);
        paint.setColor(ChartRenderUtils.getDividerColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(mainChartRect, paint);
        canvas.drawRect(subChartRect, paint);
        paint.setPathEffect(null);
        paint.setColor(ChartRenderUtils.getDividerColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);

        // Sub-panel grid: a horizontal midline plus two verticals at thirds.
        canvas.drawLine(subChartRect.left, techChartRect.centerY(), subChartRect.right, techChartRect.centerY(), paint);
        upHeightLength = subChartRect.top + padding;
        downHeightLength = subChartRect.bottom - padding;
        widthGap = subChartRect.width() * 1f / 3;
        xLine = subChartRect.left;
        for (int i = 1; i < 3; i++) {
            xLine = xLine + widthGap;
            canvas.drawLine(xLine, upHeightLength, xLine, downHeightLength, paint);
        }
        if (startIndex >= 0 && endIndex >= startIndex && klineData != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ChartRenderUtils.getTextColorDefault());
            paint.setTextSize(textSize);
            // Dates of the first and last visible candles sit at the left and right ends of the
            // date strip.
            ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.formatDate(kLineType, klineData.get(startIndex).time), dateRect, ChartRenderUtils.TEXT_ALIGN_V_CENTER | ChartRenderUtils.TEXT_ALIGN_LEFT);
            ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.formatDate(kLineType, klineData.get(endIndex).time), dateRect, ChartRenderUtils.TEXT_ALIGN_V_CENTER | ChartRenderUtils.TEXT_ALIGN_RIGHT);
        }
        //十字架
        if ((isCrossMode || isTimeShare) && ValueUtils.isNotEmpty(klineData)) {
            paint.setPathEffect(null);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);
            //画交叉点价
            String crossPrice = ChartRenderUtils.reBuildNum(priceBase, mainChart.getPrice(crossLineY));
            int crossPriceWidth = ChartRenderUtils.getTextWidth(crossPrice, paint) + labelPadding * 2;
            int priceTextHeight = ChartRenderUtils.getTextHeight(paint.getFontMetrics());

            // The label is centred on crossLineY and pinned inside the main panel. With crossLineY
            // 2 px below the panel top and a 30 px text height, top falls above the panel, so the
            // label is moved to start at the panel top.
            int top = crossLineY - priceTextHeight / 2 - gapSize;
            int bottom = top + priceTextHeight + gapSize * 2;
            if (top < mainChartRect.top) {
                top = mainChartRect.top;
                bottom = top + priceTextHeight + gapSize * 2;
            } else if (bottom > mainChartRect.bottom) {
                bottom = mainChartRect.bottom;
                top = bottom - priceTextHeight - gapSize * 2;
            }
            int left, right, leftStart, lineEnd;
            // The label is placed on the side away from the crosshair so it never covers it, and
            // the horizontal line runs from the label's inner edge to the far panel edge.
            if (crossLineX > mainChartRect.centerX()) {
                left = mainChartRect.left;
                right = left + crossPriceWidth;
                leftStart = right;
                lineEnd = mainChartRect.right;
            } else {
                right = mainChartRect.right;
                left = right - crossPriceWidth;
                leftStart = mainChartRect.left;
                lineEnd = left;
            }
            // A colour array, when present, fills the label with a gradient; otherwise a flat
            // colour is used.
            if (ChartRenderUtils.getCrossTextColorsBg() != null) {
                LinearGradient priceRectGradient = new LinearGradient(left, top, right, bottom, ChartRenderUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                paint.setShader(priceRectGradient);
            } else {
                paint.setColor(ChartRenderUtils.getCrossTextColorBg());
            }
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setShader(null);
            paint.setColor(ChartRenderUtils.getCrossTextColor());
            ChartRenderUtils.drawText(canvas, paint, ChartRenderUtils.reBuildNum(priceBase, mainChart.getPrice(crossLineY)), left + crossPriceWidth / 2, top + priceTextHeight / 2 + 2, ChartRenderUtils.TEXT_ALIGN_CENTER);
            paint.setColor(ChartRenderUtils.getCrossLineColor());
            paint.setStrokeWidth(1.5f);
            canvas.drawLine(leftStart, crossLineY, lineEnd, crossLineY, paint);
            canvas.drawLine(crossLineX, mainChartRect.top, crossLineX, mainChartRect.bottom, paint);
            canvas.drawLine(crossLineX, dateRect.bottom, crossLineX, subChartRect.bottom, paint);
            //画交叉点时间
            String date = "";
            if (crossIndex >= 0) {
                // The time of the crossed candle is shown unless time-share is enabled but not
                // active; then the d4 string resource is shown, and that label is what a tap
                // switches into time-share.
                if (!timeShareEnabled || isTimeShare) {
                    date = ChartRenderUtils.formatDateForCrossline(kLineType, klineData.get(crossIndex).time);
                } else {
                    date = ResUtils.getString(R.string.d4);
                }
            }
            int dateTextWidth = (int) (paint.measureText(date) + labelPadding * 2);
            // The date label is centred on the crosshair and clamped into the date strip:
            // crossLineX 10 with an 80 px label gives left -30, which is moved to dateRect.left.
            left = crossLineX - dateTextWidth / 2;
            if (left < dateRect.left) {
                left = dateRect.left;
            } else if (left + dateTextWidth > dateRect.right) {
                left = dateRect.right - dateTextWidth;
            }
            if (ChartRenderUtils.getCrossTextColorsBg() != null) {
                LinearGradient dateRectGradient = new LinearGradient(left, dateRect.top, left + dateTextWidth, dateRect.bottom, ChartRenderUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                paint.setShader(dateRectGradient);
            } else {
                paint.setColor(ChartRenderUtils.getCrossTextColorBg());
            }
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);
            crossLabelRect.set(left, dateRect.top, left + dateTextWidth, dateRect.bottom);
            // The not-yet-time-share state draws a rounded background with its own colours.
            if (timeShareEnabled && !isTimeShare) {
                paint.setColor(ChartRenderUtils.getCheckTimeShareBg());
                canvas.drawRoundRect(crossLabelRect, UIUtil.dpToPx(1.5f), UIUtil.dpToPx(1.5f), paint);
            } else {
                paint.setColor(ChartRenderUtils.getCrossTextColorBg());
                canvas.drawRect(crossLabelRect, paint);
            }
            paint.setShader(null);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            if (timeShareEnabled && !isTimeShare) {
                paint.setColor(ChartRenderUtils.getCheckTimeTextColor());
            } else {
                paint.setColor(ChartRenderUtils.getCrossTextColor());
            }
            paint.setTextAlign(Paint.Align.CENTER);
            // Centres text vertically: with top -28, bottom 8 and descent 7, the baseline is
            // centerY + 18 - 7 = centerY + 11.
            int baseline = (int) (crossLabelRect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.descent);
            canvas.drawText(date, crossLabelRect.centerX(), baseline, paint);
        } else if (mainChart != null && klineData != null) {

            //高低价
            int minIndex = mainChart.getMinIndex();
            int maxIndex = mainChart.getMaxIndex();

            int minY = mainChart.getCandleMinY(minIndex);
            drawExtremeLabel(canvas, minIndex, minY, klineData.get(minIndex).low);

            int maxY = mainChart.getCandleMaxY(maxIndex);
            drawExtremeLabel(canvas, maxIndex, maxY, klineData.get(maxIndex).high);
        }
        canvas.restore();
        ChartRenderUtils.logOut("KLineView", "KLineView onDraw end");
    }

    /**
     * The label views are not children, so each is drawn by translating the canvas and calling
     * draw. The offset (textHeight - techViewHeight) / 2 centres it in its row, and the sub label
     * is shifted below the date strip.
     */
    private void drawTechViews(Canvas canvas) {
        if (techChartPopEnabled) {
            canvas.save();
            canvas.translate(labelPadding, (textHeight - techViewHeight) / 2f);
            getMainTechView().draw(canvas);//draw主图指标
            canvas.restore();
            if (subTechVisible) {
                canvas.save();
                canvas.translate(labelPadding, dateRect.bottom + gapSize + (textHeight - techViewHeight) / 2f);
                getSubTechView().draw(canvas);//draw副图指标
                canvas.restore();
            }
        }
    }

    /**
     * 高低价画笔
     */
    private void drawExtremeLabel(Canvas canvas, int index, int y, double price) {
        // Labels are hidden at the narrowest zoom level.
        if (candleWidth == minCandleWidth) return;
        paint.setTextSize(labelTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ChartRenderUtils.getTextColorLabel());
        paint.setStrokeWidth(1);
        int x = candleRect.left + chartOffsetX + (index - startIndex) * (candleWidth + candleGap) + candleWidth / 2;
        // An extreme candle that is scrolled out of view still gets its marker, pinned to the
        // nearest plot edge.
        if (x < candleRect.left) {
            x = candleRect.left;
        } else if (x > candleRect.right) {
            x = candleRect.right;
        }
        String text = ChartRenderUtils.reBuildNum(priceBase, price);
        int textWidth = ChartRenderUtils.getTextWidth(text, paint);

        int containerW = labelLineGap + textWidth + labelArrowLength;
        Path path = new Path();
        int textHaltHeight = ChartRenderUtils.getTextHeight(paint.getFontMetrics()) / 2;
        int textY = y;
        // Text whose half height would cross a panel edge is nudged 2 px inward; the arrow stays
        // at y.
        if (textY + textHaltHeight > mainChartRect.bottom) {
            textY -= 2;
        } else if (textY - textHaltHeight < mainChartRect.top) {
            textY += 2;
        }
        // Two short lines of length labelLineGap, spread arrowGap apart, form the arrow head at x;
        // the shaft then runs labelArrowLength to the text.
        if (x + containerW < candleRect.right) {//左箭头
            canvas.drawLine(x, y, x + labelLineGap, y - arrowGap / 2, paint);
            canvas.drawLine(x, y, x + labelLineGap, y + arrowGap / 2, paint);
            canvas.drawLine(x, y, x + labelArrowLength, y, paint);
            ChartRenderUtils.drawText(canvas, paint, text, x + labelArrowLength, textY, ChartRenderUtils.TEXT_ALIGN_V_CENTER);
        } else {//右箭头
            canvas.drawPath(path, paint);
            canvas.drawLine(x, y, x - labelLineGap, y - arrowGap / 2, paint);
            canvas.drawLine(x, y, x - labelLineGap, y + arrowGap / 2, paint);
            canvas.drawLine(x, y, x - labelArrowLength, y, paint);
            ChartRenderUtils.drawText(canvas, paint, text, x - labelArrowLength - textWidth, textY, ChartRenderUtils.TEXT_ALIGN_V_CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base view sees every event first; while it is creating or drawing shapes the event
        // is left unconsumed and no long press may fire.
        super.onTouchEvent(event);
        ChartRenderUtils.logOut("KLineView", "touchEvent:" + event.toString());

        if (getDrawingView().isCreateMode() || getDrawingView().isDrawMode()) {
            removeCallbacks(longPressRunnable);
            isTapPending = false;
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        // The fling detector only sees events while no zoom or crosshair is active.
        if (!isZooming && !isCrossMode && mainChart != null) {
            flingController.onTouchFling(event);
        }
        // The one raw action value compared here is rewritten to ACTION_CANCEL, so it takes the
        // release branch below.
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A down in time-share mode drops the crosshair and resets drag state without leaving
            // time-share.
            case MotionEvent.ACTION_DOWN:
                isZoomAction = false;
                downX = x;
                downY = y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                isTapPending = true;
                removeCallbacks(hideCrossRunnable);
                if (isTimeShare) {
                    isCrossMode = false;
                    dragOffset = 0;
                    isDragging = false;
                } else {
                    // A down near the crosshair date label (20 px above and below, 30 px to each
                    // side) enters time-share when enabled, and the rest of the gesture is
                    // cancelled through the base class. Any other down dismisses the crosshair.
                    if (isCrossMode) {
                        float l = crossLabelRect.top - 20;
                        float b = crossLabelRect.bottom + 20;
                        float r = crossLabelRect.left - 30;
                        float a = crossLabelRect.right + 30;
                        if (x <= a && x >= r && y >= l && y <= b && timeShareEnabled) {
                            isTimeShare = true;
                            updateCrossLine(crossLineX, crossLineY, true);
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            return super.onTouchEvent(event);
                        }
                        isCrossMode = false;
                        isTapPending = false;
                        moveCrosshair(x, y);
                    } else {
                        isTapPending = true;
                        dragOffset = 0;
                        isDragging = false;
                    }
                }
                // A press in either plot area arms the long-press crosshair after 250 ms, unless
                // the edge-flag bit tested here is set, which cancels the pending tap instead.
                if (candleRect.contains(x, y) || techChartRect.contains(x, y)) {
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        postDelayed(longPressRunnable, 250);
                    } else {
                        isTapPending = false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCrossMode) {
                    moveCrosshair(x, y);
                } else if (isZooming && event.getPointerCount() >= 2) {
                    float disX = event.getX(0) - event.getX(1);
                    float disY = event.getY(0) - event.getY(1);
                    int dist = (int) Math.sqrt(disX * disX + disY * disY);
                    if (pinchStartDistance > 0) {
                        int beforeWidth = candleWidth;
                        if (dist - pinchStartDistance > pinchThreshold) {
                            pinchStartDistance = dist;
                            zoomOut();
                        } else if (pinchStartDistance - dist > pinchThreshold) {
                            pinchStartDistance = dist;
                            zoomIn();
                        }
                        // The width-change callback fires on every pinch move, even when from and
                        // to are equal.
                        if (onKLineListener != null) {
                            onKLineListener.onCandleWidthChanged(beforeWidth, candleWidth);
                        }
                    } else {
                        pinchStartDistance = dist;
                    }
                } else if (mainChart != null) {
                    // Once a zoom step happened in this gesture, single-finger movement no longer
                    // drags until the next down.
                    if (!isZoomAction) {
                        if (isZooming) {
                            isZooming = false;
                            pinchStartDistance = -1;
                        }
                        // A finger moving left gives a positive offset, which scrolls toward newer
                        // candles; dragging starts once it exceeds touchSlop, and the parent is
                        // then told not to intercept.
                        int offset = downX - x;
                        if (!isDragging) {
                            isDragging = Math.abs(offset) > touchSlop;
                            if (isDragging) {
                                ViewParent parent = getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                                isTapPending = false;
                            }
                        }
                        if (isDragging) {
                            dragOffset = offset;
                            notifyKLineMove();
                            invalidate();
                        }
                    }
                }
                // Raw screen movement beyond touchSlop on either axis cancels the pending tap even
                // when no drag started.
                if (isTapPending && (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    isTapPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isCrossMode) {
                    // After a crosshair gesture the crosshair stays; auto-hide is scheduled only
                    // outside active time-share.
                    if (autoHideCrossLine && (!isTimeShare || !timeShareEnabled)) {
                        postDelayed(hideCrossRunnable, 3000);
                    }
                } else {
                    if (isZooming) {
                        isZooming = false;
                        pinchStartDistance = -1;
                    } else if (isDragging) {
                        isDragging = false;

                        // Commits the drag and clamps it to the same range calculateDisplaySection
                        // allows: with contentWidth 599 and a 300 px plot, scrollOffset 520
                        // becomes 449.
                        scrollOffset += dragOffset;
                        dragOffset = 0;
                        if (scrollOffset > contentWidth - candleRect.width() / 2) {
                            scrollOffset = contentWidth - candleRect.width() / 2;
                        }
                        if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }
                        notifyKLineMove();
                    } else {
                        // A tap goes to the main label row, the sub label row or a plot, in that
                        // order. In the sub plot, with chart switching enabled, it cycles to the
                        // next sub chart; in the candle plot, or anywhere when switching is
                        // disabled, it reports onChartClick unless time-share is on.
                        if (isTapPending && !(Math.abs(event.getRawX() - downRawX) > touchSlop) && !(Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                            if (mainTechRect.contains(x, y)) {
                                if (onKLineListener != null) {
                                    onKLineListener.onMainTechClick(this, mainTechRect, x, y);
                                }
                            } else if (subTechRect.contains(x, y)) {
                                if (onKLineListener != null) {
                                    onKLineListener.onSubTechClick(this, subTechViewRect);
                                }
                            } else {
                                if (techChartChangeEnabled && !candleRect.contains(x, y)) {
                                    if (techChartChangeEnabled && techChartRect.contains(x, y)) {
                                        String nextTechType = nextTechChartType(subChartType);
                                        if (!subChartType.equals(nextTechType)) {
                                            setTechChartType(nextTechType);
                                            if (onKLineListener != null) {
                                                onKLineListener.onTechChange(subChartType);
                                            }
                                        }
                                    }
                                } else {
                                    if (onKLineListener != null && !isTimeShare) {
                                        onKLineListener.onChartClick();
                                    }
                                }
                            }
                        }
                    }
                }
                // Every release cancels the long press; in time-share the crosshair moves to the
                // release point.
                removeCallbacks(longPressRunnable);
                isTapPending = false;
                if (isTimeShare) {
                    updateCrossLine(x, y, true);
                } else {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts zoom mode unless the crosshair is showing.
                if (!isCrossMode) {
                    isTapPending = false;
                    if (mainChart != null) {
                        isZooming = true;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (isZooming) {
                    pinchStartDistance = -1;
                }
                break;
            default:
                break;
        }
        // Every event that reaches this point is consumed.
        return true;
    }

    /**
     * Recomputes the visible range and reports it. onKLineMove fires when the range changed or
     * whenever the first candle is visible; onKlineMove fires on every call, with the refresh flag
     * set during a drag or fling.
     */
    private void notifyKLineMove() {
        int preLeft = startIndex;
        int preRight = endIndex;
        updateScrollRange();
        if (onKLineListener != null && (startIndex == 0 || preLeft != startIndex || preRight != endIndex)) {
            onKLineListener.onKLineMove(klineData != null ? klineData.size() : 0, startIndex, endIndex, isDragging || flingController.isFlinging);
        }
        if (onKLineListener != null) {
            onKLineListener.onKlineMove(endIndex, isDragging || flingController.isFlinging);
        }
    }

    private void moveCrosshair(int rawX, int rawY) {
        updateCrossLine(rawX, rawY, false);
    }

    /**
     * The index is clamped to 0..size-1. An X left of the first visible candle can give an index
     * below startIndex.
     */
    private int xToIndex(int x) {
        // Example with candleRect.left 10, chartOffsetX -2, pitch 6 and startIndex 50: x = 40
        // gives (40 - 10 + 2) / 6 = 5, so index 55.
        return Math.max(0, Math.min(startIndex + ((x - candleRect.left - chartOffsetX) / (candleWidth + candleGap)), klineData.size() - 1));
    }

    /**
     * Snaps the crosshair to a candle centre and clamps y into candleRect, or clears all three
     * values to -1 when neither cross mode nor time-share is on. It always notifies the listener.
     */
    private void updateCrossLine(/*用户移动的点*/ int crossX, int crossY, boolean isTimeShareDataChanged) {
        if (isCrossMode || isTimeShare) {
            int dataLength = 0;
            if (klineData != null) {
                dataLength = klineData.size();
            }
            // Example with candleRect.left 10, offset -2, pitch 6 and startIndex 50: crossX 40
            // maps to index 55, whose centre is 10 - 2 + 30 + 2 = 40.
            crossIndex = (crossX - candleRect.left - chartOffsetX) / (candleWidth + candleGap) + startIndex;
            if (crossIndex >= dataLength) {
                //在最右边
                crossIndex = dataLength - 1;
            } else if (crossIndex < 0) {
                //在最左边
                crossIndex = 0;
            }
            crossLineX = candleRect.left + chartOffsetX + (crossIndex - startIndex) * (candleWidth + candleGap) + candleWidth / 2;

            //落到的点
            while (crossLineX < candleRect.left && crossIndex < dataLength - 1) {
                crossIndex = crossIndex + 1;
                crossLineX = candleRect.left + chartOffsetX + (crossIndex - startIndex) * (candleWidth + candleGap) + candleWidth / 2;
            }
            while (crossLineX > candleRect.right && crossIndex > 0) {
                crossIndex = crossIndex - 1;
                crossLineX = candleRect.left + chartOffsetX + (crossIndex - startIndex) * (candleWidth + candleGap) + candleWidth / 2;
            }

            crossIndex = Math.min(crossIndex, dataLength - 1);
            crossIndex = Math.max(crossIndex, 0);
            crossLineY = crossY;
            if (crossY < candleRect.top) {
                crossLineY = candleRect.top;
            } else if (crossY > candleRect.bottom) {
                crossLineY = candleRect.bottom;
            }
        } else {
            crossIndex = -1;
            crossLineX = -1;
            crossLineY = -1;
        }

        notifyCrossLineChanged(isTimeShareDataChanged);
    }

    /**
     * Requires crossIndex to be -1 or a valid index into klineData; the listener gets null for -1.
     * Time-share listeners also get the whole list when the caller marks the data as changed.
     */
    private void notifyCrossLineChanged(boolean isTimeShareDataChanged) {
        KLinePoint klineNode = null;
        if (crossIndex >= 0) {
            klineNode = klineData.get(crossIndex);
        }
        if (onKLineListener != null) {
            onKLineListener.onCrossLineChanged(crossIndex, klineNode);
            if (isTimeShare && isTimeShareDataChanged) {
                onKLineListener.onTimeShareDateChanged(klineData, crossIndex);
            }
        }
        ChartRenderUtils.logOut("KLineView", "mCrossLineIndex = " + crossIndex + " mCrossLineX = " + crossLineX + " mCrossLineY = " + crossLineY);
        invalidate();
    }

    /**
     * Returns the entry after the case-insensitive match in lowercase. The last entry, or a type
     * not in the list, wraps to the first: for [MACD, KDJ, RSI], "kdj" gives "rsi" and "rsi" gives
     * "macd".
     */
    private String nextTechChartType(String type) {
        for (int i = 0; i < techChartTypes.size(); i++) {
            if (type.equalsIgnoreCase(techChartTypes.get(i))) {
                if (i < techChartTypes.size() - 1) {
                    return techChartTypes.get(i + 1).toLowerCase();
                } else {
                    break;
                }
            }
        }
        return techChartTypes.get(0).toLowerCase();
    }

    /**
     * 准备画主图的数据
     */
    private KLineChartCandle createMainChart(String techType, List<KLinePoint> klineData, Rect mainPlotRect, Rect mainTRect) {
        if (klineData == null) {
            return null;
        }
        Class<? extends KLineChartCandle> mainChartClass;
        switch (techType) {
            case "zaldavex_channel":
                mainChartClass = SignalChart.class;
                break;
            case "ma":
                mainChartClass = MaTechChart.class;
                break;
            case "ema":
                mainChartClass = MaChart.class;
                break;
            case "sar":
                mainChartClass = SarTechChart.class;
                break;
            case "boll":
                mainChartClass = BollTechChart.class;
                break;
            default:
                mainChartClass = KLineChartCandle.class;
        }
        KLineChartCandle lineChart;
        try {
            // getDeclaredConstructor with setAccessible also reaches non-public constructors of
            // that exact signature.
            Constructor<? extends KLineChartCandle> constructor = mainChartClass.getDeclaredConstructor(Stock.class, List.class, Rect.class, Rect.class, int.class, int.class, int.class);
            constructor.setAccessible(true);
            lineChart = constructor.newInstance(stock, klineData, mainPlotRect, mainTRect, textSize, chartPadding, priceBase);
        } catch (Exception e) {
            AppLogger.logDebug("KLineView", "bulidKLineCandleChart;Exception=" + e + ";" + e.getCause());
            //默认画ma
            lineChart = new MaTechChart(stock, klineData, candleRect, mainTechRect, textSize, chartPadding, priceBase);
        }
        lineChart.setTopLabelMargin(topLabelMargin);
        lineChart.setShowPriceLine(showPriceLine);
        lineChart.setShowOrderTrade(showOrderTrade);
        lineChart.setShowCompanyAct(showCompanyAct);
        lineChart.setKLineShape(klineShape);
        lineChart.setShowAboutIcon(showAboutIcon);
        lineChart.setAdjustType(showAdjustType);
        lineChart.setKlineChatListener(klineChatListener);
        // Signal rights apply only to SignalChart, the class chosen for the one signal key in the
        // switch.
        if (lineChart instanceof SignalChart) {
            ((SignalChart) lineChart).setHasSignalRight(signalRight);
        }
        AppLogger.logDebug("KLineView", "bulidKLineCandleChart;techType=" + techType + ";chart=" + lineChart);
        return lineChart;
    }

    /**
     * 准备画副图的数据
     */
    private TechChartBase createSubChart(String techType, List<KLinePoint> klineData, Rect techPlotRect, Rect techTRect) {
        if (klineData == null || TextUtils.isEmpty(techType)) return null;
        Class<?> subChartClass;
        switch (techType) {
            case "macd":
                subChartClass = MacdChart.class;
                break;
            case "kdj":
                subChartClass = KdjTechChart.class;
                break;
            case "rsi":
                subChartClass = RsiChart.class;
                break;
            case "arbr":
                subChartClass = ArBrTechChart.class;
                break;
            case "dma":
                subChartClass = KLineTechChartDMA.class;
                break;
            case "emv":
                subChartClass = EmvChart.class;
                break;
            case "wr":
                subChartClass = WrTechChart.class;
                break;
            case "cr":
                subChartClass = CrTechChart.class;
                break;
            case "mavol":
                subChartClass = VolumeChart.class;
                break;
            case "iv":
                subChartClass = IvTechChart.class;
                break;
            case "volume":
            default:
                subChartClass = VolumeChart2.class;
                break;
        }
        TechChartBase subChart;
        try {
            Constructor<?> subConstructor = subChartClass.getDeclaredConstructor(Stock.class, List.class, Rect.class, Rect.class, int.class, int.class, int.class);
            subConstructor.setAccessible(true);
            // A class that is not an AbstractTechChart fails this cast; the ClassCastException is
            // caught below and gives the VolumeChart2 fallback.
            subChart = (AbstractTechChart) subConstructor.newInstance(stock, klineData, techPlotRect, techTRect, textSize, chartPadding, priceBase);
        } catch (Exception e) {
            subChart = new VolumeChart2(stock, klineData, techChartRect, subTechRect, textSize, chartPadding, priceBase);
        }
        subChart.setTopLabelMargin(subTopLabelMargin);
        subChart.setShowAboutIcon(showAboutIcon);
        return subChart;
    }

    /**
     * Centre x of candle i: with left 10, offset -2, pitch 6 and startIndex 50, candle 55 sits at
     * 10 - 2 + 30 + 2 = 40. Indices outside the visible range give positions off the plot.
     */
    private int indexToX(int i) {
        return candleRect.left + chartOffsetX + (i - startIndex) * (candleWidth + candleGap) + candleWidth / 2;
    }

    private long timeAtX(int x) {
        return klineData.get(xToIndex(x)).time;
    }

    /**
     * Linear scan over klineData; returns -1 when no candle has exactly this time.
     */
    private int indexOfTime(long time) {
        for (int i = 0; i < klineData.size(); i++) {
            if (klineData.get(i).time == time) {
                return i;
            }
        }
        return -1;
    }

    private int xOfTime(long time) {
        return indexToX(indexOfTime(time));
    }

    @NonNull
    @Override
    public DrawPoint dataConvertMove(@NonNull DrawPoint drawPoint, float dx, float dy, boolean isMagnet) {
        DrawPoint dp = new DrawPoint(drawPoint.getMoveX() == -1 || drawPoint.getMoveY() == -1 ? drawPoint.getX() + dx : drawPoint.getMoveX() + dx, drawPoint.getMoveX() == -1 || drawPoint.getMoveY() == -1 ? drawPoint.getY() + dy : drawPoint.getMoveY() + dy);
        dp.setTime(timeAtX((int) dp.getX()));
        dp.setPrice(mainChart.getPrice((int) dp.getY()));

        // 价格吸附控制
        int xFromTime = xOfTime(dp.getTime());
        float diffX = dp.getX() - xFromTime;
        dp.setOffsetRatio(diffX / candleWidth);
        float magnetOffsetX = DrawEnv.INSTANCE.getConfig().getMagnetOffsetX();
        // Horizontal magnet capture needs the point within the configured x tolerance of its
        // candle centre.
        boolean isMagnetX = Math.abs(diffX) < magnetOffsetX;
        dp.setMoveX(dp.getX());
        dp.setMoveY(dp.getY());

        AppLogger.logDebug("KLineView", "dataConvertMove isMagnetX = " + isMagnetX + " isMagnet= " + isMagnet + " magnetOffsetX= " + magnetOffsetX + " diffX= " + diffX + " xFromTime= " + xFromTime + " x= " + dp.getX());

        // Within the x tolerance, the point snaps to the price DrawUtils.getClosestPrice returns
        // from the candle's high, low, open and close, but only if that price's y is within the y
        // tolerance. A snapped point moves to the candle centre with a zero offset ratio.
        if (isMagnet && isMagnetX) {
            int index = xToIndex((int) dp.getX());
            KLinePoint klineNode = klineData.get(index);

            AppLogger.logDebug("KLineView", "dataConvertMove moveX = " + SingleManager.getGson().toJson(klineNode));
            double closestPrice = DrawUtils.getClosestPrice(dp.getPrice(), klineNode.high, klineNode.low, klineNode.open, klineNode.close);
            float magnetY = mainChart.getYPositionWithPrice(closestPrice);
            boolean isMagnetY = Math.abs(magnetY - dp.getY()) < DrawEnv.INSTANCE.getConfig().getMagnetOffsetY();
            if (isMagnetY) {
                dp.setPrice(closestPrice);
                dp.setY(magnetY);
                dp.setX(xFromTime);
                dp.setOffsetRatio(0);
            }
            return dp;
        } else {
            return dp;
        }
    }

    @NonNull
    @Override
    public DrawPoint dataConvertValue(@NonNull DrawPoint drawPoint, boolean isMagnet) {
        drawPoint.setTime(timeAtX((int) drawPoint.getX()));
        int xFromTime = xOfTime(drawPoint.getTime());
        float diffX = drawPoint.getX() - xFromTime;
        drawPoint.setPrice(mainChart.getPrice((int) drawPoint.getY()));
        drawPoint.setOffsetRatio(diffX / candleWidth);
        return drawPoint;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertXY(@NonNull DrawPoint drawPoint, boolean isTimeOffset) {
        float fixedX = xOfTime(drawPoint.getTime());
        float fixedY = mainChart.getYPositionWithPrice(drawPoint.getPrice());

        drawPoint.setX((float) (fixedX + drawPoint.getOffsetRatio() * candleWidth));
        AppLogger.logDebug("KLineView", "dataConvertXY  offsetRatio = " + drawPoint.getOffsetRatio());
        drawPoint.setY(fixedY);
        return drawPoint;
    }

    @Override
    public void drawShape(@NonNull Canvas canvas) {
        getDrawingView().drawShapes(canvas, chartOffsetX, startIndex, endIndex, candleWidth, candleGap);
    }

    @Override
    public void invalidateBg() {
        if (getDrawingView().hasShapes() || isDrawn()) {
            postInvalidate();
        }
    }

    /**
     * Turns a fling into a decaying dragOffset. The Scroller runs from 0 toward the velocity,
     * bounded by 0 and the velocity, so the travel never exceeds the velocity value in pixels.
     * computeScroll steps it each frame, and each postInvalidate schedules the next step.
     */
    private final class FlingController {
        private boolean isFlinging = false;
        protected Scroller scroller = new Scroller(getContext());
        private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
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

            // A double tap in the candle plot, or anywhere when chart switching is disabled, goes
            // to the listener outside time-share, and the listener's result is returned.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                if (!techChartChangeEnabled || candleRect.contains(x, y)) {
                    if (onKLineListener != null && !isTimeShare) {
                        return onKLineListener.onChartDoubleClick();
                    }
                    return super.onDoubleTap(e);
                } else {
                    return super.onDoubleTap(e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // Example: velocityX -2000 sets bounds -2000..0. currX goes negative, so dragOffset
            // turns positive and the chart moves toward newer candles; a positive velocity does
            // the opposite.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityX > 0) {
                    startFling(0, (int) velocityX, 0, (int) velocityX);
                } else {
                    startFling(0, (int) velocityX, (int) velocityX, 0);
                }
                return false;
            }
        }, new Handler(Looper.getMainLooper()));

        private void updateFling() {// use computeScroll
            if (scroller.computeScrollOffset()) {
                ChartRenderUtils.logOut("KLineView", "Scroller x = " + scroller.getCurrX());
                // The sign flip matches a drag, where a finger moving left gives a positive
                // offset.
                dragOffset = -scroller.getCurrX();
                int distance = scrollOffset + dragOffset;
                // The edge limits match the drag commit range, and reaching either one ends the
                // fling at once.
                if (distance >= contentWidth - candleRect.width() / 2 || distance <= 0) {//滚动到最边界
                    finishFling();
                } else {
                    notifyKLineMove();
                    postInvalidate();
                }
            } else {
                if (isFlinging) {//已滚到
                    ChartRenderUtils.logOut("KLineView", "Scroller over");
                    finishFling();
                }
            }
        }

        /**
         * Commits a running fling the same way a drag release does: merge, clamp, notify, redraw.
         * The guard makes repeat calls after the fling ended do nothing.
         */
        private void finishFling() {
            if (scroller.computeScrollOffset() || isFlinging) {
                scroller.forceFinished(true);
                isFlinging = false;
                scrollOffset += dragOffset;
                dragOffset = 0;
                if (scrollOffset > contentWidth - candleRect.width() / 2) {
                    scrollOffset = contentWidth - candleRect.width() / 2;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                notifyKLineMove();
                if (isTimeShare) {
                    AppLogger.logError("KLineView", "mCrossLineIndex stopFliping");
                    updateCrossLine(crossLineX, crossLineY, true);
                } else {
                    postInvalidate();
                }

            }
        }

        private void onTouchFling(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // A new finger down during a fling stops it and keeps the position reached so far.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && isFlinging) {
                finishFling();
            }
        }

        private void startFling(int startX, int velocityX, int minX, int maxX) {//沿着X轴开始滚动
            // While one fling runs, further flings are ignored.
            if (isFlinging) return;
            isFlinging = true;
            scroller.fling(startX, 0, velocityX, 0, minX, maxX, 0, 0);
            postInvalidate();
        }
    }

    /**
     * Stores the period type used for date formatting and chart drawing, and passes it to the base
     * view's setLineWidth.
     */
    public void setKLineType(int type) {
        kLineType = type;
        setLineWidth(type);
    }

    public int getKLineType() {
        return kLineType;
    }

    public void setKLineDirect(int direct) {
        kLineDirect = direct;
    }

    public int getKLineDirect() {
        return kLineDirect;
    }

    /**
     * Empty or null lists are ignored; the merge runs on the shared thread pool.
     */
    public void setHistorySignals(List<HistorySignalResponse.SignalBean> klineSignals) {
        if (klineSignals == null || klineSignals.isEmpty()) return;
        SingleManager.getThreadPool().execute(() -> applyHistorySignals(klineSignals));
    }

    /**
     * Attaches each signal to the candle whose time key equals the signal date times
     * 1,000,000,000; signals without a match are skipped. A time-ordered snapshot is then handed
     * to the main thread, where an existing chart is refreshed in place or a chart built here is
     * installed.
     */
    private void applyHistorySignals(List<HistorySignalResponse.SignalBean> klineSignals) {
        synchronized (dataByTime) {
            List<KLinePoint> nodes = new ArrayList<>();
            // Iterates a copy so the caller's list can change while this worker runs.
            ArrayList<HistorySignalResponse.SignalBean> klines = new ArrayList<>(klineSignals);
            for (HistorySignalResponse.SignalBean klineEvent : klines) {
                KLinePoint node = dataByTime.get(klineEvent.getDate() * 1000000000L);
                if (node == null) continue;
                node.signal = klineEvent;
            }
            nodes.addAll(dataByTime.values());
            if (nodes.isEmpty()) {
                return;
            }
            if (mainChart != null) {
                post(() -> onKLineNodesUpdated(nodes));
            } else {
                KLineChartCandle chart = createMainChart(mainChartType, nodes, candleRect, mainTechRect);
                post(() -> onKLineDataUpdated(nodes, chart));
            }
        }
    }

    private void relayoutTechViews(int width, int height) {
        layoutMainTechView(width, height);
        layoutSubTechView(width, height);
    }

    /**
     * Ignores null or empty event lists and merges the rest off the main thread.
     */
    public void setQuoteEvents(QuoteEventsResponse quoteEvents) {
        if (quoteEvents == null || quoteEvents.getListBeans() == null || quoteEvents.getListBeans().isEmpty())
            return;
        SingleManager.getThreadPool().execute(() -> applyQuoteEvents(quoteEvents));
    }

    /**
     * Same flow as the signal merge, but keyed directly by each event's latest time and ending in
     * the refresh or load hand-offs.
     */
    private void applyQuoteEvents(QuoteEventsResponse quoteEvents) {
        synchronized (dataByTime) {
            List<KLinePoint> nodes = new ArrayList<>();
            for (QuoteEventsResponse.ListBean listBean : quoteEvents.getListBeans()) {
                KLinePoint node = dataByTime.get(listBean.getLatestTime());
                if (node == null) continue;
                node.events = listBean;
            }
            nodes.addAll(dataByTime.values());
            if (nodes.isEmpty()) {
                return;
            }
            if (mainChart != null) {
                post(() -> onKLineNodesRefreshed(nodes));
            } else {
                KLineChartCandle chart = createMainChart(mainChartType, nodes, candleRect, mainTechRect);
                post(() -> onKLineDataLoaded(nodes, chart));
            }
        }
    }

    /**
     * 设置HasSingalRight 属性
     */
    public void setHasSignalRight(SignalRightResponse signalRight) {
        if (this.signalRight != null && this.signalRight.equals(signalRight)) return;
        this.signalRight = signalRight;
        SingleManager.getThreadPool().execute(() -> applySignalRight(signalRight));
    }

    /**
     * If no main chart exists, one is built from the current klineData and installed with the
     * signal on the main thread.
     */
    private void applySignalRight(SignalRightResponse signal) {
        synchronized (dataByTime) {
            if (mainChart != null) {
                post(() -> updateSignalRightChart(signal));
            } else {
                KLineChartCandle chart = createMainChart(mainChartType, klineData, candleRect, mainTechRect);
                post(() -> onSignalRightChart(chart, signal));
            }
        }
    }

    private void updateSignalRightChart(SignalRightResponse signalRight) {
        KLineChartCandle signalChart = mainChart;
        if (signalChart == null) return;
        if (signalChart instanceof SignalChart) {
            ((SignalChart) signalChart).setHasSignalRight(signalRight);
        }
        invalidate();
    }

    /**
     * Main-thread hand-off that keeps the chart object and swaps only its data; it does nothing
     * when no chart is installed.
     */
    private void onKLineNodesUpdated(List<KLinePoint> klineData) {
        if (mainChart == null) {
            return;
        }
        isDataChanged = isDataSizeChanged(this.klineData, klineData);
        this.klineData = klineData;
        mainChart.updateKlNode(klineData);
        redrawRunnable.run();
    }

    /**
     * Only data-source streams with at least one item are merged; priceBase is taken from them on
     * the caller's thread before the worker starts.
     */
    public void addKLineStream(KLineStream items) {
        ChartRenderUtils.logOut("KLineView", "addKLineData items = " + items);
        if (items == null) {
            return;
        }
        if (items.isDataSource() && items.getDatas() != null && items.getDatas().size() != 0) {
            priceBase = items.getPrice_base();
            ChartRenderUtils.logOut("KLineView", "items length = " + items.getDatas().size());
            SingleManager.getThreadPool().execute(() -> processKLineStream(items));
        }
    }

    /**
     * Installs a newly built main chart with its data. Example: 30 candles at pitch 6 are 179 px
     * wide, less than a 300 px plot, so contentWidth is reset and placement starts over.
     */
    private void onKLineDataLoaded(List<KLinePoint> klineData, KLineChartCandle chart) {
        if (contentWidth < candleRect.width()) {
            //还没有在第一屏，直接从第一点画
            contentWidth = 0;
        }
        isDataChanged = isDataSizeChanged(this.klineData, klineData);
        this.klineData = klineData;
        this.mainChart = chart;
        redrawRunnable.run();
    }

    private void onKLineNodesRefreshed(List<KLinePoint> klineData) {
        if (mainChart == null) {
            return;
        }
        isDataChanged = isDataSizeChanged(this.klineData, klineData);
        this.klineData = klineData;
        mainChart.updateKlNode(klineData);
        redrawRunnable.run();
    }

    /**
     * Merges a stream into dataByTime on a worker thread. Replacement candles keep the events and
     * signal of the candle with the same time. A push of exactly one candle for the newest time,
     * with both charts present, takes the fast path that updates only the last node; anything else
     * rebuilds both charts here and posts them.
     */
    private void processKLineStream(KLineStream items) {
        KLinePoint lastExist = null;
        List<KLinePoint> datas = convertToNodes(items.getDatas());
        List<KLinePoint> merged = new ArrayList<>();
        synchronized (dataByTime) {
            if (items.isPushSource() && dataByTime.size() > 0 && datas.size() == 1 && datas.get(0).time == dataByTime.lastKey()) {
                //更新最后一个点
                lastExist = dataByTime.lastEntry().getValue();
            }
            for (KLinePoint data : datas) {
                KLinePoint exist = dataByTime.get(data.time);
                if (exist != null) {
                    data.events = exist.events;
                    data.signal = exist.signal;
                }
                dataByTime.put(data.time, data);
            }
            // The snapshot is a new list, so the main thread never iterates the map that workers
            // change.
            merged.addAll(dataByTime.values());
        }
        if (merged.size() == 0) {
            return;
        }
        if (lastExist != null && mainChart != null && techChart != null) {
            KLinePoint finalLastExist = lastExist;
            post(() -> onLastNodeUpdated(merged, finalLastExist));
            return;
        }
        KLineChartCandle chart = createMainChart(mainChartType, merged, candleRect, mainTechRect);
        TechChartBase mTechChart = createSubChart(subChartType, merged, techChartRect, subTechRect);
        post(() -> onKLineDataAndSubChart(merged, chart, mTechChart));
    }

    private List<KLinePoint> convertToNodes(List<KLineData> datas) {
        List<KLinePoint> checkedNodeList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            checkedNodeList.add(new KLinePoint(datas.get(i)));
        }
        return checkedNodeList;
    }

    /**
     * Identity check: if klineData was replaced while this chart was being built, the chart is
     * discarded and rebuilt from the newer list.
     */
    private void onMainChartReady(List<KLinePoint> klineData, KLineChartCandle chart) {
        if (klineData == this.klineData) {
            this.mainChart = chart;
            invalidate();
        } else {
            //数据不一致
            reloadChartAsync();
        }
    }

    /**
     * Fast path for a pushed update of the newest candle; both charts must already exist.
     */
    private void onLastNodeUpdated(List<KLinePoint> klineData, KLinePoint lastExist) {
        if (mainChart == null || techChart == null) {
            return;
        }
        isDataChanged = isDataSizeChanged(this.klineData, klineData);
        this.klineData = klineData;
        mainChart.updateLastNode(klineData, lastExist);
        techChart.updateLastNode(this.klineData, lastExist);
        redrawRunnable.run();
    }

    /**
     * A null on either side counts as a size change.
     */
    private boolean isDataSizeChanged(List<KLinePoint> klineData, List<KLinePoint> klineData2) {
        return klineData == null || klineData2 == null || klineData.size() != klineData2.size();
    }

    /**
     * Installs the data and both charts from a full merge; after the redraw, a view within 20
     * candles of the start also reports its range.
     */
    private void onKLineDataAndSubChart(List<KLinePoint> klineData, KLineChartCandle chart, TechChartBase TechChart) {
        if (contentWidth < candleRect.width()) {
            //还没有在第一屏，直接从第一点画
            contentWidth = 0;
        }
        isDataChanged = isDataSizeChanged(this.klineData, klineData);
        this.klineData = klineData;
        mainChart = chart;
        techChart = TechChart;
        redrawRunnable.run();
        if (startIndex < 20 && onKLineListener != null) {
            onKLineListener.onKLineMove(klineData != null ? klineData.size() : 0, startIndex, endIndex, isDragging || flingController.isFlinging);
        }
    }

    /**
     * Discards a sub chart built from a superseded list and builds it again.
     */
    private void onSubChartReady(List<KLinePoint> klineData, TechChartBase chart) {
        if (klineData == this.klineData) {
            techChart = chart;
            invalidate();
        } else {
            loadSubChartAsync();
        }
    }

    /**
     * Installs a chart built for a signal-rights change; only a SignalChart receives the rights.
     */
    private void onSignalRightChart(KLineChartCandle chart, SignalRightResponse signal) {
        mainChart = chart;
        if (mainChart instanceof SignalChart) {
            ((SignalChart) mainChart).setHasSignalRight(signal);
        }
        invalidate();
    }

    /**
     * Same install as onKLineDataLoaded; used by the history-signal merge.
     */
    private void onKLineDataUpdated(List<KLinePoint> klineData, KLineChartCandle chart) {
        if (contentWidth < candleRect.width()) {
            //还没有在第一屏，直接从第一点画
            contentWidth = 0;
        }
        isDataChanged = isDataSizeChanged(this.klineData, klineData);
        this.klineData = klineData;
        mainChart = chart;
        redrawRunnable.run();
    }

    /**
     * The label text is updated before the equality check, so it changes case or text even when
     * the type itself is unchanged. The string resource fmb selects the zaldavex_channel main chart.
     */
    public void setKLineChartType(String type) {
        if (techChartPopEnabled && !getMainTechText().getText().toString().equalsIgnoreCase(type)) {
            getMainTechText().setText(type.toUpperCase());
            layoutMainTechView(getWidth(), getHeight());
        }
        // The early return compares the incoming string before the fmb mapping below.
        if (mainChartType.equalsIgnoreCase(type)) {
            return;
        }
        if (ResUtils.getString(R.string.fmb).equalsIgnoreCase(type)) {
            type = "zaldavex_channel";
        }
        // Stored lowercase so it matches the keys in createMainChart.
        mainChartType = type.toLowerCase();
        AppLogger.logDebug("KLineView", "setKLineChartType=" + type);
        reloadChartAsync();
    }

    //重新加载主图
    private void reloadChartAsync() {
        SingleManager.getThreadPool().execute(this::loadMainChartAsync);
    }

    /**
     * Captures the list reference before building, so onMainChartReady can detect a replacement
     * that happened meanwhile.
     */
    private void loadMainChartAsync() {
        List<KLinePoint> klineData = this.klineData;
        KLineChartCandle chart = createMainChart(mainChartType, klineData, candleRect, mainTechRect);
        post(() -> onMainChartReady(klineData, chart));
    }

    private void loadSubChartAsync() {
        SingleManager.getThreadPool().execute(this::loadSubChartData);
    }

    /**
     * Same capture-and-compare scheme for the sub chart.
     */
    private void loadSubChartData() {
        List<KLinePoint> subKlineData = klineData;
        TechChartBase subChart = createSubChart(subChartType, subKlineData, techChartRect, subTechRect);
        post(() -> onSubChartReady(subKlineData, subChart));
    }

    public String getKLineChartType() {
        return mainChartType;
    }

    public int getPriceBase() {
        return priceBase;
    }

    /**
     * stock must not be null, because its code and market are read at the end to load saved
     * shapes. priceBase returns to 2 until the next stream provides one, and existing charts get
     * the new stock.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        priceBase = 2;
        if (mainChart != null) {
            mainChart.setStock(stock);
        }
        if (techChart != null) {
            techChart.setStock(stock);
        }

        techChartTypes = KLineSettingsRegistry.getKlineTechSettings().getSubTechNames();
        if (this.stock != null && this.stock.isUSStockOpt()) {
            techChartTypes.add(0, ResUtils.getString(R.string.hno));
        }
        loadShapes(stock.getCode(), stock.getMarket(), stock.isUSStock());
    }

    /**
     * Lazily looks up the lxw text view inside the inflated label layout.
     */
    private TextView getMainTechText() {
        if (mainTechTextView == null) {
            mainTechTextView = getMainTechView().findViewById(R.id.lxw);
        }
        return mainTechTextView;
    }

    /**
     * Lazily inflates the u5 layout, detached from any parent; layoutMainTechView later sizes and
     * places it.
     */
    private View getMainTechView() {
        if (mainTechView == null) {
            mainTechView = View.inflate(getContext(), R.layout.u5, null);
            if (techChartPopEnabled) {
                mainTechView.measure(mainTechViewRect.width(), mainTechViewRect.height());
                mainTechView.layout(mainTechViewRect.left, mainTechViewRect.top, mainTechViewRect.right, mainTechViewRect.bottom);
            }
        }
        return mainTechView;
    }

    private TextView getSubTechText() {
        if (subTechText == null) {
            subTechText = getSubTechView().findViewById(R.id.lxw);
        }
        return subTechText;
    }

    private View getSubTechView() {
        if (subTechView == null) {
            subTechView = View.inflate(getContext(), R.layout.u5, null);
            if (techChartPopEnabled) {
                subTechView.measure(subTechViewRect.width(), subTechViewRect.height());
                subTechView.layout(subTechViewRect.left, subTechViewRect.top, subTechViewRect.right, subTechViewRect.bottom);
            }
        }
        return subTechView;
    }

    /**
     * Narrows candles by 2 px per step, which keeps an odd width odd unless the minimum clamp
     * applies; the flag stops dragging for the rest of the gesture.
     */
    private void zoomIn() {
        ChartRenderUtils.logOut("KLineView", "zoomIn");
        isZoomAction = true;
        if (candleWidth == 1) return;
        int finalWidth = candleWidth - 2;
        if (finalWidth < minCandleWidth) {
            finalWidth = minCandleWidth;
        }
        setCandleWidth(finalWidth);
        invalidate();
    }

    /**
     * Widens by 2 px per step up to maxCandleWidth.
     */
    private void zoomOut() {
        ChartRenderUtils.logOut("KLineView", "zoomOut");
        isZoomAction = true;
        if (candleWidth == maxCandleWidth) return;
        int finalWidth = candleWidth + 2;
        if (finalWidth > maxCandleWidth) {
            finalWidth = maxCandleWidth;
        }
        setCandleWidth(finalWidth);
        invalidate();
    }

    /**
     * Changes the candle width while keeping the centre of the plot on the same data. Example: 100
     * candles at width 5, gap 1 and a 300 px plot with scrollOffset 200 have centre 350 of 599 px;
     * at width 7 the content is 799 px, so the centre becomes 466 and scrollOffset 316.
     */
    private void setCandleWidth(int width) {
        int dataSize = 0;
        if (klineData != null) {
            dataSize = klineData.size();
        }

        int newContentWidth = dataSize * (width + candleGap) - candleGap;
        int drawWidth = candleRect.width();
        if (newContentWidth <= drawWidth) {
            scrollOffset = 0;
        } else {
            int centerOffset = scrollOffset + drawWidth / 2;
            scrollOffset = (int) (1f * newContentWidth / contentWidth * centerOffset) - drawWidth / 2;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > newContentWidth - drawWidth) {
                scrollOffset = newContentWidth - drawWidth;
            }
        }

        // contentWidth and candleWidth must both be updated before calculateDisplaySection reads
        // them.
        contentWidth = newContentWidth;
        candleWidth = width;
        calculateDisplaySection();
    }

    public int getTextHeight() {
        return textHeight;
    }

    /**
     * Takes effect at the next layout pass; nothing is relaid here.
     */
    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    /**
     * Returns 0 when there is no data.
     */
    public long getBeginNodeTime() {
        KLinePoint checkedNode = getNodeAt(0);
        if (checkedNode != null) {
            return checkedNode.time;
        } else return 0;
    }

    /**
     * 返回屏幕中最后一个节点数据
     */
    public KLinePoint getScreenEndNode() {
        return getNodeAt(endIndex);
    }

    /**
     * Returns null for a negative or out-of-range index and when no data is loaded.
     */
    public KLinePoint getNodeAt(int index) {
        if (index < 0 || klineData == null || index >= klineData.size()) {
            return null;
        }
        return klineData.get(index);
    }

    public interface KLineChatListener {
        void onCalculated(double ma5, double ma10, double ma20);

        void onSizeChanged(int size);
    }

    /**
     * Each display setter stores the flag and forwards it only when it changed. createMainChart
     * copies the stored flags, so charts built later match.
     */
    public void setShowOrderTrade(boolean showOrderTrade) {
        if (this.showOrderTrade != showOrderTrade) {
            this.showOrderTrade = showOrderTrade;
            if (mainChart != null) {
                mainChart.setShowOrderTrade(showOrderTrade);
            }
        }
    }

    public void setShowAdjustType(boolean showAdjustType) {
        if (this.showAdjustType != showAdjustType) {
            this.showAdjustType = showAdjustType;
            if (mainChart != null) {
                mainChart.setAdjustType(showAdjustType);
            }
        }
    }

    public void setShowPriceLine(boolean showPriceLine) {
        if (this.showPriceLine != showPriceLine) {
            this.showPriceLine = showPriceLine;
            if (mainChart != null) {
                mainChart.setShowPriceLine(showPriceLine);
            }
        }
    }

    public void setShowCompanyAct(boolean showCompanyAct) {
        if (this.showCompanyAct != showCompanyAct) {
            this.showCompanyAct = showCompanyAct;
            if (mainChart != null) {
                mainChart.setShowCompanyAct(showCompanyAct);
            }
        }
    }

    public void setKLineShape(int klineShape) {
        if (this.klineShape != klineShape) {
            this.klineShape = klineShape;
            if (mainChart != null) {
                mainChart.setKLineShape(klineShape);
            }
        }
    }

    public void setTopLabelMargin(int topLabelMargin) {
        setTopLabelMargins(topLabelMargin, topLabelMargin);
    }

    /**
     * The main and sub margins are compared and forwarded independently.
     */
    public void setTopLabelMargins(int topLabelMargin, int subLabelMargin) {
        if (this.topLabelMargin != topLabelMargin) {
            this.topLabelMargin = topLabelMargin;
            if (mainChart != null) {
                mainChart.setTopLabelMargin(topLabelMargin);
            }
        }
        if (this.subTopLabelMargin != subLabelMargin) {
            this.subTopLabelMargin = subLabelMargin;
            if (techChart != null) {
                techChart.setTopLabelMargin(subLabelMargin);
            }
        }
    }

    public boolean isCrossLineRightHalf() {
        // Compares against half the measured view width, not the plot width.
        if (crossLineX >= getMeasuredWidth() / 2) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnKLineListener(OnKLineListener onKLineListener) {
        this.onKLineListener = onKLineListener;
    }

    /**
     * Drops the data and crosshair but keeps the charts, stock and scroll state; clearData below
     * resets all of them, including contentWidth, so the next load is placed afresh.
     */
    public void resetData() {
        synchronized (dataByTime) {
            this.dataByTime.clear();
        }
        crossIndex = -1;
        isCrossMode = false;
        klineData = null;
    }

    public void clearData() {
        synchronized (dataByTime) {
            this.dataByTime.clear();
        }
        klineData = null;
        stock = null;
        mainChart = null;
        techChart = null;
        scrollOffset = 0;
        startIndex = -1;
        endIndex = -1;
        chartOffsetX = 0;
        crossIndex = -1;
        isCrossMode = false;
        contentWidth = 0;
        pinchStartDistance = -1;
    }

    public boolean isCrossModeActive() {
        return isCrossMode && crossIndex != -1;
    }

    /**
     * Changing the popup setting relays out both label views and rebuilds both charts.
     */
    public void setTechChartPopEnable(boolean enable) {
        if (techChartPopEnabled != enable) {
            techChartPopEnabled = enable;
            relayoutTechViews(getWidth(), getHeight());
            reloadChartAsync();
            loadSubChartAsync();
        }
    }

    public void setTechChartChangeEnable(boolean enable) {
        techChartChangeEnabled = enable;
    }

    /**
     * The label text is updated before the equality check. An empty type hides the sub panel
     * through setSubTechVisible, and a non-empty one shows it again.
     */
    public void setTechChartType(String type) {
        if (techChartPopEnabled && !getSubTechText().getText().toString().equalsIgnoreCase(type)) {
            getSubTechText().setText(type.toUpperCase());
            layoutSubTechView(getWidth(), getHeight());
        }
        if (subChartType.equalsIgnoreCase(type)) return;
        subChartType = type.toLowerCase();
        loadSubChartAsync();
        setSubTechVisible(!TextUtils.isEmpty(subChartType));
    }

    public String getTechChartType() {
        return subChartType;
    }

    /**
     * Switches the panel split and text-row count together; requestLayout leads to onMeasure and
     * layoutRects, which apply them.
     */
    public void setSubTechVisible(boolean visible) {
        if (subTechVisible == visible) return;
        subTechVisible = visible;
        if (visible) {
            mainChartRatio = 0.77;
            subChartRatio = 0.23;
            subChartCount = 3;
        } else {
            mainChartRatio = 1d;
            subChartRatio = 0d;
            subChartCount = 2;
        }
        reloadChartAsync();
        requestLayout();
    }

    public void setShowAboutIcon(boolean showAboutIcon) {
        if (this.showAboutIcon != showAboutIcon) {
            this.showAboutIcon = showAboutIcon;
            if (mainChart != null) {
                mainChart.setShowAboutIcon(showAboutIcon);
            }
        }
    }

    public boolean isStartVisible() {
        // The 20-candle threshold matches the one onKLineDataAndSubChart uses for its extra range
        // report.
        return startIndex <= 20;
    }

    public interface OnKLineListener {
        /**
         * refresh is true while a drag or fling is in progress.
         */
        void onKLineMove(int totalDataCount, int startIndex, int endIndex, boolean refresh);

        void onCrossLineChanged(int crossIndex, KLinePoint crossCandle); // crossIndex == -1表示无十字线

        void onMainTechClick(View view, Rect communityTechRect, int x, int y);

        void onTimeShareDateChanged(List<KLinePoint> newData, int preCrossIndex);

        void onSubTechClick(View view, Rect ivTechRect);

        void onTechChange(String techType);

        void onCandleWidthChanged(int from, int to);

        void onKlineMove(int endIndex, boolean needLoadMore);

        void onChartClick();

        boolean onChartDoubleClick();
    }

    /**
     * Moves the crosshair by exactly one candle toward newIndex, whatever the distance; only the
     * direction of the comparison matters. A step past a plot edge scrolls the chart by one candle
     * instead. newIndex must not be null, since it is unboxed in the comparisons.
     */
    public void setCrossIndex(Integer newIndex) {
        if (newIndex > crossIndex) {
            int targetCrossLineX = crossLineX + candleWidth + candleGap;
            if (targetCrossLineX <= candleRect.right) {
                crossLineX = targetCrossLineX;
            } else {
                int scroll = targetCrossLineX - crossLineX;
                scrollOffset += scroll;
                if (klineData != null && newIndex == klineData.size() - 1) {
                    //刚好最后一个点在边界
                    crossLineX = candleRect.right;
                }
                notifyKLineMove();
            }
        } else if (newIndex < crossIndex) {
            int targetCrossLineX = crossLineX - (candleWidth + candleGap);
            if (targetCrossLineX >= candleRect.left) {
                crossLineX = targetCrossLineX;
            } else {
                int scroll = targetCrossLineX - crossLineX;
                scrollOffset += scroll;
                if (newIndex == 0) {
                    //刚好第一个点在边界
                    crossLineX = candleRect.left;
                }
                notifyKLineMove();
            }
        }
        // Re-snapping through updateCrossLine turns the moved x back into an index and notifies
        // the listener.
        updateCrossLine(crossLineX, crossLineY, false);
    }

    /**
     * Leaves both crosshair modes, so updateCrossLine clears the crosshair and reports -1.
     */
    public void resetCrosshair() {
        isTimeShare = false;
        isCrossMode = false;
        moveCrosshair(crossLineX, crossLineY);
    }

    public void setTimeShareEnable(boolean enable) {
        timeShareEnabled = enable;
    }

    /**
     * Fires 250 ms after a press in a plot area and turns on the crosshair at the press point, but
     * only while the tap is still pending and no zoom or drag has started.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isZooming || isDragging) return;
            if (klineData == null || mainChart == null) return;
            if (isTapPending) {
                isTapPending = false;
                isCrossMode = true;
                moveCrosshair(downX, downY);
            }
        }
    };

    public void setAutoHideCrossLine(boolean autoHide) {
        autoHideCrossLine = autoHide;
    }

    public void setShowCostLine(boolean showCostLine) {
        if (this.showCostLine != showCostLine) {
            this.showCostLine = showCostLine;
        }
    }

    /**
     * Redraws only while the view is shown; otherwise the new price appears on the next draw.
     */
    public void setHoldCostPrice(double holdCostPrice) {
        if (this.holdCostPrice != holdCostPrice) {
            this.holdCostPrice = holdCostPrice;
            if (isShown()) {
                redrawRunnable.run();
            }
        }
    }

    /**
     * Switches the view's layer between hardware and software rendering.
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame this steps the fling; the fling's postInvalidate calls keep the frames
        // coming.
        flingController.updateFling();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While a drag, zoom or crosshair owns the gesture, every event tells the parent not to
        // intercept. Otherwise a finger lift is reported to TouchTracker.
        if (isDragging || isZooming || isCrossMode) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                TouchTracker.onTouchUp(event);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Applied to the current chart at once and stored for charts created later.
     */
    public void setKlineChatListener(KLineChatListener klineChatListener) {
        if (mainChart != null) {
            this.mainChart.setKlineChatListener(klineChatListener);
        }
        this.klineChatListener = klineChatListener;
    }

}
