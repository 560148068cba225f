/*
 * Drives an order-entry screen. It fetches and caches tick-size (price gap) tables and turns them
 * into down/up price steps, and keeps up to three realtime quote subscriptions plus a grey-market
 * stream. It places and modifies orders, routes each reply code to a dialog, toast or web page,
 * and queries modifiable ranges and tradable quantities. Results go back through the OrderView,
 * and many calls use that view as a BaseActivity for lifecycle binding and dialogs. Each
 * subscription's Disposable is kept in a field, so a new request can replace the previous one and
 * clearSubscriptions can stop them all.
 */
package app.order;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gamma.sec.hk.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.response.IpoGreyResponse;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifiedRangeRequest;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.module.trade.api.request.TradeQuantityRequest;
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse;
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse;
import com.fentalor.stock.module.trade.bean.PriceGap;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.TradeStatusResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.setting.GlobalSettingManager;
import app.feature.FeatureConfig;
import app.currency.CurrencyDictionary;
import app.trade.dialogs.TradeDialogs;
import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;
import currencies.CurrencyNames;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.RxSchedulers;

public class OrderPresenter implements OrderContract {

    private final boolean isStandalone;
    private String currentMarketType = "1";
    private boolean hkPermissionChecked = false;
    private boolean quotePermissionGranted = true;

    /**
     * Set only when the view is a BaseActivity and null otherwise. Most network and quote methods
     * use it without a check, so those need an activity view.
     */
    BaseActivity activity;
    private Disposable priceDisposable;
    private Disposable rangeDisposable;
    /**
     * These are three quote slots chosen by subscribeQuote's stream_id; each new subscription for
     * a slot disposes the previous one in that slot only.
     */
    private Disposable firstQuoteDisposable;
    private Disposable secondQuoteDisposable;
    private Disposable thirdQuoteDisposable;
    private Disposable stockDisposable;
    private Disposable spreadDisposable;
    private Disposable greyDisposable;
    private Disposable orderDisposable;
    private Disposable quantityDisposable;

    private OrderView view;

    /**
     * Tick-size tables matched by their stc type. They are replaced as a whole by a fetched or
     * cached table, and otherwise filled with built-in defaults.
     */
    private List<SpreadTableResponse.SpreadTabe> spreadTables = new ArrayList<>();
    private final FeatureConfig featureStrategy;
    /**
     * Grey-market IPO stocks from the last successful queryIpoGrey reply; the list is rebuilt, not
     * appended to, on each reply.
     */
    private List<StockID> greyStocks = new ArrayList<>();
    private IPOLoader ipoLoader = new IPOLoader();
    /**
     * Holds the latest grey-market quote per stock id, filled by the grey stream and read through
     * getQuoteInfo; entries are overwritten, never removed.
     */
    private Map<String, QuoteInfo> quoteInfos = new HashMap<>();

    public OrderPresenter(OrderView view) {
        this(view,false);
    }

    public OrderPresenter(OrderView view, boolean isStandalone) {
        featureStrategy = SingleManager.getFeatureStrategy();
        this.isStandalone = isStandalone;
        this.view = view;
        if (view instanceof BaseActivity) {
            activity = (BaseActivity) view;
        }

        // This runs in the constructor so getPriceSpread has tables even before loadSpreadTable
        // returns.
        loadPriceGapTable();
    }

    /**
     * It is declared to throw Throwable so it fits the RxJava Consumer used in queryIpoGrey.
     */
    private void onGreyIpoLoaded(BaseResponse response) throws Throwable {
        greyStocks.clear();

        IpoGreyResponse ipoGreyResponse = (IpoGreyResponse) response.getData();
        for (IpoGreyResponse.GreyIpoInfo ipoInfo : ipoGreyResponse.getGreyIpoInfoDTOS()) {
            StockID stockID = new StockID(MarketUtils.toApiMarket(ipoInfo.getExchangeType()), ipoInfo.getStockCode());
            stockID.setGreyMarket(1);
            greyStocks.add(stockID);
        }
        // The view gets the list before any quotes arrive, and again on every grey quote push, so
        // it can pull fresh values with getQuoteInfo.
        view.setGreyStocks(greyStocks);
        subscribeGreyStream();
    }

    /**
     * Grey stream subscription, set in that stream's onSubscribe and replaced on each
     * subscribeGreyStream call.
     */
    private Disposable pushDisposable = null;

    private void subscribeGreyStream() {
        // The previous grey stream is stopped first, so reloading the IPO list never leaves two
        // pushes feeding quoteInfos.
        if (pushDisposable != null) {
            if (!pushDisposable.isDisposed()) {
                pushDisposable.dispose();
            }
        }
        // With no grey stocks nothing is subscribed, and the old stream has already been stopped.
        if (greyStocks.size() == 0){
            return;
        }
        RealtimeStream stream = QuoteManager.buildRealtimeStream(greyStocks,
                1,
              3);

        stream.setSubscribeEnable(true);
        int resendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
        // Unlike the quote slots, this stream is not bound to the activity lifecycle; only
        // clearSubscriptions or the next call here disposes it, through pushDisposable.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream, resendFreq)
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        pushDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream stream) {
                        super.onNext(stream);
                        if (stream.getInfos() != null) {
                            for (QuoteInfo quoteInfo : stream.getInfos()) {
                                quoteInfos.put(quoteInfo.getStockId(), quoteInfo);
                            }
                        }
                        view.setGreyStocks(greyStocks);
                    }
                });
    }

    /**
     * Used as a filter before the main-thread hop. It logs errors and subscribe acknowledgements
     * as side effects and lets through only data-carrying streams.
     */
    private boolean onRealtimeStream(RealtimeStream stream) throws Throwable {
        if (stream.getError() != null) {
            AppLogger.logInfo("OrderPresenter", "receive SeltaLixStream error:" + stream.getError().toString());
            // Error code 806109 stops all three quote slots, while the grey stream and other
            // requests keep running.
            if (806109 == stream.getError().getErrorCode()) {
                cancelQuoteSubscriptions();
            }
            // Any stream error stops the refresh animation, whatever its code.
            view.stopRefreshAnimation();
        }
        if (stream.isSubscribeSource()) {
            AppLogger.logInfo("OrderPresenter", "RealtimeStream subscribe response");
        }
        return stream.isDataSource();
    }

    /**
     * Prefers the table cached by loadSpreadTable. The cached JSON holds unscaled values, so
     * priceBase is applied again here after parsing.
     */
    private void loadPriceGapTable() {
        String json = SettingsCache.getSettings().getString("key_trade_price_table_v2");
        if (!TextUtils.isEmpty(json)) {
            SpreadTableResponse result = SingleManager.getGson().fromJson(json, SpreadTableResponse.class);
            spreadTables = result.getSpreadTabe();
            applyPriceBase(spreadTables, result.getPriceBase());
            return;
        }

        // These built-in defaults are used only when nothing is cached. Each PriceGap is from, to
        // and step, and a price in [from, to) moves by step. The values are already in price
        // units, so applyPriceBase is not run on them.
        SpreadTableResponse.SpreadTabe hkTable = new SpreadTableResponse.SpreadTabe();
        hkTable.setStc(0x01);
        List<PriceGap> datas = new ArrayList<>();
        datas.add(new PriceGap(0.01, 0.25, 0.001));
        datas.add(new PriceGap(0.25, 0.5, 0.005));
        datas.add(new PriceGap(0.5, 10, 0.01));
        datas.add(new PriceGap(10, 20, 0.02));
        datas.add(new PriceGap(20, 100, 0.05));
        datas.add(new PriceGap(100, 200, 0.1));
        datas.add(new PriceGap(200, 500, 0.2));
        datas.add(new PriceGap(500, 1000, 0.5));
        datas.add(new PriceGap(1000, 2000, 1));
        datas.add(new PriceGap(2000, 5000, 2));
        datas.add(new PriceGap(5000, 9995, 5));
        hkTable.setData(datas);

        SpreadTableResponse.SpreadTabe hkfTable = new SpreadTableResponse.SpreadTabe();
        hkfTable.setStc(0x03);
        List<PriceGap> hkfDatas = new ArrayList<>();
        hkfDatas.add(new PriceGap(0.5, 9999.95, 0.05));
        hkfTable.setData(hkfDatas);

        SpreadTableResponse.SpreadTabe cnq = new SpreadTableResponse.SpreadTabe();
        cnq.setStc(0x04);
        // This table shares the very list object of the stc 1 table, so a change to one table's
        // gaps changes the other.
        cnq.setData(datas);

        SpreadTableResponse.SpreadTabe cnh = new SpreadTableResponse.SpreadTabe();
        cnh.setStc(0x05);
        List<PriceGap> hDatas = new ArrayList<>();
        hDatas.add(new PriceGap(0.01, 1, 0.001));
        hDatas.add(new PriceGap(1, 5, 0.002));
        hDatas.add(new PriceGap(5, 10, 0.005));
        hDatas.add(new PriceGap(10, 20, 0.01));
        hDatas.add(new PriceGap(20, 100, 0.02));
        hDatas.add(new PriceGap(100, 200, 0.05));
        hDatas.add(new PriceGap(200, 500, 0.1));
        hDatas.add(new PriceGap(500, 1000, 0.2));
        hDatas.add(new PriceGap(1000, 2000, 0.5));
        hDatas.add(new PriceGap(2000, 9999, 1));
        cnh.setData(hDatas);

        spreadTables.add(hkTable);
        spreadTables.add(hkfTable);
        spreadTables.add(cnq);
        spreadTables.add(cnh);
    }

    /**
     * Static predicate for the subscribeQuote pipeline, declared to throw Throwable to match
     * RxJava's Predicate.
     */
    private static boolean isStreamSuccessful(RealtimeStream stream) throws Throwable {
        return stream.isSuccessed();
    }

    /**
     * Returns {step used below price, step used above price}; the two differ only when price sits
     * exactly on a tier boundary. US, US option and sh/sz markets use fixed rules, and other
     * markets use the first table whose stc equals tableType. With the default stc 1 table, 0.3
     * lies in [0.25, 0.5) and gives {0.005, 0.005}. 10 equals the top of [0.5, 10) and gives
     * {0.01, 0.02}. 9995, the top of the last tier, has no next tier and gives {5, 5}.
     */
    @Override
    public double[] getPriceSpread(double price, int tableType, String market, Stock stock) {
        if ("us".equals(market)) {
            // The comparison is exact, so only a price of exactly 1 gets the smaller step below
            // and the larger step above.
            if (price == 1) {
                return new double[]{0.0001, 0.01};
            } else if (price < 1) {
                return new double[]{0.0001, 0.0001};
            } else {
                return new double[]{0.01, 0.01};
            }
        }

        if ("usoption".equals(market)) {
            if (price == 3) {
                return new double[]{0.01, 0.05};
            } else if (price < 3) {
                return new double[]{0.01, 0.01};
            } else {
                return new double[]{0.05, 0.05};
            }
        }


        if (isChinaAStock(market)) {
            // Stocks of type3 20102 get a finer fixed step than other sh/sz stocks.
            if (stock != null && stock.getType3() == 20102) {
                return new double[]{0.001, 0.001};
            }
            return new double[]{0.01, 0.01};
        }
        for (SpreadTableResponse.SpreadTabe spreadTabe : spreadTables) {
            if (tableType == spreadTabe.getStc()) {
                List<PriceGap> priceGaps = spreadTabe.getData();
                for (int i = 0; i < priceGaps.size(); i++) {
                    // Tiers are scanned in list order and the first hit wins, so they must be
                    // sorted and must not overlap.
                    if (price >= priceGaps.get(i).getFrom() && price < priceGaps.get(i).getTo()) {
                        return new double[]{priceGaps.get(i).getValue(), priceGaps.get(i).getValue()};
                    } else if (price == priceGaps.get(i).getTo()) {
                        double up;
                        if ((i + 1) < priceGaps.size()) {
                            up = priceGaps.get(i + 1).getValue();
                        } else {
                            up = priceGaps.get(i).getValue();
                        }
                        return new double[]{priceGaps.get(i).getValue(), up};
                    }
                }

                // Reached only when the price lies in no tier of the matching table. Below the
                // range the step is 0.001 both ways, above it 5 for stc 1 and 4 or 1 for stc 5,
                // and exactly the first lower bound gets a mixed pair. stc 3 always gets 0.05.
                if (spreadTabe.getStc() == 0x01 || spreadTabe.getStc() == 0x04) {
                    if (price == spreadTabe.getData().get(0).getFrom()) {
                        return new double[]{0.001, 5};
                    } else if (price < spreadTabe.getData().get(0).getFrom()) {
                        return new double[]{0.001, 0.001};
                    } else {
                        return new double[]{5, 5};
                    }
                } else if (spreadTabe.getStc() == 0x03) {
                    return new double[]{0.05, 0.05};
                } else if (spreadTabe.getStc() == 0x05) {
                    if (price == spreadTabe.getData().get(0).getFrom()) {
                        return new double[]{0.001, 1};
                    } else if (price < spreadTabe.getData().get(0).getFrom()) {
                        return new double[]{0.001, 0.001};
                    } else {
                        return new double[]{1, 1};
                    }

                }
            }
        }

        // Used when no table matches tableType, or when a matching table whose stc is not 1, 3, 4
        // or 5 has no tier for the price.
        return new double[]{0.001, 0.001};
    }

    /**
     * Subscribes realtime quotes for one stock into slot stream_id (1, 2 or 3); a stock with no
     * market or code only stops the refresh animation. All slots forward quotes to the view, and
     * slot 1 also stops the refresh animation and may show a toast.
     */
    public void subscribeQuote(Stock stock, boolean showTip, int stream_id) {
        if (stock == null || TextUtils.isEmpty(stock.getMarket()) || TextUtils.isEmpty(stock.getCode())) {
            view.stopRefreshAnimation();
            return;
        }

        // Only the slot being reused is disposed, so other slots keep streaming. An id outside 1
        // to 3 disposes nothing, and its disposable is never stored.
        if (stream_id == 1) {
            if (null != firstQuoteDisposable && !firstQuoteDisposable.isDisposed()) {
                firstQuoteDisposable.dispose();
            }
        } else if (stream_id == 2) {
            if (null != secondQuoteDisposable && !secondQuoteDisposable.isDisposed()) {
                secondQuoteDisposable.dispose();
            }
        } else if (stream_id == 3) {
            if (null != thirdQuoteDisposable && !thirdQuoteDisposable.isDisposed()) {
                thirdQuoteDisposable.dispose();
            }
        }

        int permission = 3;
        {
            // Grey stocks skip the user's market permission: HK grey stocks use 3, others 2.
            if (stock.isGrey_flag()) {
                permission = stock.isHKStock() ? 3 : 2;
            } else {
                permission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
            }
        }

        RealtimeStream stockIdStream ;
        //如果分标交易中暗盘
        if(stock.isGrey_flag()
                || stock.getSupportGreyMarkets() != 0){
            // A local list, separate from the greyStocks field, with one StockID per grey source
            // the stock supports; a stock with both gets two quotes per push.
            List<StockID> greyStocks = new ArrayList<>(2);
            if (stock.isSupportPmpGrey()) {
                greyStocks.add(new StockID(stock.getMarket(), stock.getCode(), 1));
            }
            if (stock.isSupportFutuGrey()) {
                greyStocks.add(new StockID(stock.getMarket(), stock.getCode(), 2));
            }
            stockIdStream = QuoteManager.buildRealtimeStream(
                    greyStocks,
                    0,
                    permission
            );

        } else {
            if (stock.isUSStock()) {
                stockIdStream = QuoteManager.buildRealtimeStream(stock, 0, "rt",permission);
            } else {
                stockIdStream = QuoteManager.buildRealtimeStream(stock, 0,permission);
            }
        }

        // Permission decides push versus polling. A value of 2 or more turns subscription on with
        // the normal resend frequency, 1 leaves it off with frequency 0, and 0 also leaves it off
        // but uses the delayed-quote frequency. Grey stocks are then forced back to subscription
        // with the normal frequency.
        int resendFreq = 0;
        if (permission >= 2) {
            stockIdStream.setSubscribeEnable(true);
            resendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
        } else {
            stockIdStream.setSubscribeEnable(false);
        }

        if (permission == 0) {
            resendFreq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
        }

        if (stock.isGrey_flag()) {
            stockIdStream.setSubscribeEnable(true);
            resendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
        }
        // The order of steps matters: onRealtimeStream handles errors before anything is dropped,
        // then comes the main-thread hop, and only successful streams reach onNext.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stockIdStream, resendFreq)
                .compose(activity.bindToLifecycle())
                .filter(it -> OrderPresenter.this.onRealtimeStream(it))
                .observeOn(RxSchedulers.mainThread())
                .filter(e -> isStreamSuccessful(e))
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is stored in onSubscribe, so the slot can be disposed
                        // even before the first quote arrives.
                        if (stream_id == 1) {
                            firstQuoteDisposable = d;
                        } else if (stream_id == 2) {
                            secondQuoteDisposable = d;
                        } else if (stream_id == 3) {
                            thirdQuoteDisposable = d;
                        }
                    }

                    @Override
                    public void onNext(RealtimeStream stream) {
                        super.onNext(stream);
                        AppLogger.logInfo("OrderPresenter", "receive RealtimeStream:" + stream.toString());
                        if (stream_id == 3) {
                            view.onQuoteUpdated(stream.getSingleInfo(), true);
                        } else if (stream_id == 2) {
                            view.onQuoteUpdated(stream.getSingleInfo(), true);
                        } else {
                            // Grey or grey-capable stocks carry one quote per grey source, so each
                            // is passed on along with whether it came from a request rather than a
                            // push.
                            if (stock.isGrey_flag() || stock.getSupportGreyMarkets() != 0) {
                                for (int i = 0; i < stream.getInfos().size(); i++) {
                                    QuoteInfo quoteInfo = stream.getInfos().get(i);
                                    view.onQuoteUpdated(quoteInfo,stream.isRequestSource());
                                }
                            } else {
                                view.onQuoteUpdated(stream.getSingleInfo(),stream.isRequestSource());
                            }

                            // showTip is captured by the observer, so when it is true the toast
                            // appears on every slot 1 update.
                            view.stopRefreshAnimation();
                            if (showTip) {
                                DialogHelper.showErrorToastNow(activity.getString(R.string.lk0));
                            }
                        }
                    }
                });
    }

    @Override
    public void subscribeQuoteDefault(Stock stock, boolean showTip) {
        subscribeQuote(stock, showTip, 1);
    }

    /**
     * Looks up the last grey-stream quote by stock id; it returns null until that stock's first
     * grey push.
     */
    @Nullable
    public QuoteInfo getQuoteInfo(String key) {
        return quoteInfos.get(key);
    }

    /**
     * Sends a plain order when the request has no condition type and a conditional order
     * otherwise; action 2 or 3 is what the view receives on success. Each reply code is routed to
     * its own dialog, page or login prompt. The three retry codes resend the same request through
     * this method with the force flag set.
     */
    @Override
    public void placeOrder(String market, long accountId, EntrustOrderRequest request, InputDialog progressDlg) {
        Observable<BaseResponse<Object>> orderObservable;
        final int action;
        if (TextUtils.isEmpty(request.getConditionType())) {
            action = 2;
            orderObservable = TradeLoader.get().entrustOrder(accountId, request);
        } else {
            action = 3;
            orderObservable = TradeLoader.get().entrustConditionOrder(accountId, request);
        }
        orderObservable
                .compose(activity.<BaseResponse<Object>>bindToLifecycle())
                .compose(new TipTransformer<>(activity, activity.getString(R.string.h54)))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        super.onNext(baseResponse);
                        // Only 407295 keeps the progress dialog open so its retry can reuse it;
                        // 410207 and 410211 also offer a retry but close it first.
                        if (null != progressDlg && progressDlg.isShowing() && baseResponse.getCode() != 407295) {
                            progressDlg.dismiss();
                        }

                        // In the two-button dialogs below, confirm opens a page or retries, and
                        // cancel closes the progress dialog, which is still showing only for
                        // 407295.
                        switch (baseResponse.getCode()) {
                            // Code 0 is success: the view is told which action succeeded, then
                            // onRelease is called.
                            case 0:
                                view.onStatusChanged(action);
                                view.onRelease();
                                break;
                            case 100058:
                                // The login dialog's success callback does nothing here, so after
                                // logging in the order is not resent automatically.
                                LoginUtils.showTradeLoginDialogDefault(activity,  new LoginUtils.TradePwdCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                                break;
                            case 210002:
                                DialogHelper.showTwoButtonDialog(
                                        activity,
                                        activity.getString(R.string.fkn),
                                        baseResponse.getMsg(),
                                        activity.getString(R.string.hw_),
                                        () -> openKnowledgeAssessment(),
                                        activity.getString(R.string.nx),
                                        () -> dismissSilently(progressDlg),
                                        false
                                );
                                break;
                            case 407295:
                            case 410207:
                            case 410211:
                                // Confirming sets the force flag and places the same request
                                // again, which runs this whole reply handling once more.
                                DialogHelper.showTwoButtonDialog(
                                        activity,
                                        activity.getString(R.string.fkn),
                                        baseResponse.getMsg(),
                                        activity.getString(R.string.o3),
                                        () -> this.retryPlaceOrder(request, market, accountId, progressDlg),
                                        activity.getString(R.string.nx),
                                        () -> dismissOptionDialog(progressDlg),
                                        false
                                );
                                break;
                            case 416016:
                                TradeDialogs.checkProfessionalInvestor(activity);
                                break;
                            case 210003:
                                DialogHelper.showTwoButtonDialog(
                                        activity,
                                        "",
                                        baseResponse.getMsg(),
                                        activity.getString(R.string.hwh),
                                        () -> openProfessionalInvestor(),
                                        activity.getString(R.string.nx),
                                        () -> dismissPendingDialog(progressDlg),
                                        false
                                );
                                break;
                            case 210006:
                                DialogHelper.showTwoButtonDialog(
                                        activity,
                                        activity.getString(R.string.fkn),
                                       baseResponse.getMsg(),
                                        activity.getString(R.string.lme),
                                        () -> openRiskAssessment(),
                                        activity.getString(R.string.hzm),
                                        () -> dismissConfirmDialog(progressDlg),
                                        false);
                                break;
                            case 210007:
                                DialogHelper.showTwoButtonDialog(
                                        activity,
                                        activity.getString(R.string.fkn),
                                        baseResponse.getMsg(),
                                        activity.getString(R.string.lme),
                                        () -> openCryptoExam(),
                                        activity.getString(R.string.hzm),
                                        () -> dismissNeutralDialog(progressDlg),
                                        false
                                );
                                break;
                            default:
                                DialogHelper.showMessageDialog(activity,
                                        activity.getString(R.string.f2o),
                                        baseResponse.getMsg(),
                                        null,
                                        activity.getString(R.string.l2s));
                                break;
                        }
                    }

                    // This changes the caller's request object, so the force flag stays set on any
                    // later use of it.
                    private void retryPlaceOrder(EntrustOrderRequest request, String market, long accountId, InputDialog progressDlg) {
                        request.setForceEntrustFlag(true);
                        placeOrder(market, accountId, request, progressDlg);
                    }

                    // Each page opener loads a relative page through UrlUtils.buildMainUrl in a
                    // web view with an empty title.
                    private void openProfessionalInvestor() {
                        final String url = "/acct/professional-investor/profession.html#/";
                        CommonWebViewActivity.startWithTitleAndUrl(activity, "", UrlUtils.buildMainUrl(url));
                    }

                    private void openCryptoExam() {
                        String tradePage = "/hqzx/market/open-account-crypto.html#/exam";
                        CommonWebViewActivity.startWithTitleAndUrl(activity, "", UrlUtils.buildMainUrl(tradePage));
                    }

                    private void openKnowledgeAssessment() {
                        String tradePage = "/hqzx/market/knowledge-assessment.html";
                        CommonWebViewActivity.startWithTitleAndUrl(activity, "", UrlUtils.buildMainUrl(tradePage));
                    }

                    private void openRiskAssessment() {
                        String url = "/hqzx/market/risk-assessment.html";
                        CommonWebViewActivity.startWithTitleAndUrl(activity, "", UrlUtils.buildMainUrl(url));
                    }

                });
    }

    /**
     * The five dismiss helpers behave the same way: they close the dialog only when it exists and
     * is still showing, so calling one after the dialog is gone does nothing.
     */
    private static void dismissOptionDialog(@Nullable InputDialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissNeutralDialog(@Nullable InputDialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissConfirmDialog(@Nullable InputDialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissPendingDialog(@Nullable InputDialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void dismissSilently(@Nullable InputDialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Options get a fixed label, and crypto coins use the part of the code before the first slash,
     * e.g. "ABC/XYZ" gives "ABC". If that throws, for example on a null code, a fallback label is
     * used; everything else gets a default label.
     */
    @Override
    public String getStockLabel(Stock stock) {
        if (stock.isUSStockOpt()) {
            return ResUtils.getString(R.string.l5n);
        }
        if (stock.isCryptosCoin()) {
            try {
                return stock.getCode().split("/")[0];
            } catch (Exception e) {
                return ResUtils.getString(R.string.fqf);
            }

        }
        return ResUtils.getString(R.string.f11);
    }

    /**
     * Stops only the three quote slots; the grey stream, range, quantity and other requests keep
     * running.
     */
    public void cancelQuoteSubscriptions() {
        if (null != firstQuoteDisposable && !firstQuoteDisposable.isDisposed()) {
            firstQuoteDisposable.dispose();
        }
        if (null != secondQuoteDisposable && !secondQuoteDisposable.isDisposed()) {
            secondQuoteDisposable.dispose();
        }
        if (null != thirdQuoteDisposable && !thirdQuoteDisposable.isDisposed()) {
            thirdQuoteDisposable.dispose();
        }
    }

    /**
     * A known currency code is named through the currency dictionary. Otherwise the market
     * decides: US stocks and options match case-insensitively, crypto markets always give "USD",
     * and A-share markets and all others each use their own string.
     */
    @Override
    public String getCurrencyName(int currencyCode, String market) {

        String currencyName = CurrencyNames.nameOf(currencyCode);
        if (!TextUtils.isEmpty(currencyName)) {
            return CurrencyDictionary.INSTANCE.nameForKey(currencyName);
        }

        if ("us".equalsIgnoreCase(market) || "usoption".equalsIgnoreCase(market)) {

            return activity.getString(R.string.fqf);
        } else if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
            return  "USD";
        } else if (MarketUtils.INSTANCE.isAShareMarket(market)){
            return ResUtils.getString( R.string.dq);
        }else {
            return  activity.getString(R.string.hcz);
        }

    }

    @Override
    public void cancelPriceSubscription() {
        if (null != priceDisposable && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
    }

    @Override
    public void cancelRangeSubscription() {
        if (null != rangeDisposable && !rangeDisposable.isDisposed()) {
            rangeDisposable.dispose();
        }
    }

    /**
     * Only an HK permission value of exactly 1 marks quote permission as not granted, and any
     * other market resets it to granted.
     */
    public void updateHkPermission(String market) {
        if ("hk".equalsIgnoreCase(market)) {
            int hkPermission = SingleManager.getUserInfo().getHKQuotePermission();
            quotePermissionGranted = hkPermission != 1;
        } else {
            quotePermissionGranted = true;
        }
    }

    /**
     * Sends the modification. ModifyOrderCallback handles the reply and may call back here to
     * resend after login or with the force flag.
     */
    @Override
    public void modifyOrder2(long accountId, Stock stock, ModifyOrderRequest request, InputDialog progressDlg) {
        TradeLoader.get().modifyOrder(accountId, stock.getMarket(), request)
                .compose(activity.<BaseResponse<Object>>bindToLifecycle())
                .compose(new TipTransformer<BaseResponse<Object>>(activity))
                .subscribe(new ModifyOrderCallback(this, progressDlg, accountId, stock, request));
    }

    /**
     * Refreshes the trade-login flag from the server, where status 1 means logged in and anything
     * else means not. A failed reply changes nothing and skips the view refresh.
     */
    public void loadTradeStatus() {
        new UserLoader().getTradeStatus().compose(activity.bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<TradeStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<TradeStatusResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            SingleManager.getUserInfo().setTradeLogin(response.getData().getStatus() == 1);
                            view.onRefresh();
                        }
                    }
                });
    }

    /**
     * Teardown for the screen: it disposes every stored subscription, including the grey stream,
     * which is not bound to the lifecycle.
     */
    public void clearSubscriptions() {
        if (null != quantityDisposable && !quantityDisposable.isDisposed()) {
            quantityDisposable.dispose();
        }
        if (null != rangeDisposable && !rangeDisposable.isDisposed()) {
            rangeDisposable.dispose();
        }
        if (null != firstQuoteDisposable && !firstQuoteDisposable.isDisposed()) {
            firstQuoteDisposable.dispose();
        }
        if (null != secondQuoteDisposable && !secondQuoteDisposable.isDisposed()) {
            secondQuoteDisposable.dispose();
        }
        if (null != thirdQuoteDisposable && !thirdQuoteDisposable.isDisposed()) {
            thirdQuoteDisposable.dispose();
        }
        if (null != priceDisposable && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
        if (null != greyDisposable && !greyDisposable.isDisposed()) {
            greyDisposable.dispose();
        }
        if (null != spreadDisposable && !spreadDisposable.isDisposed()) {
            spreadDisposable.dispose();
        }
        if (null != stockDisposable && !stockDisposable.isDisposed()) {
            stockDisposable.dispose();
        }
        if (null != orderDisposable && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
        if (null != pushDisposable && !pushDisposable.isDisposed()) {
            pushDisposable.dispose();
        }
    }

    /**
     * Only HK fetches a table; other markets keep whatever getPriceSpread already uses.
     */
    @Override
    public void loadSpreadTable(String market) {
        if (!"hk".equalsIgnoreCase(market)) {
            return;
        }
        TradeLoader.get().queryPriceGapTableV2(market).compose(activity.<BaseResponse<SpreadTableResponse>>bindToLifecycle()).subscribe(new NextObserver<BaseResponse<SpreadTableResponse>>() {
            @Override
            public void onNext(BaseResponse<SpreadTableResponse> baseResponse) {
                if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                    // The reply is serialised before applyPriceBase scales the objects in place,
                    // so the cache keeps raw values and loadPriceGapTable can scale them exactly
                    // once on reload.
                    String json = SingleManager.getGson().toJson(baseResponse.getData());
                    spreadTables = baseResponse.getData().getSpreadTabe();
                    applyPriceBase(spreadTables, baseResponse.getData().getPriceBase());
                    SettingsCache.getSettings().putString("key_trade_price_table_v2", json);
                    view.onReload();
                    view.refreshPrice();
                }
            }

            // Overridden without calling super and left empty, so a failed fetch keeps the current
            // tables.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Divides every bound and step by 10^priceBase in place; e.g. priceBase 3 turns a tier of 250
     * to 500 with step 5 into 0.25 to 0.5 with step 0.005. Running it twice on the same objects
     * would shrink them twice, so it runs once per freshly parsed table.
     */
    private void applyPriceBase(List<SpreadTableResponse.SpreadTabe> spreadTables, int priceBase) {
        double factor = Math.pow(10, priceBase);
        for (SpreadTableResponse.SpreadTabe spreadTabe : spreadTables) {
            List<PriceGap> priceGaps = spreadTabe.getData();
            for (PriceGap gap : priceGaps) {
                gap.setFrom(gap.getFrom() / factor);
                gap.setTo(gap.getTo() / factor);
                gap.setValue(gap.getValue() / factor);
            }
        }
    }

    /**
     * This check is case-sensitive, unlike the equalsIgnoreCase checks elsewhere, so only
     * lower-case "sh" or "sz" count.
     */
    public boolean isChinaAStock(String market) {
        return "sh".equals(market) || "sz".equals(market);
    }

    /**
     * Binds to the activity passed in rather than the activity field. Unsuccessful replies are
     * filtered out and leave greyStocks unchanged, and errors are only logged.
     */
    public void queryIpoGrey(BaseActivity activity) {
        ipoLoader.queryIpoGrey().compose(activity.bindToLifecycle())
                .filter(BaseResponse::isSuccess)
                .subscribe((it) -> {
                    onGreyIpoLoaded(it);
                }, e -> AppLogger.logInfo("OrderPresenter", "queryIpoGrey error:" + e));
    }

    /**
     * Queries how far an existing order may be changed at the given price, and each result is
     * handed to view.onModifyRange.
     */
    @Override
    public void queryModifiedRange2(Stock stock, String orderId, long currentAccountId, double price, boolean triggerByPriceChange) {
        // With no pending query there is no delay. A second price edit made while the first query
        // is in flight disposes it, and its own reply is held back 500 ms.
        long delay = 0;
        if (null != rangeDisposable && !rangeDisposable.isDisposed()) {
            rangeDisposable.dispose();
            delay = 500;
        }
        ModifiedRangeRequest request = new ModifiedRangeRequest();
        request.setOrderId(orderId);
        request.setEntrustPrice(price);
        TradeLoader.get()
                .queryModifiedRange(stock.getMarket(), request)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(activity.bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<BaseResponse<ModifyRangeResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error or an unsuccessful reply is reported as a response with all
                        // quantities set to -1, so the view gets a callback either way.
                        ModifyRangeResponse response = new ModifyRangeResponse();
                        response.setEntrustQty(-1);
                        response.setModifiedUpperQty(-1);
                        response.setModifiedLowerQty(-1);
                        view.onModifyRange(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rangeDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<ModifyRangeResponse> baseResponse) {
                        ModifyRangeResponse data = baseResponse.getData();
                        if (baseResponse.isSuccess() && null != data) {
                            view.onModifyRange(data);
                        } else {
                            ModifyRangeResponse response = new ModifyRangeResponse();
                            response.setEntrustQty(-1);
                            response.setModifiedLowerQty(-1);
                            response.setModifiedUpperQty(-1);
                            view.onModifyRange(response);
                        }

                    }
                });
    }

    /**
     * Asks the server how much can be traded at price. An empty price is sent as 0, and any other
     * value must parse as a double. As in queryModifiedRange2, a pending query is disposed and the
     * next reply is held back 500 ms.
     */
    @Override
    public void queryTradeQuantity(String price, String entrustProp, Stock stock, QuoteInfo quoteInfo) {
        if (stock == null || TextUtils.isEmpty(stock.getMarket()) || TextUtils.isEmpty(stock.getCode())) {
            return;
        }
        final double tradePrice = Double.parseDouble(TextUtils.isEmpty(price) ? "0" : price);

        long delay = 0;
        if (null != quantityDisposable && !quantityDisposable.isDisposed()) {
            quantityDisposable.dispose();
            delay = 500;
        }
        TradeQuantityRequest request = new TradeQuantityRequest();
        request.setEntrustPrice(tradePrice);
        // The market is sent upper-cased, e.g. "hk" becomes "HK".
        request.setMarket(stock.getMarket().toUpperCase());
        request.setSymbol(stock.getCode());
        request.setEntrustProp(entrustProp);
        // Grey stocks use trading period G, US stocks whose latest quote reports simple hours use
        // AB, and all others use N. Grey is checked first, so a grey US stock still uses G.
        if (stock.isGrey_flag()) {
            request.setTradePeriod("G");
        } else if (stock.isUSStock() && (null != quoteInfo && quoteInfo.isSimpleHours())) {
            request.setTradePeriod("AB");
        } else {
            request.setTradePeriod("N");
        }

        TradeLoader.get().getTradeQuantity(request)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(activity.bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<BaseResponse<TradeQuantityResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onTradeQuantity(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        quantityDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<TradeQuantityResponse> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            // The requested price is stamped onto the reply so the view can tell
                            // which price it answers.
                            baseResponse.getData().requestPrice = tradePrice;
                            view.onTradeQuantity(baseResponse.getData());
                        } else {
                            DialogHelper.showErrorToastNow(baseResponse.getMsg());
                            // A failure shows the server message and sends null, the same value
                            // the error path sends.
                            view.onTradeQuantity(null);
                        }
                    }
                });
    }


}
