/*
 * Hosts the portrait quote chart. The tab row and the minute popup choose a chart type, initChart
 * swaps the time-share view or the K-line view into the container, and loadChart opens a quote
 * stream whose results onStream passes to the view still showing. These steps share the chart
 * type, the bound stock, the paused flag and the one kept stream subscription. initChart and
 * loadChart do nothing until bindStock has run, resumeChart starts data, and pauseChart or
 * detaching stops it. An order-book panel under the chart is inflated only when the one-day
 * time-share chart first shows it.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fentalor.stock.R;
import com.fentalor.stock.databinding.LayoutPortChartsBinding;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.module.quote.stockquote.views.BaseQuoteView;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.MinuteSelectPopup;
import com.fentalor.stock.module.quote.stockquote.views.StallFrameLayout;
import com.fentalor.stock.module.quote.view.MinTabText;
import com.fentalor.stock.module.quote.view.drawLine.DrawLineView;
import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import java.util.ArrayList;
import java.util.List;

import app.chart.settings.ChartSettingDialog;
import app.event.KLineRefreshEvent;
import app.kline.KLinePoint;
import app.kline.KLineView;
import app.setting.GlobalSettingManager;
import app.util2.SharedPrefsHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import kline.settings.KlineCoreSettings;
import quote.QuotePoint;

/**
 * Portrait chart panel: the time-share chart (1 or 5 days) or the K-line chart of the period
 * picked in the tab row; the minute periods sit behind the minute tab. The chart type is the tab
 * index, or 7 plus the index of a minute period, and the user's pick is stored under
 * "key_chart_type". Data comes from the quote streams while the chart is resumed.
 */
public class ChartsPortLayout extends LinearLayout {

    /**
     * Receives the chart type after every selectChart, whether it came from a tab, the minute
     * popup or a caller.
     */
    public interface TabChangeCallBack {
        void onTabChange(int chartType);
    }

    /**
     * Chart of each tab: a negative value is a time-share chart of that many days, any other a
     * K-line type (7 day, 8 week, 9 month, 10 quarter, 11 year, 1 to 5 the minute periods).
     */
    private static final int[] STOCK_CHARTS = {-1, -5, 7, 8, 9, 10, 11};
    /**
     * Replaces STOCK_CHARTS for US options: the last four tabs are minute K-lines (types 1, 2, 3
     * and 5), and the minute tab is hidden.
     */
    private static final int[] US_OPTION_CHARTS = {-1, -5, 7, 1, 2, 3, 5};
    /**
     * Chart type 7 + i maps to MINUTE_CHARTS[i], so chart type 9 gives K-line type 3.
     */
    private static final int[] MINUTE_CHARTS = {1, 2, 3, 4, 5};
    /**
     * Chart types from this value up belong to the minute popup, and those below it to the tab
     * row.
     */
    private static final int MINUTE_BASE = 7;

    protected final String TAG = getClass().getSimpleName();
    protected ChartTabLayout tabLayout;
    protected FrameLayout chartContainer;
    protected StateLayout stateLayout;
    protected SeltaLixView seltaLixView;
    protected KLineView kLineView;
    protected MinTabText minuteTab;
    protected View klineSettingView;
    protected View tickCloseView;
    protected ViewStub tickStub;
    protected StallFrameLayout tickLayout;
    protected Stock stock;
    protected QuoteInfo quoteInfo;
    protected int greyType;
    protected int marketStatus;
    /**
     * Holds the tab index, or 7 plus the minute index; chartKind() turns it into the view kind.
     */
    protected int chartType;
    /**
     * Starts true, so nothing loads before resumeChart; loadChart returns early while it is set.
     */
    protected boolean paused;
    protected BaseQuoteView.ChartListener crossCallBack;
    private TabChangeCallBack tabChangeCallBack;
    private MinuteSelectPopup minutePopup;
    /**
     * Holds the single kept subscription, which each loadChart replaces or disposes; load-more
     * requests are never stored here.
     */
    private Disposable streamDisposable;
    /**
     * Holds the chart-refresh event subscription from attach until detach.
     */
    private Disposable refreshDisposable;

    public ChartsPortLayout(Context context) {
        this(context, null);
    }

    public ChartsPortLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        greyType = 1;
        paused = true;
        // The K-line view is created in code and only enters the layout when initChart adds it.
        kLineView = new KLineView(context);
        initViews();
        initListeners();
    }

    protected void initViews() {
        LayoutPortChartsBinding binding = LayoutPortChartsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        tabLayout = binding.chartsTab;
        chartContainer = binding.chartViewContainer;
        stateLayout = binding.stateLayout;
        seltaLixView = binding.seltaLixView;
        minuteTab = binding.klineMiniTv;
        klineSettingView = binding.klineSetTv;
        tickCloseView = binding.tickCloseIv;
        tickStub = binding.buysellTradeView;
        // The order-book panel stays a stub until updateTickView first needs it.
        tickStub.setLayoutResource(R.layout.layout_tick_deal_port);
        binding.usGearTv.setVisibility(GONE);
        klineSettingView.setOnClickListener(v -> new ChartSettingDialog(getContext(), stock, 0).show());
        tickCloseView.setOnClickListener(v -> {
            // Flips the stored show flag, which defaults to true, and applies it at once; the flag
            // only matters on the one-day time-share chart.
            boolean show = !SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true);
            SharedPrefsHolder.getPrefs().putBoolean("key_show_tick", show);
            updateTickView();
        });
    }

    private void initListeners() {
        ((ViewGroup) seltaLixView.getParent()).removeView(seltaLixView);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onUserSelect(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
        minuteTab.setOnClickListener(this::showMinutePopup);
        // Retrying from the error state reloads the current chart with the loading indicator.
        stateLayout.setOnReloadListener(() -> loadChart(true));
        seltaLixView.setSeltaLixListener(new SeltaLixView.SeltaLixListener() {
            @Override
            public boolean onChartDoubleClick() {
                return openLandscape();
            }

            @Override
            public void onNodeSelected(QuotePoint node) {
                // Sends the touched point only while the cross line is active and null otherwise,
                // which tells the listener the cross line is gone.
                if (crossCallBack != null) {
                    crossCallBack.onKLineChanged(seltaLixView.isCrossLineActive() ? node : null, marketStatus);
                }
            }

            @Override
            public void onChartClick() {
            }
        });
        kLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onKLineMove(int totalDataCount, int startIndex, int endIndex, boolean refresh) {
            }

            @Override
            public void onCrossLineChanged(int crossIndex, KLinePoint crossCandle) {
                if (crossCallBack != null) {
                    // A cross index of -1 means the cross line was released, so it is reported as
                    // null.
                    crossCallBack.onSeltaLixChanged(crossIndex == -1 ? null : crossCandle, marketStatus);
                }
            }

            @Override
            public void onMainTechClick(View view, Rect communityTechRect, int x, int y) {
            }

            @Override
            public void onTimeShareDateChanged(List<KLinePoint> newData, int preCrossIndex) {
            }

            @Override
            public void onSubTechClick(View view, Rect ivTechRect) {
            }

            @Override
            public void onTechChange(String techType) {
            }

            @Override
            public void onCandleWidthChanged(int from, int to) {
            }

            @Override
            public void onKlineMove(int endIndex, boolean needLoadMore) {
                // Scrolled to the oldest bar: the bars before it are requested and added.
                if (needLoadMore) {
                    // Watched without keeping, so the older bars arrive once through onStream and
                    // the live subscription is not replaced.
                    watch(buildKLineStream(kLineView.getBeginNodeTime()), false);
                }
            }

            @Override
            public void onChartClick() {
            }

            @Override
            public boolean onChartDoubleClick() {
                return openLandscape();
            }
        });
    }

    /**
     * Returns whether the landscape page was opened; nothing opens before a stock is bound.
     */
    private boolean openLandscape() {
        if (stock == null) {
            return false;
        }
        StockQuoteLandActivity.startActivity(getContext(), stock, true, false);
        return true;
    }

    private void showMinutePopup(View anchor) {
        if (minutePopup == null) {
            minutePopup = new MinuteSelectPopup(getContext());
            // The popup is created once and reused; the chosen row becomes chart type 7 +
            // position.
            minutePopup.setCallback((position, item) -> {
                minutePopup.dismiss();
                onUserSelect(MINUTE_BASE + position);
            });
        }
        minutePopup.setSelectedIndex(chartType - MINUTE_BASE);
        minutePopup.showAsDropDown(anchor);
    }

    private void onUserSelect(int type) {
        selectChart(type);
        // US option picks are not stored, so bindStock always reopens them on tab 0.
        if (!stock.isUSStockOpt()) {
            SettingsCache.getSettings().putInt("key_chart_type", type);
        }
    }

    private int[] charts() {
        // With no stock bound, the stock table is used.
        return stock != null && stock.isUSStockOpt() ? US_OPTION_CHARTS : STOCK_CHARTS;
    }

    /**
     * Negative: a time-share chart of that many days; otherwise the K-line type.
     */
    protected int chartKind() {
        // For example, for a stock chartType 1 gives STOCK_CHARTS[1] = -5, a five-day time-share
        // chart, and chartType 8 gives MINUTE_CHARTS[1] = 2.
        return chartType >= MINUTE_BASE ? MINUTE_CHARTS[chartType - MINUTE_BASE] : charts()[chartType];
    }

    protected boolean isKLineShowing() {
        // No table holds 0, so every kind is either a time-share chart (negative) or a K-line
        // chart (positive).
        return chartKind() > 0;
    }

    protected DrawLineView currentChart() {
        return isKLineShowing() ? kLineView : seltaLixView;
    }

    public void bindStock(Stock stock) {
        // Binding the same stock id again only swaps the object and keeps the tabs, the chart type
        // and the loaded data.
        boolean changed = this.stock == null || !this.stock.equalsId(stock);
        this.stock = stock;
        if (!changed) {
            return;
        }
        // Builds one tab per title from the string array that matches the table charts() picks.
        String[] titles = getResources().getStringArray(stock.isUSStockOpt() ? R.array.charts_usoption_title : R.array.charts_stock_title);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabLayout.setTabData(tabs);
        minuteTab.setVisibility(stock.isUSStockOpt() ? GONE : VISIBLE);
        if (tickLayout != null) {
            tickLayout.setStock(stock);
        }
        // US options always open on tab 0; other stocks reopen the last stored pick.
        int saved = stock.isUSStockOpt() ? 0 : SettingsCache.getSettings().getInt("key_chart_type", 0);
        // Stored values of 12 or more fall back to 0; 11 (7 + 4) is the last minute period.
        chartType = saved < MINUTE_BASE + MINUTE_CHARTS.length ? saved : 0;
        // Only the tab state is set here; building and loading the chart is left to initChart and
        // loadChart.
        updateTabs();
    }

    private void updateTabs() {
        // Passes -1 to clear the tab row while a minute period is chosen; the minute tab then
        // takes the highlight and shows the period's title.
        tabLayout.setCurrentTab(chartType < MINUTE_BASE ? chartType : -1);
        minuteTab.setSelected(chartType >= MINUTE_BASE);
        if (chartType >= MINUTE_BASE) {
            minuteTab.setText(getResources().getStringArray(R.array.charts_stock_minute)[chartType - MINUTE_BASE]);
        }
    }

    public void selectChart(int type) {
        chartType = type;
        updateTabs();
        if (tabChangeCallBack != null) {
            tabChangeCallBack.onTabChange(type);
        }
        // initChart clears the old view's data before loadChart drops the old stream and
        // subscribes to the new one.
        initChart();
        loadChart(true);
    }

    /**
     * Puts the chart of the current type into the container, empty until its data arrives.
     */
    public void initChart() {
        if (stock == null) {
            return;
        }
        int kind = chartKind();
        // Clears the previous chart first, because both chart views are reused across types and
        // may be in only one parent at a time.
        chartContainer.removeAllViews();
        if (kind < 0) {
            seltaLixView.resetChart();
            // The size of the kind is the day count, so -5 gives a five-day chart.
            seltaLixView.setDays(-kind);
            seltaLixView.setStock(stock);
            seltaLixView.updateQuote(quoteInfo);
        } else {
            kLineView.clearData();
            kLineView.setKLineType(kind);
            // Reads the stored candle shape on every rebuild, so a setting change takes effect on
            // the next initChart.
            kLineView.setKLineShape(KlineCoreSettings.getStorage().getInt("key_shape_type", 0));
            kLineView.setStock(stock);
        }
        DrawLineView chart = currentChart();
        // The chart and its drawing overlay both fill the container, and the overlay is added last
        // so it lies on top.
        chartContainer.addView(chart, -1, -1);
        chartContainer.addView(chart.getDrawingView(), -1, -1);
        updateTickView();
    }

    private void updateTickView() {
        // Only kind -1, the one-day time-share chart, can show the panel; five-day and K-line
        // charts hide it.
        boolean show = chartKind() == -1 && SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true);
        // The panel is inflated the first time it is shown and given the current stock, quote,
        // market status and grey type; the setters below keep it up to date afterwards.
        if (tickLayout == null && show && tickStub != null) {
            tickLayout = (StallFrameLayout) tickStub.inflate();
            tickLayout.setGreyType(greyType);
            tickLayout.setStock(stock);
            tickLayout.setFiveStall(quoteInfo);
            tickLayout.setDepth(marketStatus);
        }
        if (tickLayout != null) {
            tickLayout.setVisibility(show ? VISIBLE : GONE);
        }
        tickCloseView.setSelected(show);
    }

    /**
     * A negative type reloads the chart on show; any other switches to that chart type first.
     */
    public void loadKLine(boolean showLoading, int type) {
        if (type >= 0) {
            selectChart(type);
        } else {
            loadChart(showLoading);
        }
    }

    protected void loadChart(boolean showLoading) {
        // The old stream is dropped even when nothing new loads, so a paused view or one with no
        // stock keeps no live subscription.
        disposeStream();
        if (stock == null || paused) {
            return;
        }
        if (showLoading) {
            stateLayout.showLoading();
        }
        int kind = chartKind();
        if (kind < 0) {
            watch(QuoteManager.buildSeltaLixStream(stock, -kind, permission()), true);
        } else {
            // Begin time 0 is used for the first K-line load, while onKlineMove passes the oldest
            // shown bar's time to fetch earlier bars.
            watch(buildKLineStream(0), true);
        }
    }

    private int permission() {
        // Grey-flagged stocks count as level 3, whatever the user's market permission is.
        return stock.isGrey_flag() ? 3 : SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
    }

    private KLineStream buildKLineStream(long beginTime) {
        // US options and forex have no price adjustment.
        int adjust = stock.isUSStockOpt() || stock.isFXStock() ? 0 : KlineCoreSettings.getAdjustedType();
        return QuoteManager.buildKLineStream(stock, chartKind(), adjust, beginTime, 300, permission());
    }

    /**
     * Permission 2 and up subscribes to pushes and resends at the resend rate, 1 requests once,
     * lower levels poll at the delayed rate. Only the first request keeps its subscription, so
     * switching the chart drops the earlier stream.
     */
    private <T extends SubscribableStream> void watch(T stream, boolean keep) {
        int permission = permission();
        int interval = 0;
        // Push subscription is enabled only for the kept stream, and only at level 2 or above.
        stream.setSubscribeEnable(keep && permission >= 2);
        if (permission >= 2) {
            interval = GlobalSettingManager.getInstance().getQuotesResendFreq();
        } else if (permission == 0) {
            interval = stream instanceof KLineStream ? GlobalSettingManager.getInstance().getDelayKlineFreq()
                    : GlobalSettingManager.getInstance().getDelaySeltalixFreq();
        }
        // A stream that is not kept always gets interval 0; only data-source emissions reach
        // onStream, and they arrive on the main thread.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, keep ? interval : 0)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (keep) {
                            // Stored as soon as the subscription starts, so a later loadChart,
                            // pause or detach can cancel it before any data arrives.
                            streamDisposable = d;
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        super.onNext(t);
                        onStream(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateLayout.showError();
                    }
                });
    }

    private void onStream(DomainModelStream stream) {
        if (!stream.isSuccessed()) {
            // A failure that did not come from a request source leaves the current content as it
            // is.
            if (stream.isRequestSource()) {
                stateLayout.showError();
            }
            return;
        }
        stateLayout.showContent();
        if (stream instanceof SeltaLixStream) {
            // Data for a chart that is no longer showing is dropped, for example a time-share
            // result that arrives after a switch to K-line.
            if (chartKind() < 0) {
                seltaLixView.updateStream((SeltaLixStream) stream);
            }
        } else if (isKLineShowing()) {
            kLineView.addKLineStream((KLineStream) stream);
            onKLineData();
        }
    }

    /**
     * Subclasses can react here after K-line data is added; the method is empty here.
     */
    protected void onKLineData() {
    }

    private void disposeStream() {
        if (streamDisposable != null) {
            streamDisposable.dispose();
            streamDisposable = null;
        }
    }

    public void pauseChart() {
        // Setting paused first turns later loadChart calls into no-ops until resumeChart; the tick
        // panel stops its own refresh.
        paused = true;
        disposeStream();
        if (tickLayout != null) {
            tickLayout.stopRefresh();
        }
    }

    public void resumeChart() {
        paused = false;
        // The chart is built on the first resume only; later resumes reuse the existing view and
        // reload it without the loading indicator.
        if (chartContainer.getChildCount() == 0) {
            initChart();
        }
        loadChart(false);
        if (tickLayout != null) {
            tickLayout.refreshStall();
        }
    }

    public void refreshChart() {
        loadChart(false);
    }

    /**
     * Follows a chart type picked elsewhere, such as on the landscape page.
     */
    public void checkChartTypeChanged() {
        if (stock == null || stock.isUSStockOpt()) {
            return;
        }
        int saved = SettingsCache.getSettings().getInt("key_chart_type", 0);
        // Applies the same bound as bindStock, so stored values of 12 or more are ignored.
        if (saved != chartType && saved < MINUTE_BASE + MINUTE_CHARTS.length) {
            selectChart(saved);
        }
    }

    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
        // Only the time-share view is given the quote here.
        if (chartKind() < 0) {
            seltaLixView.updateQuote(quoteInfo);
        }
        if (tickLayout != null) {
            tickLayout.setFiveStall(quoteInfo);
        }
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
        if (tickLayout != null) {
            tickLayout.setDepth(marketStatus);
        }
    }

    public void setGreyType(int greyType) {
        this.greyType = greyType;
        if (tickLayout != null) {
            tickLayout.setGreyType(greyType);
        }
    }

    public void setCrossIndex(Integer index) {
        // A null index, or a time-share chart, leaves the cross line unchanged.
        if (index != null && isKLineShowing()) {
            kLineView.setCrossIndex(index);
        }
    }

    public void setCrossCallBack(BaseQuoteView.ChartListener crossCallBack) {
        this.crossCallBack = crossCallBack;
    }

    public void setTabChangeCallBack(TabChangeCallBack tabChangeCallBack) {
        this.tabChangeCallBack = tabChangeCallBack;
    }

    public ChartTabLayout getTabLayout() {
        return tabLayout;
    }

    public int getCurrentTab() {
        return chartType;
    }

    public KLineView getKLineView() {
        return kLineView;
    }

    public View getKlineSettingView() {
        return klineSettingView;
    }

    public int getChartViewWidth() {
        return chartContainer.getWidth();
    }

    public boolean isCrossLineXBeyondCenter() {
        // Asks whichever chart is showing.
        return isKLineShowing() ? kLineView.isCrossLineRightHalf() : seltaLixView.isCrossLineInRightHalf();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The chart settings dialog posts this after a change, so the chart is drawn again.
        refreshDisposable = SingleManager.getRxBus().toObservable(KLineRefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Rebuilds and reloads only once a stock is bound.
                    if (stock != null) {
                        initChart();
                        loadChart(true);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the refresh events and the kept stream, so a detached view receives no more
        // data.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        disposeStream();
    }
}
