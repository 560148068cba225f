/*
 * Draws a scrollable, zoomable price chart: a candle chart on top, an optional indicator chart
 * below, a time strip between them, and a label button over each chart. Incoming bars, signals and
 * events are merged on a worker thread into a time-sorted map guarded by its own lock. That map is
 * copied into a list and handed to the UI thread with post(), where the charts are swapped in and
 * mCaculateDispPositionRunnable recomputes the visible window. Layout turns the view size into a
 * stack of rectangles. The scroll state (mStartX plus the live mMoveX) becomes a first index, last
 * index and pixel offset, which onDraw passes to both charts and to the drawing-shape layer. Touch
 * input scrolls by dragging or flinging, zooms by changing the node width with two fingers, and
 * shows a cross line after a 250 ms press, which can be pinned into a time-share state.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.graphics.Canvas;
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
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.zaldavex.draw.DrawPoint;
import com.zaldavex.draw.shape.Shape;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.stream.KLineStream;

import app.event.TechRefreshEvent;
import app.kline.ChartRenderUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;
import lantedor.DrawEnv;
import lantedor.DrawStatus;
import lantedor.DrawUtils;
import kline.settings.KLineSettingsRegistry;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class KLineView extends BaseDrawView {

    private static final String TAG = "KLineView";

    /**
     * Smallest node width in pixels that zoomIn allows. Because it is static and public, every
     * instance shares it. isBrokeLineMode also treats a node width exactly equal to this value as
     * line mode.
     */
    public static int sNodeWidthMin = UIUtil.dpToPx(1.5f);

    private int mKLineType = 0;
    private int mKLineDirect = 0;
    /**
     * Starts at 2 and is reset to 2 by setStock. addKLineData overwrites it from non-crypto
     * streams, and updateQuote overwrites it from crypto quotes. It is passed to each chart's
     * constructor, so a chart built earlier keeps the value it was given.
     */
    private int mPriceBase = 2; //价格小数点
    /**
     * Keyed by node time, so values() comes out in ascending time order. Worker tasks and
     * clearData/clear lock on this map itself before they read or write it.
     */
    private final TreeMap<Long, KLineNode> mNodeMap = new TreeMap<Long, KLineNode>();
    /**
     * Snapshot list published on the UI thread. Each publish puts a new list here rather than
     * editing the old one, so the rebuild tasks can compare references to tell whether newer data
     * arrived while they were working.
     */
    private List<KLineNode> mNodeList;
    /**
     * Handles fling momentum; its computeScroll is driven from this view's computeScroll on every
     * frame.
     */
    private KLineScroller mKLineScroller;
    private Paint mPaint;
    private Stock mStock;
    private KLineChartCandle mKLineChart;
    //分析图
    private BaseKLineChart mTechChart;
    //k线图类型
    private String mKLineChartType = "ma";
    //分析图类型
    private String mTechChartType = "mavol";
    //K线图边框
    private Rect mKLineChartOutLineRect = new Rect();
    //K线图区域
    private Rect mKLineChartRect = new Rect();
    //K线图顶部文字区域
    private Rect mKLineChartTopTextRect = new Rect();
    //技术指标图边框
    private Rect mTechChartOutLineRect = new Rect();
    //技术指标图区域
    private Rect mTechChartRect = new Rect();
    //分析图顶部文字区域
    private Rect mTechChartTopTextRect = new Rect();
    //底部时间文字区域
    private Rect mTimeTextRect = new Rect();
    //主图技术指标按钮区域
    private Rect mMainTechRect = new Rect();
    //副图技术指标按钮区域
    private Rect mSubTechRect = new Rect();
    //十字线日期显示文字框
    private RectF mDateIndexRect = new RectF();
    //主图和副图可用的总高度
    private int mCellHeight = 0;
    //滚动起始位置
    private int mStartX = 0;
    //显示开始的索引
    private int mChartStartIndex = -1;
    //显示结束的索引
    private int mChartEndIndex = -1;
    //第一个点偏移图表端点值
    private int mChartOffsetX = 0;
    //K线图宽度,总宽度
    private int mMaxWidth;
    //K线图图案宽度
    private float mNodeWidth;
    //K线图图案最大宽度
    private float mNodeWidthMax;
    //项之间的间隔
    private float mNodeGap;
    //点击Y坐标
    private int mPointDownY;
    //点击X坐标
    private int mPointDownX;
    //滑动触发最小长度
    private int mTouchSlop = 10;
    //当前滑动距离
    private int mMoveX = 0;
    //是否开始滑动
    private boolean mIsMoving;
    //是否处于按下状态
    private boolean mIsPointDown;
    //滑动开始点击rawY
    private float mPointDownRawY;
    //滑动开始点击rawX
    private float mPointDownRawX;
    //是否缩放
    private boolean mIsZoom;
    //放大缩小门限
    private int mZoomDistance = 22;
    //十字线显示时间索引
    private int mCrossLineIndex = -1;
    //十字线显示X坐标
    private int mCrossLineX;
    //十字光标显示Y坐标
    private int mCrossLineY;
    //十字线光标是否显示
    private boolean mIsCrossLineEnable;
    //分析图可点击状态显示
    private boolean mTechChartChangeEnable = true;

    /**
     * Inset in pixels between each outline rectangle and its inner plotting rectangle:
     * mChartMarginX on the left and right, mChartMarginY on the top and bottom.
     */
    private int mChartMarginX;
    private int mChartMarginY;
    private int mFontSize;//时间，最高,最低文本大小
    private int mTechTextHeight;//技术指标按钮高度
    private int mTopTextFontSize;//顶部文字大小

    //主副图上边值文字View的底部margin
    private int mTopLabelMargin;
    /**
     * Label margin given to the indicator chart. It is set from the second argument of
     * setTopLabelMargin, while mTopLabelMargin goes to the candle chart and to the time labels.
     */
    private int mBottomLabelMargin;
    //主图文字图层
    private View mMainTechView;
    private TextView mMainTechText;
    private int mTechMinWidth;//技术指标按钮最小宽度
    /**
     * When false, both button rectangles get zero width, drawTechView skips the button views, and
     * the setType methods stop rewriting the button text.
     */
    private boolean mTechChartPopEnable = true;//技术指标按钮显示
    //副图文字图层
    private View mSubTechView;
    private TextView mSubTechText;
    private int mTextHeight;

    /**
     * Finger distance recorded at the last zoom step. -1 means there is no baseline yet, so the
     * next two-finger move only records a distance and does not zoom.
     */
    private int mLastDistance = -1;
    /**
     * Set by the first caculateDispRect that finds a positive size. Until then
     * mCaculateDispPositionRunnable keeps re-posting itself instead of computing indices against
     * empty rectangles.
     */
    private boolean mIsAreaInitiated = false;
    /**
     * Number of mTextHeight rows held back from the chart height: 3 when the indicator chart is
     * shown (main label, time strip, sub label), and 2 when it is hidden.
     */
    private int mTextLineCount = 3;

    public int getKLineDirect() {
        return mKLineDirect;
    }

    public void setKLineDirect(int kLineDirect) {
        this.mKLineDirect = kLineDirect;
    }

    public void setTextHeight(int textHeight) {
        this.mTextHeight = textHeight;
    }

    /**
     * Callback handed to every candle chart built by bulidKLineCandleChart and to the current
     * chart through setKlineChatListener.
     */
    public interface IKlineChatListener {
        void onCalculated(double sma, double boll, double minclose);

        void onSizeChanged(int size);
    }

    private IKlineChatListener mIKlineChatListener;

    /**
     * When true, a cross line left on screen after the finger lifts is hidden 3 s later by
     * mHideCrossRunnable, unless it is pinned in an enabled time-share state.
     */
    private boolean mAutoHideCrossLine = false;
    private OnKLineListener mOnKLineListener;
    /**
     * Set by zoomIn and zoomOut and cleared only on the next ACTION_DOWN. After one zoom step, the
     * remaining moves of that same gesture never scroll the chart.
     */
    private boolean mSkipMoveEventAfterZoom = false;//标记从缩放到非缩放的下一个move事件忽略
    private boolean mShowSubTech = true;//显示副图
    private boolean mIsShowPriceLine;
    private boolean mIsShowOrderTrade;
    private boolean mIsShowCompanyAct;
    private boolean mIsShowCostLine;
    //主图占高比例
    private double mMainHeightRatio = 0.662;
    //副图占高比例
    private double mSubHeightRatio = 0.338;

    private int mLimitPriceLabelLineWidth;
    private int mLimitPriceLabelArrowWidth;
    private int mLimitPriceLabelArrowHeight;
    private int mLimitPriceLabelFontSize;
    /**
     * -1 is the "no cost" value; onDraw draws the dashed cost line only when this differs from -1
     * and mIsShowCostLine is set.
     */
    private double mCostPrice = -1;
    private QuoteInfo mQuoteInfo;
    /**
     * True while the cross line is pinned. In that state it stays after the finger lifts, follows
     * the finger on release, and is re-sent to the listener through onTimeShareDateChanged.
     */
    private boolean mTimeShareState = false;
    /**
     * Enables the date label under the cross line as a tap target. While it is enabled but not
     * pinned, the label shows a prompt string instead of a date.
     */
    private boolean mTimeShareEnable = false;
    private boolean mShowAboutIcon;
    private boolean mShowAdjustType;
    private int mKLineShape;
    private boolean mIsBtcLineMode = false;//是否使用币股模式绘制
    private float mLastNodeWidth;//切换币股模式时要用
    private float mLastGapWidth;
    private List<String> mSupportTechList;
    private boolean mNodeSizeChanged = false;//node数量是否改变
    /**
     * Subscription to TechRefreshEvent made in onAttachedToWindow and disposed in
     * onDetachedFromWindow.
     */
    private Disposable mSortKlineDisposable;
    private SignalRightResponse mSignalRightResponse = null;
    //币股模式下一屏显示的节点数
    private float nodeCount = 1440.0f;

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The base class is constructed first, so getContext() and the drawing layer are ready before
     * initView reads density-based sizes.
     */
    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawingView();
        initView();
    }

    /**
     * Converts every fixed size from dp or sp into pixels and creates a new paint and scroller.
     * Because it also resets mNodeWidth and mNodeGap, any zoom level is lost each time it runs.
     */
    private void initView() {
        ChartRenderUtils.logOut(TAG, "KLineView initView");
        ChartRenderUtils.init(getContext());

        mSupportTechList = KLineSettingsRegistry.getKlineTechSettings().getSubTechNames();
        mKLineScroller = new KLineScroller();
        mTopTextFontSize = ChartRenderUtils.sp2px(8.0f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        ChartRenderUtils.dip2px(1.0f);
        mChartMarginX = ChartRenderUtils.dip2px(2.0f);
        mChartMarginY = ChartRenderUtils.dip2px(1.0f);

        mNodeWidthMax = ChartRenderUtils.dip2px(16f);
        // Makes the width odd so it has a single middle pixel column. For example, if 16 dp comes
        // out as 32 px it becomes 33.
        if (mNodeWidthMax % 2 == 0) {
            mNodeWidthMax += 1;
        }
        mNodeWidth = ChartRenderUtils.dip2px(4.1f);
        if (mNodeWidth % 2 == 0) {
            mNodeWidth += 1;
        }
        // The gap is a third of the width. For example, 4.1 dp giving 8 px becomes 9 after the
        // odd-width step, and the gap is then 3 px, a node step of 12.
        mNodeGap = mNodeWidth / 3;
        mTextHeight = ChartRenderUtils.dip2px(18f);
        mTechTextHeight = ChartRenderUtils.dip2px(12.5f);
        mTechMinWidth = ChartRenderUtils.dip2px(32f);
        mFontSize = ChartRenderUtils.dip2px(10.0f);
        // mFontSize is only computed on the line above, so the paint's text size is set again here
        // from the real value.
        mPaint.setTextSize(mFontSize);

        mLimitPriceLabelArrowWidth = ChartRenderUtils.dip2px(4f);
        mLimitPriceLabelArrowHeight = ChartRenderUtils.dip2px(4f);
        mLimitPriceLabelLineWidth = ChartRenderUtils.dip2px(20f);
        mLimitPriceLabelFontSize = ChartRenderUtils.dip2px(7);
        // Replaces the 22 px default. A pinch must change the finger distance by more than this
        // many pixels for zoomIn or zoomOut to run.
        mZoomDistance = ChartRenderUtils.dip2px(15);
    }

    /**
     * Redraws only when the drawing layer holds shapes, or when the last onDraw reported through
     * setDrawn that shapes were drawn, so an empty layer causes no extra frames.
     */
    @Override
    public void invalidateBg() {
        if (getDrawingView().hasShapes() || isDrawn()) {
            postInvalidate();
        }
    }

    /**
     * Re-reads all sizes and lays out again at the current view size. Node width and gap go back
     * to their defaults, and a new scroller replaces the old one.
     */
    public void reInit() {
        initView();
        caculateDispRect(getWidth(), getHeight());
    }

    public void setOnKLineListener(OnKLineListener kLineListener) {
        mOnKLineListener = kLineListener;
    }

    /**
     * Each TechRefreshEvent reloads the list of indicator names that a tap on the indicator chart
     * cycles through. The disposable is kept from onSubscribe so that detaching can stop the
     * subscription.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.logVerbose(TAG, "onAttachedToWindow");
        SingleManager.getRxBus().toObservable(TechRefreshEvent.class).subscribe(new NextObserver<TechRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mSortKlineDisposable = d;
            }

            @Override
            public void onNext(TechRefreshEvent event) {
                super.onNext(event);
                mSupportTechList = KLineSettingsRegistry.getKlineTechSettings().getSubTechNames();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.logVerbose(TAG, "onDetachedFromWindow");
        if (mSortKlineDisposable != null && !mSortKlineDisposable.isDisposed()) {
            mSortKlineDisposable.dispose();
            mSortKlineDisposable = null;
        }
    }

    /**
     * Pushes the stock to any existing charts and resets the price decimals to 2 before the base
     * class handles code and market. Charts built later pick up mStock through their constructor.
     */
    public void setStock(Stock stock) {
        mStock = stock;
        mPriceBase = 2;

        if (mKLineChart != null) {
            mKLineChart.setStock(mStock);
        }
        if (mTechChart != null) {
            mTechChart.setStock(mStock);
        }
        if (mStock != null) {
            updateStockInfo(mStock.getCode(), mStock.getMarket(), mStock.isUSStock());
        }
    }


    /**
     * 获取k线图和技术指标图顶部文字的高度
     */
    public int getTextHeight() {
        // mTextHeight is the height of each text row that caculateDispRect reserves above the
        // charts and for the time strip.
        return mTextHeight;
    }

    /**
     * Drops the bars and the cross line but keeps the charts, the stock and the scroll state.
     * clear() resets all of those as well.
     */
    public void clearData() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;
        mNodeList = null;
    }

    /**
     * Reports true in both directions regardless of position, so a parent that asks this method
     * always treats the view as able to scroll horizontally.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    /**
     * The button text is updated and remeasured even when the chart type itself is unchanged,
     * because the caller may pass a different display form of the same name.
     */
    public void setKLineChartType(String type) {
        if (mTechChartPopEnable && !getMainTechText().getText().toString().equalsIgnoreCase(type)) {
            getMainTechText().setText(type.toUpperCase());
            caculateMainTechTextDispRect(getWidth(), getHeight());
        }
        // Compared case-insensitively against the stored lower-case id, so "MA" after "ma" causes
        // no rebuild.
        if (mKLineChartType.equalsIgnoreCase(type)) {
            return;
        }
        // 显示名称转换为类型标识
        if (ResUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(type)) {
            type = "zaldavex_channel";
        }
        // Stored in lower case because the switch in bulidKLineCandleChart matches lower-case ids
        // only; any other value falls to the plain candle class.
        mKLineChartType = type.toLowerCase();
        AppLogger.logDebug(TAG, "setKLineChartType=" + type);
        rebuildKLineChart();
    }


    /**
     * 设置技术指标图的类型
     */
    public void setTechChartType(String type) {
        // Same pattern as setKLineChartType: the label text and its rectangle are refreshed first,
        // then an identical type (ignoring case) returns early.
        if (mTechChartPopEnable && !getSubTechText().getText().toString().equalsIgnoreCase(type)) {
            getSubTechText().setText(type.toUpperCase());
            caculateSubTechTextDispRect(getWidth(), getHeight());
        }
        if (mTechChartType.equalsIgnoreCase(type)) {
            return;
        }
        mTechChartType = type.toLowerCase();
        rebuildKTechChart();
        // An empty type makes bulidTechChart return null and hides the indicator area. Any
        // non-empty type shows it again.
        setSubTechVisible(!TextUtils.isEmpty(mTechChartType));
    }

    /**
     * Builds the chart on the shared pool and installs it on the UI thread only if mNodeList is
     * still the same list object the build used. If data was replaced in the meantime, the build
     * runs again against the new list, so a chart over stale nodes is not installed.
     */
    private void rebuildKLineChart() {
        SingleManager.getThreadPool().execute(() -> {
            final List<KLineNode> nodeList = mNodeList;
            final KLineChartCandle chart = bulidKLineCandleChart(mKLineChartType, nodeList, mKLineChartRect,
                    mKLineChartTopTextRect);
            post(() -> {
                // This is a reference comparison. Every data path installs a new list object, so a
                // changed reference means changed data.
                if (nodeList == mNodeList) {
                    mKLineChart = chart;
                    invalidate();
                } else {
                    rebuildKLineChart();
                }
            });
        });
    }

    /**
     * Same build-then-verify loop as rebuildKLineChart, but for the indicator chart, using
     * mTechChartType and the indicator rectangles.
     */
    private void rebuildKTechChart() {
        SingleManager.getThreadPool().execute(() -> {
            final List<KLineNode> nodeList = mNodeList;
            final BaseKLineChart chart = bulidTechChart(mTechChartType, nodeList, mTechChartRect, mTechChartTopTextRect);
            post(() -> {
                if (nodeList == mNodeList) {
                    mTechChart = chart;
                    invalidate();
                } else {
                    rebuildKTechChart();
                }
            });
        });
    }

    /**
     * 获取当前请求类型
     */
    public int getKLineType() {
        return mKLineType;
    }

    /**
     * 设置K线类型
     */
    public void setKLineType(int type) {
        mKLineType = type;
        updateKLineType(type);
    }

    /**
     * 获取K线图的类型
     */
    public String getKLineChartType() {
        return mKLineChartType;
    }

    /**
     * 获取技术指标图的的类型
     */
    public String getTechChartType() {
        return mTechChartType;
    }

    /**
     * Looked up once from the inflated button layout and cached. The first call inflates the
     * button view if needed.
     */
    private TextView getMainTechText() {
        if (mMainTechText == null) {
            mMainTechText = (TextView) getMainTechView().findViewById(R.id.tech_tv);
        }
        return mMainTechText;
    }

    private TextView getSubTechText() {
        if (mSubTechText == null) {
            mSubTechText = (TextView) getSubTechView().findViewById(R.id.tech_tv);
        }
        return mSubTechText;
    }

    /**
     * The button view is inflated with no parent and is never added to the hierarchy, so it is
     * measured and laid out by hand here and in caculateMainTechTextDispRect. drawTechView then
     * draws it directly onto the canvas.
     */
    private View getMainTechView() {
        if (mMainTechView == null) {
            mMainTechView = inflate(getContext(), R.layout.layout_kline_tech, null);
            if (mTechChartPopEnable) {
                mMainTechView.measure(mMainTechRect.width(), mMainTechRect.height());
                mMainTechView.layout(mMainTechRect.left, mMainTechRect.top, mMainTechRect.right, mMainTechRect.bottom);
            }
        }
        return mMainTechView;
    }

    private View getSubTechView() {
        if (mSubTechView == null) {
            mSubTechView = inflate(getContext(), R.layout.layout_kline_tech, null);
            if (mTechChartPopEnable) {
                mSubTechView.measure(mSubTechRect.width(), mSubTechRect.height());
                mSubTechView.layout(mSubTechRect.left, mSubTechRect.top, mSubTechRect.right, mSubTechRect.bottom);
            }
        }
        return mSubTechView;
    }

    /**
     * 获取价格小数位数
     */
    public int getPriceBase() {
        return mPriceBase;
    }

    /**
     * 获取指定位置的节点
     */
    public KLineNode getNode(int pos) {
        // Returns null for a negative or too-large position or when no data is loaded. For
        // example, getNode(-1) before the first window calculation gives null.
        if (pos >= 0 && mNodeList != null && pos < mNodeList.size()) {
            return mNodeList.get(pos);
        } else {
            return null;
        }
    }

    /**
     * 获取屏幕上显示的最后一个节点
     */
    public KLineNode getScreenEndNode() {
        // mChartEndIndex is -1 until calculateDispSection runs with data, so this returns null
        // before the first layout with data.
        return getNode(mChartEndIndex);
    }

    public void setTimeShareEnable(boolean timeShareEnable) {
        mTimeShareEnable = timeShareEnable;
    }

    /**
     * 重置分时状态
     */
    public void resetTimeShareState() {
        // Leaves both the pinned and the plain cross-line state. refreshCrossLine then sets index,
        // x and y to -1 and tells the listener, with index -1 and a null node.
        mTimeShareState = false;
        mIsCrossLineEnable = false;
        refreshCrossLine(mCrossLineX, mCrossLineY);
    }

    /**
     * 是否需要加载更多数据
     * 距离左边第一个Item不超过20个条目
     */
    public boolean isNeedMoreData(){
        // Also true while the index is still -1 before any data. A value of 20 or less means the
        // leftmost visible bar is among the first 21 loaded.
        return mChartStartIndex <= 20;
    }

    /**
     * 设置十字线光标显示区域
     */
    public void setCrossIndex(Integer index) {
        // Moves the cross line one node step toward the requested index; only the direction is
        // used, so asking for 7 from 3 moves one step. When the step would leave the chart
        // rectangle, the content scrolls by one step instead. Example: step 12, cross at x 500,
        // right edge 505 gives 512, which is past the edge, so mStartX grows by 12.
        if (index > mCrossLineIndex) {
            // Center of the next node to the right. The truncation to int can lose a fraction in
            // line mode, where the width is not whole.
            int right = (int) (mCrossLineX + mNodeGap + mNodeWidth);
            if (right <= mKLineChartRect.right) {
                mCrossLineX = right;
            } else {
                mStartX += right - mCrossLineX;
                // At the last node the content cannot scroll further, so the cross line is pinned
                // to the right edge instead.
                if (mNodeList != null && index == mNodeList.size() - 1) {
                    mCrossLineX = mKLineChartRect.right;
                }
                moveKLine();
            }
        } else if (index < mCrossLineIndex) {
            // Mirror of the right-hand step. At index 0 the line is pinned to the left edge.
            int left = (int) (mCrossLineX - (mNodeGap + mNodeWidth));
            if (left >= mKLineChartRect.left) {
                mCrossLineX = left;
            } else {
                mStartX += left - mCrossLineX;
                if (index == 0) {
                    mCrossLineX = mKLineChartRect.left;
                }
                moveKLine();
            }
        }
        // The final index is re-derived from mCrossLineX by refreshCrossLine, so mCrossLineIndex
        // follows the pixel position, not the argument.
        refreshCrossLine(mCrossLineX, mCrossLineY, false);
    }

    /**
     * Time of the oldest loaded node, or 0 when nothing is loaded.
     */
    public long getBeginNodeTime() {
        KLineNode kLineNode = getNode(0);
        if (kLineNode != null) {
            return kLineNode.mTime;
        } else {
            return 0L;
        }
    }

    /**
     * Each of these setters caches the value for charts built later (bulidKLineCandleChart reads
     * it) and forwards it to the current chart. A repeated value returns early.
     */
    public void setKLineShape(int kLineShape) {
        if (mKLineShape == kLineShape) {
            return;
        }
        mKLineShape = kLineShape;
        if (mKLineChart != null) {
            mKLineChart.setKLineShape(kLineShape);
        }
    }

    public void setShowAdjustType(boolean showAdjustType) {
        if (mShowAdjustType == showAdjustType) {
            return;
        }
        mShowAdjustType = showAdjustType;
        if (mKLineChart != null) {
            mKLineChart.setAdjustType(showAdjustType);
        }
    }

    public void setShowAboutIcon(boolean showAboutIcon) {
        if (mShowAboutIcon == showAboutIcon) {
            return;
        }
        mShowAboutIcon = showAboutIcon;
        if (mKLineChart != null) {
            mKLineChart.setShowAboutIcon(showAboutIcon);
        }
    }

    /**
     * @param btcMode true: 使用币股模式（固定windth,无间距），false：使用正常模式
     */
    public void setBtcLineMode(boolean btcMode, int dayNum) {
        // Each screen holds dayNum × 1440 nodes. For example, a 1080 px chart with dayNum 1 gives
        // 0.75 px per node and no gap. The count is updated even when the mode does not change;
        // caculateDispPosition applies it on its next run.
        nodeCount = dayNum * 1440 * 1.0f;
        if (mIsBtcLineMode == btcMode) {
            return;
        }
        mIsBtcLineMode = btcMode;
        if (mIsBtcLineMode) {
            mLastNodeWidth = mNodeWidth;
            mLastGapWidth = mNodeGap;
            // Before layout the rectangle width is 0, so the line-mode width is left for
            // caculateDispPosition to set once sizes exist.
            if (mKLineChartRect.width() != 0) {
                mLastNodeWidth = mNodeWidth;
                mLastGapWidth = mNodeGap;
                mNodeWidth = mKLineChartRect.width() / nodeCount;
                mNodeGap = 0;
                reCalculateDispPosition(mNodeWidth);
            }
        } else {
            // Restores the width and gap saved on entry, but only when a width was saved and it
            // differs from the current one.
            if (mNodeWidth != mLastNodeWidth && mLastNodeWidth != 0) {//前后保持一致
                mNodeWidth = mLastNodeWidth;
                mNodeGap = mLastGapWidth;
                reCalculateDispPosition(mLastNodeWidth);
            }
        }
        // The indicator chart learns the mode here. Candle charts get it when they are built.
        if (mTechChart != null) {
            mTechChart.setBrokenLineMode(mIsBtcLineMode);
        }
    }

    /**
     * Ignores null or empty streams and streams that are not data sources. The merge runs on the
     * shared pool, and the result is published with post().
     */
    public void addKLineData(KLineStream items) {
        ChartRenderUtils.logOut(TAG, "addKLineData items = " + items);
        if (items == null) {
            return;
        }
        if (!items.isDataSource() || items.getDatas() == null || items.getDatas().size() == 0) {
            return;
        }
        // Crypto streams keep the decimals that updateQuote derived from the crypto quote.
        if (!items.isCryptos()) {
            mPriceBase = items.getPrice_base();
        }
        ChartRenderUtils.logOut(TAG, "items length = " + items.getDatas().size());
        // Node objects are built outside the lock; only the map merge and the snapshot copy run
        // while holding mNodeMap.
        SingleManager.getThreadPool().execute(() -> {
            List<KLineNode> kLineNodes = buildNodeList(items.getDatas());
            List<KLineNode> showList = new ArrayList<KLineNode>();
            KLineNode lastNode = null;
            synchronized (mNodeMap) {
                // In line mode a single pushed bar either updates the newest bar (same time) or
                // starts a new one. In the second case the oldest entry is dropped first, so with
                // 1440 entries the map still has 1440 after the put.
                if (items.isPushSource() && mIsBtcLineMode && mNodeMap.size() > 0 && kLineNodes.size() == 1) {
                    if (kLineNodes.get(0).mTime == mNodeMap.lastKey().longValue()) {
                        //不是新node，是更新node
                        lastNode = mNodeMap.lastEntry().getValue();
                    } else {//新node
                        mNodeMap.remove(mNodeMap.firstKey());
                    }
                } else {
                    // Outside line mode, a single pushed bar whose time equals the newest key is
                    // an update of that bar. Any other input falls through to a full rebuild.
                    if (items.isPushSource() && mNodeMap.size() > 0 && kLineNodes.size() == 1 && kLineNodes.get(0).mTime == mNodeMap.lastKey().longValue()) {
                        lastNode = mNodeMap.lastEntry().getValue();
                    }
                }
                // New nodes are fresh objects built from the stream, so signal and event
                // annotations already attached to a node with the same time are copied across
                // before it is replaced.
                for (KLineNode node : kLineNodes) {
                    KLineNode oldNode = mNodeMap.get(node.mTime);
                    if (oldNode != null) {
                        node.mEventListBean = oldNode.mEventListBean;
                        node.mSignalBean = oldNode.mSignalBean;
                    }
                    mNodeMap.put(node.mTime, node);
                }
                // The snapshot is taken while the lock is still held, so it reflects this merge
                // and no later one.
                showList.addAll(mNodeMap.values());
            }
            if (showList.size() == 0) {
                return;
            }
            // Fast path: when the newest bar was only updated and both charts exist, they are told
            // about the changed last node instead of being rebuilt.
            if (lastNode != null && mKLineChart != null && mTechChart != null) {
                final KLineNode lastNode1 = lastNode;
                post(() -> {
                    // Checked again on the UI thread because clear() may have removed the charts
                    // after the worker's check.
                    if (mKLineChart == null || mTechChart == null) {
                        return;
                    }
                    // True when either list is null or the sizes differ. The flag tells the
                    // position runnable to resend the time-share cross line.
                    mNodeSizeChanged = isSizeChanged(mNodeList, showList);
                    mNodeList = showList;
                    mKLineChart.updateLastNode(showList, lastNode1);
                    mTechChart.updateLastNode(mNodeList, lastNode1);
                    // Run directly because this lambda is already on the UI thread; the runnable
                    // itself re-posts if layout has not happened yet.
                    mCaculateDispPositionRunnable.run();
                });
                return;
            }
            KLineChartCandle lastKline = null;
            BaseKLineChart lastTech = null;
            lastKline = bulidKLineCandleChart(mKLineChartType, showList, mKLineChartRect, mKLineChartTopTextRect);
            lastTech = bulidTechChart(mTechChartType, showList, mTechChartRect, mTechChartTopTextRect);
            final KLineChartCandle finalLastKline = lastKline;
            final BaseKLineChart finalLastTech = lastTech;
            post(() -> {
                // When the old content was narrower than the chart, mMaxWidth is set to 0 so
                // caculateDispPosition re-anchors the view to the right end of the new content.
                if (mMaxWidth < mKLineChartRect.width()) {
                    mMaxWidth = 0;
                }
                mNodeSizeChanged = isSizeChanged(mNodeList, showList);
                mNodeList = showList;
                mKLineChart = finalLastKline;
                mTechChart = finalLastTech;
                mCaculateDispPositionRunnable.run();
                // While the window starts within 20 bars of the oldest loaded bar, the listener is
                // told after each full rebuild, not only after scrolling.
                if (mChartStartIndex < 20 && mOnKLineListener != null) {
                    mOnKLineListener.onKLineMove((mNodeList != null ? mNodeList.size() : 0),
                            mChartStartIndex, mChartEndIndex,(mIsMoving || mKLineScroller.mIsFliping));
                }
            });
        });
    }

    /**
     * Treats a missing list on either side as a change. Only the size is compared, so replacing
     * bars one-for-one counts as no change.
     */
    private boolean isSizeChanged(List list1, List list2) {
        if (list1 == null || list2 == null) {
            return true;
        }
        return list1.size() != list2.size();
    }

    /**
     * Attaches signals to existing nodes and then refreshes the candle chart; the indicator chart
     * is not touched. Signals whose key matches no loaded node are skipped.
     */
    public void addSignalData(List<HistorySignalResponse.SignalBean> signalBeans) {
        if (signalBeans == null || signalBeans.isEmpty()) {
            return;
        }
        SingleManager.getThreadPool().execute(() -> {
            synchronized (mNodeMap) {
                final List<KLineNode> showList = new ArrayList<>();
                // Iterates over a copy of the caller's list.
                List<HistorySignalResponse.SignalBean> signalBeanList = new ArrayList<>(signalBeans);
                for (HistorySignalResponse.SignalBean signalBean : signalBeanList) {
                    // The node key is the signal's date value multiplied by 1,000,000,000 and must
                    // equal a node's mTime exactly.
                    KLineNode oldNode = mNodeMap.get(signalBean.getDate() * 1000_000_000L);
                    if (oldNode == null) {
                        continue;
                    }
                    oldNode.mSignalBean = signalBean;
                }
                showList.addAll(mNodeMap.values());
                if (showList.isEmpty()) {
                    return;
                }
                KLineChartCandle lastKline = null;
                // If a candle chart exists, the new list is handed to it through updateKlNode.
                // Otherwise a chart is built here on the worker.
                if (mKLineChart != null) {
                    post(() -> {
                        if (mKLineChart == null) {
                            return;
                        }
                        mNodeSizeChanged = isSizeChanged(mNodeList, showList);
                        mNodeList = showList;
                        mKLineChart.updateKlNode(mNodeList);
                        mCaculateDispPositionRunnable.run();
                    });
                    return;
                } else {
                    lastKline = bulidKLineCandleChart(mKLineChartType, showList, mKLineChartRect, mKLineChartTopTextRect);
                }
                final KLineChartCandle finalLastKline = lastKline;
                // Same publish step as the full rebuild in addKLineData, but it installs only the
                // candle chart.
                post(() -> {
                    if (mMaxWidth < mKLineChartRect.width()) {
                        mMaxWidth = 0;
                    }
                    mNodeSizeChanged = isSizeChanged(mNodeList, showList);
                    mNodeList = showList;
                    mKLineChart = finalLastKline;
                    mCaculateDispPositionRunnable.run();
                });
            }
        });

    }

    /**
     * Skips null entries, so the result can be shorter than the input.
     */
    private List<KLineNode> buildNodeList(List<KLineData> items) {
        List<KLineNode> nodes = new ArrayList<KLineNode>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                continue;
            }
            KLineNode node = new KLineNode(items.get(i));
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Attaches each event bean to the node whose time equals its latest time, then refreshes the
     * candle chart in the same way as addSignalData.
     */
    public void addKlineOrder(QuoteEventsResponseV2 quoteEventsResponseV2) {
        if (quoteEventsResponseV2 == null || quoteEventsResponseV2.getListBeans() == null
                || quoteEventsResponseV2.getListBeans().isEmpty()) {
            return;
        }
        SingleManager.getThreadPool().execute(() -> {
            synchronized (mNodeMap) {
                final List<KLineNode> showList = new ArrayList<>();
                for (QuoteEventsResponseV2.ListBean bean : quoteEventsResponseV2.getListBeans()) {
                    KLineNode oldNode = mNodeMap.get(bean.getLatestTime());
                    if (oldNode == null) {
                        continue;
                    }
                    oldNode.mEventListBean = bean;
                }
                showList.addAll(mNodeMap.values());
                if (showList.isEmpty()) {
                    return;
                }
                KLineChartCandle lastKline = null;
                if (mKLineChart != null) {
                    post(() -> {
                        if (mKLineChart == null) {
                            return;
                        }
                        mNodeSizeChanged = isSizeChanged(mNodeList, showList);
                        mNodeList = showList;
                        mKLineChart.updateKlNode(mNodeList);
                        mCaculateDispPositionRunnable.run();
                    });
                    return;
                } else {
                    lastKline = bulidKLineCandleChart(mKLineChartType, showList, mKLineChartRect, mKLineChartTopTextRect);
                }
                final KLineChartCandle finalLastKline = lastKline;
                post(() -> {
                    if (mMaxWidth < mKLineChartRect.width()) {
                        mMaxWidth = 0;
                    }
                    mNodeSizeChanged = isSizeChanged(mNodeList, showList);
                    mNodeList = showList;
                    mKLineChart = finalLastKline;
                    mCaculateDispPositionRunnable.run();
                });
            }
        });
    }

    /**
     * Returns null when there is no node list or the type is empty. onDraw and the other callers
     * check for a null indicator chart.
     */
    private BaseKLineChart bulidTechChart(String techType, List<KLineNode> nodeList, Rect outlineRect, Rect topTextRect) {
        if (nodeList == null || TextUtils.isEmpty(techType)) {
            return null;
        }

        Class<? extends BaseKLineChart> charthClass = null;
        BaseKLineChart chart = null;

        // Ids are matched case-sensitively in lower case; any unknown id uses the volume chart.
        switch (techType) {
            case "volume":
                charthClass = KLineTechChartVolume.class;
                break;
            case "mavol":
                charthClass = KLineTechChartMAVolume.class;
                break;
            case "macd":
                charthClass = KLineTechChartMACD.class;
                break;
            case "cr":
                charthClass = KLineTechChartCR.class;
                break;
            case "wr":
                charthClass = KLineTechChartWR.class;
                break;
            case "rsi":
                charthClass = KLineTechChartRSI.class;
                break;
            case "kdj":
                charthClass = KLineTechChartKDJ.class;
                break;
            case "arbr":
                charthClass = KLineTechChartARBR.class;
                break;
            case "emv":
                charthClass = KLineTechChartEMV.class;
                break;
            case "dma":
                charthClass = KLineTechChartDMA.class;
                break;
            default:
                charthClass = KLineTechChartVolume.class;
                break;
        }
        // Every mapped class must declare a constructor taking (Stock, List, Rect, Rect, int, int,
        // int). setAccessible allows it to be non-public.
        try {
            Constructor<? extends BaseKLineChart> constructor = charthClass.getDeclaredConstructor(Stock.class, List.class, Rect.class, Rect.class, int.class,
                    int.class, int.class);
            constructor.setAccessible(true);
            chart = (KLineTechChart) constructor.newInstance(mStock, nodeList, outlineRect, topTextRect, mFontSize,
                    mTopTextFontSize, mPriceBase);
        } catch (Exception e) {
            // Any reflection failure, or a result that fails the KLineTechChart cast, builds a
            // volume chart. This fallback uses the view's own indicator rectangles rather than the
            // ones passed in.
            chart = new KLineTechChartVolume(mStock, nodeList, mTechChartRect, mTechChartTopTextRect, mFontSize,
                    mTopTextFontSize, mPriceBase);
        }
        // The indicator chart gets mBottomLabelMargin, not the candle chart's margin.
        chart.setTopLabelMargin(false, mBottomLabelMargin);
        chart.setShowAboutIcon(mShowAboutIcon);
        return chart;
    }

    /**
     * Returns null without a node list. An unknown type id gets the plain candle class, and a
     * reflection failure gets the MA chart over the view's main rectangles.
     */
    private KLineChartCandle bulidKLineCandleChart(String chartType, List<KLineNode> nodeList, Rect outlineRect, Rect topTextRect) {
        if (nodeList == null) {
            return null;
        }
        Class<? extends KLineChartCandle> charthClass = null;
        KLineChartCandle chart = null;
        switch (chartType) {
            case "ma":
                charthClass = KLineChartMA.class;
                break;
            case "ema":
                charthClass = KLineChartEMA.class;
                break;
            case "boll":
                charthClass = KLineChartBoll.class;
                break;
            case "sar":
                charthClass = KLineChartSAR.class;
                break;
            case "zaldavex_channel":
                charthClass = KLineChartZaldavexChannel.class;
                break;
            default:
                charthClass = KLineChartCandle.class;
                break;
        }
        try {
            Constructor<? extends KLineChartCandle> constructor = charthClass.getDeclaredConstructor(Stock.class, List.class, Rect.class, Rect.class, int.class,
                    int.class, int.class);
            constructor.setAccessible(true);
            chart = constructor.newInstance(mStock, nodeList, outlineRect, topTextRect, mFontSize,
                    mTopTextFontSize, mPriceBase);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "bulidKLineCandleChart;Exception=" + e + ";" + e.getCause());
            chart = new KLineChartMA(mStock, nodeList, mKLineChartRect, mKLineChartTopTextRect, mFontSize,
                    mTopTextFontSize, mPriceBase);
        }
        // Copies every cached display setting onto the new chart so a rebuilt chart matches the
        // current options. A setting that is only forwarded to the live chart would be lost on the
        // next rebuild.
        chart.setTopLabelMargin(false, mTopLabelMargin);
        chart.setShowPriceLine(mIsShowPriceLine);
        chart.setShowOrderTrade(mIsShowOrderTrade);
        chart.setShowCompanyAct(mIsShowCompanyAct);
        chart.setKLineShape(mKLineShape);
        chart.setShowAboutIcon(mShowAboutIcon);
        chart.setAdjustType(mShowAdjustType);
        chart.setBrokenLineMode(mIsBtcLineMode);
        chart.setQuoteInfo(mQuoteInfo);
        chart.setKlineChatListener(mIKlineChatListener);
        // Only the channel chart subclass receives the cached signal-right response.
        if (chart instanceof KLineChartZaldavexChannel){
            ((KLineChartZaldavexChannel) chart).setHasSignalRight(mSignalRightResponse);
        }
        AppLogger.logDebug(TAG, "bulidKLineCandleChart;techType=" + chartType + ";chart=" + chart);
        return chart;
    }

    /**
     * Full reset. Setting mMaxWidth to 0 makes the next data load anchor the view to the right
     * end, and mLastDistance -1 drops any pinch baseline.
     */
    public void clear() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
        mStock = null;
        mKLineChart = null;
        mTechChart = null;
        mStartX = 0;
        mChartStartIndex = -1;
        mChartEndIndex = -1;
        mChartOffsetX = 0;
        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;
        mMaxWidth = 0;
        mLastDistance = -1;
    }


    /**
     * Paints in this order: grid, candle chart and shapes, indicator chart and its value labels,
     * buttons, cost line, borders, indicator grid, start and end times, and finally the cross line
     * or min/max labels, which therefore sit on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartRenderUtils.logOut(TAG, "KLineView onDraw start");
        canvas.save();
        // draw边框
        mPaint.setPathEffect(null);
        mPaint.setColor(ChartRenderUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextAlign(Paint.Align.LEFT);
        int centerLine = ChartRenderUtils.dip2px(1.0f);
        int x = mKLineChartOutLineRect.left + centerLine;
        int x1 = mKLineChartOutLineRect.right - centerLine;
        //画图1的横向背景框
        float y = mKLineChartOutLineRect.top;
        final int chartNum = 3;
        final int axisNum = 4;
        // The main outline is split into 4 bands: the loop draws 3 inner lines and one more line
        // is drawn at the bottom. For example, a height of 400 puts lines at 100, 200, 300 and 400
        // below the top.
        float HChartHeight = (float) mKLineChartOutLineRect.height() / axisNum;
        for (int i = 1; i < axisNum; i++) {
            y += HChartHeight;
            canvas.drawLine(x, y, x1, y, mPaint); // 画横线
        }
        y += HChartHeight;
        canvas.drawLine(x, y, x1, y, mPaint); // 画横线

        int y2s = mKLineChartOutLineRect.top + centerLine;
        int y2e = mKLineChartOutLineRect.bottom - centerLine;
        //画图1的纵向背景框
        float WChartHeight = 1.0f * mKLineChartOutLineRect.width() / (chartNum);
        float x2 = mKLineChartOutLineRect.left;
        for (int i = 1; i < chartNum; i++) {
            x2 += WChartHeight;
            canvas.drawLine(x2, y2s, x2, y2e, mPaint); // 画线
        }

        // Line along the top of the indicator label row.
        float yy = mTechChartTopTextRect.top;
        canvas.drawLine(x, yy, x1, yy, mPaint); // 画横线
        ChartRenderUtils.logOut(TAG, "mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex);
        // With no data only the grid is painted and the method returns early.
        if (mNodeList == null || mNodeList.isEmpty()) {
            return;
        }
        // The list can shrink between window calculation and drawing, so the cross and end indices
        // are clamped to the current last index first.
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex) {
            mCrossLineIndex = Math.min(mCrossLineIndex, mNodeList.size() - 1);
            mChartEndIndex = Math.min(mChartEndIndex, mNodeList.size() - 1);
            mChartEndIndex = Math.max(mChartEndIndex, 0);
            if (mKLineChart != null) {
                AppLogger.logDebug(TAG, "draw mKLineChart=" + mKLineChart);
                mKLineChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex,
                        mNodeWidth, mNodeGap, mCrossLineIndex, mKLineType);

                AppLogger.logDebug(TAG, " -----------------    " + mChartOffsetX+ "  " + mChartStartIndex+ "  "
                        + mChartEndIndex+ "  " + mNodeWidth+ "  "
                        + mNodeGap+ "  " + mCrossLineIndex+ "  " + mKLineType);

                // Shapes are drawn with the same window values as the candles, so they scroll and
                // zoom with the bars. setDrawn records whether anything was drawn, for
                // invalidateBg.
                if (getDrawingView().hasShapes()) {
                    getDrawingView().drawShapes(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex,
                            mNodeWidth, mNodeGap);
                    setDrawn(true);
                } else {
                    setDrawn(false);
                }
            }
            //分析图
            if (mShowSubTech && mTechChart != null) {
                mTechChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex,
                        mNodeWidth, mNodeGap, mCrossLineIndex, mKLineType);
                //画最大最小分析图技术指标
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(mFontSize);
                mPaint.setColor(ChartRenderUtils.getTextColorTitle());
                // The indicator's max value sits just above the indicator outline, its center
                // value in the middle of the plotting area, and its min value just below; the min
                // label is skipped for the "volume" type.
                ChartRenderUtils.drawText(canvas, mPaint, mTechChart.getMaxValueString(),
                        mTechChartRect.left + mTopLabelMargin, mTechChartOutLineRect.top - 2, 4);
                ChartRenderUtils.drawText(canvas, mPaint, mTechChart.getCenterValueString(),
                        mTechChartRect, mTopLabelMargin, 16);
                if (!TextUtils.equals(getTechChartType(), "volume")) {
                    ChartRenderUtils.drawText(canvas, mPaint, mTechChart.getMinValueString(),
                            mTechChartRect.left + mTopLabelMargin, mTechChartOutLineRect.bottom + 2, 8);
                }
            }
        }
        //画技术指标按钮
        drawTechView(canvas);

        //画持仓成本直线
        if (mCostPrice != -1 && mIsShowCostLine && mKLineChart != null) {
            mPaint.setColor(ChartRenderUtils.getCostDashLineColor());
            mPaint.setStrokeWidth(2.5f);
            mPaint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            // The price is converted to a y position by the current candle chart; the line is
            // drawn only when that y falls inside the candle plotting area.
            float costY = mKLineChart.getYPositionWithPrice(mCostPrice);

            if (costY >= mKLineChartRect.top && costY <= mKLineChartRect.bottom) {
                canvas.drawLine(mKLineChartRect.left, costY, mKLineChartRect.right, costY, mPaint);
            }
        }

        mPaint.setPathEffect(null);
        //画边框
        mPaint.setColor(ChartRenderUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.0f);
        canvas.drawRect(mKLineChartOutLineRect, mPaint);
        canvas.drawRect(mTechChartOutLineRect, mPaint);
        //画副图边框横线
        mPaint.setPathEffect(null);
        //画边框
        mPaint.setColor(ChartRenderUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.0f);
        canvas.drawLine(mTechChartOutLineRect.left, mTechChartRect.centerY(), mTechChartOutLineRect.right,
                mTechChartRect.centerY(), mPaint);
        //画纵轴线
        int iy = mTechChartOutLineRect.top + centerLine;
        int iz = mTechChartOutLineRect.bottom - centerLine;
        float WChartHeight2 = 1.0f * mTechChartOutLineRect.width() / (chartNum);
        float x3 = mTechChartOutLineRect.left;
        for (int i = 1; i < chartNum; i++) {
            x3 += WChartHeight2;
            canvas.drawLine(x3, iy, x3, iz, mPaint); // 画竖线
        }
        //画时间
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex && mNodeList != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ChartRenderUtils.getTextColorDefault());
            mPaint.setTextSize(mFontSize);
            // Labels the time strip with the first and last visible bars, placed with
            // opposite-signed margins at each end.
            ChartRenderUtils.drawText(canvas, mPaint,
                    ChartRenderUtils.formatDate(mKLineType, mNodeList.get(mChartStartIndex).mTime), mTimeTextRect, mTopLabelMargin, 17);
            ChartRenderUtils.drawText(canvas, mPaint,
                    ChartRenderUtils.formatDate(mKLineType, mNodeList.get(mChartEndIndex).mTime), mTimeTextRect, -mTopLabelMargin, 18);
        }

        // 画十字线
        drawCrossLine(canvas);

        canvas.restore();
        ChartRenderUtils.logOut(TAG, "KLineView onDraw end");
    }

    /**
     * The rectangles are laid out from the sizes in the measure specs, before the parent settles
     * the final size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ChartRenderUtils.logOut(TAG, "onMeasure widthMeasureSpec = " + widthMeasureSpec + "  heightMeasureSpec = " + heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        caculateDispRect(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * True from the start of a fling until stopFliping runs.
     */
    public boolean isFliping() {
        if (mKLineScroller != null) {
            return mKLineScroller.mIsFliping;
        }
        return false;
    }

    /**
     * Called by the framework for each frame after postInvalidate; this is what moves a fling
     * forward.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        mKLineScroller.computeScroll();
    }

    /**
     * While dragging, zooming or showing a cross line, the parent is asked not to intercept so
     * this view keeps the gesture. Otherwise an ACTION_UP is also passed to the drawing layer.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsMoving || mIsZoom || mIsCrossLineEnable) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            drawingView.onActionUp(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Draws shapes with the same window values that onDraw passes to the charts.
     */
    @Override
    public void drawShape(@NonNull Canvas canvas) {
        getDrawingView().drawShapes(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap);
    }

    /**
     * Moves a drawing point by dx, dy from its last moved position, or from its base position when
     * the moved coordinates are -1. It then maps x to the time of the bar under it and y to a
     * price. offsetRatio is the distance from that bar's center in node widths; for example 10 px
     * right of center with width 9 gives about 1.11.
     */
    @Override
    @NonNull
    public DrawPoint dataConvertMove(@NonNull DrawPoint point, float dx, float dy, boolean adsorb) {
        DrawPoint newPoint;
        if (point.getMoveX() != -1.0f && point.getMoveY() != -1.0f) {
            newPoint = new DrawPoint(point.getMoveX() + dx, point.getMoveY() + dy);
        } else {
            newPoint = new DrawPoint(point.getX() + dx, point.getY() + dy);
        }
        // getTimeFromX clamps a negative index to 0, so a point left of the first bar takes the
        // first bar's time.
        newPoint.setTime(getTimeFromX((int) newPoint.getX()));
        newPoint.setPrice(mKLineChart.getPrice((int) newPoint.getY()));
        int xFromTime = getXFromTime(newPoint.getTime());
        float nodeX = xFromTime;
        float offsetX = newPoint.getX() - nodeX;
        newPoint.setOffsetRatio(offsetX / mNodeWidth);
        float snapDistanceX = DrawEnv.INSTANCE.getConfig().getMagnetOffsetX();
        boolean nearNode = Math.abs(offsetX) < snapDistanceX;
        // The unsnapped position is recorded before snapping, so the next move continues from the
        // finger and not from the snapped point.
        newPoint.setMoveX(newPoint.getX());
        newPoint.setMoveY(newPoint.getY());
        //靠近节点时吸附到最近的开高低收价格
        if (adsorb && nearNode) {
            // Snapping is tried only when adsorb is set and the point is within the configured x
            // distance of the bar center. It then picks whichever of high, low, open or close is
            // nearest in price.
            int indexFromX = Math.max(getIndexFromX((int) newPoint.getX()), 0);
            KLineNode node = mNodeList.get(indexFromX);
            AppLogger.logDebug(TAG, "dataConvertMove moveX = " + SingleManager.getGson().toJson(node));
            double nearestPrice = DrawUtils.getClosestPrice(newPoint.getPrice(), node.mHigh, node.mLow, node.mOpen, node.mClose);
            float nearestY = mKLineChart.getYPositionWithPrice(nearestPrice);
            float snapDistanceY = DrawEnv.INSTANCE.getConfig().getMagnetOffsetY();
            // The snap is applied only if that price's y is also within the configured y distance.
            // The point then sits exactly on the bar center with ratio 0.
            if (Math.abs(nearestY - newPoint.getY()) < snapDistanceY) {
                newPoint.setPrice(nearestPrice);
                newPoint.setY(nearestY);
                newPoint.setX(nodeX);
                newPoint.setOffsetRatio(0.0);
            }
        }
        AppLogger.logDebug(TAG, "dataConvertMove moveX = " + point.getMoveX() + "  moveY = " + point.getMoveY());
        AppLogger.logDebug(TAG, "dataConvertMove X = " + point.getX() + "  Y = " + point.getY() + "  newX= "
                + newPoint.getY() + "newY= " + newPoint.getY());
        return newPoint;
    }

    /**
     * Fills in time, price and offset ratio from the point's pixel position and returns the same
     * object. The adsorb flag is not used here.
     */
    @Override
    @NonNull
    public DrawPoint dataConvertValue(@NonNull DrawPoint point, boolean adsorb) {
        point.setTime(getTimeFromX((int) point.getX()));
        int xFromTime = getXFromTime(point.getTime());
        float offsetX = point.getX() - xFromTime;
        point.setPrice(mKLineChart.getPrice((int) point.getY()));
        point.setOffsetRatio(offsetX / mNodeWidth);
        AppLogger.logDebug(TAG, "dataConvertValue X= " + point.getX() + " Y= " + point.getY());
        return point;
    }

    /**
     * Inverse of dataConvertValue: x is the center of the bar with the stored time plus
     * offsetRatio × node width, so stored points follow scrolling and zooming. y comes from the
     * stored price.
     */
    @Override
    @NonNull
    public DrawPoint dataConvertXY(@NonNull DrawPoint point, boolean adsorb) {
        float nodeX = getXFromTime(point.getTime());
        float priceY = mKLineChart.getYPositionWithPrice(point.getPrice());
        // Example: bar center 200, ratio 0.5, width 9 gives x 204.5.
        point.setX((float) (nodeX + point.getOffsetRatio() * mNodeWidth));
        AppLogger.logDebug(TAG, "dataConvertXY  offsetRatio = " + point.getOffsetRatio());
        point.setY(priceY);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // 被拦截的情况
        if (getDrawingView().isCreateMode() || getDrawingView().isDrawMode()) {
            // In create or draw mode the drawing layer owns the gesture, so the pending long press
            // is cancelled and false is returned.
            removeCallbacks(mCrossRunnable);
            mIsPointDown = false;
            return false;
        }

        ChartRenderUtils.logOut(TAG, "touchEvent:" + event.toString());
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The gesture detector, used for fling and double tap, sees events only when not zooming
        // and with no cross line, and only after a candle chart exists.
        if (!mIsZoom && !mIsCrossLineEnable && mKLineChart != null) {
            mKLineScroller.onTouchEvent(event);
        }
        // 该动作值按取消处理
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        // Masking the action makes pointer-indexed actions match the plain ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mSkipMoveEventAfterZoom = false;
                mPointDownX = x;
                mPointDownY = y;
                mPointDownRawX = event.getRawX();
                mPointDownRawY = event.getRawY();
                mIsPointDown = true;
                removeCallbacks(mHideCrossRunnable);
                // With the cross line pinned, a new press clears only the plain cross-line flag
                // and the drag state; the pinned line stays.
                if (mTimeShareState) {//分时十字线
                    mIsCrossLineEnable = false;
                    mMoveX = 0;
                    mIsMoving = false;
                }else if (mIsCrossLineEnable) {//点击十字线消失
                    // The date label's hit area is widened by 20 px above and below and 30 px left
                    // and right.
                    float begin = mDateIndexRect.top - 20;
                    float end = mDateIndexRect.bottom + 20;
                    float start = mDateIndexRect.left - 30;
                    float endX = mDateIndexRect.right + 30;
                    if (x <= endX
                            && x >= start
                            && y >= begin
                            && y <= end
                            && mTimeShareEnable) {
                        // A tap on the date label pins the cross line and reports the date through
                        // onTimeShareDateChanged. The event is then handed to the base class as a
                        // cancel and the rest of the press handling is skipped.
                        mTimeShareState = true;
                        refreshCrossLine(mCrossLineX, mCrossLineY, true);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return super.onTouchEvent(event);
                    }
                    // Any other press while a cross line shows dismisses it. Clearing mIsPointDown
                    // means this press cannot also count as a tap or a long press.
                    mIsCrossLineEnable = false;
                    mIsPointDown = false;
                    refreshCrossLine(mPointDownX, mPointDownY);
                } else {
                    mIsPointDown = true;
                    mMoveX = 0;
                    mIsMoving = false;
                }
                if (mKLineChartRect.contains(x, y) || mTechChartRect.contains(x, y)) {
                    // 带该边缘标记的按下不触发十字线
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        // The cross line appears if the finger is still down, unmoved and not
                        // zooming after 250 ms; mCrossRunnable checks those flags.
                        postDelayed(mCrossRunnable, 250);
                    } else {
                        mIsPointDown = false;
                    }
                }
            }
            return true;
            case MotionEvent.ACTION_MOVE:
                // A move does one of three things: drags the cross line, zooms when two fingers
                // are down, or otherwise scrolls.
                if (mIsCrossLineEnable) {
                    refreshCrossLine(x, y);
                } else if (mIsZoom && event.getPointerCount() >= 2) {
                    // Distance between the first two pointers, truncated to whole pixels.
                    float deltaX = event.getX(0) - event.getX(1);
                    float deltaY = event.getY(0) - event.getY(1);
                    int distance = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // Each step resets the baseline to the current distance, so a continuous pinch
                    // steps repeatedly. Example: baseline 200 and zoom distance 30: at 235 zoomOut
                    // widens the nodes, at 165 zoomIn narrows them.
                    if (mLastDistance > 0) {
                        float oldWidth = mNodeWidth;
                        if (distance - mLastDistance > mZoomDistance) {
                            mLastDistance = distance;
                            zoomOut();
                        } else if (mLastDistance - distance > mZoomDistance) {
                            mLastDistance = distance;
                            zoomIn();
                        }
                        if (mOnKLineListener != null) {
                            // Reported on every two-finger move that has a baseline, even when no
                            // step happened and both widths are equal.
                            mOnKLineListener.onKLineZoom(oldWidth, mNodeWidth);
                        }
                    } else {
                        mLastDistance = distance;
                    }
                } else if (mKLineChart != null && !mSkipMoveEventAfterZoom) {
                    // A single-pointer move after a pinch with no zoom step leaves zoom mode and
                    // then scrolls normally.
                    if (mIsZoom) {
                        mIsZoom = false;
                        mLastDistance = -1;
                    }
                    // Positive when the finger moves left. That increases the scroll offset and
                    // brings later bars into view.
                    int moveX = mPointDownX - x;
                    if (!mIsMoving) {
                        // Scrolling starts only after 10 px of horizontal travel. From then on the
                        // parent may not intercept, and tap and long press are cancelled.
                        mIsMoving = Math.abs(moveX) > mTouchSlop;
                        if (mIsMoving) {
                            mIsPointDown = false;
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    if (mIsMoving) {
                        mMoveX = moveX;
                        moveKLine();
                        invalidate();
                    }
                }
                // Movement beyond the slop in screen coordinates, in any direction, cancels a tap
                // or long press even when no scroll started.
                if (mIsPointDown && (Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop
                        || Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {
                    mIsPointDown = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a cross-line drag the line stays on screen; with auto-hide it is hidden 3
                // s later unless it is pinned in an enabled time-share state.
                if (mIsCrossLineEnable) {
                    // The hide timer is skipped only when the line is pinned and time-share is
                    // enabled.
                    if (mAutoHideCrossLine && (!mTimeShareState || !mTimeShareEnable)) {
                        postDelayed(mHideCrossRunnable, 3000);
                    }
                } else {
                    // Releasing during a pinch just ends zoom mode; the new width is kept.
                    if (mIsZoom) {
                        //在缩放模式，关闭当前缩放模式
                        mIsZoom = false;
                        mLastDistance = -1;
                    } else if (mIsMoving) {
                        // The drag offset is committed into mStartX and then clamped.
                        mIsMoving = false;
                        mStartX += mMoveX;
                        mMoveX = 0;
                        // In line mode the content can stop flush with the right edge. Otherwise
                        // up to half the chart width of empty space may show. Example: content
                        // 3000 and chart 1000 cap mStartX at 2000 in line mode and at 2500
                        // otherwise.
                        if (mIsBtcLineMode) {
                            if (mStartX > mMaxWidth - mKLineChartRect.width()) {
                                mStartX = mMaxWidth - mKLineChartRect.width();
                            }
                        } else if (mStartX > mMaxWidth - mKLineChartRect.width() / 2) {
                            mStartX = mMaxWidth - mKLineChartRect.width() / 2;
                        }
                        if (mStartX < 0) {
                            mStartX = 0;
                        }
                        moveKLine();
                    } else if (mIsPointDown) {
                        if (!(Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop)
                                && !(Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {
                            // Taps are sorted by area: main label row, indicator label row,
                            // indicator chart (cycles the indicator), and anything else, which
                            // counts as a chart click.
                            if (mKLineChartTopTextRect.contains(x, y)) {
                                // 主技术指标文字点击
                                if (mOnKLineListener != null) {
                                    mOnKLineListener.onMainTechClick(this, mKLineChartTopTextRect, x, y);
                                }
                            } else if (mTechChartTopTextRect.contains(x, y)) {
                                // 副技术指标文字点击
                                if (mOnKLineListener != null) {
                                    mOnKLineListener.onSubTechClick(this, mSubTechRect);
                                }
                            } else if (mTechChartChangeEnable && !mKLineChartRect.contains(x, y)) {
                                // 副技术指标 切换指标
                                if (mTechChartChangeEnable && mTechChartRect.contains(x, y)) {
                                    // Cycles to the next supported indicator; the listener hears
                                    // of it only when the type actually changed.
                                    String nextType = findNextTechType(mTechChartType);
                                    if (!mTechChartType.equals(nextType)) {
                                        setTechChartType(nextType);
                                        if (mOnKLineListener != null) {
                                            mOnKLineListener.onTechChange(mTechChartType);
                                        }
                                    }
                                }
                            } else {
                                // Chart clicks are not reported while the cross line is pinned.
                                if (mOnKLineListener != null && !mTimeShareState) {
                                    mOnKLineListener.onChartClick();
                                }
                            }
                        }
                    }
                }
                // Every release or cancel ends the pending long press and the pressed state.
                removeCallbacks(mCrossRunnable);
                mIsPointDown = false;
                // With the line pinned, it follows the release position and the new date goes to
                // the listener.
                if (mTimeShareState) {
                    refreshCrossLine(x, y, true);
                } else {
                    invalidate();
                }
                return true;
            // A second finger starts zoom mode unless a cross line shows, a candle chart is
            // missing, or line mode is on, where the width is fixed by nodeCount.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!mIsCrossLineEnable) {
                    mIsPointDown = false;

                    if (mKLineChart != null && !mIsBtcLineMode) {
                        mIsZoom = true;
                    }
                }
                return true;
            // Lifting one of several fingers clears the baseline, so the next two-finger move only
            // records a new distance.
            case MotionEvent.ACTION_POINTER_UP:
                if (mIsZoom) {
                    mLastDistance = -1;
                }
                return true;

        }
        return true;
    }

    /**
     * Draws a price label with an arrow at a bar's high or low. It is placed to the right of the
     * bar if it fits inside the chart, otherwise to the left. Line mode draws nothing.
     */
    private void drawCandleMinOrMaxPriceText(Canvas canvas, int maxIndex, int candleMaxY,
                                             double lineValue) {
        if (isBrokeLineMode())
            return;
        mPaint.setTextSize(mLimitPriceLabelFontSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ChartRenderUtils.getTextColorLabel());
        mPaint.setStrokeWidth(1);
        int startX;
        // Center x of the bar, clamped to the chart edges below. Example: left 10, offset -4,
        // index 12, start 10, step 12 and width 9 give 10 - 4 + 24 + 4.5 = 34.
        int labelX = (int) (mKLineChartRect.left + mChartOffsetX
                + (maxIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2.0f);
        // The clamp keeps the arrow inside the chart when the extreme bar is partly scrolled out
        // of view.
        if (labelX < mKLineChartRect.left) {
            startX = mKLineChartRect.left;
        } else if (labelX > mKLineChartRect.right) {
            startX = mKLineChartRect.right;
        } else {
            startX = labelX;
        }
        String strPrice = ChartRenderUtils.reBuildNum(mPriceBase, lineValue);
        int textWidth = ChartRenderUtils.getTextWidth(strPrice, mPaint);
        int labelWidth = mLimitPriceLabelArrowWidth + textWidth + mLimitPriceLabelLineWidth;
        Path path = new Path();
        int textHeight = ChartRenderUtils.getTextHeight(mPaint.getFontMetrics());
        int overIntv = textHeight / 2;
        int tempy;
        // The text is moved 2 px inward when half its height would cross the outline's top or
        // bottom, while the arrow stays at the bar's y.
        if (candleMaxY + overIntv > mKLineChartOutLineRect.bottom) {
            tempy = candleMaxY - 2;
        } else if (candleMaxY - overIntv < mKLineChartOutLineRect.top) {
            tempy = candleMaxY + 2;
        } else {
            tempy = candleMaxY;
        }
        //如果textX + labelWidth 在K线图矩形范围内，则显示在右边，反之显示在左边
        if (startX + labelWidth < mKLineChartRect.right) {
            //画箭头
            canvas.drawLine(startX, candleMaxY, startX + mLimitPriceLabelArrowWidth, candleMaxY - mLimitPriceLabelArrowHeight / 2, mPaint);
            // The right-hand layout is the arrow, then a line of mLimitPriceLabelLineWidth, then
            // the text starting where the line ends.
            canvas.drawLine(startX, candleMaxY, startX + mLimitPriceLabelArrowWidth, candleMaxY + mLimitPriceLabelArrowHeight / 2, mPaint);
            //画横线
            canvas.drawLine(startX, candleMaxY, startX + mLimitPriceLabelLineWidth, candleMaxY, mPaint);
            //画文字
            ChartRenderUtils.drawText(canvas, mPaint, strPrice, startX + mLimitPriceLabelLineWidth, tempy, 16);
        } else {
            // The left-hand layout mirrors it, with the text ending where the line ends. The path
            // drawn here is empty.
            canvas.drawPath(path, mPaint);
            //画箭头
            canvas.drawLine(startX, candleMaxY, startX - mLimitPriceLabelArrowWidth, candleMaxY - mLimitPriceLabelArrowHeight / 2, mPaint);
            canvas.drawLine(startX, candleMaxY, startX - mLimitPriceLabelArrowWidth, candleMaxY + mLimitPriceLabelArrowHeight / 2, mPaint);
            //画横线
            canvas.drawLine(startX, candleMaxY, startX - mLimitPriceLabelLineWidth, candleMaxY, mPaint);
            //画文字
            ChartRenderUtils.drawText(canvas, mPaint, strPrice, startX - mLimitPriceLabelLineWidth - textWidth,
                    tempy, 16);
        }

    }

    /**
     * With a cross line, draws the price label at its y, dashed horizontal and vertical lines
     * through both charts, and a date label in the time strip; the date rectangle is kept for tap
     * tests. Without one, draws the lowest-low and highest-high labels instead.
     */
    private void drawCrossLine(Canvas canvas) {
        if ((mIsCrossLineEnable || mTimeShareState) && ValueUtils.isNotEmpty(mNodeList)) {
            mPaint.setPathEffect(null);
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            //画Y轴
            String strPrice = ChartRenderUtils.reBuildNum(mPriceBase, mKLineChart.getPrice(mCrossLineY));
            int labelWidth = ChartRenderUtils.getTextWidth(strPrice, mPaint) + 2 * mChartMarginX;
            int textHeight = ChartRenderUtils.getTextHeight(mPaint.getFontMetrics());
            int top = mCrossLineY - (textHeight / 2) - mChartMarginY;
            int bottom = top + (textHeight) + 2 * mChartMarginY;
            int startX;
            int endX;
            int lineStartX;
            int lineEndX;
            // The label box is shifted to stay inside the main outline when the cross line is near
            // its top or bottom.
            if (top < mKLineChartOutLineRect.top) {
                bottom = textHeight + mKLineChartOutLineRect.top + 2 * mChartMarginY;
                top = mKLineChartOutLineRect.top;
            } else if (bottom > mKLineChartOutLineRect.bottom) {
                top = mKLineChartOutLineRect.bottom - textHeight - 2 * mChartMarginY;
                bottom = mKLineChartOutLineRect.bottom;
            }
            //十字线在右半边时价格标签画在最左侧，反之画在最右侧
            if (mCrossLineX > mKLineChartOutLineRect.centerX()) {
                // The label sits on the side away from the cross line so it never covers it, and
                // the horizontal line fills the remaining width.
                startX = mKLineChartOutLineRect.left;
                endX = startX + labelWidth;
                lineStartX = endX;
                lineEndX = mKLineChartOutLineRect.right;
            } else {
                endX = mKLineChartOutLineRect.right;
                startX = endX - labelWidth;
                lineStartX = mKLineChartOutLineRect.left;
                lineEndX = startX;
            }
            // A color array from ChartRenderUtils gives a gradient fill; otherwise a single color
            // is used.
            if (ChartRenderUtils.getCrossTextColorsBg() != null) {
                LinearGradient linearGradient = new LinearGradient(startX, top, endX, bottom, ChartRenderUtils.getCrossTextColorsBg(),
                        null, Shader.TileMode.CLAMP);
                mPaint.setShader(linearGradient);
            } else {
                mPaint.setColor(ChartRenderUtils.getCrossTextColorBg());
            }
            canvas.drawRoundRect(startX, top, endX, bottom, UIUtil.dpToPx(2), UIUtil.dpToPx(2), mPaint);

            mPaint.setShader(null);
            mPaint.setColor(ChartRenderUtils.getCrossTextColor());
            // Centered on the label with align code 48 from ChartRenderUtils.drawText.
            ChartRenderUtils.drawText(canvas, mPaint, ChartRenderUtils.reBuildNum(mPriceBase, mKLineChart.getPrice(mCrossLineY)),
                    startX + labelWidth / 2, top + textHeight / 2 + 2, 48);

            //画X轴
            mPaint.setColor(ChartRenderUtils.getCrossLineColor());
            // The cross lines use a dashed 1.5 px stroke. The vertical part is drawn twice so it
            // skips the indicator label row.
            mPaint.setStrokeWidth(1.5f);
            mPaint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            canvas.drawLine(lineStartX, mCrossLineY, lineEndX, mCrossLineY, mPaint);

            //画Y轴
            canvas.drawLine(mCrossLineX, mKLineChartOutLineRect.top, mCrossLineX, mKLineChartOutLineRect.bottom, mPaint);
            //画技术指标/分析图Y轴
            canvas.drawLine(mCrossLineX, mTimeTextRect.bottom, mCrossLineX, mTechChartOutLineRect.bottom, mPaint);
            //画X轴框框背景
            mPaint.setPathEffect(null);
            // Stays empty while the index is -1, which gives a label only as wide as its margins.
            String dateIndex = "";
            if (mCrossLineIndex >= 0) {
                // Time-share enabled but not pinned: the label shows a prompt string and, further
                // down, the prompt colors.
                if (mTimeShareEnable && !mTimeShareState) {
                    dateIndex = ResUtils.getString(R.string.check_current_time_share);
                } else {
                    dateIndex = ChartRenderUtils.formatDateForCrossline(mKLineType, mNodeList.get(mCrossLineIndex).mTime);
                }
            }

            float textWidth = mPaint.measureText(dateIndex);
            int dateWidth = (int) textWidth + mChartMarginX * 2;
            // Centered on the cross line and clamped into the time strip. Example: strip 20 to
            // 1060, width 100, cross at 40 gives 20 instead of -10.
            startX = mCrossLineX - (dateWidth / 2);
            if (startX < mTimeTextRect.left) {
                startX = mTimeTextRect.left;
            } else if (startX + dateWidth > mTimeTextRect.right) {
                startX = mTimeTextRect.right - dateWidth;
            }
            endX = startX + dateWidth;
            if (ChartRenderUtils.getCrossTextColorsBg() != null) {
                LinearGradient linearGradient = new LinearGradient(startX, mTimeTextRect.top, endX, mTimeTextRect.bottom, ChartRenderUtils.getCrossTextColorsBg(),
                        null, Shader.TileMode.CLAMP);

                mPaint.setShader(linearGradient);
            } else {
                mPaint.setColor(ChartRenderUtils.getCrossTextColorBg());
            }
            mPaint.setAlpha(255);
            // 设置填充
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            // Kept so the next ACTION_DOWN can test whether the date label was tapped.
            mDateIndexRect.set(startX, mTimeTextRect.top, endX, mTimeTextRect.bottom);
            if (mTimeShareEnable && !mTimeShareState) {
                mPaint.setColor(ChartRenderUtils.getCheckTimeShareBg());
                canvas.drawRoundRect(mDateIndexRect, UIUtil.dpToPx(1.5f), UIUtil.dpToPx(1.5f), mPaint);
            } else {
                mPaint.setColor(ChartRenderUtils.getCrossTextColorBg());
                canvas.drawRoundRect(mDateIndexRect, UIUtil.dpToPx(2), UIUtil.dpToPx(2), mPaint);
            }
            mPaint.setShader(null);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            if (mTimeShareEnable && !mTimeShareState) {
                mPaint.setColor(ChartRenderUtils.getCheckTimeTextColor());
            } else {
                mPaint.setColor(ChartRenderUtils.getCrossTextColor());
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Places the baseline so the text's full height is centered in the label box.
            int y = (int) ((mDateIndexRect.centerY() + (fm.bottom - fm.top) / 2 - fm.descent));
            canvas.drawText(dateIndex, mDateIndexRect.centerX(), y, mPaint);
        } else if (mKLineChart != null && mNodeList != null) {
            // Indices of the lowest and highest bars come from the candle chart, and the prices
            // from the nodes at those indices.
            int minIndex = mKLineChart.getMinIndex();
            drawCandleMinOrMaxPriceText(canvas, minIndex, mKLineChart.getCandleMinY(minIndex), mNodeList.get(minIndex).mLow);

            int maxIndex = mKLineChart.getMaxIndex();
            drawCandleMinOrMaxPriceText(canvas, maxIndex, mKLineChart.getCandleMaxY(maxIndex), mNodeList.get(maxIndex).mHigh);
        }
    }


    /**
     * Recomputes the window and notifies the listener. onKLineMove fires when either end index
     * changed or the window starts at 0, so reaching the oldest bar keeps reporting; onKlineMove
     * fires on every call.
     */
    private void moveKLine() {
        int oldStartIndex = mChartStartIndex;
        int oldEndIndex = mChartEndIndex;
        caculateDispPosition();
        if (mOnKLineListener != null) {
            // The last argument is true while dragging or flinging.
            if (mChartStartIndex == 0 || oldStartIndex != mChartStartIndex || oldEndIndex != mChartEndIndex) {
                mOnKLineListener.onKLineMove((mNodeList != null ? mNodeList.size() : 0), mChartStartIndex,
                        mChartEndIndex, mIsMoving || mKLineScroller.mIsFliping);
            }
            mOnKLineListener.onKlineMove(mChartEndIndex, mIsMoving || mKLineScroller.mIsFliping);
        }
    }

    /**
     * Narrows bars by 2 px, which keeps an odd width odd, down to sNodeWidthMin. The skip flag is
     * set even when the width is already 1 and nothing changes.
     */
    private void zoomIn() {
        ChartRenderUtils.logOut(TAG, "zoomIn");
        mSkipMoveEventAfterZoom = true;
        float NodeWidth = mNodeWidth;
        if (mNodeWidth == 1.0f) {
            return;
        }
        // Example: width 9 becomes 7 while the gap stays 3, so more bars fit on screen.
        NodeWidth -= 2;
        if (NodeWidth < sNodeWidthMin) {
            NodeWidth = sNodeWidthMin;
        }
        reCalculateDispPosition(NodeWidth);
        invalidate();

    }

    /**
     * Widens bars by 2 px up to mNodeWidthMax; the gap does not change.
     */
    private void zoomOut() {
        ChartRenderUtils.logOut(TAG, "zoomOut");
        mSkipMoveEventAfterZoom = true;
        float NodeWidth = mNodeWidth;
        if (mNodeWidth == mNodeWidthMax) {
            return;
        }
        NodeWidth += 2;
        if (NodeWidth > mNodeWidthMax) {
            NodeWidth = mNodeWidthMax;
        }
        reCalculateDispPosition(NodeWidth);
        invalidate();

    }

    /**
     * Pixel center of the bar with this exact time. getIndexFromTime returns -1 when no bar has
     * it.
     */
    private int getXFromTime(long time) {
        return getXFromIndex(getIndexFromTime(time));
    }

    /**
     * Time of the bar under x; an index below 0 is raised to the first bar.
     */
    private long getTimeFromX(int x) {
        return mNodeList.get(Math.max(getIndexFromX(x), 0)).mTime;
    }

    /**
     * Linear scan for an exact time match.
     */
    private int getIndexFromTime(long time) {
        for (int i = 0; i < mNodeList.size(); i++) {
            if (mNodeList.get(i).mTime == time) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Center x of a bar at any index, whether visible or not, relative to the current window.
     */
    private int getXFromIndex(int index) {
        Log.d(TAG, "getXFromIndex: " + mChartOffsetX + "  index =" + index + "  startIndex =" + mChartStartIndex);
        return (int) (mKLineChartRect.left + mChartOffsetX + (index - mChartStartIndex) * (mNodeWidth + mNodeGap)
                + mNodeWidth / 2);
    }

    /**
     * Inverse of getXFromIndex measured from the bar's left edge, capped at the last index.
     * Example: x = left + offset + 25 with step 12 gives 2.08, truncated to start + 2.
     */
    private int getIndexFromX(int x) {
        return Math.min((int) (((x - mKLineChartRect.left - mChartOffsetX)
                / (mNodeWidth + mNodeGap)) + mChartStartIndex), mNodeList.size() - 1);
    }

    /**
     * The button views are not in the hierarchy, so they are drawn by translating the canvas to
     * each button's place and calling draw directly.
     */
    private void drawTechView(Canvas canvas) {
        if (!mShowSubTech) {
            return;
        }

        if (mTechChartPopEnable) {
            canvas.save();
            // Main button: vertically centered in the top text row.
            canvas.translate(mChartMarginX,
                    (mTextHeight - mTechTextHeight) / 2f);
            getMainTechView().draw(canvas);
            canvas.restore();

            canvas.save();
            // Indicator button: centered in the text row below the time strip.
            canvas.translate(mChartMarginX,
                    mTimeTextRect.bottom + mChartMarginY + (mTextHeight - mTechTextHeight) / 2f);
            getSubTechView().draw(canvas);
            canvas.restore();
        }
    }

    private boolean isMainTechClick(int x, int y) {
        return (x < mMainTechRect.right + UIUtil.dpToPx(25)) && y < mMainTechRect.bottom + UIUtil.dpToPx(25);
    }

    private boolean isSubTechClick(int x, int y) {
        return (x < mSubTechRect.right + UIUtil.dpToPx(25)) && y < mSubTechRect.bottom + UIUtil.dpToPx(25) && y > mSubTechRect.top - UIUtil.dpToPx(25);
    }

    /**
     * 计算坐标系基础属性内容
     */
    private synchronized void caculateDispRect(int widthSize, int heightSize) {
        // Stacks the layout from the top: main label row, main chart, time strip, indicator label
        // row, indicator chart. mCellHeight is the height left after the text rows and one y
        // margin. Example: height 1000, text 36, 3 rows and margin 2 give 890, so the main chart
        // is 589 and the indicator 300. Synchronized, so the rectangle writes do not interleave
        // between threads.
        int desiredWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int desiredHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (desiredWidth <= 0 || desiredHeight <= 0) {
            return;
        }
        int oldKWidth = mKLineChartOutLineRect.width();
        // Old height from the top of the label row to the bottom of the time strip, compared below
        // to detect a resize.
        int oldKHeight = mTimeTextRect.bottom - mKLineChartTopTextRect.top;
        mCellHeight = desiredHeight - mTextHeight * mTextLineCount - mChartMarginY;

        caculateMainTechTextDispRect(widthSize, heightSize);

        mKLineChartOutLineRect.top = mKLineChartTopTextRect.bottom;
        mKLineChartOutLineRect.bottom = mKLineChartOutLineRect.top + (int) (mCellHeight * mMainHeightRatio);
        mKLineChartOutLineRect.left = getPaddingLeft();
        mKLineChartOutLineRect.right = getPaddingLeft() + desiredWidth;
        mKLineChartRect.top = mKLineChartOutLineRect.top + mChartMarginY;
        mKLineChartRect.bottom = mKLineChartOutLineRect.bottom - mChartMarginY;
        mKLineChartRect.left = mKLineChartOutLineRect.left + mChartMarginX;
        mKLineChartRect.right = mKLineChartOutLineRect.right - mChartMarginX;

        mTimeTextRect.top = mKLineChartOutLineRect.bottom;
        mTimeTextRect.bottom = mTimeTextRect.top + mTextHeight;
        mTimeTextRect.left = mKLineChartRect.left;
        mTimeTextRect.right = mKLineChartRect.right;


        caculateSubTechTextDispRect(widthSize, heightSize);


        mTechChartOutLineRect.top = mTechChartTopTextRect.bottom;
        mTechChartOutLineRect.bottom = mTechChartOutLineRect.top + (int) (mCellHeight * mSubHeightRatio);
        mTechChartOutLineRect.left = mKLineChartOutLineRect.left;
        mTechChartOutLineRect.right = mKLineChartOutLineRect.right;
        mTechChartRect.top = mTechChartOutLineRect.top + mChartMarginY;
        mTechChartRect.bottom = mTechChartOutLineRect.bottom - 1;
        mTechChartRect.left = mKLineChartRect.left;
        mTechChartRect.right = mKLineChartRect.right;

        mIsAreaInitiated = true;

        updateDisplayRect(mKLineChartRect);

        // On a size change with data loaded, mMaxWidth is reset so the window is re-anchored to
        // the right end at the new width.
        if (mNodeList != null && (oldKWidth != mKLineChartOutLineRect.width()
                || oldKHeight != mTimeTextRect.bottom - mKLineChartTopTextRect.top)) {
            //宽度或高度改变，重新计算显示位置
            mMaxWidth = 0;
            mCaculateDispPositionRunnable.run();
        }
    }

    /**
     * Used when the button enable flag changes: both label rows are laid out again without
     * touching the chart rectangles.
     */
    private void caculateTextDispRect(int widthSize, int heightSize) {
        caculateMainTechTextDispRect(widthSize, heightSize);
        caculateSubTechTextDispRect(widthSize, heightSize);
    }

    /**
     * Lays out the main button in the top-left corner and the label row to its right. The button
     * never gets narrower than mTechMinWidth.
     */
    private void caculateMainTechTextDispRect(int widthSize, int heightSize) {
        int desiredWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int desiredHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (desiredWidth <= 0 || desiredHeight <= 0) {
            return;
        }
        // Width is the text plus 8 dp and 5 dp of padding, if that reaches the minimum. Example at
        // 2x: text 40 px gives 16 + 40 + 10 = 66, which beats the 64 px minimum.
        int width = mTechMinWidth;
        Paint paint = new TextPaint();
        paint.setTextSize(ChartRenderUtils.sp2px(10));
        float textWidth = paint.measureText(getMainTechText().getText().toString());
        float technologyTextWidth = ChartRenderUtils.dip2px(8) + textWidth + ChartRenderUtils.dip2px(5);
        if (technologyTextWidth >= mTechMinWidth) {
            width = (int) textWidth + ChartRenderUtils.dip2px(5) + ChartRenderUtils.dip2px(8);
        }
        //左上角按钮区域
        mMainTechRect.top = getPaddingTop();
        mMainTechRect.bottom = mMainTechRect.top + mTechTextHeight;
        mMainTechRect.left = getPaddingLeft() + mChartMarginX;
        // With buttons disabled the button has zero width and the label row starts at the left
        // margin.
        mMainTechRect.right = mMainTechRect.left + (mTechChartPopEnable ? width : 0);

        //左上角文字区域
        mKLineChartTopTextRect.top = getPaddingTop();
        mKLineChartTopTextRect.bottom = mKLineChartTopTextRect.top + mTextHeight;
        mKLineChartTopTextRect.left = mMainTechRect.right;
        mKLineChartTopTextRect.right = getPaddingLeft() + desiredWidth - mChartMarginX;

        // view
        getMainTechView().measure(mMainTechRect.width(), mMainTechRect.height());
        // Keeps the off-screen button view's size in step with the rectangle it is drawn into.
        getMainTechView().layout(mMainTechRect.left, mMainTechRect.top,
                mMainTechRect.right, mMainTechRect.bottom);
    }

    private void caculateSubTechTextDispRect(int widthSize, int heightSize) {
        // With the indicator hidden its rectangles are not updated and keep their previous values.
        if (!mShowSubTech) return;
        int desiredWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int desiredHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (desiredWidth <= 0 || desiredHeight <= 0) {
            return;
        }
        int width = mTechMinWidth;
        Paint paint = new TextPaint();
        paint.setTextSize(ChartRenderUtils.sp2px(10));
        float textWidth = paint.measureText(getSubTechText().getText().toString());
        float technologyTextWidth = ChartRenderUtils.dip2px(8) + textWidth + ChartRenderUtils.dip2px(5);
        if (technologyTextWidth >= mTechMinWidth) {
            width = (int) textWidth + ChartRenderUtils.dip2px(5) + ChartRenderUtils.dip2px(8);
        }

        // Placed just below the time strip, so caculateDispRect has to lay out the time strip
        // before calling this.
        mSubTechRect.top = mTimeTextRect.bottom + mChartMarginY;
        mSubTechRect.bottom = mSubTechRect.top + mTechTextHeight;
        mSubTechRect.left = mKLineChartRect.left;
        mSubTechRect.right = mSubTechRect.left + (mTechChartPopEnable ? width : 0);

        mTechChartTopTextRect.top = mTimeTextRect.bottom + mChartMarginY;
        mTechChartTopTextRect.bottom = mTechChartTopTextRect.top + mTextHeight;
        mTechChartTopTextRect.left = mSubTechRect.right;
        mTechChartTopTextRect.right = mKLineChartRect.right;

        // view
        getSubTechView().measure(mSubTechRect.width(), mSubTechRect.height());
        getSubTechView().layout(mSubTechRect.left, mSubTechRect.top,
                mSubTechRect.right, mSubTechRect.bottom);
    }

    /**
     * Computes the window on the UI thread once layout is done; otherwise it retries every 100 ms.
     * If the bar count changed while pinned, it re-sends the pinned date instead of a plain
     * redraw.
     */
    private Runnable mCaculateDispPositionRunnable = new Runnable() {
        @Override
        public void run() {
            // The thread test lets callers run it directly from any thread: a worker call just
            // schedules a retry.
            if (mIsAreaInitiated && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                caculateDispPosition();
                if (mNodeSizeChanged && mTimeShareState) {
                    refreshCrossLine(mCrossLineX,mCrossLineY,true);
                } else {
                    postInvalidate();
                }
            } else {
                postDelayed(mCaculateDispPositionRunnable, 100);
            }
        }
    };

    /**
     * Long-press action posted from ACTION_DOWN. It shows the cross line only if the finger is
     * still down and neither zoom nor scrolling has started.
     */
    private Runnable mCrossRunnable = new Runnable() {
        @Override
        public void run() {
            // mIsPointDown is cleared on release or on movement beyond the slop, which stops a
            // late cross line.
            if (!mIsZoom && !mIsMoving && mNodeList != null && mKLineChart != null && mIsPointDown) {
                mIsPointDown = false;
                mIsCrossLineEnable = true;
                refreshCrossLine(mPointDownX, mPointDownY);
            }
        }
    };

    /**
     * Recomputes the content width and scroll position for the current list, then the visible
     * window. The first run, when mMaxWidth is 0, anchors the view at the right end, showing the
     * newest bars.
     */
    private void caculateDispPosition() {
        // Line mode fixes the node width from the chart width and nodeCount on every run, so the
        // width follows rectangle changes.
        if (mIsBtcLineMode) {
            if (mKLineChartRect.width() != 0) {
                mNodeWidth = mKLineChartRect.width() / nodeCount;
                mNodeGap = 0;
            }
        }
        float listSize = mNodeList != null ? mNodeList.size() : 0;
        // Content width is n steps minus one trailing gap. Example: 200 bars, width 9, gap 3 give
        // 2397.
        int maxWidth = (int) (listSize * (mNodeWidth + mNodeGap) - mNodeGap);
        int width = mKLineChartRect.width();
        // When first anchored, content narrower than the chart starts at 0; otherwise the right
        // end lines up with the chart's right edge.
        if (mMaxWidth == 0) {
            mMaxWidth = maxWidth;
            if (maxWidth <= width) {
                mStartX = 0;
            } else {
                mStartX = maxWidth - width;
            }
        } else {
            // Growth keeps the view at the same distance from the right end. Bars added at the
            // left therefore keep the same bars in view.
            if (mMaxWidth < maxWidth) {
                mStartX += maxWidth - mMaxWidth;
            } else if (mMaxWidth > maxWidth) {
                // When the content shrinks, the old scroll position cannot be trusted, so the view
                // jumps back to the right end. This uses the new content width; mMaxWidth is
                // replaced just below.
                if (maxWidth <= width) {
                    mStartX = 0;
                } else {
                    mStartX = maxWidth - width;
                }
            }
            mMaxWidth = maxWidth;
        }
        AppLogger.logDebug(TAG, "caculateDispPosition startX= " + mStartX + "  maxWidth= " + mMaxWidth);
        calculateDispSection();
    }

    /**
     * 计算当前显示内容
     */
    private void calculateDispSection() {
        // Turns the scroll offset into the first visible index, the first bar's pixel offset and
        // the last index that fits.
        int startX;
        ChartRenderUtils.logOut(TAG, "calculateDispSection moveX= " + mMoveX);
        int size = mNodeList != null ? mNodeList.size() : 0;
        if (size > 0) {
            // Adds the live drag or fling offset to the committed start, so an unreleased drag is
            // already visible.
            startX = mStartX + mMoveX;
            int maxOffset;
            // A negative offset, or content narrower than the chart, shows the content from its
            // left edge.
            if (startX < 0 || mMaxWidth < mKLineChartRect.width()) {
                maxOffset = 0;
            } else {
                if (mIsBtcLineMode) {
                    maxOffset = Math.min(startX, mMaxWidth - mKLineChartRect.width());
                } else {
                    // Allows at most half a chart width of empty space past the newest bar, or
                    // none in line mode, matching the clamps applied on release.
                    maxOffset = Math.min(startX, (mMaxWidth - mKLineChartRect.width() / 2));
                }
            }
            // Skips the division when both width and gap are 0, leaving the previous start index
            // in place.
            if (mNodeWidth + mNodeGap != 0) {
                // Example: offset 1000 and step 12 give start index 83.
                mChartStartIndex = (int) (maxOffset / (mNodeWidth + mNodeGap));
            }
            if (mChartStartIndex <= 0) {
                mChartStartIndex = 0;
            }
            // Zero or negative: how far the first bar sticks out past the left edge. In the
            // example, 83 × 12 − 1000 = −4.
            mChartOffsetX = (int) (mChartStartIndex * (mNodeWidth + mNodeGap) - maxOffset);
            mChartEndIndex = mChartStartIndex;
            // Extends the end until the bars fill the chart width or the list runs out. In the
            // example with width 1000 it stops at 84 bars, end index 166.
            while ((mChartEndIndex - mChartStartIndex + 1) * (mNodeWidth + mNodeGap) + mChartOffsetX < mKLineChartRect.width()) {
                if (mChartEndIndex < size - 1) {
                    mChartEndIndex++;
                } else {
                    break;
                }
            }
        }
        ChartRenderUtils.logOut(TAG, "calculateDispSection end mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex + " mChartOffsetX = " + mChartOffsetX);
    }

    /**
     * Applies a new node width and keeps the bar at the center of the chart in place by scaling
     * the scroll position with the ratio of new to old content width.
     */
    private void reCalculateDispPosition(float nodeWidth) {
        float listSize = mNodeList != null ? mNodeList.size() : 0;
        // Uses the current gap, so zoom changes only the bar width.
        int maxWidth = (int) (listSize * (nodeWidth + mNodeGap) - mNodeGap);
        int width = mKLineChartRect.width();
        if (maxWidth <= width) {
            mStartX = 0;
        } else {
            //按缩放比例保持显示中心位置
            int halfWidth = width / 2;
            // Example: start 1000, chart 1000, old 2397, new 2797 give (1500 × 2797 / 2397) − 500
            // ≈ 1250.
            int startX = (int) ((mStartX + halfWidth) * ((float) maxWidth / mMaxWidth)) - halfWidth;
            mStartX = startX;
            if (startX < 0) {
                mStartX = 0;
            } else if (startX > maxWidth - width) {
                mStartX = maxWidth - width;
            }
        }
        mMaxWidth = maxWidth;
        mNodeWidth = nodeWidth;
        calculateDispSection();
    }

    /**
     * Returns the supported indicator after the current one, in lower case, wrapping to the first.
     * An unknown current type also yields the first.
     */
    private String findNextTechType(String currentType) {
        for (int i = 0; i < mSupportTechList.size(); i++) {
            if (currentType.equalsIgnoreCase(mSupportTechList.get(i))) {
                if (i < mSupportTechList.size() - 1) {
                    return mSupportTechList.get(i + 1).toLowerCase();
                } else {
                    break;
                }
            }
        }
        // This line is reached both after the last entry and when no entry matched.
        return mSupportTechList.get(0).toLowerCase();
    }

    /**
     * A changed cost price recomputes the window and redraws, but only while the view is shown.
     */
    public void setHoldCostPrice(double holdCostPrice) {
        if (mCostPrice != holdCostPrice) {
            mCostPrice = holdCostPrice;
            // isShown is false when the view or any ancestor is not visible, or when it is not
            // attached.
            if (isShown()) {
                mCaculateDispPositionRunnable.run();
            }
        }
    }

    public void setShowCostLine(boolean showCostLine) {
        if (mIsShowCostLine != showCostLine) {
            mIsShowCostLine = showCostLine;
        }
    }

    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        mAutoHideCrossLine = autoHideCrossLine;
    }

    public void setShowPriceLine(boolean showPriceLine) {
        if (mIsShowPriceLine != showPriceLine) {
            mIsShowPriceLine = showPriceLine;
            if (mKLineChart != null) {
                mKLineChart.setShowPriceLine(showPriceLine);
            }
        }
    }

    public void setShowCompanyAct(boolean showCompanyAct) {
        if (mIsShowCompanyAct != showCompanyAct) {
            mIsShowCompanyAct = showCompanyAct;
            if (mKLineChart != null) {
                mKLineChart.setShowCompanyAct(showCompanyAct);
            }
        }
    }

    public boolean isCrossLineEnable() {
        return mIsCrossLineEnable;
    }

    /**
     * Showing the indicator splits the cell height 0.662 to 0.338 with three text rows. Hiding it
     * gives the main chart all of it with two rows. requestLayout leads to onMeasure, which
     * rebuilds the rectangles.
     */
    public void setSubTechVisible(boolean showSub) {
        if (mShowSubTech == showSub) {
            return;
        }
        mShowSubTech = showSub;
        if (mShowSubTech) {
            mMainHeightRatio = 0.662;
            mSubHeightRatio = 0.338;
            mTextLineCount = 3;
        } else {
            mMainHeightRatio = 1;
            mSubHeightRatio = 0;
            mTextLineCount = 2;
        }
        // The candle chart is rebuilt because its rectangles change height in the next layout.
        rebuildKLineChart();
        requestLayout();
    }

    public void setShowOrderTrade(boolean showOrderTrade) {
        if (mIsShowOrderTrade != showOrderTrade) {
            mIsShowOrderTrade = showOrderTrade;
            if (mKLineChart != null) {
                mKLineChart.setShowOrderTrade(showOrderTrade);
            }
        }
    }

    public void setKlineChatListener(IKlineChatListener klineChatListener) {
        mIKlineChatListener = klineChatListener;
        if (mKLineChart != null) {
            mKLineChart.setKlineChatListener(mIKlineChatListener);
        }
    }

    public void setTechChartChangeEnable(boolean techChartChangeEnable) {
        mTechChartChangeEnable = techChartChangeEnable;
    }

    /**
     * Recomputes both label rows for the new button width and rebuilds both charts so their top
     * text areas match.
     */
    public void setTechChartPopEnable(boolean techChartPopEnable) {
        if (mTechChartPopEnable != techChartPopEnable) {
            mTechChartPopEnable = techChartPopEnable;
            // getWidth and getHeight are 0 before the first layout, in which case the text layout
            // returns early.
            caculateTextDispRect(getWidth(), getHeight());
            rebuildKLineChart();
            rebuildKTechChart();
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

    /**
     * 设置主图和副图顶部文字View的 底部margin
     *
     * @param topMargin    主图和副图共用的margin
     */
    public void setTopLabelMargin(int topMargin) {
        // Uses one margin for both the candle chart and the indicator chart.
        setTopLabelMargin(topMargin, topMargin);
    }

    /**
     * Each margin is forwarded only when it changed, the first to the candle chart and the second
     * to the indicator chart.
     */
    public void setTopLabelMargin(int topMargin, int bottomMargin) {
        if (mTopLabelMargin != topMargin) {
            mTopLabelMargin = topMargin;
            if (mKLineChart != null) {
                mKLineChart.setTopLabelMargin(topMargin);
            }
        }
        if (mBottomLabelMargin != bottomMargin) {
            mBottomLabelMargin = bottomMargin;
            if (mTechChart != null) {
                mTechChart.setTopLabelMargin(bottomMargin);
            }
        }
    }

    /**
     * True when bars are at the minimum zoom width or line mode is on; in either case the min/max
     * price labels are not drawn.
     */
    public boolean isBrokeLineMode() {
        return mNodeWidth == sNodeWidthMin || mIsBtcLineMode;
    }

    /**
     * Hides the cross line; posted from release with auto-hide and removed on the next
     * ACTION_DOWN.
     */
    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };

    /**
     * Recomputes the cross line without sending a time-share date to the listener.
     */
    private void refreshCrossLine(int x, int y) {
        refreshCrossLine(x, y, false);
    }

    /**
     * Snaps the cross line to the center of the bar under x. If that center lies outside the chart
     * rectangle, as with a half-visible edge bar, it steps the index inward until the center is
     * inside or the list ends. y is clamped to the main plotting area. Turned off, all three
     * values become -1.
     */
    private void refreshCrossLine(int x, int y, boolean triggerListener) {
        if (mIsCrossLineEnable || mTimeShareState) {
            int size = mNodeList != null ? mNodeList.size() : 0;
            // Example: x over the 4th visible bar with start 83 gives index 86.
            mCrossLineIndex = getIndexFromX(x);
            if (mCrossLineIndex >= size) {
                mCrossLineIndex = size - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }
            mCrossLineX = (int) (mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex)
                    * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
            // Walks right while the center is left of the chart, up to the last bar.
            while (mCrossLineX < mKLineChartRect.left) {
                if (mCrossLineIndex < size - 1) {
                    mCrossLineX = (int) (mKLineChartRect.left + mChartOffsetX + (++mCrossLineIndex - mChartStartIndex)
                            * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
                } else {
                    break;
                }
            }
            // Walks left while the center is right of the chart, down to bar 0.
            while (mCrossLineX > mKLineChartRect.right) {
                if (mCrossLineIndex > 0) {
                    mCrossLineX = (int) (mKLineChartRect.left + mChartOffsetX + (--mCrossLineIndex - mChartStartIndex)
                            * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
                } else {
                    break;
                }
            }
            // With an empty list size − 1 is −1, then the max raises it to 0.
            mCrossLineIndex = Math.min(mCrossLineIndex, size - 1);
            mCrossLineIndex = Math.max(mCrossLineIndex, 0);
            mCrossLineY = y;
            if (mCrossLineY < mKLineChartRect.top) {
                mCrossLineY = mKLineChartRect.top;
            } else if (mCrossLineY > mKLineChartRect.bottom) {
                mCrossLineY = mKLineChartRect.bottom;
            }
        } else {
            // All three are reset to -1, which drawCrossLine and the listener read as no cross
            // line.
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }
        notifyCrossLineChanged(triggerListener);
    }

    /**
     * Reports every change to onCrossLineChange, with a null node when the index is -1. The pinned
     * date goes to onTimeShareDateChanged only when pinned and asked for.
     */
    private void notifyCrossLineChanged(boolean triggerListener) {
        KLineNode node = mCrossLineIndex >= 0 ? mNodeList.get(mCrossLineIndex) : null;
        if (mOnKLineListener != null) {
            mOnKLineListener.onCrossLineChange(mCrossLineIndex, node);
            // triggerListener is true for pinning, release, window changes while pinned, and the
            // end of a fling.
            if (mTimeShareState && triggerListener) {
                mOnKLineListener.onTimeShareDateChanged(mNodeList, mCrossLineIndex);
            }
        }
        ChartRenderUtils.logOut(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX
                + " mCrossLineY = " + mCrossLineY);
        invalidate();
    }

    /**
     * Ignores quotes with neither stock nor crypto data. The quote is stored for candle charts
     * built later, and crypto quotes set the price decimals.
     */
    public void updateQuote(QuoteInfo quote) {
        if (quote == null || (quote.getQuote_data() == null && quote.getCryptos_quote_data() == null)) {
            return;
        }

        // The change values of the previous and new quotes are compared below to decide whether to
        // redraw.
        Double preChange = QuoteUtil.getQuoteChange(mQuoteInfo);
        Double newChange = QuoteUtil.getQuoteChange(quote);

        mQuoteInfo = quote;
        if (quote.getCryptos_quote_data() != null) {
            //币股币时，设置K线小数点位数
            mPriceBase = QuoteUtil.getQuotePriceBase(quote);
        }

        // The indicator chart receives the quote; with no indicator chart, no redraw is requested.
        if (mTechChart == null) {
            return;
        }
        mTechChart.setQuoteInfo(quote);
        if (preChange == null) {
            postInvalidate();
            return;
        }
        // A missing previous change is handled above, and a missing new change means no redraw
        // here.
        if (newChange != null && ((preChange > 0 && newChange <= 0) || preChange < 0 || newChange >= 0
                || (preChange == 0 && newChange != 0))) {
            postInvalidate();
        }
    }

    /**
     * Turns fling gestures into scrolling. The Scroller's x position becomes the negative of
     * mMoveX on each frame, and stopFliping commits it into mStartX.
     */
    private final class KLineScroller {
        /**
         * Started at 0 for each fling, so its position is the distance travelled, not an absolute
         * offset.
         */
        protected Scroller mScroller = new Scroller(getContext());
        /**
         * Guards startFliping against a second fling and lets stopFliping know there is something
         * to commit.
         */
        private boolean mIsFliping = false;
        /**
         * Handles fling and double tap. The other callbacks return false or do nothing so they
         * consume nothing.
         */
        private GestureDetector mDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            // The bounds limit travel to one velocity's worth in the fling direction. Swiping
            // right gives positive velocity and a positive x, so mMoveX turns negative and earlier
            // bars come into view.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Example: velocity 1500 allows x from 0 to 1500; velocity −1500 allows −1500 to
                // 0.
                if (velocityX > 0) {
                    startFliping(0, (int) velocityX, 0, (int) velocityX);
                } else {
                    startFliping(0, (int) velocityX, (int) velocityX, 0);
                }
                return false;
            }

            // Forwarded to the listener when tapped inside the main chart, or anywhere when
            // indicator cycling is off. The listener's return value is used, and nothing is
            // forwarded while pinned.
            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                if (!mTechChartChangeEnable || mKLineChartRect.contains(x, y)) {
                    if (mOnKLineListener != null) {
                        if (!mTimeShareState) {
                            return mOnKLineListener.onChartDoubleClick();
                        }
                    }
                }
                return super.onDoubleTap(ev);
            }
        }, new Handler(Looper.getMainLooper()));

        /**
         * Ignored if a fling is already running; otherwise starts the scroller and requests a
         * frame to drive it.
         */
        private void startFliping(int x, int y, int startX, int maxX) {
            if (mIsFliping) {
                return;
            }
            mIsFliping = true;
            mScroller.fling(x, 0, y, 0, startX, maxX, 0, 0);
            postInvalidate();
        }

        /**
         * Stops any running fling, commits mMoveX into mStartX, clamps it, and updates the window.
         * While pinned it sends the date again.
         */
        private void stopFliping() {
            if (mScroller.computeScrollOffset() || mIsFliping) {
                mScroller.forceFinished(true);
                mIsFliping = false;
                // Committing before clamping means the clamp sees the full travelled distance.
                mStartX += mMoveX;
                mMoveX = 0;
                // Allows half a chart width of empty space, as for a normal drag release.
                if (mStartX > mMaxWidth - mKLineChartRect.width() / 2) {
                    mStartX = mMaxWidth - mKLineChartRect.width() / 2;
                }
                if (mStartX < 0) {
                    mStartX = 0;
                }
                moveKLine();
                // A pinned cross line follows its pixel position to whichever bar ends up under it
                // after the fling.
                if (mTimeShareState){
                    AppLogger.logError(TAG,"mCrossLineIndex stopFliping");
                    refreshCrossLine(mCrossLineX,mCrossLineY,true);
                }else {
                    postInvalidate();
                }
            }
        }

        /**
         * The detector runs first. A new ACTION_DOWN then stops any fling so touching the chart
         * halts momentum.
         */
        private void onTouchEvent(MotionEvent event) {
            mDetector.onTouchEvent(event);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                if (mIsFliping) {
                    stopFliping();
                }
            }
        }

        /**
         * Advances the fling each frame and stops it when the scroll would reach 0 or the right
         * limit, letting stopFliping clamp the final position.
         */
        private void computeScroll() {

            if (mScroller.computeScrollOffset()) {
                ChartRenderUtils.logOut(TAG, "Scroller x = " + mScroller.getCurrX());
                // Moves opposite to the Scroller x, like the drag offset that is mPointDownX minus
                // x.
                mMoveX = -mScroller.getCurrX();
                int scrollX = mStartX + mMoveX;
                // Both bounds are exclusive, so a frame landing exactly on the limit also ends the
                // fling.
                if (scrollX < (mMaxWidth - mKLineChartRect.width() / 2) && scrollX > 0) {
                    moveKLine();
                    postInvalidate();
                } else {
                    stopFliping();
                }
            } else if (mIsFliping) {
                // The Scroller finished by itself; the last offset still has to be committed.
                ChartRenderUtils.logOut(TAG, "Scroller over");
                stopFliping();
            }
        }
    }

    /**
     * Callbacks from this view, made from touch handling, posted publish steps or runnables on the
     * UI thread.
     */
    public interface OnKLineListener {
        void onChartClick();

        boolean onChartDoubleClick();

        /**
         * The last argument receives true while dragging or flinging.
         */
        void onKLineMove(int size, int startPos, int endPos, boolean stopMove);

        /**
         * The int argument receives the current cross-line index into the given list.
         */
        void onTimeShareDateChanged(List<KLineNode> node, int isMillis);

        /**
         * 指标文字点击
         */
        void onMainTechClick(View view, Rect constraints, int x, int y);

        void onSubTechClick(View view, Rect constraints);

        /**
         * 指标切换
         */
        void onTechChange(String techType);

        void onKlineMove(int endIndex, boolean isMoving);

        /**
         * Index -1 with a null node means the cross line was turned off.
         */
        void onCrossLineChange(int crossIndex, KLineNode node);

        /**
         * Called with the node width from before and after each two-finger move; both can be
         * equal.
         */
        void onKLineZoom(float oldWidth, float newWidth);
    }

    public interface OnDrawStatusChangeListener {
        void onDrawStatusChange(DrawStatus status, Shape shape);

        void outside(String message);
    }

    /**
     * Compares against half the measured width, padding included, while mCrossLineX is measured in
     * view coordinates.
     */
    public boolean isCrossLineXBeyondCenter() {
        return mCrossLineX >= getMeasuredWidth() / 2;
    }

    /**
     * A response equal to the current one is ignored. Otherwise the new response is stored for
     * future channel charts and applied to the current chart on the UI thread, or a chart is built
     * when none exists yet.
     */
    public void setHasSignalRight(SignalRightResponse signalRight) {
        // equals decides sameness, so a new but equal response object causes no work.
        if (mSignalRightResponse != null && mSignalRightResponse.equals(signalRight)) {
            return;
        }
        mSignalRightResponse = signalRight;
        // The work is sent to the pool and the lock is taken, but both branches hand the chart
        // change to the UI thread with post().
        SingleManager.getThreadPool().execute(() -> {
            KLineChartCandle lastKline = null;
            synchronized (mNodeMap) {
                // An existing chart is updated in place. Only the channel chart subclass takes the
                // response; other chart types just redraw.
                if (mKLineChart != null) {
                    post(() -> {
                        if (mKLineChart == null) {
                            return;
                        }
                        if (mKLineChart instanceof  KLineChartZaldavexChannel){
                            ((KLineChartZaldavexChannel) mKLineChart).setHasSignalRight(signalRight);
                        }
                        invalidate();
                    });
                } else {
                    // Built over the current snapshot. bulidKLineCandleChart copies the cached
                    // response into a channel chart it creates, and the posted code sets it again.
                    lastKline = bulidKLineCandleChart(mKLineChartType, mNodeList, mKLineChartRect, mKLineChartTopTextRect);
                    final KLineChartCandle finalLastKline = lastKline;
                    post(() -> {
                        mKLineChart = finalLastKline;
                        if (mKLineChart instanceof  KLineChartZaldavexChannel){
                            ((KLineChartZaldavexChannel) mKLineChart).setHasSignalRight(signalRight);
                        }
                        invalidate();
                    });
                }
            }
        });
    }

    /**
     * Returns the stored response, which is null until one is set.
     */
    public SignalRightResponse isHasSignalRight() {
        return mSignalRightResponse;
    }
}
