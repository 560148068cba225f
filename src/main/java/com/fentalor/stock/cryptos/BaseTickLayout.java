/*
 * Shows a scrolling list of individual trades for one stock inside a pull-to-refresh container,
 * and keeps that list fed from quote streams. getTickData works out a permission level and picks
 * either a session-aware stream or a plain tick stream. It disposes any previous subscription
 * through onPause before subscribing again. Request replies load or extend the list, while pushed
 * ticks are batched every 16 ms and appended, following the bottom when the user is already there.
 * Pulling down moves the paging cursor (mStartSeq, mTradeTime, mPageSession) to the top row and
 * requests again; setFiveStall decides whether the view is shown at all, and attachStock must run
 * before any loading.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.fentalor.stock.module.quote.stockquote.views.StockChipCallback;
import com.fentalor.stock.module.quote.stockquote.views.StockQuoteListener;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import com.yx.basic.base.SchedulerProvider;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import app.util2.ValueUtils;

public abstract class BaseTickLayout extends LinearLayout implements StockQuoteListener, StockChipCallback {
    private static final String TAG = StallAndTickLandLayout.class.getSimpleName();
    /**
     * Set by setFiveStall; while false, getTickData returns without subscribing and showView
     * leaves the view hidden.
     */
    protected boolean mIsShowing = true;


    /**
     * When true, getTickData always uses the plain TickStream and passes the market status through
     * as its status; set only through setPrePost.
     */
    private boolean mPrePost;

    protected AppbarRecyclerView mTickRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected TickTradeAdapter mTickAdapter;
    private List<TickData> mTickCache;
    private LinearLayoutManager mLayoutManager;
    /**
     * Explicit session chosen through setQuoteSession; null means getQuoteSession derives one from
     * the setting and the market status.
     */
    protected Integer mQuoteSession = null;
    protected Stock mStock;
    /**
     * The single live stream subscription; each new load disposes it first, so only one stream
     * updates the adapter at a time.
     */
    protected Disposable mTickDisposable;
    /**
     * When non-null, a pull-down takes its cursor from this bean instead of from the adapter's top
     * row.
     */
    protected TickProRequest.PageContextBean mPageContextBean;
    /**
     * Paging cursor: 0 makes the next request reply replace the list, while a positive value makes
     * it go through addDataList instead.
     */
    protected long mStartSeq = 0;
    protected long mTradeTime = 0;
    /**
     * Session passed to the session-aware stream; null is sent as 0, and setQuoteSession clears
     * it.
     */
    protected Integer mPageSession;
    /**
     * 当前市场状态
     */
    @Nullable
    protected Integer mMarketStatus;
    /**
     * Previous close from the last accepted setFiveStall, also handed to the adapter with the
     * current price.
     */
    protected double mPClosePrice;
    /**
     * 变动动画布局
     */
    protected ChangeAnimLayout mAnimLayout;
    /**
     * Reflection handles cached by updateIndex, so each lookup runs once per layout.
     */
    private Field mStateField;
    private Field mStatePositionField;

    /**
     * Number of ticks asked for per request, passed to both stream builders.
     */
    private static final int COUNT = 50;

    public BaseTickLayout(Context context) {
        this(context, null);
    }

    public BaseTickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs runs inside the constructor, so getLayoutId and getTickAdapter overrides execute
     * before any subclass field initialisers and must not depend on subclass state.
     */
    public BaseTickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);
    }

    /**
     * Returns the session code for the session-aware stream. An explicit mQuoteSession wins;
     * otherwise, with the full-time setting on, the result is 0, and with it off the checks give 2
     * for pre-hours, 3 for after-hours and 1 for US open hours, else 0. For example, no explicit
     * session, setting off and pre-hours true gives 2.
     */
    protected int getQuoteSession(int marketStatus) {
        int quoteSession = 0;
        if (mQuoteSession == null) {
            boolean isFull = SettingsCache.getSettings().getBoolean("key_chat_ts_full");
            if (!isFull) {
                if (QuoteExtKt.isSimplePreHours(mStock, marketStatus)) {
                    quoteSession = 2;
                } else if (QuoteExtKt.isSimpleAfterHoursTrading(mStock, marketStatus)) {
                    quoteSession = 3;
                } else if (QuoteExtKt.isUsOpenHours(mStock, marketStatus)) {
                    quoteSession = 1;
                }
            }
        } else {
            quoteSession = mQuoteSession;
        }
        return quoteSession;
    }


    /**
     * Layout inflated by initAttrs; it must contain refresh_layout, tick_recycler_view and
     * animation_layout, because those views are looked up right after inflation.
     */
    protected abstract int getLayoutId();


    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback callback) {
        mTickRecyclerView.setRefreshCallback(callback);
    }

    /**
     * Inflates the subclass layout into this view, styles the pull-down header, then wires the
     * recycler, its adapter and the tap handler.
     */
    protected void initAttrs(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader refreshHeaderStyle = new ClassicsHeader(context);
        refreshHeaderStyle.setTextSizeTitle(8);
        refreshHeaderStyle.setTextSizeTime(10);
        mRefreshLayout.setRefreshHeader(refreshHeaderStyle);
        mRefreshLayout.setHeaderHeight(25);
        // The recycler's refresh callback is told about the touch state both when a refresh starts
        // and when a pull is cancelled.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout content) {
                if (mTickRecyclerView.getRefreshCallback() != null) {
                    mTickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                }
                if (mPageContextBean != null) {
                    mStartSeq = mPageContextBean.getSeq();
                    mTradeTime = mPageContextBean.getFrom();
                    mPageSession = mPageContextBean.getSession();
                } else {
                    // Without a page bean the top row supplies the cursor; an empty list keeps the
                    // previous cursor, so with a cursor of 0 the reply replaces the list.
                    if (!mTickAdapter.getDataList().isEmpty()) {
                        mStartSeq = mTickAdapter.getDataList().get(0).getSeqId();
                        mTradeTime = mTickAdapter.getDataList().get(0).getTime();
                    }
                }
                // A market status that was never set is sent as 0, and stall data is reloaded
                // alongside the ticks.
                getTickData(mMarketStatus != null ? mMarketStatus : 0);
                getStallData();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout content, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (newState == RefreshState.PullDownCanceled) {
                    if (mTickRecyclerView.getRefreshCallback() != null) {
                        mTickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                    }
                }
            }
        });
        mTickRecyclerView = findViewById(R.id.tick_recycler_view);
        mLayoutManager = new LinearLayoutManager(context);
        mTickRecyclerView.setLayoutManager(mLayoutManager);
        mTickRecyclerView.setHasFixedSize(true);
        // Item animations are off so pushed inserts do not animate, and up to 30 spare holders of
        // view type 0 are kept for reuse.
        mTickRecyclerView.setItemAnimator(null);
        mTickRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        mTickAdapter = getTickAdapter(context);
        mTickRecyclerView.setAdapter(mTickAdapter);
        // Tapping opens the full trade screen with the current status (0 when unknown) and the
        // session getQuoteSession derives for that status.
        mTickRecyclerView.setOnClickListener(v -> {
            TickDealActivity.start(getContext(), mStock, 0, GreyType.GREY_1,
                    mMarketStatus == null ? 0 : mMarketStatus, getQuoteSession(mMarketStatus == null ? 0 : mMarketStatus));
        });
        mAnimLayout = findViewById(R.id.animation_layout);
    }

    /**
     * Overridable adapter factory, called from the constructor through initAttrs.
     */
    protected TickTradeAdapter getTickAdapter(Context context) {
        return new TickTradeAdapter(context);
    }

    /**
     * Called after each pull-down, on resume and on the first load in initTickDataOnce.
     */
    public abstract void getStallData();

    /**
     * Subscribes to a session-aware stream and stores the subscription in mTickDisposable,
     * replacing the previous reference.
     */
    private void getTickProSteam(TickProStream stream) {
        mTickDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                .filter(from -> {
                    if (from.isSubscribeSource()) {
                        AppLogger.logVerbose(TAG, "TickStream subscribe response");
                    }
                    return from.isDataSource();
                })
                .observeOn(RxSchedulers.mainThread())
                .filter(tickStream -> {
                    if (tickStream.getError() != null) {
                        AppLogger.logVerbose(TAG, "receive TickStream error:" + tickStream.getError().toString());
                        mRefreshLayout.finishRefresh();
                        return false;
                    } else if (tickStream.isRequestSource()) {
                        AppLogger.logVerbose(TAG, "receive request TickStream");
                        mRefreshLayout.finishRefresh();
                        List<TickData> dataList = tickStream.getDatas();
                        if (dataList != null) {
                            // A positive cursor means this reply is an older page from a
                            // pull-down, so it is added rather than replacing the list.
                            if (mStartSeq > 0) {
                                mTickAdapter.addDataList(dataList);
                            } else {
                                mTickAdapter.setDataList(dataList);
                                mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() - 1);
                            }
                        }
                        return false;
                    }
                    return tickStream.isPushSource() && ValueUtils.isNotEmpty(tickStream.getDatas());
                })
                .observeOn(SchedulerProvider.background())
                .flatMap(m -> Observable.fromIterable(m.getDatas()))
                .buffer(16, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(list -> {
                    mRefreshLayout.finishRefresh();
                    AppLogger.logVerbose(TAG, "receive push TickStream");
                    if (ValueUtils.isNotEmpty(list)) {
                        //是否在底部位置
                        boolean isBottom = !mTickRecyclerView.canScrollVertically(1);
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        AppLogger.logDebug(TAG, "isBottom=" + isBottom + ";firstVisibleItemPosition=" + firstVisibleItemPosition);
                        mTickAdapter.addDataListAutoScroll(list, integer -> {
                            if (isBottom) {
                                // At the bottom with a first visible row above 0, the pending
                                // anchor is shifted by the number of new rows; otherwise the list
                                // jumps to the row built from the adapter count plus the callback
                                // value.
                                if (firstVisibleItemPosition > 0) {
                                    updateIndex(list.size());
                                } else {
                                    mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() + integer - 1);
                                }
                                // The change animation only plays when the list was already at the
                                // bottom.
                                mAnimLayout.stop();
                                mAnimLayout.playGradientAnimation(mTickAdapter.getAnimDirection());
                            }
                        });
                    }
                }, e -> {
                    mRefreshLayout.finishRefresh();
                    AppLogger.logError(TAG, e.getMessage());
                });
    }


    /**
     * Handles a plain TickStream with the same steps as getTickProSteam; both write
     * mTickDisposable and the same adapter.
     */
    private void getTickSteam(TickStream stream) {
        mTickDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                .filter(from -> {
                    if (from.isSubscribeSource()) {
                        AppLogger.logVerbose(TAG, "TickStream subscribe response");
                    }

                    return from.isDataSource();
                })
                .observeOn(RxSchedulers.mainThread())
                .filter(tickStream -> {
                    if (tickStream.getError() != null) {
                        AppLogger.logVerbose(TAG, "receive TickStream error:" + tickStream.getError().toString());
                        mRefreshLayout.finishRefresh();
                        return false;
                    } else if (tickStream.isRequestSource()) {
                        AppLogger.logVerbose(TAG, "receive request TickStream");
                        mRefreshLayout.finishRefresh();
                        List<TickData> dataList = tickStream.getDatas();
                        if (dataList != null) {
                            if (mStartSeq > 0) {
                                mTickAdapter.addDataList(dataList);
                            } else {
                                mTickAdapter.setDataList(dataList);
                                mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() - 1);
                            }
                        }
                        return false;
                    }
                    return tickStream.isPushSource() && ValueUtils.isNotEmpty(tickStream.getDatas());
                })
                .observeOn(SchedulerProvider.background())
                .flatMap(m -> Observable.fromIterable(m.getDatas()))
                .buffer(16, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(list -> {
                    mRefreshLayout.finishRefresh();
                    AppLogger.logVerbose(TAG, "receive push TickStream");
                    if (ValueUtils.isNotEmpty(list)) {
                        //是否在底部位置
                        boolean isBottom = !mTickRecyclerView.canScrollVertically(1);
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        AppLogger.logDebug(TAG, "isBottom=" + isBottom + ";firstVisibleItemPosition=" + firstVisibleItemPosition);
                        mTickAdapter.addDataListAutoScroll(list, integer -> {
                            if (isBottom) {
                                if (firstVisibleItemPosition > 0) {
                                    updateIndex(list.size());
                                } else {
                                    mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() + integer - 1);
                                }
                                mAnimLayout.stop();
                                mAnimLayout.playGradientAnimation(mTickAdapter.getAnimDirection());
                            }
                        });

                    }
                }, e -> {
                    mRefreshLayout.finishRefresh();
                    AppLogger.logError(TAG, e.getMessage());
                });
    }

    // 通过反射调整LinearLayoutManager待恢复状态中的锚点位置
    private void updateIndex(int deltaPosition) {
        // Takes a fresh SavedState, adds deltaPosition to its anchor and installs it as the
        // manager's pending state, which LinearLayoutManager applies on its next layout; for
        // example anchor 40 with 5 new ticks becomes 45, keeping the same rows on screen.
        try {
            LinearLayoutManager.SavedState state = (LinearLayoutManager.SavedState) mLayoutManager.onSaveInstanceState();
            // These private field names are looked up by string; if a lookup or cast fails, the
            // exception is logged and the layout is left unchanged.
            if (mStateField == null) {
                //得到私有的savedState变量
                mStateField = mLayoutManager.getClass()
                        .getDeclaredField("mPendingSavedState");
                //修改其作用域
                mStateField.setAccessible(true);
            }
            if (mStatePositionField == null) {
                mStatePositionField = state.getClass()
                        .getDeclaredField("mAnchorPosition");
                mStatePositionField.setAccessible(true);
            }
            int oldPosition = mStatePositionField.getInt(state);
            AppLogger.logDebug("逐笔", "oldPosition=" + oldPosition);
            AppLogger.logDebug("逐笔", "deltaPosition=" + deltaPosition);
            mStatePositionField.set(state, oldPosition + deltaPosition);

            mStateField.set(mLayoutManager, state);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
    }

    /**
     * Must be called with a non-null stock before getTickData or setFiveStall, which read mStock.
     */
    public void attachStock(Stock stock) {
        this.mStock = stock;
        mTickAdapter.setMarket(stock.getMarket());
    }

    /**
     * Returns an empty string when no stock is attached.
     */
    public String getMarket() {
        return mStock != null ? mStock.getMarket() : "";
    }

    /**
     * Reloads with the last stored status, or 0 when none is stored.
     */
    public void getTickData() {
        getTickData(mMarketStatus == null ? 0 : mMarketStatus);
    }

    public void getTickData(int marketState) {
        // Stored before the early returns, so the no-argument overload reuses it even when this
        // call loads nothing.
        mMarketStatus = marketState;
        if (!isShowingEnable()) {
            return;
        }
        if (mStock == null || TextUtils.isEmpty(mStock.getId()) || mStock.isFXStock()) {
            return;
        }
        // Grey-flagged stocks get level 3 for HK and 2 otherwise; other stocks get 0 when low-ADR,
        // else the user's level for the market.
        int quotePermission = 0;
        if (mStock.isGrey_flag()) {
            quotePermission = (mStock.isHKStock()) ? 3 : 2;
        } else {
            quotePermission = mStock.isLowAdr() ? 0 : SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        }
        // Non-SG stocks need a level above 1, while SG stocks skip this check, so only they can
        // reach the builders with level 0 or 1.
        if (!mStock.isSGStock()) {
            if (quotePermission <= 1) {
                return;
            }
        }
        // Disposes the current subscription before a new one replaces mTickDisposable.
        onPause();
        // The session-aware stream is used only outside pre/post mode and for stocks that support
        // all sessions.
        if (!mPrePost && QuoteExtKt.getSupportAllSession(mStock)) {
            int quoteSession = getQuoteSession(marketState);
            int session = mPageSession == null ? 0 : mPageSession;
            TickProStream tickStream = QuoteManager.buildTickProStream(mStock, session, quoteSession, mStartSeq, mTradeTime, COUNT, quotePermission);
            getTickProSteam(tickStream);
        } else {
            int status = 0;
            if (mPrePost) {
                status = marketState;
            } else {
                status = 0;
            }
            TickStream tickStream = QuoteManager.buildTickStream(mStock, status, mStartSeq, mTradeTime, COUNT, quotePermission);
            // Level 1, reachable only for SG stocks, gets the request reply but no push
            // subscription.
            if (quotePermission == 1) {
                tickStream.setSubscribeEnable(false);
            }
            getTickSteam(tickStream);
        }
    }

    public boolean isShowingEnable() {
        return mIsShowing;
    }

    public abstract void getBrokenData();

    public void hideView() {
        setVisibility(GONE);
    }


    /**
     * Applies quote info to the adapter and decides visibility; it returns with nothing changed
     * when the stock, quote data or security data is missing.
     */
    public void setFiveStall(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getSecu_data() == null) {
            return;
        }
        mPClosePrice = quoteInfo.getQuote_data().getPclose();
        mTickAdapter.setClosePrice(mPClosePrice, quoteInfo.getQuote_data().getNow());
        mTickAdapter.setPriceBase(quoteInfo.getPrice_base());
        // IPO-flagged stocks and type1 values 6 and 9 are hidden; values of 1 or less, 2, 4 and 5
        // are shown; 3, 7, 8 and anything above 9 are hidden.
        if (QuoteUtil.isIpoFlag(quoteInfo)) {
            mIsShowing = false;
        } else if (quoteInfo.getStock().getType1() == 6 || quoteInfo.getStock().getType1() == 9) {
            mIsShowing = false;
        } else if (quoteInfo.getStock().getType1() == 2) {
            mIsShowing = true;
        } else if (quoteInfo.getStock().getType1() <= 1) {
            mIsShowing = true;
        } else if (quoteInfo.getStock().getType1() == 5) {
            mIsShowing = true;
        } else if (quoteInfo.getStock().getType1() == 4) {
            mIsShowing = true;
        } else {
            mIsShowing = false;
        }
        // Shown non-SG stocks also need a permission check that reads mStock: logged-in users or
        // HS stocks need a level above 1 or the grey flag, and anonymous users see no non-HS
        // stock.
        if (mIsShowing && !mStock.isSGStock()) {
            int quotePermission = mStock.isLowAdr() ? 0 : SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
            if (SingleManager.getUserInfo().isLogin() || quoteInfo.getStock().isHSStock()) {
                if (quotePermission <= 1 && !quoteInfo.getStock().isGrey_flag()) {
                    mIsShowing = false;
                }
            } else {
                mIsShowing = false;
            }
        }
        // A FrameLayout parent is hidden too; showView later restores only this view, not that
        // parent.
        if (!mIsShowing) {
            if (this.getParent() != null && this.getParent() instanceof FrameLayout) {
                ((ViewGroup) this.getParent()).setVisibility(GONE);
            }
            setVisibility(GONE);
        }
    }


    /**
     * Leaves the disposed reference in place, which is how onResume tells that a stream had been
     * running.
     */
    public void onPause() {
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
    }

    /**
     * Ticks restart only when a subscription existed and was disposed; a layout that never loaded
     * only reloads stall data.
     */
    public void onResume() {
        if (mTickDisposable != null && mTickDisposable.isDisposed()) {
            getTickData();
        }
        getStallData();
    }

    /**
     * 初始化获取tick数据，一次
     */
    public void initTickDataOnce(int marketState) {
        // Loads only when the status is unset or different, so the same status twice gives one
        // load; resetMarketStatus makes the next call load again.
        if (mMarketStatus == null || mMarketStatus != marketState) {
            mMarketStatus = marketState;
            mTickAdapter.setMarketStatus(marketState);
            getTickData(marketState);
            getStallData();
        }
    }

    /**
     * 重置市场状态
     */
    public void resetMarketStatus() {
        mMarketStatus = null;
    }

    public void setPrePost(boolean prePost) {
        this.mPrePost = prePost;
    }

    /**
     * A first or changed session resets the cursor and clears the list, so the reload's reply
     * replaces the list.
     */
    public void setQuoteSession(int quoteSession) {
        if (mQuoteSession == null || (mQuoteSession != quoteSession)) {
            mQuoteSession = quoteSession;
            mStartSeq = 0;
            mTradeTime = 0;
            mPageSession = null;
            mTickAdapter.clearData();
            getTickData();
        }
    }

    public void setGreyType(@GreyType int greyType) {
        GreyTypeHelper.applyGreyType(this, greyType);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the stream on detach as onPause does, so pushes stop once the view leaves the
        // window.
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
    }

    /**
     * 显示item的View
     */
    public boolean showView() {
        // Returns false and leaves visibility as it is when setFiveStall has marked the view
        // hidden.
        if (mIsShowing) {
            setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Price and size pair for one order-book level; a plain mutable holder.
     */
    public static class FiveStallBean {
        private double mPrice;
        private double mSize;

        public FiveStallBean(double price, double size) {
            this.mPrice = price;
            this.mSize = size;
        }

        public double getPrice() {
            return mPrice;
        }

        public double getSize() {
            return mSize;
        }

        public void setPrice(double price) {
            this.mPrice = price;
        }

        public void setSize(double size) {
            this.mSize = size;
        }
    }
}
