/*
 * Hosts the landscape quote screen, switching between a time-share chart (mSeltaLixView) and a
 * KLineView through the tab layout, a minute-type popup and an all-session gear popup. init
 * inflates the layout, finds the views and wires every listener. attachStock then rebuilds the
 * tech radio buttons and restores saved k-line settings, and setQuoteInfo sets up the tick panel,
 * chip controls and gear tab; both use views that init finds. A chip-distribution panel follows
 * the k-line through mChipTime, which is set from the crosshair node or the last node on screen.
 * Shape drawing is driven by the selector and by DrawToolsLayout callbacks, each routed to
 * whichever chart is showing.
 */
package com.fentalor.stock.cryptos;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.fentalor.stock.module.quote.stockquote.views.MinuteSelectPopup;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;
import com.fentalor.stock.module.quote.stockquote.views.UsGearBubbleView;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.shape.Shape;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import avgline.AvgLineConfig;
import app.kline.ChartRenderUtils;
import app.ui.util.DialogHelper;
import lantedor.DrawStatus;
import kline.settings.KLineSettingsRegistry;
import kline.settings.KlineCoreSettings;
import com.flyco.tablayout.listener.OnTabSelectListener;
import util.DateUtils;
import app.util2.SharedPrefsHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 横屏行情展示
 */
public class ChartsLandLayout
 extends ChartsLayout
 implements KLineView.IKlineChatListener, DrawToolsLayout.OnToolsSelectListener {
    /**
     * Static, so every instance of this class shares it. True keeps the chip panel hidden and
     * makes loadChipDistribution return early. Only the chip checkbox changes it.
     */
    public static boolean sIsChipClosed = true;
    /**
     * Scroll view that holds the tech radio groups. It is made visible for k-line views and hidden
     * for time views and the gear tab. onTechChange scrolls it so the checked sub-tech button is
     * fully on screen.
     */
    ScrollView mTargetScroll;
    private ShapeSelectorLayout mDrawSelectorLayout;
    private TextView mExitDrawTv;
    private ImageView mDrawIv;
    /**
     * Outside listener. The selector callbacks inform it before they apply the change to the
     * chart.
     */
    private OnSelectShapeListener onSelectShapeListener;
    /**
     * Supplies the DrawConfig that shape selection and continue-draw read without a null check, so
     * setDrawToolsLayout must be called before the selector is used.
     */
    private DrawToolsLayout drawToolsLayout;
    private KLineView.OnDrawStatusChangeListener onDrawStatusChangeListener;
    protected Group mklineMiniGroup;
    /**
     * Labels from ts_gears_array. They are indexed by mGearsSelected only after a bounds check,
     * because a gear position of -1 means none is picked.
     */
    private List<String> mGearsPopupData;
    /**
     * Adjustment radio group. Its checked position is passed to fillDataToKLineView and saved in
     * the adjusted settings.
     */
    private MyRadioGroup mAdjust;
    private CheckBox mChipCb;
    private View mChioDivider;
    protected ChipDistributionLayout mChipDistributionLayout;
    /**
     * Time of the k-line node whose chip distribution is requested. -1 means unset, and
     * loadChipDistribution then replaces it with the current time. It is reset to -1 when the
     * adjust type changes and in refreshData.
     */
    protected long mChipTime = -1;
    public ChartsLandLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartsLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChartsLandLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
    }

    protected int getLayoutId() {
        return R.layout.layout_land_charts_cryptos;
    }

    /**
     * Builds a text-only radio button for the tech groups. Removing the button drawable leaves the
     * text colour selector as the only sign of the checked state. Padding is 6dp on each side and
     * the text size is 10.
     */
    private RadioButton createRadioButton(String text) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        radioButton.setPadding(DensityUtils.dp2px(6), DensityUtils.dp2px(6), DensityUtils.dp2px(6), DensityUtils.dp2px(6));
        radioButton.setTextColor(ResUtils.getColorStateList(getContext(), R.color.selector_radiobutton_text_color));
        radioButton.setTextSize(10);
        radioButton.setText(text);
        radioButton.setButtonDrawable(null);
        return radioButton;
    }

    /**
     * Slides the exit label 88dp to the right over 200 ms. It becomes GONE only when the animation
     * ends, so it stays visible while it moves out.
     */
    private void hideExitDrawTv() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mExitDrawTv, "translationX",0,DensityUtils.dp2px(88));
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mExitDrawTv.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    @Override
    protected int getTabCount() {
        int tabCount = mTabLayout.getTabCount();
        if(QuoteExtKt.getSupportAllSession(mStock)) {
            tabCount += 1;
        }
        return tabCount;
    }

    private void fillDataToKLineView(boolean isInit) {
        // The adjust group's checked position picks the adjustment used for the k-line data.
        fillDataToKLineView(isInit, mAdjust.getCurrentCheckedPosition());
    }

    /**
     * With no chip data in the quote info, the checkbox, divider and panel are all hidden.
     * Otherwise they are shown only while tab 2 is current: the checkbox reflects the shared flag
     * and the panel opens if the flag is clear. On other tabs nothing is changed.
     */
    private void initChipDistribution() {
        if(!QuoteExtKt.getHasChipDistribution(mQuoteInfo)) {
            mChipCb.setVisibility(View.GONE);
            mChioDivider.setVisibility(View.GONE);
            mChipDistributionLayout.setVisibility(View.GONE);
            return;
        }
        if(getCurrentTab() == 2) {
            mChipCb.setChecked(!sIsChipClosed);
            mChipCb.setVisibility(View.VISIBLE);
            mChioDivider.setVisibility(View.VISIBLE);
            if(!sIsChipClosed) {
                mChipDistributionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads saved k-line settings into mKLineConfig and applies the chart type, tech type and
     * adjust position to the views. The check methods read the types back from mKLineView, so the
     * setters must run before checkMainTechPos and checkSubTechPos.
     */
    private void initData() {
        this.mKLineConfig = KLineSettingsRegistry.getKlineSettings();
        if(this.mSeltaLixView != null) {
            this.mSeltaLixView.setStock(mStock);
            this.mSeltaLixView.setVolumeLabel(false);
            this.mSeltaLixView.setDrawEnable(true);
        }
        String kLineType = this.mKLineConfig.getKlineChartType();
        this.mKLineView.setKLineChartType(kLineType);
        this.mKLineView.setTechChartType(this.mKLineConfig.getTechChartType());
        this.mKLineView.setDrawEnable(true);
        this.mAdjust.setCheckedPos(KLineSettingsRegistry.getAdjustedSettings().getAdjustType());
        checkMainTechPos();
        checkSubTechPos();
    }

    /**
     * Runs its setup only while mGearsSelected is negative, which is the state initUsGearView
     * leaves. It then picks a position through getGearPosition(-1) and labels the tab if the index
     * is in range. If the gear tab (-2) is current and "key_chat_ts_full" is off, it reloads the
     * chart. The selected state always tracks whether -2 is the current tab.
     */
    private void initGearView() {
        if(this.mTsGearsTab == null) {
            return;
        }
        if(mGearsSelected < 0) {
            mGearsSelected = getGearPosition(-1);
            if(mGearsSelected >= 0 && mGearsSelected <mGearsPopupData.size()) {
                mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
            }
            if(mTabLayout.getCurrentTab() == -2 && !SettingsCache.getSettings().getBoolean("key_chat_ts_full")) {
                refreshChartData();
            }
        }
        this.mTsGearsTab.setSelected(mTabLayout.getCurrentTab() == -2);
    }
    /**
     * The tick panel is shown only on tab 0, and only when it is enabled and the stock is neither
     * a crypto coin nor FX. Tab 1 and every other case hide it.
     */
    private void initTickView() {
        int currentTab = getCurrentTab();
        if(mFiveAndHandLayout.isShowingEnable() && currentTab >= 0 && currentTab <= 1 && !mStock.isCryptosCoin() && !mStock.isFXStock()) {
            if(currentTab == 0) {
                visibleTickView();
            } else {
                goneTickView();
            }
        } else {
            goneTickView();
        }
    }

    /**
     * Hides the gear tab for stocks without all-session support. Resetting mGearsSelected to -1
     * makes initGearView pick a position again on the next setQuoteInfo.
     */
    private void initUsGearView() {
        if(this.mTsGearsTab != null) {
            this.mTsGearsTab.setVisibility(QuoteExtKt.getSupportAllSession(mStock)?View.VISIBLE:View.GONE);
            mGearsSelected = -1;
        }
    }

    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        // Inflating the stub fires the inflate listener set in init, which assigns
        // mFiveAndHandLayout and attaches the stock. The null check makes this happen only on the
        // first call.
        if(this.mFiveAndHandLayout == null && mStubTickDeal != null) {
            mStubTickDeal.setVisibility(VISIBLE);
        }
        super.setQuoteInfo(quoteInfo);
        // These run after super stores the new quote info, which initChipDistribution reads.
        initTickView();
        initChipDistribution();
        initGearView();
    }

    /**
     * Tab 0 loads one day of time-share data. When the gear tab (-2) is current it uses the
     * selected gear's session, and skips the load if getGearPosition gives a negative result. Tab
     * 1 loads five days. Every other tab clears the k-line and refills it from the start. The
     * state layout reload, onResume and refreshData all use this.
     */
    private void refreshChartData() {
        int currentTab = getCurrentTab();
        if(currentTab == 0) {
            if (this.mTabLayout.getCurrentTab() == -2) {
                int gearPos = getGearPosition(mGearsSelected);
                if(gearPos >= 0) {
                    fillDataToSeltaLixView(1, getQuoteSession(mGearsSelected));
                }
            } else {
                fillDataToSeltaLixView(1, true);
            }
        } else if(currentTab == 1) {
            fillDataToSeltaLixView(5);
        } else {
            this.mKLineView.clearData();
            fillDataToKLineView(true);
        }
    }

    private void setOnLineListener() {
        this.mSeltaLixView.setSeltaLixListener(new SeltaLixView.OnSeltaLixListener() {
            @Override
            public boolean onChartDoubleClick() {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                return true;
            }

            @Override
            public void onCrossLineChange(SeltaLixNode node) {
                if (mCrossCallBack != null) {
                    mCrossCallBack.onCrossTimeMoved(node, mSeltaLixView.getDays());
                }
            }

            @Override
            public void onChartClick() {
                SeltaLixListenerHelper.registerSeltaLixListener(this);
            }
        });

        this.mKLineView.setOnKLineListener(new KLineView.OnKLineListener() {
            @Override
            public void onChartClick() {
                if(mStock != null && "zaldavex_channel".equals(mKLineView.getKLineChartType()) && mKLineView.getKLineType() == 7) {
                    if(!SingleManager.getUserInfo().isLogin()) {
                        LoginActivity.start(getContext());
                    } else if(!SingleManager.getUserInfo().isProUser()) {
                        if(mSignalRightResponse != null && !mSignalRightResponse.hasRight) {
                            CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", UrlUtils.buildMainUrl("/webapp/diagnose/unlock.html?product_type=24&item_id=1"));
                        }
                    }
                }
            }

            @Override
            public boolean onChartDoubleClick() {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                return true;
            }

            @Override
            public void onMainTechClick(View view, Rect rect, int x, int y) {
                if(mStock == null) {
                    return;
                }
                // The same channel and type-7 gate as onChartClick, but only users who are pro or
                // hold the right get through. Only taps right of the rect's centre open the detail
                // page for this stock id; the left half does nothing.
                if(mKLineView.getKLineType() == 7 && "zaldavex_channel".equals(mKLineView.getKLineChartType())) {
                    if(SingleManager.getUserInfo().isLogin()) {
                        if(SingleManager.getUserInfo().isProUser() || (mSignalRightResponse != null && mSignalRightResponse.hasRight)) {
                            if(x > rect.centerX()) {
                                String url = UrlUtils.buildMainUrl(String.format("/hqzx/smart/profit-channel.html#/detail/%s", mStock.getId()));
                                CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", url);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTechChange(String chartType) {
                // Saves the new sub-tech type and re-checks the radio group. It then measures the
                // checked button's clipped visible rect to decide how far to scroll mTargetScroll.
                mKLineConfig.setTechChartType(chartType);
                mKLineConfig.flushIfChanged();
                checkSubTechPos();
                View checkView = mRadioGroup3.getChildAt(mRadioGroup3.getCurrentCheckedPosition());
                int measuredHeight = checkView.getMeasuredHeight();
                int compute = mTargetScroll.getHeight();
                Rect rect = new Rect();
                checkView.getLocalVisibleRect(rect);
                // A top of 0 means the button's top edge is visible. If its visible height is
                // short, it is cut off at the bottom, so the view scrolls down by the hidden part
                // plus 2dp. Example: 40px tall with 25px showing scrolls by 15px + 2dp.
                if (rect.top == 0) {
                    if (measuredHeight != rect.height()) {
                        mTargetScroll.smoothScrollBy(0, measuredHeight - rect.height() + DensityUtils.dp2px(2));
                    }
                } else {
                    // A non-zero top with a short visible height means the top is cut off, so the
                    // view scrolls up by the hidden part plus 2dp. Example: 40px tall, top 15,
                    // height 25 scrolls by -(15px + 2dp). With the full height visible, the offset
                    // uses rect.top against the scroll view's height.
                    if(measuredHeight == rect.height()) {
                        mTargetScroll.smoothScrollBy(0, measuredHeight + rect.top - compute + DensityUtils.dp2px(2));
                    } else {
                        mTargetScroll.smoothScrollBy(0, -(measuredHeight - rect.height() + DensityUtils.dp2px(2)));
                    }
                }
            }

            @Override
            public void onKLineMove(int type, int mPosition, int mLength, boolean isRefresh) {
                // Requests another page, without reinitialising, once the reported position is 50
                // or lower and the server says more data exists.
                if (mHasMore && mPosition <= 50) {
                    fillDataToKLineView(false);
                }
            }

            @Override
            public void onKLineZoom(float type, float mPosition) {
                // Loads more only when the two zoom values differ, the view asks for data and more
                // exists. The chip then follows the last node on screen, and reloads only when
                // that node's time changed, so repeated zoom events do not repeat requests.
                if(type != mPosition && mKLineView.isNeedMoreData() && mHasMore) {
                    fillDataToKLineView(false);
                }
                KLineNode node = mKLineView.getScreenEndNode();
                if(node != null && node.mTime != mChipTime) {
                    mChipTime = node.mTime;
                    loadChipDistribution();
                }
            }

            @Override
            public void onSubTechClick(View view, Rect rect) {
                KLineListenerDefaults.onSubTechClick(this, view, rect);
            }

            @Override
            public void onTimeShareDateChanged(List list, int i) {
                KLineListenerDefaults.onTimeShareDateChanged(this, list, i);
            }

            @Override
            public void onKlineMove(int endIndex, boolean isMoving) {
                // Calls while the chart is dragged or flung are skipped. Otherwise the chip reloads
                // for the node at endIndex, or for the current chip time if there is no node.
                if(!isMoving) {
                    KLineNode node = mKLineView.getNode(endIndex);
                    if(node != null) {
                        mChipTime = node.mTime;
                    }
                    loadChipDistribution();
                }
            }

            @Override
            public void onCrossLineChange(int crossIndex, KLineNode crossNode) {
                if (mCrossCallBack != null) {
                    mCrossCallBack.onCrossKlineMoved(crossNode, mKLineView.getKLineType());
                }
                // A crosshair node drives the chip time. When the crosshair is removed (null
                // node), the chip returns to the last node on screen. Either way it reloads only
                // if the time actually changed.
                if(crossNode != null && mChipTime != crossNode.mTime) {
                    mChipTime = crossNode.mTime;
                    loadChipDistribution();
                }

                if(crossNode == null) {
                    KLineNode node = mKLineView.getScreenEndNode();
                    if(node != null && mChipTime != node.mTime) {
                        mChipTime = node.mTime;
                        loadChipDistribution();
                    }
                }
            }
        });
    }

    /**
     * Each callback acts on the time-share view if it is showing, otherwise on the k-line. While a
     * shape is picked, the tabs and minute tab are disabled so the chart cannot change under the
     * drawing. onExit enables them again and brings back the draw icon.
     */
    private void setShapeSelectListener() {
        if(mDrawSelectorLayout == null) {
            return;
        }
        mDrawSelectorLayout.setOnSelectShapeListener(new ShapeSelectorLayout.SelectShapeListener() {
            @Override
            public void onExit() {
                if(onSelectShapeListener != null) {
                    onSelectShapeListener.onExit();
                }
                setTabLayoutEnable(true);
                mDrawIv.setVisibility(View.VISIBLE);
                if(isTimeShareViewShowing()) {
                    mSeltaLixView.exitDraw();
                } else if(isKLineViewShowing()) {
                    mKLineView.exitDraw();
                }
            }

            @Override
            public void onSelectShape(ShapeSelectorLayout.Shape item) {
                if(onSelectShapeListener != null) {
                    onSelectShapeListener.onSelectShape(item);
                }
                if(isTimeShareViewShowing()) {
                    // The shape type plus the tools layout's current config start drawing on the
                    // visible chart.
                    mSeltaLixView.updateDrawType(item.getType(), drawToolsLayout.getDrawConfig());
                } else if(isKLineViewShowing()) {
                    mKLineView.updateDrawType(item.getType(), drawToolsLayout.getDrawConfig());
                }
                setTabLayoutEnable(false);
            }

            @Override
            public void onContinueDraw(boolean continued) {
                // The config object comes from the tools layout and is changed in place before it
                // is pushed to the chart.
                DrawConfig config = drawToolsLayout.getDrawConfig();
                config.setContinueDraw(continued);
                if(isTimeShareViewShowing()) {
                    mSeltaLixView.updateDrawConfig(config);
                } else if(isKLineViewShowing()) {
                    mKLineView.updateDrawConfig(config);
                }
            }

            @Override
            public void onDeleteAll() {
                if(mStock == null) {
                    return;
                }
                if(isTimeShareViewShowing()) {
                    mSeltaLixView.deleteAll();
                } else if(isKLineViewShowing()) {
                    mKLineView.deleteAll();
                }

            }
        });
    }

    /**
     * Converts the clicked layout position into the value saved as "key_chart_type". For US
     * options, positions 3–6 save 7, 8, 9 and 11, the minute-type numbers that setTabIndex maps
     * back, but switchTab still gets the raw position. For all-session stocks the position shifts
     * by one because index 0 is the gear tab. Example: position 2 becomes 3, and switchTab(3)
     * shows k-line type 8.
     */
    private void setTabChangedListener() {
        this.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int type) {
                int tab;
                if(mStock.isUSStockOpt()) {
                    if(type == 3) {
                        tab = 7;
                    } else if(type == 4) {
                        tab = 8;
                    } else if(type == 5) {
                        tab = 9;
                    } else if(type == 6) {
                        tab = 11;
                    } else {
                        tab = type;
                    }
                } else {
                    if(QuoteExtKt.getSupportAllSession(mStock)) {
                        type += 1;
                    }
                    tab  = type;
                }
                SettingsCache.getSettings().putInt("key_chart_type", tab);
                switchTab(type);
                // Clearing both crosshair callbacks with null stops a stale crosshair from
                // outliving the chart switch.
                if(mCrossCallBack != null) {
                    mCrossCallBack.onCrossTimeMoved(null, -1);
                    mCrossCallBack.onCrossKlineMoved(null, -1);
                }
            }

            @Override
            public void onTabReselect(int type) {

            }
        });
    }

    private void setTargetChangedListener() {
        // A new adjust type is saved, the k-line is cleared and given the stock again, and the
        // data is refilled from the start. Resetting mChipTime to -1 makes the chip reload at the
        // current time, not at a node from the old data.
        this.mAdjust.setOnCheckedChangeListener((radioGroup, checkedPos) -> {
            KLineSettingsRegistry.getAdjustedSettings().setAdjustType(checkedPos);
            KLineSettingsRegistry.getAdjustedSettings().flushIfChanged();
            mKLineView.clear();
            mKLineView.setStock(mStock);
            mChipTime = -1;
            fillDataToKLineView(true);
            loadChipDistribution();
        });

        this.mRadioGroup2.setOnCheckedChangeListener((radioGroup2, checkedPos) -> {
            String chartType = null;
            // A negative position means nothing is checked, so an empty chart type is stored.
            // Button labels are upper case and may be the localized channel name, so the channel
            // label is mapped back to its fixed key and every other label is lower-cased before
            // saving.
            if(checkedPos < 0) {
                mKLineView.setKLineChartType("");
                mKLineConfig.setKlineChartType("");
            } else {
                RadioButton checkView = ((RadioButton)mRadioGroup2.getChildAt(checkedPos));
                chartType = checkView.getText().toString();
                if(ResUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(chartType)) {
                    chartType = "zaldavex_channel";
                }
                mKLineView.setKLineChartType(chartType.toLowerCase());
                mKLineConfig.setKlineChartType(chartType.toLowerCase());
            }
            mKLineConfig.flushIfChanged();
            // Choosing the channel type also requests its history signal.
            if("zaldavex_channel".equals(mKLineView.getKLineChartType())){
                requestHistorySignal();
            }

        } );

        this.mRadioGroup3.setOnCheckedChangeListener((radioGroup3, checkedPos) -> {
            String chartType = null;
            // Mirrors the main-tech group: an empty type when nothing is checked, otherwise the
            // lower-cased button label.
            if(checkedPos < 0) {
                mKLineView.setTechChartType("");
                mKLineConfig.setTechChartType("");
            } else {
                RadioButton checkView = ((RadioButton)mRadioGroup3.getChildAt(checkedPos));
                chartType = checkView.getText().toString();
                mKLineView.setTechChartType(((RadioButton)mRadioGroup3.getChildAt(checkedPos)).getText().toString().toLowerCase());
                mKLineConfig.setTechChartType(chartType.toLowerCase());
            }
            mKLineConfig.flushIfChanged();
        } );

        this.mChipCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is cleared before setTabIndex, so showKlineView, when reached through it,
            // already sees the panel as open and loads the chip. Tab 2 is saved so the chip view
            // is restored next time. Unchecking only hides the panel.
            if(isChecked) {
                sIsChipClosed = false;
                setTabIndex(2, -1);
                SettingsCache.getSettings().putInt("key_chart_type", 2);
                mChipDistributionLayout.setVisibility(VISIBLE);
            } else {
                sIsChipClosed = true;
                mChipDistributionLayout.setVisibility(GONE);
            }
        });
        this.mChipDistributionLayout.setOnReloadListener(()-> {
            // A reload from the panel shows its loading state first. The load is still skipped if
            // the shared flag or the tab rules say the chip is off.
            mChipDistributionLayout.showLoading();
            loadChipDistribution();
        });
    }

    private void showExitDrawTv() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mExitDrawTv, "translationX",DensityUtils.dp2px(88),0);
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mExitDrawTv.setVisibility(View.VISIBLE);

            }
        });
        animator.start();
    }

    /**
     * The popup is created once and reused. Its callback first makes the gear tab (-2) current,
     * and picking the same position stops there. A logged-out user goes to login. A US quote
     * permission below 2 shows a dialog sized to the shorter screen side minus 32dp on each side;
     * for example, a 1080px side at density 3 gives 888px. Otherwise it saves chart type 0,
     * whether position 0 was picked, and switches.
     */
    private void showGearsPopup(int lastSelected, View v) {
        if(mGearsPopupWindow == null) {
            mGearsPopupWindow = new UsGearBubbleView(getContext());
            mGearsPopupWindow.setCallback((position, text) -> {
                if(mTabLayout.getCurrentTab() != -2) {
                    mTabLayout.setCurrentTab(-2);
                }
                if(position == mGearsSelected) {
                    return;
                }
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(getContext());
                } else if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                    Dialog dialog = DialogHelper.showTwoButtonDialog((Activity) getContext(), "", ResUtils.getString(R.string.quote_us_no_permission),
                            ResUtils.getString(R.string.quote_get), ()->{
                                CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index") + "?market=us");
                            }, ResUtils.getString(R.string.cancel),()->{}, false);
                    if(dialog != null && dialog.getWindow() != null) {
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = Math.min(DensityUtils.getScreenWidth(v.getContext()), DensityUtils.getScreenHeight(v.getContext())) - DensityUtils.dp2px(32) * 2;
                        window.setAttributes(params);
                    }
                } else {
                    SettingsCache.getSettings().putInt("key_chart_type", 0);
                    SettingsCache.getSettings().putBoolean("key_chat_ts_full", position == 0);
                    switchGearsTab(position);
                }
            });
        }
        mGearsPopupWindow.setSelectedIndex(lastSelected);
        mGearsPopupWindow.showAsDropDown(v);
    }

    private void switchGearsTab(int position) {
        // The gear tab and the minute tab are exclusive, so selecting one clears the other.
        mTsGearsTab.setSelected(true);
        mKlineMinTab.setSelected(false);
        mGearsSelected = getGearPosition(position);
        if(mGearsSelected >= 0 && mGearsSelected <mGearsPopupData.size()) {
            mTsGearsTab.setText(mGearsPopupData.get(mGearsSelected));
        }
        // The selected gear's session goes both to the tick panel and to the three-argument time
        // view. This path hides the tech scroll and chip itself, because that overload is not the
        // one overridden below.
        int quoteSession = getQuoteSession(mGearsSelected);
        if (mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable()) {
            mFiveAndHandLayout.setQuoteSession(quoteSession);
        }
        showTimeView(1,quoteSession,true);
        mTargetScroll.setVisibility(GONE);
        mChipDistributionLayout.setVisibility(GONE);
        visibleTickView();
    }

    /**
     * Minute types 7–11 become popup index type − 7 and k-line types 1, 2, 4, 5 and 6. Example:
     * type 9 gives index 2 and showKlineView(4).
     */
    private void switchMiniTab(int type) {
        mKlineMinTab.setSelected(true);
        if(mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }
        mMinSelected = type - 7;
        mKlineMinTab.setText(mMinPopupWindow.getItemPosition(mMinSelected));
        switch(type){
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
     * Positions for US options come from the tab layout. Tab 0 is the only one that shows ticks,
     * and positions 3–6 show k-line types 1, 2, 4 and 6. There is no k-line type 5 here, unlike
     * the minute popup.
     */
    private void switchUsOptionTab(int type) {
        switch(type){
            case 0:
                showTimeView(1);
                visibleTickView();
                break;
            case 1:
                showTimeView(5);
                goneTickView();
                break;
            case 2:
                showKlineView(7);
                break;
            case 3:
                showKlineView(1);
                break;
            case 4:
                showKlineView(2);
                break;
            case 5:
                showKlineView(4);
                break;
            case 6:
                showKlineView(6);
                break;
            default:
                break;
        }
    }

    @Override
    public void attachStock(Stock stock) {
        // The tech buttons are rebuilt because the channel option depends on the quote info. The
        // minute group is hidden for US options, whose minute types sit at layout positions 3–6.
        super.attachStock(stock);
        initTechView();
        initData();
        initUsGearView();
        if(stock != null) {
            mklineMiniGroup.setVisibility(stock.isUSStockOpt()?GONE:VISIBLE);
        }
    }

    @Override
    protected void checkMainTechPos() {
        // The channel type is saved as "zaldavex_channel", but its button shows a localized label,
        // so the type is translated before matching. Button text is upper case, hence the
        // case-insensitive match. When nothing matches, the current check is left as it is.
        String chartType = this.mKLineView.getKLineChartType();
        if("zaldavex_channel".equals(chartType)) {
            chartType = ResUtils.getString(R.string.zaldavex_channel);
        }
        int currentPos = -1;
        for (int i = 0; i < this.mRadioGroup2.getChildCount(); i ++) {
            RadioButton radioButton = (RadioButton) this.mRadioGroup2.getChildAt(i);
            String text = radioButton.getText().toString();
            if(chartType.equalsIgnoreCase(text)) {
                currentPos = i;
                break;
            }
        }
        if(currentPos != -1) {
            mRadioGroup2.setCheckedPos(currentPos);
        }
    }

    @Override
    protected void checkSubTechPos() {
        int currentPos = -1;
        for (int i = 0; i < this.mRadioGroup3.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) this.mRadioGroup3.getChildAt(i);
            String text = childAt.getText().toString();
            if (this.mKLineView.getTechChartType().equalsIgnoreCase(text)) {
                currentPos = i;
                break;
            }
        }
        if(currentPos != -1) {
            mRadioGroup3.setCheckedPos(currentPos);
        }
    }

    /**
     * Hides the tick panel and its close icon together.
     */
    protected void goneTickView() {
        goneTickView(true);
    }

    @Override
    protected void init(Context context) {
        // Inflates the layout into this view first; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mklineMiniGroup = this.findViewById(R.id.kline_mini_group);
        mChipDistributionLayout = this.findViewById(R.id.layout_chip_distribution);
        int marginEnd = DensityUtils.dp2px(100);
        mTabLayout = this.findViewById(R.id.chats_tab);
        mTabLayout.setLandScreen(true);
        mTabLayout.setMarginEnd(marginEnd);
        mTabLayout.setTabData(getTabEntity());
        mTabLayout.setIndicatorColors(ResUtils.getColor(R.color.stock_buy_start), ResUtils.getColor(R.color.stock_buy_end));
        mTargetScroll = this.findViewById(R.id.target_scroll);

        // The KLineView is created here, not from the layout. Registering this class as its chart
        // listener routes onCalculated and onSizeChanged to the chip panel.
        this.mKLineView = new KLineView(context);
        this.mKLineView.setTechChartChangeEnable(true);
        this.mKLineView.setAutoHideCrossLine(true);
        this.mKLineView.setHardwareAccelerationEnabled(false);
        this.mKLineView.setTechChartPopEnable(false);
        this.mKLineView.setTextHeight(ChartRenderUtils.dip2px(18));
        this.mKLineView.setTopLabelMargin(ChartRenderUtils.dip2px(12));
        this.mKLineView.setKlineChatListener(this);
        this.mStateLayout = this.findViewById(R.id.state_layout);
        this.mStateLayout.setEmptySrc(R.drawable.ic_nodata);
        this.mStateLayout.setOnReloadListener(() -> refreshChartData());
        this.mChartViewContainer = this.findViewById(R.id.chart_view_container);
        mSeltaLixView = this.findViewById(R.id.time_sharing_view);
        mSeltaLixView.setAutoHideCrossLine(true);
        mSeltaLixView.setHardwareAccelerationEnabled(false);
        mSeltaLixView.setAvgLineEnable(AvgLineConfig.INSTANCE.isAvgLineEnabled());
        this.mStubTickDeal = this.findViewById(R.id.buysell_trade_view);
        // mFiveAndHandLayout exists only after this fires, which is why the tick methods check it
        // for null.
        this.mStubTickDeal.setOnInflateListener((stub, inflated) -> {
            mFiveAndHandLayout = (BaseStallAndTickLayout) inflated;
            mFiveAndHandLayout.attachStock(mStock);
        });

        this.mTickCloseIv = this.findViewById(R.id.tick_close_iv);
        if (mTickCloseIv != null) {
            // "key_show_tick" defaults to true. The icon offers close while ticks are shown and
            // open while they are hidden.
            if (SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true)) {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
            } else {
                mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
            }
            mTickCloseIv.setOnClickListener(v -> {
                if (SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true)) {
                    SharedPrefsHolder.getPrefs().putBoolean("key_show_tick", false);
                    // Passing false keeps the icon visible, so the panel can be reopened.
                    goneTickView(false);
                    mTickCloseIv.setImageResource(R.drawable.ic_tick_open);
                } else {
                    SharedPrefsHolder.getPrefs().putBoolean("key_show_tick", true);
                    mTickCloseIv.setImageResource(R.drawable.ic_tick_close);
                    visibleTickView();
                }
            });
        }
        mChartViewContainer =  this.findViewById(R.id.chart_view_container);
        mAdjust =  this.findViewById(R.id.rg_adjust);
        mChipCb = this.findViewById(R.id.t_chip);
        mChioDivider = this.findViewById(R.id.chip_divider);
        this.mAdjust.setRadioBoxEnable(false);
        this.mRadioGroup2 = this.findViewById(R.id.rg2);
        this.mRadioGroup2.setRadioBoxEnable(true);
        this.mRadioGroup3 = this.findViewById(R.id.rg3);
        this.mRadioGroup3.setRadioBoxEnable(true);

        mTabContainer = this.findViewById(R.id.container_tab);
        mDrawIv = this.findViewById(R.id.draw_iv);
        mDrawSelectorLayout = this.findViewById(R.id.shape_selector_layout);
        mExitDrawTv = this.findViewById(R.id.exit_draw_tv);
        if(mDrawIv != null) {
            mDrawIv.setOnClickListener(v -> {
                showShapeSelectList();
            });
        }
        if(mExitDrawTv != null) {
            // Slides the selector out and hides the label. This assumes the selector layout was
            // found.
            mExitDrawTv.setOnClickListener(v -> {
                mDrawSelectorLayout.slideOut();
                hideExitDrawTv();
            });
        }
        setShapeSelectListener();
        setTabChangedListener();
        setOnLineListener();
        setTargetChangedListener();
        this.mKlineMinTab = this.findViewById(R.id.kline_mini_tv);
        this.mKlineMinTab.setOnClickListener(v -> {
            // The popup opens when no minute type is chosen yet or the minute tab is already
            // active. Otherwise the last minute type is reapplied directly: -1 clears the layout's
            // tab, and index 2, for example, saves and shows type 9.
            if(mMinSelected == -1 || mKlineMinTab.isSelected()) {
                mMinPopupWindow.setSelectedIndex(mMinSelected);
                mMinPopupWindow.showAsDropDown(mKlineMinTab);
            } else {
                mTabLayout.setCurrentTab(-1);
                int type = mMinSelected + 7;
                SettingsCache.getSettings().putInt("key_chart_type", type);
                switchMiniTab(type);
            }
        });
        this.mMinPopupWindow = new MinuteSelectPopup(getContext(), true);
        this.mMinPopupWindow.setCallback((position, text) -> {
            // Repeat picks of the same index only move the tab selection to -1; nothing is
            // reloaded.
            if (mTabLayout.getCurrentTab() != -1) { // 切换
                mTabLayout.setCurrentTab(-1);
            }
            if (position != mMinSelected) {
                int type = position + 7;
                SettingsCache.getSettings().putInt("key_chart_type", type);
                switchMiniTab(type);
            }
        });

        mGearsPopupData = Arrays.asList(getResources().getStringArray(R.array.ts_gears_array));
        this.mTsGearsTab = this.findViewById(R.id.us_gear_tv);
        if(this.mTsGearsTab != null ) {
            mTsGearsTab.setOnClickListener(v -> {
                // Like the minute tab: the popup opens when no gear is chosen or the gear tab is
                // active. Otherwise the gear tab (-2) is restored with the last position and chart
                // type 0 is saved.
                if(mGearsSelected == -1 || mTsGearsTab.isSelected()) {
                    showGearsPopup(mGearsSelected, mTsGearsTab);
                } else {
                    mTabLayout.setCurrentTab(-2);
                    int lastPosition = mGearsSelected;
                    SettingsCache.getSettings().putInt("key_chart_type", 0);
                    switchGearsTab(lastPosition);
                }
            });
        }
        ChipDistributionView chartChipDistributionView = mChipDistributionLayout.findViewById(R.id.chip_view);
        // A double tap on the chip view closes the screen, the same as on the charts.
        chartChipDistributionView.setDoubleClickListener(view -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // Display options are read once here with defaults of true and shape 0. The time-share
        // view gets the price, cost and order lines but not the company actions or the shape.
        boolean showPriceLine = KlineCoreSettings.getStorage().getBoolean("key_kline_price_line_open", true);
        boolean showCostLine = KlineCoreSettings.getStorage().getBoolean("key_kline_cost_line_open", true);
        boolean showOrderTrade = KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true);
        boolean showCompanyAct = KlineCoreSettings.getStorage().getBoolean("key_kline_company_act_open", true);
        int shapeType = KlineCoreSettings.getStorage().getInt("key_shape_type", 0);
        mKLineView.setShowPriceLine(showPriceLine);
        mKLineView.setShowCostLine(showCostLine);
        mKLineView.setShowOrderTrade(showOrderTrade);
        mKLineView.setShowCompanyAct(showCompanyAct);
        mKLineView.setKLineShape(shapeType);
        mKLineView.setOnDrawStatusChangeListener(new KLineView.OnDrawStatusChangeListener() {
            @Override
            public void onDrawStatusChange(DrawStatus status, @Nullable Shape shape) {
                if(onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.onDrawStatusChange(status, shape);
                }
                // The selector is reset once the shape reports it is done, or when the status is
                // pending.
                if((shape != null && shape.isDrawDone()) || status instanceof DrawStatus.PendingStatus) {
                    mDrawSelectorLayout.reset();
                }
            }

            @Override
            public void outside(String outSideType) {
                if(onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.outside(outSideType);
                }
            }
        });
        // Same handling as the k-line listener, so the outside listener sees draw events from
        // either chart.
        this.mSeltaLixView.setOnDrawStatusChangeListener(new KLineView.OnDrawStatusChangeListener() {
            @Override
            public void onDrawStatusChange(DrawStatus status, @Nullable Shape shape) {
                if(onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.onDrawStatusChange(status, shape);
                }
                if((shape != null && shape.isDrawDone()) || status instanceof DrawStatus.PendingStatus) {
                    mDrawSelectorLayout.reset();
                }
            }

            @Override
            public void outside(String outSideType) {
                if(onDrawStatusChangeListener != null) {
                    onDrawStatusChangeListener.outside(outSideType);
                }
            }
        });
        mSeltaLixView.setShowPriceLine(showPriceLine);
        mSeltaLixView.setShowCostLine(showCostLine);
        mSeltaLixView.setShowOrderTrade(showOrderTrade);
        mSeltaLixView.setAvgLineEnable(AvgLineConfig.INSTANCE.isAvgLineEnabled());
    }


    @Override
    protected void initTechView() {
        // Each rebuild starts from empty groups. Params are MATCH_PARENT width (-1) and
        // WRAP_CONTENT height (-2).
        this.mRadioGroup2.removeAllViewsInLayout();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        for (String techName : KLineSettingsRegistry.getKlineTechSettings().getMainTechNames()) {
            // The channel button is added only when the quote info supports it. Every other main
            // tech is always added.
            if (QuoteUtil.isZaldavexChannelSupported(mQuoteInfo) ||
                    !ResUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(techName)) {
                RadioButton radioButton = createRadioButton(techName.toUpperCase());
                this.mRadioGroup2.addView(radioButton, params);
            }
        }
        this.mRadioGroup3.removeAllViewsInLayout();
        for (String subName : KLineSettingsRegistry.getKlineTechSettings().getSubTechNames()) {
            RadioButton radioButton = createRadioButton(subName.toUpperCase());
            this.mRadioGroup3.addView(radioButton, params);
        }
    }

    /**
     * Returns unless the stock has chip data, tab 2 is current and the panel is open. An unset
     * time becomes the current time in compact form. It requests with a count of 1 and the saved
     * adjust type.
     */
    public void loadChipDistribution() {
        if(!QuoteExtKt.getHasChipDistribution(mStock)) {
            return;
        }
        if(mStock == null || getCurrentTab() != 2 || sIsChipClosed) {
            return;
        }
        if(mChipTime == -1) {
            mChipTime = DateUtils.toCompactMillis(System.currentTimeMillis());
        }
        mChipDistributionLayout.loadChipDistribution(mStock, mChipTime, 1, KlineCoreSettings.getAdjustedType());
    }

    @Override
    public void onCalculated(double topPrice, double bottomPrice, double averagePrice) {
        if(this.mChipDistributionLayout != null) {
            mChipDistributionLayout.setPriceRange(topPrice, bottomPrice, averagePrice);
        }
    }

    @Override
    public void onColorSelect(@NonNull DrawConfig config) {
        if(isKLineViewShowing()) {
            mKLineView.updateDrawConfig(config);
        } else {
            mSeltaLixView.updateDrawConfig(config);
        }
    }

    @Override
    public void onDelete() {
        if(isKLineViewShowing()) {
            mKLineView.deleteShape();
        } else {
            mSeltaLixView.deleteShape();
        }
    }

    @Override
    public void onEditText() {
        if(isKLineViewShowing()) {
            mKLineView.onEditText();
        } else {
            mSeltaLixView.onEditText();
        }
    }

    @Override
    public void onLineStyleSelect(@NonNull DrawConfig config) {
        if(isKLineViewShowing()) {
            mKLineView.updateDrawConfig(config);
        } else {
            mSeltaLixView.updateDrawConfig(config);
        }
    }

    @Override
    public void onLock(@NonNull DrawConfig config) {
        if(isKLineViewShowing()) {
            mKLineView.updateDrawConfig(config);
        } else {
            mSeltaLixView.updateDrawConfig(config);
        }
    }

    @Override
    public void onMagnet(@NonNull DrawConfig config) {
        if(isKLineViewShowing()) {
            mKLineView.updateDrawConfig(config);
        } else {
            mSeltaLixView.updateDrawConfig(config);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
        dispose();
        mChipDistributionLayout.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only after a pause. Flipping the flag back to false stops a second
        // resume from reloading again.
        if(mIsPaused) {
            refreshChartData();
            loadChipDistribution();
            mIsPaused  = !mIsPaused;
        }
    }

    @Override
    public void onSizeChanged(int chatTop) {
        if(this.mChipDistributionLayout != null) {
            mChipDistributionLayout.updateChipHeight(chatTop);
        }
        KLineNode lastNode = mKLineView.getScreenEndNode();
        if(lastNode != null && lastNode.mTime != mChipTime) {
            mChipTime = lastNode.mTime;
            loadChipDistribution();
        }
    }

    public void refreshData() {
        // The chart is reloaded, then the chip restarts from the current time because mChipTime is
        // reset.
        refreshChartData();
        mChipTime = -1;
        loadChipDistribution();
    }

    public void saveConfig() {
        this.mKLineConfig.flushIfChanged();
    }

    public void setDrawToolsLayout(DrawToolsLayout drawToolsLayout) {
        this.drawToolsLayout = drawToolsLayout;
    }

    public void setOnDrawStatusChangeListener(KLineView.OnDrawStatusChangeListener onDrawStatusChangeListener) {
        this.onDrawStatusChangeListener = onDrawStatusChangeListener;
    }

    public void setOnSelectShapeListener(OnSelectShapeListener onSelectShapeListener) {
        this.onSelectShapeListener = onSelectShapeListener;
    }


    /**
     * Accepts a saved "key_chart_type" value. Values at or above the tab count are minute types:
     * for US options, 7, 8, 9 and 11 map back to positions 3–6 and anything else to 0; other
     * stocks clear the layout's tab (-1). Example: 9 with 7 tabs calls switchTab(9), which reaches
     * switchMiniTab and shows k-line type 4. In range, negatives become 0; for all-session stocks,
     * 0 selects the gear tab (-2) and n selects layout tab n − 1.
     */
    public void setTabIndex(int tabIndex, int gearIndex) {
        if(tabIndex >= getTabCount()) {
            if(mStock.isUSStockOpt()) {
                if(tabIndex == 7) {
                    tabIndex = 3;
                } else if(tabIndex == 8) {
                    tabIndex = 4;
                } else if(tabIndex == 9) {
                    tabIndex = 5;
                } else if(tabIndex == 11) {
                    tabIndex = 6;
                } else {
                    tabIndex = 0;
                }
                mTabLayout.setCurrentTab(tabIndex);
            } else {
                mTabLayout.setCurrentTab(-1);
            }
        } else {
            if(tabIndex < 0) {
                tabIndex = 0;
            }
            if(QuoteExtKt.getSupportAllSession(mStock)) {
                if(tabIndex == 0) {
                    mTabLayout.setCurrentTab(-2);
                } else {
                    mTabLayout.setCurrentTab(tabIndex - 1);
                }
            } else {
                mTabLayout.setCurrentTab(tabIndex);
            }
        }
        // Index 0 on all-session stocks goes to the gear tab with the given gear index. Every
        // other index goes through switchTab.
        if(tabIndex == 0 && QuoteExtKt.getSupportAllSession(mStock)) {
            switchGearsTab(gearIndex);
        } else {
            switchTab(tabIndex);
        }
    }

    public void setTabLayoutEnable(boolean enable) {
        // The minute tab is disabled along with the layout, since it can also switch charts.
        mTabLayout.setEnabled(enable);
        mKlineMinTab.setEnabled(enable);
    }

    @Override
    protected void showKlineView(int klineType) {
        // After the base switch, data is refilled, ticks hidden and the tech scroll shown. Chip
        // controls appear only with chip data and k-line type 7, and the panel is shown and loaded
        // only if the shared flag is clear.
        super.showKlineView(klineType);
        fillDataToKLineView(true);
        goneTickView();
        mTargetScroll.setVisibility(VISIBLE);
        if(!QuoteExtKt.getHasChipDistribution(mQuoteInfo) || klineType != 7) {
            mChipCb.setVisibility(View.GONE);
            mChioDivider.setVisibility(View.GONE);
            mChipDistributionLayout.setVisibility(View.GONE);
        } else {
            mChipCb.setVisibility(View.VISIBLE);
            mChioDivider.setVisibility(View.VISIBLE);
            if(!sIsChipClosed) {
                mChipDistributionLayout.setVisibility(View.VISIBLE);
                loadChipDistribution();
            }
        }
    }

    public void showShapeSelectList() {
        mDrawSelectorLayout.slideIn();
        showExitDrawTv();
        // INVISIBLE keeps the icon's space, so the layout does not shift while the selector is
        // open.
        mDrawIv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showTimeView(int time) {
        // Time views have no tech buttons, so the scroll is hidden.
        super.showTimeView(time);
        mTargetScroll.setVisibility(GONE);
    }

    protected void switchTab(int type) {
        // US options use their own position map. Other stocks clear the minute and gear selection
        // first. 0 and 1 show time views with the chip hidden, and ticks only on 0. 2–6 show
        // k-line types 7, 8, 9, 10 and 12. Larger values are minute types.
        if(mStock != null && mStock.isUSStockOpt()) {
            switchUsOptionTab(type);
            return;
        }
        mKlineMinTab.setSelected(false);
        if(mTsGearsTab != null) {
            mTsGearsTab.setSelected(false);
        }
        switch(type){
            case 0:
                showTimeView(1);
                visibleTickView();
                mChipDistributionLayout.setVisibility(GONE);
                break;
            case 1:
                showTimeView(5);
                goneTickView();
                mChipDistributionLayout.setVisibility(GONE);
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
                switchMiniTab(type);
                break;
        }
    }

    protected void visibleTickView() {
        // Shown only with an inflated, enabled panel for a stock that is neither crypto nor FX. If
        // the user turned ticks off, the panel stays hidden but the icon is still shown so it can
        // be reopened.
        if(mFiveAndHandLayout != null && mFiveAndHandLayout.isShowingEnable() && !mStock.isCryptosCoin() && !mStock.isFXStock()) {
            if (SharedPrefsHolder.getPrefs().getBoolean("key_show_tick", true)) {
                mFiveAndHandLayout.showView();
            } else {
                mFiveAndHandLayout.hideView();
            }
            if (mTickCloseIv != null) {
                mTickCloseIv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * isHide false hides only the panel and keeps the icon, as the icon's own toggle needs.
     */
    protected void goneTickView(boolean isHide) {
        if(mFiveAndHandLayout != null) {
            mFiveAndHandLayout.hideView();
        }
        if (isHide && mTickCloseIv != null) {
            mTickCloseIv.setVisibility(GONE);
        }
    }

    @Override
    public void setGreyType(@GreyType int greyType) {
        GreyTypeHelper.applyGreyType(this, greyType);
    }

    /**
     * Only onSelectShape and onExit need an implementation. The selector callbacks in this class
     * call just those two.
     */
    public interface OnSelectShapeListener {

        void onSelectShape(ShapeSelectorLayout.Shape shapeItem);

        default void onContinueDraw(boolean continued) {}

        default void onDeleteAll() {}

        void onExit();
    }
}
