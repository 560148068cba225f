/*
 * Shows a scrolling list of tick-by-tick trades for one stock and keeps it live. Callers set the
 * stock, quote info, market status and session. loadTicks uses the permission level and stock kind
 * to decide whether to fetch, then builds either a TickStream or a TickProStream and watches it
 * through an Rx chain. Request responses fill the adapter, while push responses are flattened,
 * batched in 16 ms windows and added with an anchored auto-scroll. seq, from, session and
 * pageContext form a paging cursor shared by the refresh listener and loadTicks, and
 * watchDisposable holds the one live subscription.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quote.calc.QuoteTextFormatter;
import app.quote.format.QuoteTextUtil;
import app.util2.ValueUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.adapter.TickTradeAdapter;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickLandLayout;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.error.ErrorInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import tracking.EventTracker;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import com.yx.basic.base.SchedulerProvider;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the layout through getLayoutId, and that layout must contain refresh_layout,
 * tick_recycler_view and animation_layout, because the constructor looks all three up through
 * initViews.
 */
public abstract class BaseTickView extends LinearLayout implements StockQuoteListener {

    private static final String TAG = StallAndTickLandLayout.class.getSimpleName();
    /**
     * Set by setFiveStall. When false, loadTicks returns before fetching and show() leaves the
     * view as it is. It starts true, so loads can run before any quote info arrives.
     */
    protected boolean visible = true;
    protected Stock stock;
    /**
     * Used to build the StockID for grey-flagged stocks and passed on when the trade detail screen
     * is opened.
     */
    protected @GreyType
    int greyType = 1;

    /**
     * Holds the current stream subscription. Every new watch disposes the previous one first, so
     * at most one chain feeds the adapter.
     */
    protected Disposable watchDisposable;
    protected TickTradeAdapter adapter;
    protected AppbarRecyclerView tickRecyclerView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * When non-null, the pull-down refresh copies seq, from and session from it instead of
     * deriving them from the top row.
     */
    protected TickProRequest.PageContextBean pageContext;
    ChangeAnimLayout animationLayout;
    /**
     * A null value means no status is known yet. getTickData and the click handler fall back to 0,
     * and setMarketStatus treats null as a change.
     */
    protected @Nullable
    Integer marketStatus;
    private boolean prePost;
    private LinearLayoutManager layoutManager;
    /**
     * While null, resolveTickType derives the tick type from settings and market status. Once set,
     * its value is used directly as the tick type.
     */
    protected Integer quoteSession = null;

    /**
     * Paging cursor. When seq is 0, a request response replaces the list and scrolls to the last
     * row. When seq is nonzero, the response is added to the existing rows instead.
     */
    protected Integer session;
    protected double prevClosePrice;
    protected long seq = 0;
    protected long from = 0;


    protected abstract int getLayoutId();

    public BaseTickView(Context context) {
        this(context, null);
    }

    public BaseTickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Must be called before any load or click. setFiveStall's visible branch and onTickClick read
     * stock, and the adapter is told the market here.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        adapter.setMarket(stock.getMarket());
    }


    /**
     * Ends the stream subscription so no callbacks reach a detached view. retryIfDisposed can
     * restart the stream later.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
        }
    }

    /**
     * Returns false and leaves the visibility unchanged when setFiveStall has decided the view
     * stays hidden.
     */
    public boolean show() {
        if (visible) {
            setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public String getMarket() {
        return stock != null ? stock.getMarket() : "";
    }

    /**
     * Reloads with the last known market status, or 0 if none has been set.
     */
    public void getTickData() {
        loadTicks(marketStatus != null ? marketStatus : 0);
    }


    public void disposeWatch() {
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
        }
    }

    /**
     * Reloads only on a change. The first call always loads because the field starts null, and a
     * repeated value such as 3 followed by 3 does nothing. clearMarketStatus forces the next call
     * to reload.
     */
    public void setMarketStatus(int marketStatus) {
        if (this.marketStatus == null || !this.marketStatus.equals(marketStatus)) {
            this.marketStatus = marketStatus;
            adapter.setMarketStatus(marketStatus);
            loadTicks(marketStatus);
        }
    }

    /**
     * Decides visibility from the stock type and the user's permission, and returns early without
     * changes if any part of the quote is missing.
     */
    public void setFiveStall(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getQuote_data() == null ||
                quoteInfo.getQuote_data().getSecu_data() == null) {
            return;
        }
        // The previous close and current price are handed to the adapter before the visibility
        // check, so price colouring is ready even if the view is then hidden.
        prevClosePrice = quoteInfo.getQuote_data().getPclose();
        adapter.setClosePrice(quoteInfo.getQuote_data().getPclose(), quoteInfo.getQuote_data().getNow());
        adapter.setPriceBase(quoteInfo.getPrice_base());
        // Type1 rules: IPO or suspended hides; 6 or 9 hides; 2, 4, 5 and anything up to 1 show;
        // any other value, such as 3 or 7, hides.
        if (QuoteTextFormatter.isIpoOrSuspended(quoteInfo)) {
            visible = false;
        } else if (quoteInfo.getStock().getType1() == 6 || quoteInfo.getStock().getType1() == 9) {
            visible = false;
        } else if (quoteInfo.getStock().getType1() == 2) {
            visible = true;
        } else if (quoteInfo.getStock().getType1() <= 1) {
            visible = true;
        } else if (quoteInfo.getStock().getType1() == 5) {
            visible = true;
        } else if (quoteInfo.getStock().getType1() == 4) {
            visible = true;
        } else visible = false;

        if (visible) {
            // Low-Adr stocks count as level 0; every other stock uses the user's permission for
            // its market.
            int level = stock.isLowAdr() ? 0 : SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
            if ((SingleManager.getUserInfo().isLogin() && SingleManager.getUserInfo().isBindPhone())
                    || quoteInfo.getStock().isHSStock()) {//登录已绑定或者沪深股才显示

                // Shows for level 2 and above, or for a grey-flagged stock, but never for level 6.
                // For example, level 2 shows, level 6 hides and level 1 hides unless the stock is
                // grey-flagged.
                if ((level > 1 || quoteInfo.getStock().isGrey_flag()) && level != 6) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }

            Configuration configuration = getResources().getConfiguration();
            boolean porat = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
            // HK stocks in portrait at level 1 or below are shown anyway, overriding the login and
            // permission result above.
            if (level <= 1 && stock.isHKStock() && porat) {
                visible = true;
            }
        }
        // The parent is hidden only when it is a FrameLayout. Other parent types stay visible
        // while only this view is set to GONE.
        if (!visible) {
            // 不可见时父容器也要隐藏
            if (getParent() != null) {
                if (getParent() instanceof FrameLayout) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.setVisibility(View.GONE);
                }
            }
            setVisibility(View.GONE);
        }
    }

    public void setGreyType(int greyType) {
        this.greyType = greyType;
    }

    public void setPrePost(boolean prePost) {
        this.prePost = prePost;
    }

    /**
     * On a change of session, the cursor is reset and the adapter cleared, so the load that
     * follows is a fresh seq-0 load that replaces the list.
     */
    public void setQuoteSession(int quoteSession) {
        if (this.quoteSession == null || !this.quoteSession.equals(quoteSession)) {
            this.quoteSession = quoteSession;
            this.seq = 0;
            this.from = 0;
            this.session = null;
            this.adapter.clearData();
            getTickData();
        }
    }

    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback callback) {
        tickRecyclerView.setRefreshCallback(callback);
    }

    public void clearMarketStatus() {
        marketStatus = null;
    }

    /**
     * The status is stored before the visibility check, so a later getTickData reuses it even if
     * this call fetched nothing.
     */
    public void loadTicks(int marketStatus) {
        this.marketStatus = marketStatus;
        if (!isVisible()) return;
        if (stock != null && !TextUtils.isEmpty(stock.getId())) {
            // Grey-flagged stocks get a fixed level: 3 for HK and 2 otherwise. Low-Adr stocks stay
            // at 0. All others take the user's permission, except that level 1 on an HK stock is
            // treated as 0.
            int level = 0;
            if (stock.isGrey_flag()) {
                level = stock.isHKStock() ? 3 : 2;
            } else if (!stock.isLowAdr()) {
                level = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
                if (stock.isHKStock() && level == 1) level = 0;
            }
            // Non-HK stocks need level 2 or more, while HK stocks go on at any level. For example,
            // a US stock at level 1 returns here and keeps any existing watch.
            if (!stock.isHKStock() && level <= 1) return;

            // Disposed before the new stream is built, so pushes from the old request cannot mix
            // with the new list.
            disposeWatch();
            // Uses the TickStream path during prePost or for stocks that are not normal US stocks.
            // Normal US stocks outside prePost use the TickProStream path with a tick type.
            if (prePost || !QuoteTextUtil.isUsNormalStock(stock)) {
                if (!prePost) {
                    // Only the local argument changes. The field keeps the caller's status for
                    // later reloads and clicks.
                    marketStatus = 0;
                }
                TickStream tickStream;
                if (stock.isGrey_flag()) {
                    tickStream = QuoteManager
                            .buildTickStream(new StockID(stock, greyType), marketStatus, seq, from, 50, level);
                } else {
                    tickStream = QuoteManager.buildTickStream(stock, marketStatus, seq, from, 50, level);
                }
                if (level == 1) {
                    tickStream.setSubscribeEnable(false);
                }
                // When isSupported() reports true, the push subscription is turned off, so only
                // the request response arrives.
                if (SingleManager.getFeatureStrategy().isSupported()) {
                    tickStream.setSubscribeEnable(false);
                }
                watchTickStream(tickStream);
            } else {
                // A session that is still null is sent as 0. Each request asks for 50 rows
                // starting from the seq and from cursor.
                int tickType = resolveTickType(marketStatus);
                int sess = this.session == null ? 0 : this.session;
                watchTickProStream(QuoteManager
                        .buildTickProStream(stock, sess, tickType, seq, from, 50, level));
            }
        }
    }

    /**
     * Hook for subclasses. It runs from the superclass constructor through initViews, so an
     * override runs before the subclass's own field initialisers.
     */
    protected TickTradeAdapter createAdapter(Context context) {
        return new TickTradeAdapter(context);
    }

    /**
     * Runs inside the constructor, so getLayoutId and createAdapter are called before any subclass
     * constructor body.
     */
    protected void initViews(Context mContext) {
        LayoutInflater
                .from(mContext)
                .inflate(getLayoutId(), this, true);

        refreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader headerStyle = new ClassicsHeader(mContext);
        headerStyle.setTextSizeTitle(8f);
        headerStyle.setTextSizeTime(10f);
        refreshLayout.setRefreshHeader(headerStyle);
        refreshLayout.setHeaderHeight(25);
        // A pull-down refresh fetches the page before the rows already shown, using the cursor set
        // below.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout content) {
                // The refresh callback is told the touch state is active both when a refresh
                // starts and when a pull-down is cancelled.
                if (tickRecyclerView.getRefreshCallback() != null) {
                    tickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                }
                if (pageContext != null){
                    seq = pageContext.getSeq();
                    from = pageContext.getFrom();
                    session = pageContext.getSession();
                } else if (!adapter.getDataList().isEmpty()) {
                    seq = adapter.getDataList().get(0).getSeqId();
                    from = adapter.getDataList().get(0).getTime();
                }
                loadTicks(marketStatus != null ? marketStatus : 0);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout content, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (newState == RefreshState.PullDownCanceled) {
                    if (tickRecyclerView.getRefreshCallback() != null) {
                        tickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                    }
                }
            }
        });

        tickRecyclerView = findViewById(R.id.tick_recycler_view);
        layoutManager = new LinearLayoutManager(mContext);
        tickRecyclerView.setLayoutManager(layoutManager);
        tickRecyclerView.setHasFixedSize(true);
        tickRecyclerView.setItemAnimator(null);
        // Keeps up to 30 recycled row views of view type 0 for reuse.
        tickRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        adapter = createAdapter(mContext);
        tickRecyclerView.setAdapter(adapter);
        // The click opens the trade detail screen, but onTickClick only does so for permission
        // level 2 or more.
        tickRecyclerView.setOnClickListener(this::onTickClick);

        animationLayout = findViewById(R.id.animation_layout);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Restarts only when a watch existed and has been disposed, for example after a detach. It
     * does nothing if no watch was ever started or if one is still live.
     */
    public void retryIfDisposed() {
        if (watchDisposable != null && watchDisposable.isDisposed()) {
            getTickData();
        }
    }

    /**
     * Runs on the main thread as a filter. Errors and request responses are handled here and
     * dropped from the chain. True is returned only for push events that carry data, and only
     * those go on to be flattened and batched.
     */
    private boolean onTickStream(TickStream stream) throws Throwable {
        ErrorInfo error = stream.getError();
        if (error != null) {
            AppLogger.logVerbose(TAG, "receive TickStream error:" + stream.getError().toString());
            refreshLayout.finishRefresh();
            return false;
        } else if (stream.isRequestSource()) {
            AppLogger.logVerbose(TAG, "receive request TickStream");
            refreshLayout.finishRefresh();
            List<TickData> tickData = stream.getDatas();
            if (tickData != null) {
                // A nonzero seq means a paging refresh, so rows are added. Otherwise the list is
                // replaced and scrolled to its last row.
                if (seq > 0) {
                    adapter.addDataList(tickData);
                } else {
                    adapter.setDataList(tickData);
                    tickRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
            // Each request response for an HK stock records an access event.
            if (stock.isHKStock()) {
                EventTracker.INSTANCE.trackQuoteAccess(stock.getPageId(), stock.getAccessFlag(), stock.getId());
            }
            return false;
        } else return stream.isPushSource() && ValueUtils.isNotEmpty(stream.getDatas());
    }

    private void onTickError(Throwable throwable) throws Throwable {
        refreshLayout.finishRefresh();
        AppLogger.logError(TAG, throwable.getMessage());
    }

    /**
     * Receives the 16 ms batches. The buffer can emit empty lists, and those are skipped.
     */
    private void onPushTickStream(List<TickData> lists) throws Throwable {
        refreshLayout.finishRefresh();
        AppLogger.logVerbose(TAG, "receive push TickStream");
        if (ValueUtils.isNotEmpty(lists)) {
            // The bottom state and first visible row are captured before the rows are added,
            // because adding rows changes both.
            boolean isBottom = !tickRecyclerView.canScrollVertically(1);
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            AppLogger.logDebug(TAG, "isBottom=" + isBottom + ";firstVisibleItemPosition=" + firstVisibleItemPosition);

            adapter.addDataListAutoScroll(lists, result -> scrollAfterTickPush(isBottom, firstVisibleItemPosition, lists, result));
        }
    }

    private static ObservableSource<TickData> toTickFlowable(TickStream tickStream)
            throws Throwable {
        return Observable.fromIterable(tickStream.getDatas());
    }

    /**
     * Subscribe acknowledgements are logged, and only data-source events go on down the chain.
     */
    private static boolean filterDataSource(TickStream tickStream) throws Throwable {
        if (tickStream.isSubscribeSource()) {
            AppLogger.logVerbose(TAG, "TickStream subscribe response");
        }
        return tickStream.isDataSource();
    }

    private boolean onTickProStream(TickProStream stream) throws Throwable {
        ErrorInfo error = stream.getError();
        if (error != null) {
            AppLogger.logVerbose(TAG, "receive TickStream error:" + stream.getError().toString());
            refreshLayout.finishRefresh();
            return false;
        } else if (stream.isRequestSource()) {
            AppLogger.logVerbose(TAG, "receive request TickStream");
            refreshLayout.finishRefresh();
            List<TickData> tickData = stream.getDatas();
            if (tickData != null) {
                if (seq > 0) {
                    adapter.addDataList(tickData);
                } else {
                    adapter.setDataList(tickData);
                    tickRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
            return false;
        } else return stream.isPushSource() && ValueUtils.isNotEmpty(stream.getDatas());
    }

    private void onStreamError(Throwable throwable) throws Throwable {
        refreshLayout.finishRefresh();
        AppLogger.logError(TAG, throwable.getMessage());
    }
    private void onPushTickProStream(List<TickData> lists) throws Throwable {
        refreshLayout.finishRefresh();
        AppLogger.logVerbose(TAG, "receive push TickStream");
        if (ValueUtils.isNotEmpty(lists)) {
            boolean isBottom = !tickRecyclerView.canScrollVertically(1);
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            AppLogger.logDebug(TAG, "isBottom=" + isBottom + ";firstVisibleItemPosition=" + firstVisibleItemPosition);

            adapter.addDataListAutoScroll(lists, result -> scrollAfterTickProPush(isBottom, firstVisibleItemPosition, lists, result));
        }
    }

    /**
     * Scrolls only if the user was at the bottom before the push. If the list was scrolled past
     * row 0, the pending anchor is shifted by the batch size. Otherwise it scrolls to itemCount +
     * result - 1, so 40 rows with a result of 0 go to row 39. The gradient animation is then
     * restarted in the adapter's direction.
     */
    private void scrollAfterTickPush(boolean isBottom, int firstVisibleItemPosition, List<TickData> lists,
            Integer result) {
        if (isBottom) {
            if (firstVisibleItemPosition > 0) {
                adjustScrollPosition(lists.size());
            } else {
                tickRecyclerView.scrollToPosition(
                        adapter.getItemCount() + result - 1);
            }
            animationLayout.stop();
            animationLayout.playGradientAnimation(adapter.getAnimDirection());
        }
    }

    /**
     * Same scroll and animation rule as scrollAfterTickPush, applied to TickProStream pushes.
     */
    private void scrollAfterTickProPush(boolean isBottom, int firstVisibleItemPosition, List<TickData> lists,
            Integer result) {
        if (isBottom) {
            if (firstVisibleItemPosition > 0) {
                adjustScrollPosition(lists.size());
            } else {
                tickRecyclerView.scrollToPosition(
                        adapter.getItemCount() + result - 1);
            }
            animationLayout.stop();
            animationLayout.playGradientAnimation(adapter.getAnimDirection());
        }
    }

    /**
     * Thread hops: the source filter runs on the delivery thread, request and error handling on
     * the main thread, flattening and 16 ms buffering in the background, and adding rows back on
     * the main thread.
     */
    private void watchTickStream(TickStream stream) {
        watchDisposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream)
                .filter(BaseTickView::filterDataSource)
                .observeOn(RxSchedulers.mainThread())
                .filter(this::onTickStream)
                .observeOn(SchedulerProvider.background())
                .flatMap(BaseTickView::toTickFlowable)
                .buffer(16, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onPushTickStream, this::onTickError);
    }

    private static ObservableSource<TickData> toTickProFlowable(TickProStream tickProStream) throws Throwable {
        return Observable.fromIterable(tickProStream.getDatas());
    }

    /**
     * Same chain as watchTickStream, with the TickProStream handlers, so both paths batch and
     * scroll alike.
     */
    private void watchTickProStream(TickProStream stream) {
        watchDisposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream)
                .filter(BaseTickView::isDataSource)
                .observeOn(RxSchedulers.mainThread())
                .filter(this::onTickProStream)
                .observeOn(SchedulerProvider.background())
                .flatMap(BaseTickView::toTickProFlowable)
                .buffer(16, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onPushTickProStream, this::onStreamError);
    }

    /**
     * Same rule as filterDataSource for TickProStream events: subscribe acknowledgements are
     * logged and only data-source events pass.
     */
    private static boolean isDataSource(TickProStream stream) throws Throwable {
        if (stream.isSubscribeSource()) {
            AppLogger.logVerbose(TAG, "TickStream subscribe response");
        }
        return stream.isDataSource();
    }

    // Shifts the layout manager's pending anchor position so the visible rows stay in place after new rows are added.
    private void adjustScrollPosition(int deltaPosition) {
        // LinearLayoutManager's private fields mPendingSavedState and mAnchorPosition are reached
        // through reflection and cached after the first lookup. Storing the edited saved state as
        // pending makes the next layout pass restore to the shifted anchor; for example, anchor 10
        // with a delta of 5 gives 15. Any reflection failure is logged and the scroll is left
        // untouched.
        try {
            LinearLayoutManager.SavedState saveState = (LinearLayoutManager.SavedState) layoutManager
                    .onSaveInstanceState();
            if (pendingSavedStateField == null) {
                pendingSavedStateField = layoutManager.getClass().getDeclaredField("mPendingSavedState");
                pendingSavedStateField.setAccessible(true);
            }
            if (anchorPositionField == null) {
                anchorPositionField = saveState.getClass().getDeclaredField("mAnchorPosition");
                anchorPositionField.setAccessible(true);
            }
            int oldPosition = anchorPositionField.getInt(saveState);

            String trace = "oldPosition=" + oldPosition;
            AppLogger.logDebug("逐笔", trace);
            String deltaTrace = "deltaPosition=" + deltaPosition;
            AppLogger.logDebug("逐笔", deltaTrace);
            anchorPositionField.set(saveState, oldPosition + deltaPosition);
            pendingSavedStateField.set(layoutManager, saveState);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
    }


    /**
     * Cached reflective handles, which stay null until the first adjustScrollPosition call.
     */
    private Field pendingSavedStateField;
    private Field anchorPositionField;

    /**
     * Only users with permission 2 or more for the stock's market open the detail screen, and the
     * tick type is resolved from the same status fallback of 0.
     */
    private void onTickClick(View view) {
        if (SingleManager.getUserInfo().getQuotePermission(stock.getMarket()) >= 2) {
            Context context = getContext();
            TickDealActivity.start(context, stock, 0, greyType,
                    marketStatus != null ? marketStatus : 0,
                    resolveTickType(marketStatus != null ? marketStatus : 0));
        }
    }

    /**
     * Immutable pair of a price and a time.
     */
    public static class PriceTime {
        private double price;
        private long time;

        public PriceTime(double price, long time) {
            this.price = price;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * A set quoteSession takes priority. Otherwise the setting key_chat_ts_full gives type 0, and
     * failing that the status checks are tried in order: 31 gives 2, 32 gives 3, 1to7 gives 1, and
     * anything else gives 0. For example, a null session with the setting off and status31 true
     * gives 2.
     */
    protected int resolveTickType(int marketStatus) {
        int tickType;
        if (quoteSession == null) {
            if (SettingsCache.getSettings().getBoolean("key_chat_ts_full")) {
                tickType = 0;
            } else {
                if (QuoteTextUtil.isStockInStatus31(stock, marketStatus)) {
                    tickType = 2;
                } else if (QuoteTextUtil.isStockInStatus32(stock, marketStatus)) {
                    tickType = 3;
                } else tickType = QuoteTextUtil.isStockInStatus1to7(stock, marketStatus) ? 1 : 0;
            }
        } else {
            tickType = quoteSession;
        }
        return tickType;
    }

}
