/*
 * Sorts a watchlist of stocks into named quote groups by market and by the entitlement level held
 * for each market. It then opens two feeds for each non-empty group: a realtime quote feed and a
 * multi-stock SeltaLix feed, or fund-specific requests for the "otc_fund" group. Each successful
 * result is saved in the shared OptStockManager before the registered QuoteListener is notified.
 * All live subscriptions sit in one CompositeDisposable, so reconfigure, attachListener and
 * detachListener cancel everything before rebuilding or stopping. Nothing is fetched until
 * attachListener runs, and a realtime result can trigger a full rebuild through refreshTask.
 */
package app.quote.optional;

import android.text.TextUtils;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.optstock.api.OptLoader;
import com.yx.basic.model.optstock.api.request.FundQuoteRequest;
import com.yx.basic.model.optstock.api.request.FundSeltaLixRequest;
import com.yx.basic.model.optstock.api.response.FundQuoteResponse;
import com.yx.basic.model.optstock.api.response.FundSeltaLixResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.response.GreyStockListResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.MultipleSeltaLixStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.setting.GlobalSettingManager;
import app.util2.StockUtils;
import app.util2.ValueUtils;
import collection.ListUtils;
import model.secutype.Pair2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

final class OptStockQuoteHelper {
    /**
     * Holds every live subscription. Both subscribe methods add to it, and tryAcquire clears it,
     * which disposes each one.
     */
    private final CompositeDisposable taskQueue = new CompositeDisposable();
    /**
     * The nine keys are created once in the constructor and never added or removed. Only the lists
     * are cleared and refilled. Copy-on-write lists give any iteration a snapshot, so a
     * reclassification that adds entries cannot disturb code already reading the same list.
     */
    private final HashMap<String, CopyOnWriteArrayList<StockID>> groups = new HashMap();
    /**
     * The list last classified. It stays null until classifyStocks runs, so refreshTask does
     * nothing before the first non-empty classification.
     */
    private List<Stock> stocks ;
    /**
     * Set by attachListener and cleared by detachListener. refreshTask checks it, and
     * fetchQuoteInfos is told whether it is set.
     */
    private QuoteListener listener ;
    /**
     * Entitlement codes per market. classifyStocks reads them to choose groups, and refreshTask
     * reuses them unchanged on a rebuild.
     */
    private int hkLevel;
    private int usLevel;
    private int hsLevel;
    private int usOptionLevel;
    private int usIndexLevel;

    /**
     * Both intervals are overwritten by the constructor. shortInterval is used for realtime watch
     * groups below level 2. longInterval is used for level 2 and above, and for level 3 when the
     * feature strategy is unsupported.
     */
    private int shortInterval = 5;
    private int longInterval = 60 * 2;

    /**
     * Rebuilds all groups from the stored stocks and levels, then resubscribes. canDelay is false,
     * so the new subscriptions start without the one-second wait.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // After detachListener the listener is null, so a run already posted to the main
            // handler becomes a no-op.
            if(listener != null && stocks != null){
                reconfigure( stocks  , hkLevel , usLevel , hsLevel , usOptionLevel , usIndexLevel );
                attachListener(listener , false);
            }
        }
    } ;

    public int getUsLevel() {
        return usLevel;
    }

    public int getHkLevel() {
        return hkLevel;
    }

    public int getUsOptionLevel() {
        return usOptionLevel;
    }

    public int getHsLevel() {
        return hsLevel;
    }

    /**
     * Only records levels and intervals and fills groups; no subscription is opened here.
     */
    public OptStockQuoteHelper(List<Stock> stocks  ,
                               int hkLevel , int usLevel , int hsLevel, int usOptionLevel , int usIndexLevel , int shortInterval , int longInterval)  {

        this.hkLevel = hkLevel ;
        this.usLevel = usLevel ;
        this.hsLevel = hsLevel ;
        this.usOptionLevel = usOptionLevel ;
        this.usIndexLevel = usIndexLevel ;
        this.shortInterval = shortInterval ;
        this.longInterval = longInterval ;

        // 初始化分组 ， 异步分类
        groups.put("lv1", new CopyOnWriteArrayList());
        groups.put("lv2", new CopyOnWriteArrayList());
        groups.put("bmp", new CopyOnWriteArrayList());
        groups.put("delay", new CopyOnWriteArrayList());
        groups.put("option", new CopyOnWriteArrayList());
        groups.put("usIndex", new CopyOnWriteArrayList());
        groups.put("usNational", new CopyOnWriteArrayList());
        groups.put("otc_fund", new CopyOnWriteArrayList());
        groups.put("usReference", new CopyOnWriteArrayList());
// With an empty list the groups stay empty and the stocks field stays null, so refreshTask will
// not rebuild.
if(ValueUtils.isEmpty(stocks)){
    return ;
}


        // HK routing depends on the grey-market lookup in GreyQuoteManager, so classification runs
        // through its runSafely.
        GreyQuoteManager.getInstance().runSafely(new Runnable() {
            @Override
            public void run() {
                classifyInitialStocks(stocks) ;
            }
        });


    }

    private void classifyInitialStocks(List<Stock> stocks) {
        classifyStocks(stocks);
    }

    private void reclassifyStocks(List stocks) {
        classifyStocks(stocks);
    }

    /**
     * Each stock enters at most one market branch, checked in order: OTC fund, HK, US, HS, US
     * option. A stock in no group gets no quotes; that covers an unmatched stock, an HK stock with
     * level outside 0–3 and no grey info, and a US option when usOptionLevel is not 2. Lists are
     * appended to, not reset, so they must be empty first.
     */
    private void classifyStocks(List<Stock> stocks) {
        // Stored before the loop so refreshTask later rebuilds from this same list.
        this.stocks = stocks ;
        for (Stock stock : stocks) {
            if (stock.isOtcFundStock()) {
                groups.get("otc_fund").add(new StockID(stock)) ;
            }else if (stock.isHKStock() ) {

                // 查暗盘，有暗盘信息时加入lv2
                GreyStockListResponse.ListBean greyStock = GreyQuoteManager.getInstance().getGreyStockInfo(stock) ;
                // Any HK stock with grey-market info goes to lv2, whatever hkLevel is.
                if(greyStock !=null){
                    // When supportGreyMarkets is not 1, a second StockID built with 2 is added
                    // beside the plain one, so the stock appears twice in lv2.
                    if(greyStock.getSupportGreyMarkets() !=1){
                        groups.get("lv2").add(new StockID(stock));
                        groups.get("lv2").add(new StockID(stock,2));
                    }else{
                        groups.get("lv2").add(new StockID(stock));
                    }

                }else{
                    switch (hkLevel) {
                        case 2:
                            groups.get("lv1").add(new StockID(stock));
                            break;
                        case 3:
                            groups.get("lv2").add(new StockID(stock));
                            break;
                        case 1:
                            // The cap counts bmp entries already added in this pass. For example,
                            // 25 level-1 HK stocks without grey info give 20 in bmp and the last 5
                            // in delay.
                            if (groups.get("bmp").size() < 20) {
                                groups.get("bmp").add(new StockID(stock));
                            } else {
                                groups.get("delay").add(new StockID(stock));
                            }

                            break;
                        case 0:
                            groups.get("delay").add(new StockID(stock));
                            break;
                    }
                }


            } else if (stock.isUSStock()) {
                // Index stocks go to usIndex whatever usLevel is; their level later comes from
                // usIndexLevel.
                if(stock.isIndexStock()){
                    groups.get("usIndex").add(new StockID(stock));
                }else{
                    // Only 2, 3, 5 and 6 have groups of their own; 0, 1, 4 and any other value
                    // fall through to delay.
                    switch (usLevel) {
                        case 2 :
                            groups.get("lv1").add(new StockID(stock));
                            break;
                        case 3 :
                            groups.get("lv2").add(new StockID(stock));
                            break;
                        case 5 :
                            groups.get("usNational").add(new StockID(stock));
                            break;
                        case 6 :
                            groups.get("usReference").add(new StockID(stock)) ;
                            break ;
                        default :
                            groups.get("delay").add(new StockID(stock));
                            break;

                    }
                }


            } else if (stock.isHSStock()) {
                // HS has no bmp tier: any level other than 2 or 3 lands in delay.
                switch (hsLevel) {
                    case 2 :
                        groups.get("lv1").add(new StockID(stock));
                        break;
                    case 3 :
                        groups.get("lv2").add(new StockID(stock));
                        break;
                    default :
                        groups.get("delay").add(new StockID(stock));
                        break;
                }

            } else if (stock.isUSStockOpt()) {
                if (usOptionLevel == 2) {
                    groups.get("option").add(new StockID(stock));
                }
            }
        }


    }

    /**
     * Stores new levels, cancels all subscriptions, empties every group and reclassifies. It does
     * not resubscribe, so quotes resume only once attachListener runs, as refreshTask does right
     * after.
     */
    protected synchronized void reconfigure(List<Stock> stocks  , int hkLevel , int usLevel , int hsLevel, int usOptionLevel , int usIndexLevel) {

        this.hkLevel = hkLevel ;
        this.usLevel = usLevel ;
        this.hsLevel = hsLevel ;
        this.usOptionLevel = usOptionLevel ;
        this.usIndexLevel = usIndexLevel ;
        tryAcquire() ;
        // Clearing first keeps stale entries out and restarts the bmp count of 20 from zero.
        StockUtils.forEachEntry( groups , (map)-> clearGroup(map));
        // With an empty list the groups stay cleared, but the stocks field keeps the previous
        // list.
        if(ValueUtils.isEmpty(stocks)){
            return ;
        }
        GreyQuoteManager.getInstance().runSafely(new Runnable() {
            @Override
            public void run() {
                reclassifyStocks(stocks) ;
            }
        });



    }

    /**
     * Pair2.first is the group key and second is its list.
     */
    private static void clearGroup(Pair2<String, CopyOnWriteArrayList<StockID>> map) {
        ((CopyOnWriteArrayList )map.second).clear();

    }

    /**
     * tryAcquire is evaluated before canDelay, so existing subscriptions are cancelled even when
     * canDelay is false. The 1000 ms delay applies only when something was cancelled and canDelay
     * is true, for example when an already attached helper is attached again.
     */
    protected synchronized void attachListener(QuoteListener listener , boolean canDelay) {
        // A null listener leaves the current listener and subscriptions untouched; detachListener
        // is the way to stop.
        if(listener==null){
            return ;
        }
        this.listener = listener ;
        final long delay = tryAcquire() && canDelay? 1 * 1000L : 0;
        StockUtils.forEachEntry( groups , (map)-> refreshGroup(delay,map));



    }

    /**
     * Both feeds of a group share one delay, and empty groups get no subscription.
     */
    private void refreshGroup(long delay, Pair2<String, CopyOnWriteArrayList<StockID>> map) {
        if (((CopyOnWriteArrayList) map.second).isEmpty()) {
            return;
        }
        subscribeRealtimeStream(map, delay);
        subscribeMultiStream(map, delay);
    }

    // 取消已有订阅，存在订阅时返回true
    private synchronized boolean tryAcquire() {
        // CompositeDisposable.clear disposes every held subscription but leaves the container
        // usable for new ones.
        if (taskQueue.size() > 0) {
            taskQueue.clear();
            return true;
        }
        return false;
    }

    // 分组对应的行情级别
    int levelForGroup(String map) {
        // Returns the level code each group was classified under: bmp 1, lv1 2, lv2 3, delay 0,
        // usNational 5, usReference 6. usIndex and option use the stored levels. Any other key
        // yields 0; otc_fund never reaches here because both subscribe methods branch on it first.
        switch (map) {
            case "bmp":
                return 1;
            case "lv1":
                return 2;
            case "lv2":
                return 3;
            case "delay":
                return 0;
            case "usIndex":
                return usIndexLevel;
            case "usNational":
                return 5;
            case "usReference":
                return 6;
            case "option":
                return usOptionLevel;
        }
        return 0;
    }

    void subscribeMultiStream(Pair2<String, CopyOnWriteArrayList<StockID>> map, long delay) {
        Disposable disposeable;
        if(TextUtils.equals(map.first , "otc_fund")){
            // 读取基金分时数据
            disposeable = new OptLoader().queryFundSeltaLix(new FundSeltaLixRequest(ListUtils.map(map.second, OptStockQuoteHelper::symbolOfStock),4))
                    .delaySubscription(delay, TimeUnit.MILLISECONDS)
                    .filter(BaseResponse::isSuccess)
                    .doOnNext(OptStockQuoteHelper::saveFundSeltaLix)
                    .subscribe(this::onFundSeltaLixLoaded , OptStockQuoteHelper::logFundSeltaLixError) ;
        }else{
            // Level 1 (bmp) gets an interval of 0, and every other level gets the trend frequency
            // from GlobalSettingManager.
            int level = levelForGroup(map.first);
            disposeable = QuoteModelHelper.getQuoteManager()
                    .beginWatchStream(
                             QuoteManager.buildMultipleSeltaLixStream(  map.second , 1 ,level)
                            ,level == 1 ? 0 : GlobalSettingManager.getInstance().getTrendFreq())
                    .delaySubscription(delay, TimeUnit.MILLISECONDS)
                    .filter(OptStockQuoteHelper::isStreamSucceeded)
                    .doOnNext(OptStockQuoteHelper::saveDataInfos)
                    .subscribe(this::forwardSeltaLixStream , OptStockQuoteHelper::logMultiStreamError);
        }


        // Held so the next tryAcquire cancels it.
        taskQueue.add(disposeable);
    }

    private static void saveDataInfos(MultipleSeltaLixStream stream) throws Throwable {
        SingleManager.getOptStockManager().setSeltaLix(stream.getDataInfos());
    }

    private static boolean isStreamSucceeded(MultipleSeltaLixStream stream) throws Throwable {
        return stream.isSuccessed() ;
    }

    private static void logMultiStreamError(Throwable throwable) throws Throwable {
        AppLogger.logVerbose("OptStockQuoteHelp" , throwable.toString());
    }



    /**
     * Chooses the realtime feed by group level: fund quotes via OptLoader, level 1 via
     * requestStream, and others via beginWatchStream with a flag and interval chosen below.
     * Non-fund chains keep only successful data-source emissions.
     */
    void subscribeRealtimeStream(Pair2<String, CopyOnWriteArrayList<StockID>> map, long delay) {
        Disposable disposeable;

        if(TextUtils.equals(map.first , "otc_fund")){
            // 订阅基金报价
            disposeable = new OptLoader().subsribeQuoteForFund(new FundQuoteRequest(ListUtils.map(map.second,OptStockQuoteHelper::symbolForFund)))
                    .delaySubscription(delay, TimeUnit.MILLISECONDS)
                    .filter(BaseResponse::isSuccess)
                    .doOnNext(OptStockQuoteHelper::saveFundQuotes)
                    .subscribe(this::onFundQuoteSubscribed , OptStockQuoteHelper::logFundQuoteError) ;
        }else{

            int quoteLevel = levelForGroup(map.first);

            // The bmp chain has no doOnNext step, so publishDirectStream stores the quotes itself.
            if (quoteLevel == 1) {

                disposeable = QuoteModelHelper.getQuoteManager()
                        .requestStream(QuoteManager.buildRealtimeStream              (map.second, 1, false, quoteLevel))
                        .delaySubscription(delay, TimeUnit.MILLISECONDS)
                        .filter(DomainModelStream::isDataSource)
                        .filter(DomainModelStream::isSuccessed)
                        .subscribe(this::publishDirectStream, OptStockQuoteHelper::logDirectStreamError);


            } else {
                // Both the boolean argument and the interval follow the feature strategy:
                // unsupported gives true and longInterval, supported gives false and 0.
                if (quoteLevel == 3) {
                    disposeable = QuoteModelHelper.getQuoteManager()
                            .beginWatchStream(  QuoteManager.buildRealtimeStream              (map.second, 1,!SingleManager.getFeatureStrategy().isSupported(), quoteLevel),
                                !SingleManager.getFeatureStrategy().isSupported() ? longInterval : 0)
                            .delaySubscription(delay, TimeUnit.MILLISECONDS)
                            .filter(DomainModelStream::isDataSource)
                            .filter(DomainModelStream::isSuccessed)
                            .doOnNext(this::applyWatchState)
                            .subscribe(this::forwardWatchStream, OptStockQuoteHelper::logWatchStreamError);
                } else {

                    // quoteLevel >= 2 sets both. For example, delay (0) passes false and
                    // shortInterval, while lv1 (2), usNational (5) and usReference (6) pass true
                    // and longInterval.
                    disposeable = QuoteModelHelper.getQuoteManager()
                            .beginWatchStream(  QuoteManager.buildRealtimeStream              (map.second, 1, quoteLevel >= 2, quoteLevel),
                                quoteLevel >= 2 ? longInterval : shortInterval)
                            .delaySubscription(delay, TimeUnit.MILLISECONDS)
                            .filter(DomainModelStream::isDataSource)
                            .filter(DomainModelStream::isSuccessed)
                            .doOnNext(this::applyPushState)
                            .subscribe(this::forwardStream, OptStockQuoteHelper::logPushStreamError);
                }
            }
        }



        taskQueue.add(disposeable);

    }

    /**
     * If the data is not a FundQuoteResponse, the cast throws inside doOnNext and the error
     * reaches logFundQuoteError.
     */
    private static void saveFundQuotes(BaseResponse response) throws Throwable {
        SingleManager.getOptStockManager().setFundQuotes(((FundQuoteResponse)response.getData()).list);
    }

    /**
     * Saves the quotes, then lets the returned pair decide whether refreshTask runs.
     */
    private void applyPushState(RealtimeStream stream) throws Throwable {
        updateRefreshTask(SingleManager.getOptStockManager().fetchQuoteInfos(stream.getInfos(), stream.isPushSource() , stream.getQuoteLevel(),listener != null));
    }

    /**
     * Same body as applyPushState, used by the level-3 chain.
     */
    private void applyWatchState(RealtimeStream stream) throws Throwable {
        updateRefreshTask(SingleManager.getOptStockManager().fetchQuoteInfos(stream.getInfos(), stream.isPushSource() , stream.getQuoteLevel(),listener != null));
    }

    private static String symbolForFund(StockID stockID) {
        return stockID.getSymbol() ;
    }

    private static void saveFundSeltaLix(BaseResponse response) throws Throwable {
        SingleManager.getOptStockManager().setFundSeltaLix(((FundSeltaLixResponse)response.getData()).list);
    }


    /**
     * Fund failures are logged with the throwable, while stream failures log only its toString at
     * verbose level.
     */
    private static void logFundSeltaLixError(Throwable throwable) throws Throwable {
        AppLogger.logException("OptStockQuoteHelp" ,throwable );
    }

    private static void logFundQuoteError(Throwable throwable) throws Throwable {
        AppLogger.logException("OptStockQuoteHelp" ,throwable  );
    }

    private static String symbolOfStock(StockID stockID) {
        return stockID.getSymbol() ;
    }

    private static void logDirectStreamError(Throwable throwable) throws Throwable {

        AppLogger.logVerbose("OptStockQuoteHelp" ,throwable.toString() );
    }

    private static void logWatchStreamError(Throwable throwable) throws Throwable {

        AppLogger.logVerbose("OptStockQuoteHelp" , throwable.toString());
    }

    private static void logPushStreamError(Throwable throwable) throws Throwable {

        AppLogger.logVerbose("OptStockQuoteHelp" , throwable.toString());
    }

    /**
     * Passes null, not the response; the fund data was already saved by saveFundQuotes.
     */
    private void onFundQuoteSubscribed(BaseResponse response) throws Throwable {
        listener.onQuoteUpdate(null);
    }

    private void onFundSeltaLixLoaded(BaseResponse response) throws Throwable {
        listener.onQuoteUpdate(null);
    }

    /**
     * If updateRefreshTask runs refreshTask synchronously, the listener is still notified with
     * this stream afterwards.
     */
    private void publishDirectStream(RealtimeStream stream) throws Throwable {

        updateRefreshTask(SingleManager.getOptStockManager().fetchQuoteInfos(stream.getInfos(), stream.isPushSource(), stream.getQuoteLevel() ,listener != null));
        listener.onQuoteUpdate(stream);
    }

    private void forwardWatchStream(RealtimeStream stream) throws Throwable {
        listener.onQuoteUpdate(stream);
    }

    private void forwardStream(RealtimeStream stream) throws Throwable {

        listener.onQuoteUpdate(stream);
    }

    private void forwardSeltaLixStream(MultipleSeltaLixStream stream) throws Throwable {
        listener.onQuoteUpdate(stream);
    }

    /**
     * Clears the listener and cancels all subscriptions but keeps groups and stocks, so a later
     * attachListener resubscribes the same groups.
     */
    public synchronized void detachListener(){
        this.listener = null ;
        tryAcquire() ;
    }

    /**
     * When check.first is true, refreshTask runs at once on the current thread; if listener and
     * stocks are set, this cancels every subscription, including the one delivering this stream,
     * and rebuilds. When only check.second is true, the run is debounced: any pending run is
     * removed and a new one is posted 1000 ms later, so triggers within a second collapse into one
     * rebuild.
     */
    private void updateRefreshTask(Pair2<Boolean, Boolean> check) {

        if (check.first) {
            SingleManager.getHandlerTools().removeMainCallbacks(refreshTask);
            refreshTask.run();
        } else if (check.second) {
            SingleManager.getHandlerTools().removeMainCallbacks(refreshTask);
            SingleManager.getHandlerTools().postMainDelayed(refreshTask, 1 * 1000L);
        }
    }
}
