/*
 * Loads chart data for a Stock into one of two chart views, mKLineView or mSeltaLixView, and
 * switches mStateLayout between its loading, content and error states as the data arrives.
 * Subclasses create the views and the state layout in initCharsData and init, which the
 * constructor calls. Each fill method picks a stream from the user's quote permission for the
 * stock's market and watches it through QuoteManager. The one active watch is held in mDisposable,
 * so a new load or a detach cancels the previous one. Results that come from a request also start
 * an order-event query over the data's time range, while hold cost and history signals are fetched
 * on their own and pushed into the views.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.setting.GlobalSettingManager;
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.fentalor.stock.module.quote.stockquote.views.StockQuoteListener;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.HoldRequest;
import com.fentalor.stock.module.trade.api.response.HoldResponse;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.request.KlineOrderRequestV2;
import com.yx.quote.conduct.http.api.request.SignalCheckRequest;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kline.settings.KlineCoreSettings;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The chart views and mStateLayout are assigned by subclasses; the state helpers below tolerate a
 * null mStateLayout, but several methods call mKLineView or mSeltaLixView directly without a null
 * check.
 */
public abstract class BaseChartsLayout extends LinearLayout implements StockQuoteListener {
    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name rather than this
     * base class.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Stock mStock;
    /**
     * Recomputed from each request-source K-line result in getKlineData; it starts true so that a
     * layout with no data yet reports that more may follow.
     */
    protected boolean mHasMore = true;
    /**
     * One request object is reused for every order-event query, whether it comes from K-line or
     * time-share data; attachStock sets its stock, and each query overwrites its type and date
     * range before sending.
     */
    protected KlineOrderRequestV2 mKlineOrderRequest = new KlineOrderRequestV2();

    protected QuoteInfo mQuoteInfo;
    /**
     * Reset to false when a time-share watch starts and set true by the first successful result
     * that is not a push; until then push results are dropped and failures are shown as errors.
     */
    protected boolean mIsRequestFinished;
    protected StateLayout mStateLayout;
    protected KLineStream mKLineStream;
    protected Disposable mDisposable;
    protected KLineView mKLineView;
    protected SeltaLixView mSeltaLixView;

    /**
     * Overwritten by whichever time-share stream delivered last; for the Pro stream only its first
     * simple list is kept.
     */
    protected List<SeltaLixData> mSeltaLixData;

    /**
     * -1 means no hold-cost answer has arrived yet; after requestHoldCost answers, it holds either
     * the parsed cost or 0 for any failure or missing data.
     */
    protected double mHoldCostPrice = -1;

    protected List<HistorySignalResponse.SignalBean> mSignalBeanList = new ArrayList<>();
    protected SignalRightResponse mSignalRightResponse = null;

    /**
     * Offset of the next history-signal page, replaced by the server's next offset after each
     * page.
     */
    protected int mSignalOffset = 0;
    /**
     * Starts at Integer.MAX_VALUE so the "all signals loaded" check in doRequestHistorySignal
     * cannot stop before the first page has reported the real total.
     */
    protected int mSignalTotal = Integer.MAX_VALUE;

    protected CrossCallBack mCrossCallBack;

    public BaseChartsLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    /**
     * All constructors end here; initCharsData runs before init, and both run while this
     * constructor is still executing, so a subclass's own field initializers have not run yet when
     * they are called.
     */
    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCharsData();
        init(context);
    }

    protected abstract void initCharsData();

    protected abstract void init(Context context);

    /**
     * A null stock keeps the previous mStock, but the current stock is still pushed again; only
     * the visible view gets it, the time-share view taking precedence, and a layout with neither
     * view visible updates only the order request.
     */
    public void attachStock(Stock stock) {
        if (stock != null) {
            mStock = stock;
        }

        if (isTimeShareViewShowing()) {
            mSeltaLixView.setStock(mStock);
        } else if (isKLineViewShowing()) {
            mKLineView.setStock(mStock);
        }
        mKlineOrderRequest.setStock(mStock);
    }

    /**
     * Resets signal paging and the cached right, so the next requestHistorySignal checks the right
     * again and loads signals from offset 0.
     */
    public void clearSignalData() {
        mSignalRightResponse = null;
        mSignalOffset = 0;
        mSignalTotal = Integer.MAX_VALUE;
        mSignalBeanList.clear();
        mKLineView.setHasSignalRight(null);
    }

    /**
     * Nulls the field only after it has disposed a live subscription; a reference that is already
     * disposed is left in place, which the check treats the same as null.
     */
    protected void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Loads K-line data for the current stock, chart type and begin time of mKLineView;
     * startRefresh controls whether the loading and error states are shown.
     */
    protected void fillDataToKLineView(boolean startRefresh, int adjustType) {
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) {
            return;
        }
        // 美股期权和外汇没有复权
        if (mStock.isUSStockOpt() || mStock.isFXStock()) {
            // Forcing 0 here means the adjustType passed by the caller is ignored for these
            // stocks.
            adjustType = 0;
        }

        // Cancelling first stops the previous stream from adding data to the view after the
        // loading state is shown for the new one.
        dispose();
        if (startRefresh) {
            showLoading();
        }
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        // 外汇按最高行情权限处理
        if (mStock.isFXStock()) {
            quotePermission = 2;
        }
        // 非最高行情权限 && 非灰盘
        if (quotePermission < 2 && !mStock.isGrey_flag()) {
            KLineStream kLineStream = QuoteManager.buildKLineStream(mStock, mKLineView.getKLineType(), adjustType,  mKLineView.getBeginNodeTime(), 300, quotePermission);
            if (quotePermission == 0) {
                kLineStream.setSubscribeEnable(false);
                getKlineData(startRefresh, kLineStream, GlobalSettingManager.getInstance().getDelayKlineFreq());
            } else if (quotePermission == 1) {
                kLineStream.setSubscribeEnable(false);
                getKlineData(startRefresh, kLineStream, 0);
            }
        } else {
            KLineStream kLineStream = QuoteManager.buildKLineStream(mStock, mKLineView.getKLineType(), adjustType,  mKLineView.getBeginNodeTime(), 300, quotePermission);
            kLineStream.setSubscribeEnable(true);
            getKlineData(startRefresh, kLineStream, GlobalSettingManager.getInstance().getQuotesResendFreq());
        }
    }

    /**
     * Failed stream results are logged and filtered out on the main thread, and the error view is
     * shown only when startRefresh is true; successful results, whether from a request or a push,
     * reach onNext.
     */
    private void getKlineData(boolean startRefresh, KLineStream kLineStream, int freq){
        dispose();
        QuoteModelHelper.getQuoteManager().beginWatchStream(kLineStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(RxSchedulers.mainThread())
                .filter(domainModelStream -> {
                    if (!domainModelStream.isSuccessed()) {
                        AppLogger.logError(TAG, "K线api错误" + domainModelStream.getError().toString());
                        if (startRefresh) {
                            showError();
                        }
                    }
                    return domainModelStream.isSuccessed();
                })
                .subscribe(new NextObserver<KLineStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.logError(TAG, e.getLocalizedMessage());
                        showSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that dispose(), a new load or onDetachedFromWindow can cancel
                        // this watch.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(KLineStream kLineStream) {
                        super.onNext(kLineStream);
                        // Only request results replace mKLineStream and start an order query; push
                        // results are added to the view without touching either.
                        if (kLineStream.isRequestSource()) {
                            mKLineStream = kLineStream;
                            // 判断是否还有更多数据
                            mHasMore = kLineStream.getDataSize() >= 200;
                            requestKlineOrder(kLineStream);
                        }
                        mKLineView.addKLineData(kLineStream);
                        kLineStream.isRequestSource();
                        showSuccess();
                    }
                });
    }

    protected void fillDataToSeltaLixView(@SeltaLixDay int days) {
        fillDataToSeltaLixView(days, true);
    }

    /**
     * With request false nothing is loaded; otherwise ts defaults to 1 and startRefresh to true
     * through the overloads below.
     */
    protected void fillDataToSeltaLixView(@SeltaLixDay int days, boolean request) {
        fillDataToSeltaLixView(days, request, true);
    }

    protected void fillDataToSeltaLixView(@SeltaLixDay int days, boolean request, boolean startRefresh) {
        if (request) {
            fillDataToSeltaLixView(days, 1, startRefresh);
        }
    }

    protected void fillDataToSeltaLixView(@SeltaLixDay int days, int ts) {
        fillDataToSeltaLixView(days, ts, true);
    }

    /**
     * Loads time-share data of the given day count, choosing between a plain stream and a Pro
     * stream in the same permission layout as the K-line load.
     */
    protected void fillDataToSeltaLixView(@SeltaLixDay int days, int ts, boolean startRefresh) {
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) {
            return;
        }
        dispose();
        if (startRefresh) {
            showLoading();
        }
        AppLogger.logInfo(TAG, "请求分时数据");
        // For five days the caller's ts is replaced: 0 when the "key_line_five_ts_normal_open"
        // setting is off and the stock supports all sessions, otherwise 1; for one day the given
        // ts is used as passed.
        if (days == SeltaLixDay.DAY_FIVE){
            if (!KlineCoreSettings.getStorage().getBoolean("key_line_five_ts_normal_open", false)
                    && QuoteExtKt.getSupportAllSession(mStock)) {
                ts = 0;
            } else {
                ts = 1;
            }
        }
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        // 外汇按最高行情权限处理
        if (mStock.isFXStock()) {
            quotePermission = 2;
        }
        // 非最高行情权限 && 非灰盘
        if (quotePermission < 2 && !mStock.isGrey_flag()) {
            SeltaLixStream seltaLixStream = QuoteManager.buildSeltaLixStream(mStock, days, quotePermission);
            if (quotePermission == 0) {
                seltaLixStream.setSubscribeEnable(false);
                getSeltaLixData(seltaLixStream, GlobalSettingManager.getInstance().getDelaySeltalixFreq());
            } else if (quotePermission == 1) {
                seltaLixStream.setSubscribeEnable(false);
                getSeltaLixData(seltaLixStream, 0);
            }
        } else {
            // Only the Pro stream receives ts; the plain stream at full permission is always built
            // with 0 in that slot.
            if (QuoteExtKt.getSupportAllSession(mStock) || mStock.isFXStock()) {
                SeltaLixProStream seltaLixProStream = QuoteManager.buildSeltaLixProStream(mStock, days, ts, quotePermission);
                seltaLixProStream.setSubscribeEnable(true);
                getSeltaLixProData(seltaLixProStream, GlobalSettingManager.getInstance().getQuotesResendFreq());
            } else {
                SeltaLixStream seltaLixStream = QuoteManager.buildSeltaLixStream(mStock, days, 0, quotePermission);
                seltaLixStream.setSubscribeEnable(true);
                getSeltaLixData(seltaLixStream, GlobalSettingManager.getInstance().getQuotesResendFreq());
            }
        }
    }

    /**
     * Success items pass the filter when they are pushes or when their day count equals the day
     * count the view currently shows, so a reply for a day setting the user has since changed is
     * dropped.
     */
    private void getSeltaLixData(SeltaLixStream seltaLixStream, int freq) {
        dispose();
        mIsRequestFinished = false;
        QuoteModelHelper.getQuoteManager().beginWatchStream(seltaLixStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(RxSchedulers.mainThread())
                .filter(domainModelStream -> {
                    // Errors are shown only before the first request result; later push failures
                    // are filtered out without changing the view state.
                    if (!domainModelStream.isSuccessed() && !mIsRequestFinished) {
                        AppLogger.logError(TAG, "分时api错误" + domainModelStream.getError().toString());
                        showError();
                    }
                    return domainModelStream.isSuccessed()
                            && (domainModelStream.isPushSource()
                            || domainModelStream.getDays() == mSeltaLixView.getDays());
                })
                .subscribe(new NextObserver<SeltaLixStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.logErrorWithTrace(TAG, "获取分时图数据错误", e);
                        showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(SeltaLixStream seltaLixStream) {
                        super.onNext(seltaLixStream);
                        if (seltaLixStream.isRequestSource()) {
                            requestTsOrder(seltaLixStream);
                        }
                        // Until the first request result arrives, push results return early so
                        // they cannot be drawn ahead of the full data set.
                        if (!mIsRequestFinished) {
                            if (seltaLixStream.isPushSource()) {
                                return;
                            }
                            mIsRequestFinished = true;
                        }
                        AppLogger.logInfo(TAG, "收到分时数据");
                        // Assigned before refreshData so that refreshSeltaLixData, which reads
                        // this field when it runs, draws this stream.
                        mSeltaLixStream = seltaLixStream;
                        // Request results are drawn at once, while push results are also handed to
                        // mQuoteHelper with the refresh runnable.
                        if (seltaLixStream.isRequestSource()) {
                            mSeltaLixView.addData(seltaLixStream);
                        } else {
                            mQuoteHelper.refreshData(refreshSeltaLixData);
                        }
                        mSeltaLixView.addData(seltaLixStream);
                        setSeltaLixData(seltaLixStream);
                        showQuoteData();
                        showSuccess();
                    }
                });
    }

    /**
     * Same flow as getSeltaLixData for the Pro stream, except that a stream error ends in the
     * content state instead of the error state.
     */
    private void getSeltaLixProData(SeltaLixProStream seltaLixProStream, int freq) {
        dispose();
        mIsRequestFinished = false;
        QuoteModelHelper.getQuoteManager().beginWatchStream(seltaLixProStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(RxSchedulers.mainThread())
                .filter(domainModelStream -> {
                    // Same gating as getSeltaLixData, applied to the Pro stream.
                    if (!domainModelStream.isSuccessed() && !mIsRequestFinished) {
                        AppLogger.logError(TAG, "分时api错误" + domainModelStream.getError().toString());
                        showError();
                    }
                    return domainModelStream.isSuccessed()
                            && (domainModelStream.isPushSource()
                            || domainModelStream.getDays() == mSeltaLixView.getDays());
                })
                .subscribe(new NextObserver<SeltaLixProStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.logErrorWithTrace(TAG, "获取分时图数据错误", e);
                        showSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(SeltaLixProStream seltaLixProStream) {
                        super.onNext(seltaLixProStream);
                        if (seltaLixProStream.isRequestSource()) {
                            requestTsOrder(seltaLixProStream);
                        }
                        if (!mIsRequestFinished) {
                            if (seltaLixProStream.isPushSource()) {
                                return;
                            }
                            mIsRequestFinished = true;
                        }
                        AppLogger.logInfo(TAG, "收到分时数据");
                        // Stored before refreshData for the same reason as mSeltaLixStream.
                        mSharingProStream = seltaLixProStream;
                        if (seltaLixProStream.isRequestSource()) {
                            mSeltaLixView.addData(seltaLixProStream);
                        } else {
                            mQuoteHelper.refreshData(refreshSeltaLixProData);
                        }
                        mSeltaLixView.addData(seltaLixProStream);
                        setSeltaLixProData(seltaLixProStream);
                        showQuoteData();
                        showSuccess();
                    }
                });
    }

    private SeltaLixStream mSeltaLixStream; // 分时图请求流
    private SeltaLixProStream mSharingProStream; // 分时Pro请求流
    /**
     * Receives the push-driven redraw runnables below; each runnable reads its stream field when
     * it runs, not when it is handed over.
     */
    private final QuoteLimiter mQuoteHelper = QuoteLimiter.create(80, true);

    /**
     * Draws whatever mSeltaLixStream holds at run time, so a newer push stored before it runs is
     * the one drawn.
     */
    private final Runnable refreshSeltaLixData = new Runnable() {

        @Override
        public void run() {
            mSeltaLixView.addData(mSeltaLixStream);
        }
    };

    private final Runnable refreshSeltaLixProData = new Runnable() {
        @Override
        public void run() {
            mSeltaLixView.addData(mSharingProStream);
        }
    };

    /**
     * Empty hook called after each accepted time-share result; subclasses override it to show
     * quote figures.
     */
    protected void showQuoteData() {
    }

    private void setSeltaLixData(SeltaLixStream stream) {
        mSeltaLixData = stream.getDatas();
    }

    private void setSeltaLixProData(SeltaLixProStream stream) {
        // Only the simple list at index 0 of the Pro stream is kept in mSeltaLixData.
        mSeltaLixData = stream.getSeltaLixSimpleList(0);
    }

    /**
     * The time-share view is updated only when it is visible; in every other case, including a
     * hidden K-line view, the K-line view receives the quote.
     */
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        mQuoteInfo = quoteInfo;
        if (isTimeShareViewShowing()) {
            mSeltaLixView.updateQuote(quoteInfo);
        } else {
            mKLineView.updateQuote(quoteInfo);
        }
    }

    /**
     * This and the three helpers below do nothing while mStateLayout is null.
     */
    protected void showLoading() {
        if (mStateLayout != null) {
            mStateLayout.showLoading();
        }
    }

    protected void showSuccess() {
        if (mStateLayout != null) {
            mStateLayout.showContent();
        }
    }

    protected void showError() {
        if (mStateLayout != null) {
            mStateLayout.showError();
        }
    }

    public void showEmptyView() {
        if (mStateLayout != null) {
            mStateLayout.showEmpty();
        }
    }

    /**
     * Source-retained IntDef for lint only; its values 1 and 5 are the day counts that the order
     * queries compare against 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SeltaLixDay.DAY_ONE, SeltaLixDay.DAY_FIVE})
    @Target({ElementType.FIELD,ElementType.LOCAL_VARIABLE,ElementType.PARAMETER,ElementType.METHOD})
    protected @interface SeltaLixDay {
        int DAY_ONE = 1;
        int DAY_FIVE = 5;
    }

    /**
     * A view counts as showing only when it exists, has a parent and is VISIBLE; INVISIBLE, GONE
     * or detached views do not.
     */
    protected boolean isKLineViewShowing() {
        return mKLineView != null && mKLineView.getParent() != null && mKLineView.getVisibility() == View.VISIBLE;
    }

    protected boolean isTimeShareViewShowing() {
        return mSeltaLixView != null && mSeltaLixView.getParent() != null && mSeltaLixView.getVisibility() == View.VISIBLE;
    }

    /**
     * Queries order events for the range between the first and last K-line times, skipping push
     * results, FX streams, the setting being off (it defaults to on) and empty data.
     */
    protected void requestKlineOrder(KLineStream kLineStream) {
        if (!kLineStream.isRequestSource() || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true) || kLineStream.isFX()) {
            return;
        }
        List<KLineData> dataList = kLineStream.getDatas();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        long startDate = dataList.get(0).getTime();
        long lastDate = dataList.get(dataList.size() - 1).getTime();
        mKlineOrderRequest.setType(getOrderTypeByKType(kLineStream.getType()));
        mKlineOrderRequest.setStartDate(startDate);
        mKlineOrderRequest.setEndDate(lastDate);

        // Results that fail or carry no data are filtered out; like the other HTTP calls here,
        // this subscription is not stored in mDisposable, so dispose() does not cancel it.
        QuoteModelHelper.getQuoteHttpLoader().queryQuoteEventsV2(mKlineOrderRequest)
                .filter(quoteHttpResponse -> quoteHttpResponse.isSuccess() && quoteHttpResponse.getData() != null)
                .compose(com.yx.basic.model.http.engine.base.RxSchedulers.ioSchedulers())
                .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponseV2>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QuoteHttpResponse<QuoteEventsResponseV2> response) {
                        super.onNext(response);
                        mKLineView.addKlineOrder(response.getData());
                    }
                });

    }

    /**
     * Five-day data is sent as type "13" and anything else as "0"; both ends of the range are
     * multiplied by the same factors, so their order is kept.
     */
    protected void requestTsOrder(SeltaLixStream stream) {
        if (!stream.isRequestSource() || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true) || stream.isFX()) {
            return;
        }
        List<SeltaLixData> dataList = stream.getDatas();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        long startDate = dataList.get(0).getTime();
        long lastDate = dataList.get(dataList.size() - 1).getTime();
        mKlineOrderRequest.setType(stream.getDays() == 5 ? "13" : "0");
        mKlineOrderRequest.setStartDate(startDate * 1000 * 100);
        mKlineOrderRequest.setEndDate(lastDate * 1000 * 100);

        QuoteModelHelper.getQuoteHttpLoader().queryQuoteEventsV2(mKlineOrderRequest)
                .filter(quoteHttpResponse -> quoteHttpResponse.isSuccess() && quoteHttpResponse.getData() != null)
                .compose(com.yx.basic.model.http.engine.base.RxSchedulers.ioSchedulers())
                .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponseV2>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QuoteHttpResponse<QuoteEventsResponseV2> response) {
                        super.onNext(response);
                        mSeltaLixView.addOrder(response.getData());
                    }
                });

    }

    /**
     * Collects the first day's bean and, for five days, the bean at getDataOfDays() - 1, flattens
     * their lists and uses the earliest and latest times as the order range.
     */
    protected void requestTsOrder(SeltaLixProStream stream) {
        if (!stream.isRequestSource() || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true) || stream.isFX()) {
            return;
        }
        // 合并所有分时数据并按时间排序
        List<SeltaLixData> dataList = new ArrayList<>();
        List<SeltaLixProStream.SeltaLixBean> beanList = new ArrayList<>();
        SeltaLixProStream.SeltaLixBean firstBean = stream.getSeltaLixBean(0);
        if (firstBean != null) {
            beanList.add(firstBean);
        }
        if (stream.getDays() == 5) {
            // When getDataOfDays() returns 1 this is the same bean as firstBean, so its entries
            // are added twice; the first and last times after sorting stay the same.
            SeltaLixProStream.SeltaLixBean fiveBean = stream.getSeltaLixBean(stream.getDataOfDays() - 1);
            if (fiveBean != null) {
                beanList.add(fiveBean);
            }
        }
        for (SeltaLixProStream.SeltaLixBean bean : beanList) {
            int size = bean.size();
            for (int i = 0; i < size; i++) {
                List<SeltaLixData> list = bean.valueAtIndex(i);
                if (list != null) {
                    dataList.addAll(list);
                }
            }
        }
        // Sorting ascending puts the earliest time at index 0 and the latest at the end for the
        // range below.
        Collections.sort(dataList, (o1, o2) -> (int) (o1.getTime() - o2.getTime()));
        // 没有数据就不请求
        if (dataList.isEmpty()) {
            return;
        }

        // 分时数据按时间排序后，用头尾时间区间来请求订单数据
        long startDate = dataList.get(0).getTime();
        long lastDate = dataList.get(dataList.size() - 1).getTime();
        mKlineOrderRequest.setType(stream.getDays() == 5 ? "13" : "0");
        mKlineOrderRequest.setStartDate(startDate * 1000 * 100);
        mKlineOrderRequest.setEndDate(lastDate * 1000 * 100);

        QuoteModelHelper.getQuoteHttpLoader().queryQuoteEventsV2(mKlineOrderRequest)
                .filter(quoteHttpResponse -> quoteHttpResponse.isSuccess() && quoteHttpResponse.getData() != null)
                .compose(com.yx.basic.model.http.engine.base.RxSchedulers.ioSchedulers())
                .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponseV2>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QuoteHttpResponse<QuoteEventsResponseV2> response) {
                        super.onNext(response);
                        mSeltaLixView.addOrder(response.getData());
                    }
                });
    }

    /**
     * Types 1, 2, 4, 5, 6, 8, 9, 10 and 12 map to their own decimal string; 7 and any other value,
     * such as 3 or 11, map to "7".
     */
    private String getOrderTypeByKType(int kType) {
        switch (kType) {
            case 1:
                return "1";
            case 2:
                return "2";
            case 4:
                return "4";
            case 5:
                return "5";
            case 6:
                return "6";
            case 8:
                return "8";
            case 9:
                return "9";
            case 10:
                return "10";
            case 12:
                return "12";
            case 7:
            default:
                return "7";
        }
    }

    /**
     * 查询持仓成本价
     */
    protected void requestHoldCost() {
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) {
            return;
        }
        // 成本线开关关闭或未开户，返回
        if (!KlineCoreSettings.getStorage().getBoolean("key_kline_cost_line_open", true) || !SingleManager.getUserInfo().isOpenedAccount()) {
            return;
        }
        // 以下情况不展示持仓成本
        if (mStock.isHSStock() || (mStock.isUSStockOpt() && (!SingleManager.getUserInfo().isOptionAccount("us") || mStock.getOptionInfo() == null)) || "usoption".equals(mStock.getMarket())) {
            return;
        }
        HoldRequest holdRequest = new HoldRequest();
        //开户情况下查看哪个市场
        holdRequest.setExchangeType(AccountInvoker.getMarketFlag(mStock.getMarket()));
        holdRequest.setStockCode(mStock.getCode());
        TradeLoader.get().queryHoldRecordSingle(holdRequest)
                .subscribe(new NextObserver<BaseResponse<HoldResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mHoldCostPrice = 0;
                    }

                    @Override
                    public void onNext(BaseResponse<HoldResponse> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            try {
                                // A value such as "12.5" becomes 12.5 and is pushed into both
                                // chart views.
                                mHoldCostPrice = Double.parseDouble(response.getData().costPrice);
                                mSeltaLixView.setHoldCostPrice(mHoldCostPrice);
                                mKLineView.setHoldCostPrice(mHoldCostPrice);
                            } catch (Exception e) {
                                AppLogger.logException(TAG, e);
                                mHoldCostPrice = 0;
                            }
                        } else {
                            mHoldCostPrice = 0;
                        }
                    }
                });
    }

    /**
     * 请求历史信号
     */
    protected void requestHistorySignal() {
        // 仅指定K线类型的 zaldavex_channel 指标请求信号
        if (mKLineView.getKLineType() != 7 || !"zaldavex_channel".equals(mKLineView.getKLineChartType())) {
            return;
        }
        // 行情不支持 zaldavex_channel 时不请求
        if (!QuoteUtil.isZaldavexChannelSupported(mQuoteInfo)) {
            return;
        }
        // 未登录，无信号权益
        if (!SingleManager.getUserInfo().isLogin()) {
            mKLineView.setHasSignalRight(new SignalRightResponse(false));
            return;
        }
        // PRO用户
        if (SingleManager.getUserInfo().isProUser()) {
            mKLineView.setHasSignalRight(new SignalRightResponse(true));
            doRequestHistorySignal();
            return;
        }
        // 有权益
        if (mSignalRightResponse != null && mSignalRightResponse.hasRight) {
            mKLineView.setHasSignalRight(mSignalRightResponse);
            doRequestHistorySignal();
            return;
        }
        // 没有权益，若未请求过则去检测一次
        if (mSignalRightResponse == null) {
            QuoteModelHelper.getQuoteHttpLoader().querySignalRight(new SignalCheckRequest(mStock.getId()))
                    .filter(quoteHttpResponse -> quoteHttpResponse.isSuccess() && quoteHttpResponse.getData() != null)
                    .subscribe(new NextObserver<QuoteHttpResponse<SignalRightResponse>>() {
                        @Override
                        public void onNext(QuoteHttpResponse<SignalRightResponse> response) {
                            super.onNext(response);
                            mSignalRightResponse = response.getData();
                            mKLineView.setHasSignalRight(mSignalRightResponse);
                            // The checked right is cached even when it is negative, and the view
                            // is told either way before any signals load.
                            if (mSignalRightResponse.hasRight) {
                                doRequestHistorySignal();
                            }
                        }
                    });
        }
    }

    /**
     * Loads the next page of history signals for mKLineStream, or only redraws the signals already
     * loaded when they already reach back before the first K-line or the server total has been
     * reached.
     */
    private void doRequestHistorySignal() {
        // mKLineStream is set only by a request-source K-line result, so nothing is loaded before
        // the first K-line request succeeds.
        if (mKLineStream == null) {
            return;
        }
        // 根据K线时间范围取信号
        List<KLineData> kLineList = mKLineStream.getDatas();
        if (kLineList == null || kLineList.isEmpty()) {
            return;
        }
        long startDate = kLineList.get(0).getTime();
        if (!mSignalBeanList.isEmpty()) {
            // The last stored signal is taken as the earliest one; its date is scaled before it is
            // compared with the K-line start time.
            long signalStartDate = mSignalBeanList.get(mSignalBeanList.size() - 1).getDate();
            if (signalStartDate * 1000000000 < startDate) {
                AppLogger.logDebug(TAG, "信号日期已覆盖全部k线;signalStartDate=" + signalStartDate + ";kStartDate=" + startDate);
                mKLineView.addSignalData(mSignalBeanList);
                return;
            }
        }
        // For example, with a total of 45 reached after pages of 20, 20 and 5, a size of 45 ends
        // loading here; before any page, the MAX_VALUE total never ends it.
        if (mSignalBeanList.size() >= mSignalTotal) {
            AppLogger.logDebug(TAG, "已加载完全部信号");
            mKLineView.addSignalData(mSignalBeanList);
            return;
        }
        QuoteModelHelper.getQuoteHttpLoader()
                .queryHistorySignal(mStock.getId(), mSignalOffset, HistorySignalResponse.LIMIT)
                .filter(response -> response.isSuccess() && response.getData() != null)
                .compose(com.yx.basic.model.http.engine.base.RxSchedulers.ioSchedulers())
                .subscribe(new NextObserver<QuoteHttpResponse<HistorySignalResponse>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QuoteHttpResponse<HistorySignalResponse> historySignalResponse) {
                        super.onNext(historySignalResponse);
                        // Offset and total are updated even when the page is empty, so the next
                        // call asks from the new offset.
                        mSignalOffset = historySignalResponse.getData().getNextOffset();
                        mSignalTotal = historySignalResponse.getData().getTotalNum();
                        List<HistorySignalResponse.SignalBean> signalBeanList = historySignalResponse.getData().getList();
                        if (signalBeanList != null && !signalBeanList.isEmpty()) {
                            // Pages are appended, and the whole list, not just the new page, is
                            // handed to the view each time.
                            mSignalBeanList.addAll(signalBeanList);
                            mKLineView.addSignalData(mSignalBeanList);
                        }
                    }
                });
    }

    /**
     * Held in mCrossCallBack through setCrossCallBack; each method carries the node under the
     * cross line with an adjustType.
     */
    public interface CrossCallBack {
        void onCrossTimeMoved(SeltaLixNode chartNode, int adjustType);

        void onCrossKlineMoved(KLineNode kLineNode, int adjustType);
    }

    public void setCrossCallBack(CrossCallBack crossCallBack) {
        mCrossCallBack = crossCallBack;
    }

    /**
     * Asks the visible view, checking the time-share view first, and answers true when neither
     * view is showing.
     */
    public boolean isCrossLineXBeyondCenter() {
        if (isTimeShareViewShowing() && mSeltaLixView != null) {
            return mSeltaLixView.isCrossLineXBeyondCenter();
        } else if (isKLineViewShowing() && mKLineView != null) {
            return mKLineView.isCrossLineXBeyondCenter();
        }
        return true;
    }

    /**
     * Returns the measured width of the visible view, time-share first, which is 0 before
     * measurement and 0 when neither view is showing.
     */
    public int getChartViewWidth() {
        if (isTimeShareViewShowing() && mSeltaLixView != null) {
            return mSeltaLixView.getMeasuredWidth();
        } else if (isKLineViewShowing() && mKLineView != null) {
            return mKLineView.getMeasuredWidth();
        }
        return 0;
    }

    /**
     * 设置灰盘类型，有需要可以重写
     */
    public void setGreyType(@GreyType int type) {
        GreyTypeHelper.applyGreyType(this, type);
    }

    /**
     * Empty lifecycle hooks that subclasses may override; this class does no work here.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Cancels only the chart stream watch held in mDisposable; the order, hold-cost and signal
     * requests still deliver to the views if they complete after detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }
}
