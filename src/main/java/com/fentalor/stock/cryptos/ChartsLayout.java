/*
 * Abstract chart container that shows either a K-line view or a time-sharing view in
 * mChartViewContainer, with a tab bar whose titles depend on the kind of stock attached.
 * attachStock picks the tab list and restores the saved chart tab, while getCurrentTab converts
 * the tab bar's position, including the negative minute and gear tab indices, back into a flat
 * chart index. Quote, stock and lifecycle calls are forwarded to the optional five-stall and tick
 * sub-layout before reaching the base class. Subclasses implement init and may override the empty
 * tech-indicator hooks.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.fentalor.stock.module.quote.stockquote.views.UsGearBubbleView;
import com.fentalor.stock.module.quote.stockquote.views.MinuteSelectPopup;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KLineConfig;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import kline.settings.KLineSettingsRegistry;

public abstract class ChartsLayout extends BaseChartsLayout {


    /**
     * Gear positions for the time-sharing sessions; getQuoteSession maps each one to a different
     * session code, so the numbering does not match the session codes.
     */
    public static final int TS_POS_FULL = 0;
    public static final int TS_POS_NORMAL = 2;
    public static final int TS_POS_PRE = 1;
    public static final int TS_POS_AFTER = 3;
    /**
     * The tab bar reports these negative indices for the minute popup tab and the gear tab instead
     * of a regular position.
     */
    public static final int TAB_MIN_INDEX = -1;
    public static final int TAB_US_INDEX = -2;
    public static final int TIME_SHARING_POS = 0;
    public static final int FIVE_DAY_TIME_SHARING_POS = 1;

    public static final int K_TYPE_DAY = 2;
    public static final int K_TYPE_WEEK = 3;
    public static final int K_TYPE_MONTH = 4;
    public static final int K_TYPE_QUARTER = 5;
    public static final int K_TYPE_YEAR = 6;
    public static final int K_TYPE_MIN1 = 7;
    public static final int K_TYPE_MIN5 = 8;
    public static final int K_TYPE_MIN15 = 9;
    public static final int K_TYPE_MIN30 = 10;
    public static final int K_TYPE_MIN60 = 11;

    /**
     * These use a separate numbering for US options and share the values 3 to 6 with K_TYPE_WEEK
     * through K_TYPE_YEAR, so the caller must know which scheme applies.
     */
    public static final int K_TYPE_USOPTION_MIN1 = 3;
    public static final int K_TYPE_USOPTION_MIN5 = 4;
    public static final int K_TYPE_USOPTION_MIN15 = 5;
    public static final int K_TYPE_USOPTION_MIN60 = 6;


    private static final int PRICEBASE_DEFAULT = 3;

    /**
     * Uses the runtime subclass name, not ChartsLayout.
     */
    protected final String TAG = getClass().getSimpleName();



    protected View mTabContainer;
    protected ChartTabLayout mTabLayout;
    protected List<String> mTabList;
    protected MyRadioGroup mRadioGroup2;
    protected MyRadioGroup mRadioGroup3;

    protected ImageView mTickCloseIv;
    protected MinTabText mKlineMinTab;
    protected MinTabText mTsGearsTab;
    protected ViewStub mStubTickDeal;


    /**
     * Offset from K_TYPE_MIN1 in getCurrentTab; for example, 1 gives 7 + 1 = 8, which is
     * K_TYPE_MIN5.
     */
    protected int mMinSelected = -1;
    /**
     * Starts negative so getGearPosition resolves it to a default session.
     */
    protected int mGearsSelected = TAB_MIN_INDEX;


    protected FrameLayout mChartViewContainer;

    protected BaseStallAndTickLayout mFiveAndHandLayout;

    protected MinuteSelectPopup mMinPopupWindow;
    protected UsGearBubbleView mGearsPopupWindow;
    protected TabChangeCallBack tabChangeCallBack;

    protected boolean mIsPaused = false;

    protected KLineConfig mKLineConfig;

    public ChartsLayout(Context context) {
        this(context, null);
    }

    public ChartsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChartsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title)));
    }

    @Override
    abstract protected void init(Context context);

    /**
     * Rebuilds the tech indicator tabs when the zaldaVex channel support no longer matches them.
     */
    private void initZaldavexChannel(QuoteInfo quoteInfo) {
        // Skipped until a subclass has created both radio groups.
        if (mRadioGroup2 != null && mRadioGroup3 != null) {
            // The indicator list includes the zaldaVex entries. Fewer children than entries while
            // supported means they must be added, and an equal count while unsupported means they
            // must be dropped.
            boolean needsZaldavexTech = mRadioGroup2.getChildCount() < KLineSettingsRegistry.getKlineTechSettings().getMainTechNames().size()
                    && QuoteUtil.isZaldavexChannelSupported(quoteInfo);
            boolean hasStaleZaldavexTech = mRadioGroup2.getChildCount() == KLineSettingsRegistry.getKlineTechSettings().getMainTechNames().size()
                    && !QuoteUtil.isZaldavexChannelSupported(quoteInfo);
            if (needsZaldavexTech || hasStaleZaldavexTech) {
                // The tech views are rebuilt first, then both groups are reset and the main and
                // sub selections are rechecked, so that the selections match the new set of
                // children.
                initTechView();
                mRadioGroup2.reset();
                mRadioGroup3.reset();
                checkMainTechPos();
                checkSubTechPos();
            }
        }
    }

    public void setTabChangeCallBack(TabChangeCallBack tabChangeCallBack) {
        this.tabChangeCallBack = tabChangeCallBack;
    }

    protected void showKlineView(int klineType) {
        showKlineView(klineType, true);
    }

    /**
     * Clears the K-line view and sets its type and stock, then swaps it into the container. The
     * drawing overlay is added second so it sits above the chart; both use -1, which is
     * MATCH_PARENT.
     */
    protected void showKlineView(int klineType, boolean clearData) {
        mKLineView.clear();
        mKLineView.setKLineType(klineType);
        mKLineView.setStock(mStock);

        mChartViewContainer.removeAllViews();
        mChartViewContainer.addView(mKLineView, -1, -1);
        mChartViewContainer.addView(mKLineView.getDrawingView(), -1, -1);
    }

    protected void showTimeView(int mode) {
        showTimeView(mode, true);
    }

    /**
     * Defaults the session to 1, the code getQuoteSession gives for TS_POS_NORMAL.
     */
    protected void showTimeView(int mode, boolean clearData) {
        showTimeView(mode, 1, clearData);
    }

    protected void showTimeView(int mode, int mQuoteSession, boolean clearData) {
        mSeltaLixView.clear();
        mSeltaLixView.setDays(mode);
        // Data is refilled only when clearData is true; otherwise the cleared view waits for later
        // data.
        if (clearData) {
            fillDataToSeltaLixView(mode, mQuoteSession, true);
        }
        mSeltaLixView.setStock(mStock);

        mChartViewContainer.removeAllViews();
        mChartViewContainer.addView(mSeltaLixView, -1, -1);

        // The current quote is pushed before the overlay is added, so the overlay is attached to a
        // view that already holds the quote.
        mSeltaLixView.updateQuote(mQuoteInfo);
        mChartViewContainer.addView(mSeltaLixView.getDrawingView(), -1, -1);

    }

    public boolean isStockChange(Stock stock) {
        // Returns false for a null stock. Otherwise it returns true when nothing is attached yet,
        // or when the id, any of the three type fields or the grey flag differs.
        return stock != null && (mStock == null || !mStock.getId().equals(stock.getId())
                || mStock.getType1() != stock.getType1() || mStock.getType2() != stock.getType2() || mStock.getType3() != stock.getType3()
                || mStock.getGrey_flag() != stock.getGrey_flag());
    }


    @Override
    public void attachStock(Stock stock) {
        // The sub-layout gets the stock first. The base class gets it last, so mStock still holds
        // the previous stock during the id comparison.
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.attachStock(stock);
        }
        // Tabs are rebuilt only on an id change; a change in type alone leaves them as they are.
        if (stock != null && (mStock == null || !mStock.getId().equals(stock.getId()))) {
            mKlineMinTab.setVisibility(stock.isUSStockOpt() ? View.GONE : View.VISIBLE);

            if (stock.isUSStockOpt()) {
                mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_usoption_title)));
            } else if (QuoteExtKt.getSupportAllSession(stock)) {
                mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title_without_timeshare)));
            } else if (stock.isCryptosCoin()){
                mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_cryptos_title)));
            }
            else {
                mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title)));
            }
            if (mTabLayout != null) {
                mTabLayout.setTabData(getTabEntity());

                int index = SettingsCache.getSettings().getInt("key_chart_type", 0);

                // All-session stocks drop the time-share tab, so the saved index is shifted down
                // by one, and a saved 0 becomes the gear tab (-2). For example, a saved 3 selects
                // tab 2, and getCurrentTab adds the 1 back.
                if (QuoteExtKt.getSupportAllSession(stock)) {
                    if (index == 0) {
                        mTabLayout.setCurrentTab(-2);
                    } else {
                        mTabLayout.setCurrentTab(index - 1);
                    }
                } else {
                    mTabLayout.setCurrentTab(index);
                }

            }
        }


        super.attachStock(stock);
    }

    /**
     * Uses the same tab-list choice as attachStock, but reads mStock, with null checks on the
     * option and crypto tests.
     */
    @Override
    protected void initCharsData() {
        if (mStock != null && mStock.isUSStockOpt()) {
            mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_usoption_title)));
        } else if (QuoteExtKt.getSupportAllSession(mStock)) {
            mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title_without_timeshare)));
        } else if (mStock != null && mStock.isCryptosCoin()){
            mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_cryptos_title)));
        } else {
            mTabList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.charts_stock_title)));
        }
    }

    public void initTickDataOnce(int count) {
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.initTickDataOnce(count);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFiveAndHandLayout != null) {
            mFiveAndHandLayout.onResume();
        }
    }

    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        if (mFiveAndHandLayout != null) {
            // The five-stall view is refreshed before the base class handles the quote.
            mFiveAndHandLayout.setFiveStall(quoteInfo);
        }
        super.setQuoteInfo(quoteInfo);
    }

    @Override
    public void setGreyType(@GreyType int greyType) {
        GreyTypeHelper.applyGreyType(this, greyType);
    }

    @Override
    protected void dispose() {
        // Nulled after disposing so a repeated call skips it.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * The three empty hooks are for subclasses; initZaldavexChannel calls them in this order:
     * initTechView, then the main check, then the sub check.
     */
    protected void checkMainTechPos() {
    }

    protected void checkSubTechPos() {
    }

    protected void initTechView() {
    }

    public KLineView getKLineView() {
        return mKLineView;
    }

    /**
     * Resolves a negative gear position to the default time-sharing session for the current quote.
     */
    protected int getGearPosition(int position) {
        // Non-negative positions are returned unchanged. With US quote permission of at least 2,
        // the full-session setting wins, then the pre-market and after-hours states, then closed
        // hours map to full. Without a quote, the negative input itself is returned. Any other
        // case falls to TS_POS_NORMAL; for example, -1 with permission 1 gives 2.
        if (position < 0) {
            if (SingleManager.getUserInfo().getUSQuotePermission() >= 2) {
                if (SettingsCache.getSettings().getBoolean("key_chat_ts_full")) {
                    return TS_POS_FULL;
                }
                if (mQuoteInfo == null) {
                    return position;
                }
                if (mQuoteInfo.isSimplePreHours()) {
                    return TS_POS_PRE;
                }
                if (mQuoteInfo.isSimpleAfterHourTrading()) {
                    return TS_POS_AFTER;
                }
                if (!QuoteExtKt.isUsOpenHours(mQuoteInfo)) {
                    return TS_POS_FULL;
                }
            }
            position = TS_POS_NORMAL;
        }
        return position;
    }

    protected ArrayList<CustomTabEntity> getTabEntity() {
        // Tabs carry titles only; both icon ids are 0.
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : mTabList) {
            list.add(new TabEntity(title));
        }
        return list;
    }

    protected int getPriceBase() {
        if (mQuoteInfo != null) {
            return mQuoteInfo.getPrice_base();
        }
        // Used as the price base when no quote has arrived yet.
        return PRICEBASE_DEFAULT;
    }


    public int getTsIndex() {
        // A gear selection is reported only while the gear tab is active; otherwise the result is
        // TAB_MIN_INDEX.
        if (mTabLayout.getCurrentTab() == TAB_US_INDEX) {
            return mGearsSelected;
        }
        return TAB_MIN_INDEX;
    }

    protected int getTabCount() {
        int count = mTabLayout.getTabCount();
        // Adds back the time-share tab that all-session stocks leave out of the tab bar.
        if (QuoteExtKt.getSupportAllSession(mStock)) {
            count += 1;
        }
        return count;
    }

    public int getCurrentTab() {
        int index = mTabLayout.getCurrentTab();
        // The gear tab maps to 0 before any shift. The minute tab becomes a K-line type such as 7
        // + mMinSelected, and all-session stocks then add 1. For example, tab 1 on an all-session
        // stock gives 2.
        if (index == TAB_US_INDEX) {
            return 0;
        } else if (index == TAB_MIN_INDEX) {
            index = K_TYPE_MIN1 + mMinSelected;
        }
        if (QuoteExtKt.getSupportAllSession(mStock)) {
            index += 1;
        }
        return index;
    }


    /**
     * Title-only adapter between a tab title string and the tab library's entity interface.
     */
    public static class TabEntity implements CustomTabEntity {

        public String mTitle;

        public TabEntity(String title) {
            mTitle = title;
        }

        @Override
        public String getTabTitle() {
            return mTitle;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * Lets the owner react when the chart tab changes.
     */
    public interface TabChangeCallBack {

        void onTabChange();
    }

    /**
     * 获取quoteSession
     */
    protected int getQuoteSession(int type) {
        // Any unlisted position, including the negative tab indices, falls back to 1, the same
        // code as TS_POS_NORMAL.
        switch (type) {
            case TS_POS_PRE:
                return 2;
            case TS_POS_AFTER:
                return 3;
            case TS_POS_NORMAL:
                return 1;
            case TS_POS_FULL:
                return 0;
        }
        return 1;
    }
}
