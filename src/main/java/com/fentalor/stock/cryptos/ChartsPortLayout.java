/*
 * Builds the portrait chart panel: a tab bar, a minute-period selector and a trading-session
 * (gear) selector choose between a time-share view and a K-line view. The chosen chart type is
 * saved under "key_chart_type" so that onRefreshKLine can restore it later. init wires every view
 * and listener. The tab, minute and gear handlers all lead into switchTab, switchMiniTab or
 * switchGearsTab, which call the inherited showTimeView or showKlineView and show or hide the
 * stall-and-tick panel. The tab bar's current index also works as a mode flag: -1 means the minute
 * selector is active and -2 means the gear selector is active. The indicator radio buttons live in
 * a ViewStub that inflates only when a K-line view is first shown, so code that touches them
 * checks for null.
 */
package com.fentalor.stock.cryptos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.fentalor.stock.module.quote.stockquote.views.MinuteSelectPopup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearBubbleView;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import avgline.AvgLineConfig;

import callback.TimeShareCallback;

import app.chart.settings.ChartSettingDialog;

import app.kline.ChartRenderUtils;

import app.ui.dialog2.InputDialog;

import app.ui.util.DialogHelper;

import app.event.TechRefreshEvent;

import kline.settings.KLineSettingsRegistry;
import kline.settings.KlineCoreSettings;

import app.util2.SharedPrefsHolder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.quote.format.TechIndicatorNames;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ChartsPortLayout extends ChartsLayout {

    /**
     * Container whose height updateChartHeight sets to 243dp or 320dp, depending on whether a sub
     * indicator is chosen.
     */
    protected View                 mChartContainer;
    /**
     * Subscription to TechRefreshEvent made in onAttachedToWindow; it is disposed and cleared in
     * onDetachedFromWindow.
     */
    private   Disposable                mSortKLineDisposable;
    /**
     * Receives the K-line nodes, the fix value and the K-line view's price base whenever the
     * K-line view reports a time-share date change; may be null.
     */
    private   TimeShareCallback<List<KLineNode>, Integer, Integer> mOnTimeShareCallback;
    /**
     * Minute-selector views, hidden by attachStock for US options.
     */
    protected Group                    mklineMiniGroup;
    /**
     * Stub holding the main and sub indicator radio groups. It inflates the first time
     * showKlineView makes it visible, and its inflate listener fills mTargetScroll, mRadioGroup2
     * and mRadioGroup3.
     */
    protected ViewStub             mStubTech;
    /**
     * Horizontal scroller around the sub-indicator group; onTechChange uses it to bring the
     * checked button into view. Null until the stub inflates.
     */
    HorizontalScrollView mTargetScroll;
    private   View               mKlineSettingView;

    /**
     * Index of the chosen item in the minute popup, or -1 before any choice. The saved chart type
     * is this index plus 7, so index 0 maps to type 7.
     */
    protected int mMinSelected  = -1;

    /**
     * Kept so that a tick panel inflated later still receives the callback through the stub's
     * inflate listener.
     */
    private AppbarRecyclerView.AppbarRefreshCallback mRefreshCallback;

    /**
     * Gear labels from the ts_gears_array resource, indexed by mGearsSelected.
     */
    private List<String> mGearsPopupData;

    public ChartsPortLayout(Context context) {
        this(context, null);
    }

    public ChartsPortLayout(Context context, @Nullable AttributeSet set) {
        this(context, set, 0);
    }

    public ChartsPortLayout(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        this(context, set, defStyleAttr, 0);
    }

    /**
     * Each other constructor delegates here; the panel stacks its children vertically.
     */
    public ChartsPortLayout(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Gate read by visibleTickView; when false, the tick panel and its close icon stay hidden
     * regardless of the saved preference.
     */
    private boolean mIsTickShowing =true;

    /**
     * Layout inflated by init; a subclass can override it to supply a different layout.
     */
    protected int getLayoutId() {
        return R.layout.layout_port_charts_cryptos;
    }

    @Override
    protected void init(Context context) {
        // Inflates the layout into this view, then looks up and configures each child.
        // mKLineConfig must be read before the K-line setup below, which takes its saved chart
        // types from it.
        inflate(context, getLayoutId(), this);
        mklineMiniGroup = findViewById(R.id.kline_mini_group);
        mStubTech = findViewById(R.id.stub_tech);
        // The radio groups and scroller exist only after this stub inflates, so their listeners,
        // buttons and checked positions are set up here rather than with the other views.
        mStubTech.setOnInflateListener((stub, inflated) -> {
            mTargetScroll = inflated.findViewById(R.id.target_scroll);
            mRadioGroup2 = inflated.findViewById(R.id.rg2);
            mRadioGroup2.setRadioBoxEnable(true);
            mRadioGroup3 = inflated.findViewById(R.id.rg3);
            mRadioGroup3.setRadioBoxEnable(true);
            setTargetChangedListener();
            initTechView();
            checkMainTechPos();
            checkSubTechPos();
        });
        mKLineConfig = KLineSettingsRegistry.getKlineSettings();
        mChartContainer = findViewById(R.id.container_chart);
        mTabLayout = findViewById(R.id.chats_tab);
        mTabLayout.setMarginEnd(DensityUtils.dp2px(60.0F));

        mTabLayout.setIndicatorColors(ResUtils.getColor(R.color.stock_buy_start),
                ResUtils.getColor(R.color.stock_buy_end));
        mTabLayout.setTabData(getTabEntity());

        mStubTickDeal = findViewById(R.id.buysell_trade_view);
        if (mStubTickDeal != null) {
            // The stub inflates when setQuoteInfo makes it visible; the new panel then receives
            // the current stock and any refresh callback stored earlier.
            mStubTickDeal.setOnInflateListener((stub, inflated) -> {
                mFiveAndHandLayout = (BaseStallAndTickLayout) inflated;
                mFiveAndHandLayout.attachStock(mStock);
                mFiveAndHandLayout.setRefreshCallback(mRefreshCallback);
            });
        }

        mTickCloseIv = findViewById(R.id.tick_close_iv);
        if(mTickCloseIv!=null){
            // The icon reflects the "key_show_tick" preference, which defaults to showing the
            // panel.
            if (SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true)) {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
            } else {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
            }
            // Toggles the preference. Hiding uses goneTickView(false) so that the icon stays on
            // screen and the panel can be reopened.
            mTickCloseIv.setOnClickListener(view -> {
                if (SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true)) {
                    SharedPrefsHolder.getPrefs().putBoolean("key_show_tick", false);
                    goneTickView(false);
                    mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
                } else {
                    SharedPrefsHolder.getPrefs().putBoolean("key_show_tick", true);
                    mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
                    visibleTickView();
                }
            });
        }

        mStateLayout = (StateLayout) findViewById(R.id.state_layout);
        mStateLayout.setOnReloadListener(() -> {
            // Retry handler: for a US index, when the user's US index permission is kicked out, it
            // opens the restriction page instead of reloading.
            if (QuoteExtKt.isUSIndex(mStock) && SingleManager.getUserInfo().isUsIndexPermissionKickOut()) {
                PermissionKickActivity.startIfRestricted(getContext(),
                        ResUtils.getString(R.string.permission_msg));
                return;
            }
            int currentTab = getCurrentTab();
            // Chart type 0 with the tab bar at -2 means the gear selector is active, so the retry
            // re-enters the selected gear rather than a plain tab.
            if(currentTab==0&&mTabLayout.getCurrentTab() == -2){
                switchGearsTab(mGearsSelected);
            }else{
                switchTab(currentTab);
            }
        });
        mStateLayout.setEmptySrc(R.drawable.ic_nodata);
        mChartViewContainer = findViewById(R.id.chart_view_container);
        mTabContainer = findViewById(R.id.container_tab);
        mSeltaLixView = findViewById(R.id.time_sharing_view);
        mSeltaLixView.setAutoHideCrossLine(true);
        mSeltaLixView.setHardwareAccelerationEnabled(false);
        mSeltaLixView.setVolumeLabel(false);
        //针对日线，5日。获取是否有均线的开关数据
        mSeltaLixView.setAvgLineEnable(AvgLineConfig.avgLine.isEnabled());
        // The K-line view is built in code rather than looked up from the layout; its main and sub
        // chart types come from the saved K-line config.
        mKLineView = new KLineView(context);
        mKLineView.setShowAboutIcon(true);
        mKLineView.setShowAdjustType(true);
        mKLineView.setAutoHideCrossLine(true);
        mKLineView.setTechChartChangeEnable(true);
        mKLineView.setHardwareAccelerationEnabled(false);
        mKLineView.setTechChartPopEnable(false);
        mKLineView.setTextHeight(ChartRenderUtils.dip2px(18.0F));

        String klineType = mKLineConfig.getKlineChartType();
        // "zaldavex_channel" is not kept as the saved main chart type on startup; it is replaced by
        // "ma" and saved.
        if ("zaldavex_channel".equals(klineType)) {
            klineType = "ma";
            mKLineConfig.setKlineChartType("ma");
            mKLineConfig.flushIfChanged();
        }
        mKLineView.setKLineChartType(klineType);
        mKLineView.setTechChartType(mKLineConfig.getTechChartType());
        mKLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onKlineMove(int movePos, boolean fromUser) {
                KLineListenerHelper.notifyKlineMove(this, movePos, fromUser);
            }

            @Override
            public void onChartClick() {
                if (mStock == null) {
                    return;
                }
                // For the zaldavex_channel main chart on K-line type 7, a tap first requires
                // login, then either pro status or a granted signal right; without these it opens
                // the unlock web page. Any other tap opens the landscape detail screen.
                if (mStock != null
                        && "zaldavex_channel".equals(mKLineView.getKLineChartType())
                        && mKLineView.getKLineType() == 7) {
                    if (!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                        return;
                    } else if (!SingleManager.getUserInfo().isProUser() && mSignalRightResponse != null
                            && !mSignalRightResponse.hasRight) {
                        //无权限，跳转webview
                        CommonWebViewActivity.startWithTitleAndUrl(getContext(),
                                "",
                                UrlUtils.buildMainUrl("/webapp/diagnose/unlock.html?product_type=24&item_id=1"));
                        return;
                    }
                }

                if (mTabLayout.getCurrentTab() < 0) {
                    int tabIndex = mMinSelected;
                }
                // Inside CryptoDetailActivity, the landscape screen reuses that activity's intent
                // extras with the current time-share gear index added; elsewhere a new bundle
                // carries only the stock.
                if (getContext() instanceof CryptoDetailActivity){
                    Bundle args = ((CryptoDetailActivity) getContext()).getIntentExtras();
                    args.putInt("key_us_gear_type", getTsIndex());
                    StockDetailLandActivity.startActivity(getContext(), args, true,false);
                }else {
                    Bundle args = new Bundle();
                    args.putParcelable("key_stock", mStock);
                    StockDetailLandActivity.startActivity(getContext(), args, true,false);
                }
            }

            @Override
            public void onCrossLineChange(int pos, KLineNode node) {
                if (mCrossCallBack != null) {
                    mCrossCallBack.onCrossKlineMoved(node, mKLineView.getKLineType());
                }
            }

            @Override
            public void onKLineZoom(float currentScale, float newScale) {
                // Loads more nodes only when the zoom actually changed, the view asks for more
                // data and mHasMore says more exists. The loading indicator is suppressed.
                if (currentScale != newScale) {
                    if (mKLineView.isNeedMoreData() && mHasMore) {
                        fillDataToKLineView(false);
                    }
                }
            }

            @Override
            public void onKLineMove(int pos, int position, int movePos, boolean fromUser) {
                // Fetches more history once the reported position is 50 or less while more data
                // exists, without a loading indicator.
                if (mHasMore && position <= 50) {
                    fillDataToKLineView(false);
                }
            }

            @Override
            public boolean onChartDoubleClick() {
                return KLineListenerHelper.isDoubleClickEnabled(this);
            }

            @Override
            public void onTechChange(String newTech) {
                // Saves the new sub indicator and re-checks the matching radio button, then
                // scrolls the indicator strip so that button is fully visible.
                mKLineConfig.setTechChartType(newTech);
                mKLineConfig.flushIfChanged();
                checkSubTechPos();

                View view = mRadioGroup3.getChildAt(mRadioGroup3.getCurrentCheckedPosition());
                int width = view.getMeasuredWidth();
                int scrollX = mTargetScroll.getWidth();
                Rect outRect = new Rect();
                // The visible rect is in the button's own coordinates: left 0 means its left edge
                // shows, and a rect narrower than the button means part of it is cut off. For
                // example, a 60px button showing 40px with left 0 is scrolled right by 20px plus
                // 2dp.
                view.getLocalVisibleRect(outRect);
                if (outRect.left == 0) {
                    //右移 直接滚动
                    if (width != outRect.width()) {
                        int distance = width - outRect.width();
                        mTargetScroll.smoothScrollBy(distance + DensityUtils.dp2px(2.0F), 0);
                    }
                } else {
                    //左移
                    if (width == outRect.width()) {
                        //完整情况,滚动不覆盖 和 直接滚动
                        int distance = width + outRect.left - scrollX;
                        mTargetScroll.smoothScrollBy(distance + DensityUtils.dp2px(2.0F), 0);

                    } else {
                        //被覆盖情况
                        int distance = width - outRect.width();
                        // When the button is cut off on the left, the strip scrolls back left by
                        // the hidden amount plus 2dp.
                        mTargetScroll.smoothScrollBy(-(distance + DensityUtils.dp2px(2.0F)), 0);

                    }
                }
            }

            @Override
            public void onTimeShareDateChanged(List<KLineNode> kLineNodes, int fix) {
                if (mOnTimeShareCallback != null) {
                    mOnTimeShareCallback.onTimeShareChanged(kLineNodes, fix, mKLineView.getPriceBase());
                }
            }

            @Override
            public void onMainTechClick(View error, Rect mainChartRect, int x, int y) {
                if (TextUtils.isEmpty(mKLineView.getKLineChartType())) {
                    return;
                }
                // On K-line type 7 with the zaldavex_channel main chart, a logged-in user with pro
                // status or a granted signal right who taps the right half of the main chart opens
                // the channel detail page for this stock. Every other tap falls through to the
                // indicator description dialog.
                if (mStock!=null &&mKLineView.getKLineType() == 7 &&
                        "zaldavex_channel".equals(mKLineView.getKLineChartType())
                        && SingleManager.getUserInfo().isLogin()) {

                    if (SingleManager.getUserInfo().isProUser()
                            || (mSignalRightResponse != null && mSignalRightResponse.hasRight)) {
                        if (x > mainChartRect.centerX()) {
                            String url = String.format("/hqzx/smart/profit-channel.html#/detail/%s", mStock.getId());
                            CommonWebViewActivity.startWithTitleAndUrl(getContext(),
                                    "", UrlUtils.buildMainUrl(url));
                            return;

                        }

                    }

                }

                // The dialog builder takes an Activity, so this view's context must be an
                // Activity.
                InputDialog
                        .createBuilder((Activity) context)
                        .setTitle(ResUtils.getString(R.string.tech_desc))
                        .setMessage(TechIndicatorNames.INSTANCE.getIndicatorName(mKLineView.getKLineChartType()))
                        .setConfirmText(ResUtils.getString(R.string.i_know))
                        .setHint("")
                        .setGravity(Gravity.START)
                        .create()
                        .show();
            }

            @Override
            public void onSubTechClick(View view, Rect mainChartRect) {
                // No description dialog is shown while no sub indicator is selected.
                if (TextUtils.isEmpty(mKLineView.getTechChartType())) {
                    return;
                }
                InputDialog
                        .createBuilder((Activity) context)
                        .setTitle(ResUtils.getString(R.string.tech_desc))
                        .setMessage(TechIndicatorNames.INSTANCE.getIndicatorName(mKLineView.getTechChartType()))
                        .setConfirmText(ResUtils.getString(R.string.i_know))
                        .setHint("")
                        .setGravity(Gravity.START)
                        .create()
                        .show();
            }
        });
        mTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab index and saved chart type differ. For non-option stocks with all-session
                // support, the gear tab owns type 0, so tab n becomes type n+1 (tab 0 becomes type
                // 1). For US options only the saved value is remapped (3→7, 4→8, 5→9, 6→11, the
                // minute types), while switchTab still receives the raw tab index.
                int tempPosition = position;
                if (mStock == null || !mStock.isUSStockOpt()) {
                    if(QuoteExtKt.getSupportAllSession(mStock)){
                        position++;
                    }
                    tabStats(position);
                    tempPosition = position;
                } else if (position == 3) {
                    position = 7;
                } else if (position == 4) {
                    position = 8;
                } else if (position == 5) {
                    position = 9;
                } else if (position == 6) {
                    position = 11;
                }
                SettingsCache.getSettings().putInt("key_chart_type", position);
                switchTab(tempPosition);

                if (tabChangeCallBack != null) {
                    tabChangeCallBack.onTabChange();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mKlineSettingView = findViewById(R.id.kline_set_tv);
        // Clicks are throttled to one per 500ms, so a quick double tap opens only one settings
        // dialog. The dialog receives the stock and the current gear selection.
        RxView.clicks(mKlineSettingView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit click) {
                        super.onNext(click);
                        ChartSettingDialog mChartSettingDialog = new ChartSettingDialog(
                                getContext(),
                                mStock,
                                mGearsSelected);
                        mChartSettingDialog.show();
                    }
                });
        mSeltaLixView.setSeltaLixListener(new SeltaLixView.OnSeltaLixListener() {
            @Override
            public void onCrossLineChange(SeltaLixNode node) {
                if (mCrossCallBack != null) {
                    // Reports the crossed time-share node together with the number of days the
                    // view shows.
                    mCrossCallBack.onCrossTimeMoved(node, mSeltaLixView.getDays());
                }
            }

            @Override
            public void onChartClick() {
                if (mStock == null) {
                    return;
                }

                int tabIndex = mTabLayout.getCurrentTab();
                if (getContext() instanceof CryptoDetailActivity){
                    Bundle args = ((CryptoDetailActivity) getContext()).getIntentExtras();
                    args.putInt("key_us_gear_type", getTsIndex());
                    StockDetailLandActivity.startActivity(getContext(), args, true,false);
                }else {
                    Bundle args = new Bundle();
                    args.putParcelable("key_stock", mStock);
                    StockDetailLandActivity.startActivity(getContext(), args, true,false);
                }
            }

            @Override
            public boolean onChartDoubleClick() {
                return SeltaLixListenerHelper.isListening(this);
            }
        });
        // The minute and gear selectors are wired last because their handlers use the tab bar and
        // chart views set up above.
        initMiniView();
        initUsGearView();
    }


    /**
     * The minute tab opens its popup when nothing has been chosen yet or when it is already
     * active. Otherwise one tap returns to the last chosen minute period: it sets the tab bar to
     * -1, saves type index+7 and switches.
     */
    private void 
    initMiniView() {
//        mKlineMinTab的点击处理，和popu选择的点击处理

        mKlineMinTab = findViewById(R.id.kline_mini_tv);
        mKlineMinTab.setOnClickListener(v -> {
            if (mMinSelected == -1 || mKlineMinTab.isSelected()) {
                mMinPopupWindow.setSelectedIndex(mMinSelected);
                mMinPopupWindow.showAsDropDown(mKlineMinTab);
            } else {
                mTabLayout.setCurrentTab(-1);
                int chartType = mMinSelected + 7;
                SettingsCache.getSettings().putInt("key_chart_type", chartType);
                switchMiniTab(chartType);
            }
        });
        mMinPopupWindow = new MinuteSelectPopup(getContext(), true);
        mMinPopupWindow.setCallback((index, content) -> {
            if (mTabLayout.getCurrentTab() != -1) {
                mTabLayout.setCurrentTab(-1);
            }
            if (index == mMinSelected) {
                return;
            }
            int chartType = index + 7;
            SettingsCache.getSettings().putInt("key_chart_type", chartType);
            switchMiniTab(chartType);

        });
    }

//  初始化 gear 的 tab
    private void initUsGearView(){
        // The labels load before the null check, so mGearsPopupData is set even when the layout
        // has no gear tab.
        mGearsPopupData = Arrays.asList(getResources().getStringArray(R.array.ts_gears_array));
        mTsGearsTab = findViewById(R.id.us_gear_tv);
        if(mTsGearsTab == null){
            return;
        }
        // Follows the same pattern as the minute tab: it opens the popup when no gear is chosen or
        // the tab is already active. Otherwise it returns to the last gear, saving type 0 and
        // setting "key_chat_ts_full" to true only for gear 0.
        mTsGearsTab.setOnClickListener(v->{
           if(mGearsSelected == -1 || mTsGearsTab.isSelected()){
               showGearsPopup(mGearsSelected, mTsGearsTab);
           }else {
               mTabLayout.setCurrentTab(-2);
               int index = mGearsSelected;
               SettingsCache.getSettings().putInt("key_chart_type", 0);
               SettingsCache.getSettings().putBoolean("key_chat_ts_full", index == 0);
               switchGearsTab(index, true);
           }
        });
    }

    /**
     * Shows the tick panel only on chart type 0. The panel is hidden when there is no stock, the
     * stock is FX, the panel is missing or disabled, or the type is outside 0..1.
     */
    private void initTickView() {
        int currentIndex = getCurrentTab();
        if (mStock == null || mStock.isFXStock()
                || mFiveAndHandLayout == null || !mFiveAndHandLayout.isShowingEnable() || currentIndex < 0 || currentIndex > 1) {
            goneTickView();
            return;
        }
        if (currentIndex == 0) {
            visibleTickView();
        } else {
            goneTickView();
        }
    }

    /**
     * After the base class switches views, K-line data is optionally reloaded with a loading
     * indicator. Making the tech stub visible inflates it on first use, and the tick panel is
     * hidden along with its icon.
     */
    @Override
    protected void showKlineView(int tempPosition, boolean refreshData) {
        super.showKlineView(tempPosition, refreshData);
        if (refreshData) {
            fillDataToKLineView(true);
        }

        mStubTech.setVisibility(VISIBLE);
        goneTickView();
    }

    @Override
    protected void showTimeView(int tempPosition, boolean refreshData) {
        super.showTimeView(tempPosition, refreshData);
    }



    /**
     * Session-aware time-share is what switchGearsTab uses; the indicator strip is hidden in this
     * mode.
     */
    @Override
    protected void showTimeView(int tempPosition, int session, boolean refreshData) {
        super.showTimeView(tempPosition, session, refreshData);
        mStubTech.setVisibility(GONE);
    }

    /**
     * Full refresh: resets the tick panel's market status first, then reloads with clearing and a
     * loading indicator.
     */
    public void refreshChartsData() {
        resetMarketStatus();
        refreshChartsData(true, true);
    }

    /**
     * Chart type 0 loads one day. When the gear tab is active it uses the selected gear's session,
     * and it skips the load if no valid gear resolves. Type 1 loads five. Any other type reloads
     * K-lines, clearing old nodes first when isClear is set.
     */
    protected void refreshChartsData(boolean isClear, boolean isShowLoading) {
        int currentTab = getCurrentTab();
        switch (currentTab) {
            case 0:
                if(mTabLayout.getCurrentTab() == -2){
                    int index = getGearPosition(mGearsSelected);
                    if( index>= 0){
                        fillDataToSeltaLixView(1,getQuoteSession(mGearsSelected), isShowLoading);
                    }
                }else{
                    fillDataToSeltaLixView(1, true,isShowLoading);
                }
                break;
            case 1:
                fillDataToSeltaLixView(5, true,isShowLoading);
                break;
            default:
                if (isClear) {
                    mKLineView.clearData();
                }
                fillDataToKLineView(isShowLoading);
                break;
        }
    }

    @Override
    protected void checkSubTechPos() {
        if (mRadioGroup3 == null) {
            return;
        }
        String ma = mKLineView.getTechChartType();
        int pos = -1;
        for (int i = 0; i < mRadioGroup3.getChildCount(); i++) {
            CompoundButton button = (CompoundButton) mRadioGroup3.getChildAt(i);
            if (ma.equalsIgnoreCase(button.getText().toString())) {
                pos = i;
                break;
            }
        }
        mRadioGroup3.setCheckedPos(pos);
    }

    public ChartTabLayout getTabLayout() {
        return mTabLayout;
    }

    public void resetDayKLineState() {
        mKLineView.resetTimeShareState();
    }

    /**
     * reset刷新，五档里面需要处理一些状态
     */
    public void resetMarketStatus() {
        // Acts only once the tick panel has been inflated.
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.getBaseStallTickLayout() != null) {
            mFiveAndHandLayout.getBaseStallTickLayout().resetMarketStatus();
        }
    }

    public void setOnTimeShareCallback(TimeShareCallback<List<KLineNode>, Integer, Integer> callback) {
        mOnTimeShareCallback = callback;
    }

    public void setCrossIndex(Integer index) {
        mKLineView.setCrossIndex(index);
    }

    /**
     * The callback is stored as well as forwarded, so a panel inflated later also receives it.
     */
    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback callback) {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.setRefreshCallback(callback);
        }
        mRefreshCallback = callback;
    }

    public void changeKline() {
        // Reloads only when the saved chart type differs from the current tab index.
        if (SettingsCache.getSettings().getInt("key_chart_type", 0) != getCurrentTab()) {
            onRefreshKLine();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach subscribes to indicator-list changes. On an event the radio buttons are
        // rebuilt and both groups reset; before the stub inflates, the groups are null and the
        // reset is skipped.
        SingleManager.getRxBus().toObservable(TechRefreshEvent.class).subscribe(new NextObserver<TechRefreshEvent>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mSortKLineDisposable = d;
            }

            @Override
            public void onNext(TechRefreshEvent value) {
                super.onNext(value);
                initTechView();

                if (mRadioGroup2 != null) {
                    mRadioGroup2.reset();
                    mRadioGroup3.reset();
                }
            }

        });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSortKLineDisposable != null && !mSortKLineDisposable.isDisposed()) {
            mSortKLineDisposable.dispose();
            mSortKLineDisposable = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the radio buttons and chart height with settings that may have changed while
        // paused, then reloads without clearing.
        checkMainTechPos();
        checkSubTechPos();
        updateChartHeight();
        // Reload with loading state when the visible chart has no data yet
        boolean noSeltaLixData = mTabLayout.getCurrentTab() <= 1 && mSeltaLixData == null;
        boolean noKLineData = mTabLayout.getCurrentTab() > 1 && mKLineView.getNode(0) == null;
        refreshChartsData(false, noSeltaLixData || noKLineData);
    }

    /**
     * 刷新K线，恢复K线周期
     */
    public void onRefreshKLine() {
        // -1 is passed through to switchGearsTab as the gear position when type 0 is restored for
        // all-session stocks.
        onRefreshKLine(-1);
    }

    public void onRefreshKLine(int position) {
        onRefreshKLine(true, position);
    }

    /**
     * 刷新K线，恢复K线周期
     */
    public void onRefreshKLine(boolean isShowLoading) {
        onRefreshKLine(isShowLoading, -1);
    }

    /**
     * Restores the saved chart type into the tab bar and views. A type at or beyond the tab count
     * is a minute type: US options map 7→3, 8→4, 9→5 and 11→6 (any other value to 0), while other
     * stocks set the tab bar to -1 and switchTab falls through to switchMiniTab. For all-session
     * stocks, type 0 selects the gear tab (-2) and type n selects tab n-1.
     */
    public void onRefreshKLine(boolean isShowLoading, int position) {
        if (mStock == null) {
            return;
        }
        int chartType = SettingsCache.getSettings().getInt("key_chart_type", 0);
        if (chartType >= getTabCount()) {
            if (mStock.isUSStockOpt()) {
                switch (chartType) {
                    case 7:
                        chartType = 3;
                        break;
                    case 8:
                        chartType = 4;
                        break;
                    case 9:
                        chartType = 5;
                        break;
                    case 11:
                        chartType = 6;
                        break;
                    default:
                        chartType = 0;
                        break;
                }
                mTabLayout.setCurrentTab(chartType);
            } else {
                mTabLayout.setCurrentTab(-1);
            }
        } else {
            if(chartType < 0){
                chartType = 0;
            }
            if(QuoteExtKt.getSupportAllSession(mStock)){
                if(chartType==0){
                    mTabLayout.setCurrentTab(-2);
                }else{
                    mTabLayout.setCurrentTab(chartType - 1);
                }
            }else {
                mTabLayout.setCurrentTab(chartType);
            }
        }

        if(chartType==0 && (QuoteExtKt.getSupportAllSession(mStock))) {
            switchGearsTab(position, isShowLoading);
        }else {
            switchTab(chartType,isShowLoading);
        }

        // For crypto coins on chart types 0 or 1, the K-line and drawing settings below are not
        // reapplied.
        if (chartType <= 1 && mStock.isCryptosCoin()) {
            return;
        }
        mKLineView.setKLineChartType(mKLineConfig.getKlineChartType());
        mKLineView.setTechChartType(mKLineConfig.getTechChartType());
        //画线更新刷新
        boolean showPriceLine = KlineCoreSettings.getStorage().getBoolean("key_kline_price_line_open", true);
        boolean showCostLine = KlineCoreSettings.getStorage().getBoolean("key_kline_cost_line_open", true);
        boolean showKlineTradeAction = KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true);
        boolean showKlineActAction = KlineCoreSettings.getStorage().getBoolean("key_kline_company_act_open", true);
        int shapeType = KlineCoreSettings.getStorage().getInt("key_shape_type", 0);
        mKLineView.setShowPriceLine(showPriceLine);
        mKLineView.setShowCostLine(showCostLine);
        mKLineView.setShowOrderTrade(showKlineTradeAction);
        mKLineView.setShowCompanyAct(showKlineActAction);
        mKLineView.setKLineShape(shapeType);
        mSeltaLixView.setShowPriceLine(showPriceLine);
        mSeltaLixView.setShowCostLine(showCostLine);
        mSeltaLixView.setShowOrderTrade(showKlineTradeAction);
        //针对日线，5日。获取是否有均线的开关数据
        mSeltaLixView.setAvgLineEnable(AvgLineConfig.avgLine.isEnabled());


    }

    @Override
    public void setQuoteInfo(QuoteInfo entityQuoteUserInfo) {
        // Making the stub visible inflates the tick panel the first time, before the base class
        // handles the quote.
        if (mFiveAndHandLayout == null) {
            if (mStubTickDeal != null) {
                mStubTickDeal.setVisibility(VISIBLE);
            }
        }
        super.setQuoteInfo(entityQuoteUserInfo);
        initGearView();
        initTickView();
    }

    private void fillDataToKLineView(boolean isShowLoading) {
        fillDataToKLineView(isShowLoading, KlineCoreSettings.getAdjustedType());
    }

    /**
     * Does its work only while no gear is chosen: it picks the default gear via
     * getGearPosition(-1), labels the tab, and reloads when the gear tab is already active.
     */
    private void initGearView(){
        if(mTsGearsTab == null){
            return;
        }
        if(mGearsSelected<0){
            mGearsSelected = getGearPosition(-1);
            if(mGearsSelected >= 0 && (mGearsSelected < mGearsPopupData.size())){
                mTsGearsTab.setText( mGearsPopupData.get(mGearsSelected));
            }
            if(mTabLayout.getCurrentTab() == -2) {
                refreshChartsData(true,true);
            }
        }
    }

    /**
     * The popup is built once and reused. Picking a new gear requires login, then a US quote
     * permission of at least 2; without that permission a dialog offers the quote page. Picking
     * the current gear again only re-marks the gear tab.
     */
    private void showGearsPopup(int position, View view){
        if(mGearsPopupWindow == null){
            mGearsPopupWindow = new UsGearBubbleView(getContext());
            mGearsPopupWindow.setCallback((index,str)->{
                    if(mTabLayout.getCurrentTab() != -2){
                        mTabLayout.setCurrentTab(-2);
                    }
                    if(index == mGearsSelected){
                        return;
                    }
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(getContext());
                } else if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                    DialogHelper.showTwoButtonDialog(
                            (Activity) getContext(),
                            "",
                            ResUtils.getString(R.string.quote_us_no_permission),
                            ResUtils.getString(R.string.quote_get),
                            () -> CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + "?market=us"),
                            ResUtils.getString(R.string.cancel),
                            () -> {
                                //取消逻辑
                            },false);
                } else {
                    SettingsCache.getSettings().putInt("key_chart_type", 0);
                    SettingsCache.getSettings().putBoolean("key_chat_ts_full", index == 0);
                    switchGearsTab(index, true);
                }

            });
        }
        mGearsPopupWindow.setSelectedIndex(position);
        mGearsPopupWindow.showAsDropDown(view);
    }

    /**
     * The gear tab appears only for stocks with all-session support, and the minute selector is
     * hidden for US options, which use their own tab mapping.
     */
    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        if(mTsGearsTab != null) {
            mTsGearsTab.setVisibility(QuoteExtKt.getSupportAllSession(stock) ? VISIBLE : GONE);
        }
        if(stock != null){
            mklineMiniGroup.setVisibility(stock.isUSStockOpt() ? GONE : VISIBLE);
        }
    }

    private void switchGearsTab(int position){
        switchGearsTab(position, true);
    }

    /**
     * Marks the gear tab as the active selector and resolves the position through getGearPosition.
     * It then labels the tab, passes the gear's session to the tick panel and the time-share view,
     * and shows the ticks. The loading indicator is requested only when a valid gear resolved.
     */
    private void switchGearsTab(int position, boolean isShowLoading){
        if(mTsGearsTab != null){
            mTsGearsTab.setSelected(true);
        }
        mKlineMinTab.setSelected(false);
        int selectPosition = getGearPosition(position);
        mGearsSelected = selectPosition;
        if(mTsGearsTab != null && mGearsSelected>=0 && (mGearsSelected < mGearsPopupData.size())){
            mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
        }
        int tsSession = getQuoteSession(selectPosition);
        if(mFiveAndHandLayout!=null &&  mFiveAndHandLayout.isShowingEnable()) {
            mFiveAndHandLayout.setQuoteSession(tsSession);
        }
        showTimeView(1,tsSession,mGearsSelected >=0 && isShowLoading);
        visibleTickView();
    }

    /**
     * US option tabs: 0 and 1 are time-share views (1 and 5) with and without ticks, and 2 to 6
     * open K-line types 7, 1, 2, 4 and 6. Types 1, 2, 4 and 6 therefore appear as tabs here rather
     * than through the minute popup.
     */
    private void switchUsOptionTab(int position, boolean isShowLoading){
        AppLogger.logDebug("switchUsOptionTab", "" + position);
        switch (position) {
            case 0:
                showTimeView(1,isShowLoading);
                visibleTickView();
                break;
            case 1:
                showTimeView(5, isShowLoading);
                goneTickView();

                break;
            case 2:
                showKlineView(7, isShowLoading);
                break;
            case 3:
                showKlineView(1, isShowLoading);
                break;
            case 4:
                showKlineView(2,isShowLoading);
                break;
            case 5:
                showKlineView(4, isShowLoading);
                break;
            case 6:
                showKlineView(6, isShowLoading);
                break;
            default:
                break;
        }
    }

    private void switchTab(int position){
        switchTab(position, true);
    }
    /**
     * Position is a saved minute type from 7 to 11. mMinSelected becomes position-7, and the label
     * comes from the popup. Types 7, 8, 9, 10 and 11 open K-line types 1, 2, 4, 5 and 6; any other
     * value changes only the selection state.
     */
    private void switchMiniTab(int position) {
        mKlineMinTab.setSelected(true);
        if(mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }
        mMinSelected = position - 7;
        mKlineMinTab.setText(mMinPopupWindow.getItemPosition(mMinSelected));
        switch (position) {
            //切换mini
            case 7:
                showKlineView(1);
                break;
            case 8:
                showKlineView(2);
                break;
            case 9:
                showKlineView(4);
                break;
            case 10:
                showKlineView(5);
                break;
            case 11:
                showKlineView(6);
                break;
            default:
                break;
        }
    }

    /**
     * Position here is a chart type, not a tab index. US options go to switchUsOptionTab. For
     * other stocks both selectors are cleared first; 0 and 1 show time-share with the latest
     * quote, 2 to 6 open K-line types 7, 8, 9, 10 and 12, and higher values are handled as minute
     * types.
     */
    protected void switchTab(int position, boolean isShowLoading){
        if(mStock!= null && mStock.isUSStockOpt()){
            switchUsOptionTab(position,isShowLoading);
        }else {
            mKlineMinTab.setSelected(false);
            if (mTsGearsTab != null) {
                mTsGearsTab.setSelected(false);
            }
            switch (position) {
                case 0:
                    showTimeView(1);
                    mSeltaLixView.updateQuote(mQuoteInfo);
                    visibleTickView();
                    break;
                case 1:
                    showTimeView(5);
                    mSeltaLixView.updateQuote(mQuoteInfo);
                    invisibleTickView();
                    break;
                case 2:
                    showKlineView(7);
                    break;
                case 3:
                    showKlineView(8);
                    break;
                case 4:
                    showKlineView(9);
                    break;
                case 5:
                    showKlineView(10);
                    break;
                case 6:
                    showKlineView(12);
                    break;
                default:
                    switchMiniTab(position);
                    break;
            }
        }
    }

    private void invisibleTickView() {
        if(mFiveAndHandLayout!=null) {
            mFiveAndHandLayout.hideView();
        }
        if(mTickCloseIv!=null){
            mTickCloseIv.setVisibility(View.GONE);
        }
    }

    /**
     * The panel is shown only if it exists, is enabled, and the stock is set and not FX. The
     * "key_show_tick" preference then decides panel visibility, while the close icon stays visible
     * so the user can toggle it.
     */
    protected void visibleTickView() {
        if (mFiveAndHandLayout == null || !mFiveAndHandLayout.isShowingEnable() ||mStock == null ||mStock.isFXStock()) {
            return;
        }
        if(mIsTickShowing) {
            if (SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true)) {
                mFiveAndHandLayout.showView();
            } else {
                mFiveAndHandLayout.hideView();
            }
            if(mTickCloseIv!=null){
                mTickCloseIv.setVisibility(View.VISIBLE);
            }
        }else{
            mFiveAndHandLayout.hideView();
            if(mTickCloseIv!=null){
                mTickCloseIv.setVisibility(View.GONE);
            }
        }
    }

    protected void goneTickView() {
        goneTickView(true);
    }

    /**
     * Passing false keeps the close icon visible; the icon's own click handler relies on this so
     * the panel can be reopened.
     */
    protected void goneTickView(boolean needChangeUi) {
        if(mFiveAndHandLayout!=null) {
            mFiveAndHandLayout.hideView();
        }
        if(needChangeUi) {
            if (mTickCloseIv != null) {
                mTickCloseIv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void checkMainTechPos() {
        if (mRadioGroup2 == null) {
            return;
        }
        String ma = mKLineView.getKLineChartType();
        // The main type is stored as "zaldavex_channel", but the button shows the localized name, so
        // that name is what gets compared.
        if ("zaldavex_channel".equals(ma)) {
            ma = ResUtils.getString(R.string.zaldavex_channel);
        }
        int pos = -1;
        for (int i = 0; i < mRadioGroup2.getChildCount(); i++) {
            CompoundButton button = (CompoundButton) mRadioGroup2.getChildAt(i);
            if (ma.equalsIgnoreCase(button.getText().toString())) {
                pos = i;
                break;
            }
        }
        // Unlike checkSubTechPos, a missing match leaves the current check as it is.
        if (pos != -1) {
            mRadioGroup2.setCheckedPos(pos);
        }
    }

    /**
     * Indicator buttons are plain text chips: no check drawable, centered 10sp text, 6dp side
     * padding, and a text colour driven by the selector state.
     */
    private RadioButton createRadioButton(String text) {
        RadioButton button = new RadioButton(getContext());
        button.setGravity(Gravity.CENTER);
        button.setPadding(DensityUtils.dp2px(6.0F), 0, DensityUtils.dp2px(6.0F), 0);
        button.setTextColor(ResUtils.getColorStateList(getContext(), R.color.selector_radiobutton_text_color));
        button.setTextSize(10);
        button.setText(text);
        button.setButtonDrawable(null);
        return button;
    }

    @Override
    protected void initTechView() {
        if (mRadioGroup2 == null) {
            return;
        }
        mRadioGroup2.removeAllViewsInLayout();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        for (String techName : KLineSettingsRegistry.getKlineTechSettings().getMainTechNames()) {
            if (QuoteUtil.isZaldavexChannelSupported(mQuoteInfo) ||
                    !ResUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(techName) ) {
                RadioButton rb = createRadioButton(techName.toUpperCase());
                mRadioGroup2.addView(rb, params);
            }
        }

        if (mRadioGroup3 == null) {
            return;
        }
        mRadioGroup3.removeAllViewsInLayout();
        for (String subName : KLineSettingsRegistry.getKlineTechSettings().getSubTechNames()) {
            RadioButton rb = createRadioButton(subName.toUpperCase());
            mRadioGroup3.addView(rb, params);
        }

    }

    private void setTargetChangedListener() {
        // Converts checked labels back to stored keys: the localized channel label becomes
        // "zaldavex_channel" and other labels are lowercased. A negative position clears the type,
        // and changes are flushed to the config.
        mRadioGroup2.setOnCheckedChangeListener((group, childPosition) -> {
            if (childPosition < 0) {
                mKLineView.setKLineChartType("");
                mKLineConfig.setKlineChartType("");
            } else {
                CompoundButton btn = (CompoundButton) mRadioGroup2.getChildAt(childPosition);
                String name = btn.getText().toString();
                String type = ResUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(name)
                        ? "zaldavex_channel" : name.toLowerCase();
                mKLineView.setKLineChartType(type);
                mKLineConfig.setKlineChartType(type);
            }

            mKLineConfig.flushIfChanged();
            // Selecting the channel also requests its history signals.
            if("zaldavex_channel".equals(mKLineView.getKLineChartType())){
                requestHistorySignal();
            }

        });
        mRadioGroup3.setOnCheckedChangeListener((group, childPosition) -> {
            if (childPosition < 0) {
                mKLineView.setTechChartType("");
                mKLineConfig.setTechChartType("");
            } else {
                CompoundButton btn = (CompoundButton) mRadioGroup3.getChildAt(childPosition);
                String name = btn.getText().toString();
                mKLineView.setTechChartType(name.toLowerCase());
                mKLineConfig.setTechChartType(name.toLowerCase());
            }
            // Chart height depends on whether a sub indicator is chosen, so it is recomputed on
            // every sub change.
            updateChartHeight();
            mKLineConfig.flushIfChanged();
        });
    }


    /**
     * Sets 243dp without a sub indicator and 320dp with one. The layout params are reassigned even
     * when the height is unchanged, which requests a new layout pass.
     */
    public void updateChartHeight() {
        ViewGroup.LayoutParams kLineParams = mChartContainer.getLayoutParams();
        if (TextUtils.isEmpty(mKLineView.getTechChartType())) {
            if (kLineParams.height != DensityUtils.dp2px(243.0F)) {
                kLineParams.height = DensityUtils.dp2px(243.0F);
            }
        } else {
            if (kLineParams.height != DensityUtils.dp2px(320.0F)) {
                kLineParams.height = DensityUtils.dp2px(320.0F);
            }
        }
        mChartContainer.setLayoutParams(kLineParams);
    }

    public View getKlineSettingView() {
        return mKlineSettingView;
    }

    private void tabStats(int position){
    }

    @Override
    public void setGreyType(@GreyType int type) {
        GreyTypeHelper.applyGreyType(this, type);
    }

}
