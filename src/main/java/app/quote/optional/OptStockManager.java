/*
 * Keeps the user's watch-list groups in an OptionalGroupManager, saves them as JSON in a
 * per-account .opt file, keeps them in step with the server, and feeds live quotes to registered
 * listeners. The constructor first builds a 500 ms debounced change stream and then runs
 * initAccount on a pool thread; initAccount reads the file, subscribes to user-state events, and
 * either uploads unsent local edits or pulls the server list. Mutating calls set
 * optData.hasCustomOrder and call uploadToNet, which sends the groups after a 2 s delay. The
 * syncing flag and the shared refreshDisposable keep one upload or refresh in flight, and server
 * replies write the version and flags back before the next save. optQuoteHelper, built from group
 * 0, feeds the listeners list, and quoteHelper, built from group 4, feeds quoteListener. Methods
 * that read optData without a null check need initAccount to have run first.
 */
package app.quote.optional;

import android.util.Log;
import android.util.SparseArray;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.RetryWithDelay;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.optstock.api.OptGetResponse;
import com.yx.basic.model.optstock.api.OptLoader;
import com.yx.basic.model.optstock.api.OptSetRequest;
import com.yx.basic.model.optstock.api.OptSetResponse;
import com.yx.basic.model.optstock.api.response.FundQuoteResponse;
import com.yx.basic.model.optstock.api.response.FundSeltaLixResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;

import app.quote.cache.FundPriceSummary;
import app.quote.cache.QuoteCache;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.listener.Destroyable;
import model.secutype.Pair2;
import model.secutype.SecuType;
import app.setting.GlobalSettingManager;
import app.util2.FileUtil;
import app.util2.SharedPrefsHolder;
import app.util2.StockUtils;
import app.util2.ValueUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 自选项管理
 */
public class OptStockManager implements Destroyable {

    /**
     * 需要刷新
     */
    private static int codeNeedRefresh = 806901;

    /**
     * 需要重置版本号
     */
    private static int codeResetVersion = 806907;

    /**
     * Reply code of the refresh call that, when local edits are still unsent, turns the refresh
     * into an upload instead of applying server data.
     */
    private static int codeNeedUpload = 806916;


    /**
     * Returns the payload only on success. On codeNeedUpload with unsent local changes, or on
     * codeResetVersion, it starts an upload and returns null, for which the refresh chain emits
     * nothing, so no server data is applied. Any other failure throws and ends in onRefreshError.
     */
    private OptGetResponse parseRefreshResponse(BaseResponse response) throws Throwable {
        if (response.isSuccess()) {
            return (OptGetResponse) response.getData();
        }
        // syncing is cleared before either branch so the uploadToNet calls below are not stopped
        // by their own syncing guard.
        syncing = false;
        if (response.getCode() == codeNeedUpload && optData.hasCustomOrder) {
            uploadToNet();
            return null;
        }
        if (response.getCode() == codeResetVersion) {
            // hasCustomOrder must be true or uploadToNet returns at once; pendingCount 0 becomes
            // the version in the next OptSetRequest.
            optData.hasCustomOrder = true;
            optData.pendingCount = 0;
            uploadToNet();
            return null;
        }
        throw new RuntimeException("自选股刷新失败，" + response.getMsg());
    }

    private static void logSaveError(Throwable e) throws Throwable {
        AppLogger.logVerbose("OptStockManager", "save optstock failed, " + e.toString());
    }

    /**
     * Receives the result of saveToFiles through saveAsync; false means optData was null or both
     * write attempts threw.
     */
    private static void logSaveResult(Boolean b) throws Throwable {
        if (b) {
            AppLogger.logVerbose("OptStockManager", "save optstock successed!");
        } else {
            AppLogger.logVerbose("OptStockManager", "save optstock failed!");
        }
    }

    /**
     * Runs on an io thread inside the stream built by scheduleSave; it emits a single result and
     * does not complete the stream.
     */
    private void saveAsync(ObservableEmitter o) throws Throwable {
        boolean save = saveToFiles(true);
        o.onNext(save);
    }

    /**
     * The current account's groups and flags as saved to file: pendingCount is stored as
     * "version", hasCustomOrder as "change", lastRefreshTime as "xUid", hideSystemGroups as
     * "visitor" and mode as "sortflag". It is null until initAccount first runs.
     */
    private OptionalGroupManager optData;
    /**
     * Receivers of group-0 quotes from optQuoteHelper; the copy-on-write list lets notifyListeners
     * iterate while add and remove run on other threads.
     */
    private CopyOnWriteArrayList<QuoteListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Quote, trend and fund cache that the pass-through getters and setters below read and fill.
     */
    private QuoteCache dataSource = new QuoteCache();
    /**
     * The single receiver of group-4 quotes through quoteHelper; volatile because it is set and
     * cleared outside the lock and read from quote callbacks.
     */
    private volatile QuoteListener quoteListener;
    private OptStockQuoteHelper quoteHelper;
    private OptStockQuoteHelper sideQuoteHelper;
    private volatile QuoteListener sideListener;
    private OptLoader loader = new OptLoader();
    private OptStockQuoteHelper optQuoteHelper;
    /**
     * Emitter of the debounced change stream; setupSaveDebounce sets it synchronously in the
     * constructor, and emitChange needs it.
     */
    private ObservableEmitter initEmitter;
    /**
     * True while an upload or refresh is in flight; uploadToNet and refreshFromNet return early
     * while it is set, and the response and error handlers clear it.
     */
    private volatile boolean syncing;
    /**
     * The pending delayed save from scheduleSave; each new call cancels it, so rapid calls
     * collapse into one write.
     */
    private volatile Disposable uploadDisposable;
    /**
     * Shared by refresh and upload, so starting either one cancels whichever subscription is held
     * here.
     */
    private volatile Disposable refreshDisposable;
    private volatile Disposable busDisposable;
    /**
     * Sort flag asked for by setSortFlag before optData exists; readFromFiles applies it and then
     * resets it to -1.
     */
    private volatile int pendingSortFlag = -1; // -1默认值

    public FundPriceSummary getStockQuote(Stock stock) {
        return dataSource.getPriceSummary(stock);
    }

    /**
     * Removes a held stock (the callers' delete and unlike), ignoring group ids 4 and 5. An id below
     * 11 takes it out of every existing group from 0 to 20, except 4 and 5; an id of 11 or more out
     * of that group only.
     */
    public void addStockToGroup(int groupId, Stock stock, boolean notify) {
        if (groupId == 4 || groupId == 5) return;
        // Only stocks present in group 0 are removed; any other stock returns here without marking
        // a change.
        if (!containsStock(stock)) return;
        if (groupId < 11) {
            optData.hasCustomOrder = true;
            // Removing from group 0 must also clear the market and custom groups, so each id up to
            // 20 is looked up, and absent ids give null and are skipped.
            for (int i = 0; i <= 20; i++) {
                StockGroup group = getGroup(i);
                if (group == null || group.getId() == 4 || group.getId() == 5) continue;
                group.getStockMap().remove(stock.getId());
            }
        } else {
            StockGroup group = getGroup(groupId);
            if (group != null && group.hasStock(stock.getId())) {
                optData.hasCustomOrder = true;
                group.getStockMap().remove(stock.getId());
            }
        }
        // With notify false the removal stays local until a later call uploads; hasCustomOrder is
        // already set, so that upload carries it.
        if (notify) {
            uploadToNet();
            refreshOptQuoteHelper(true);
        }
    }

    /**
     * Returns 0 for an unknown id and before optData is loaded, since getGroup gives null then.
     */
    public synchronized int getGroupCount(int groupId) {
        StockGroup group = getGroup(groupId);
        if (null != group) {
            return group.getStockCount();
        }
        return 0;
    }

    /**
     * Loads or reloads the current account, and reruns on an account switch. The outgoing optData
     * is saved under its own owner's file before readFromFiles replaces it, so switching never
     * writes one account's list into another's file.
     */
    private synchronized void initAccount() {
        AppLogger.logVerbose("OptStockManager", "init");
        // Cancels a running sync and clears syncing so the new account can start its own refresh
        // or upload below.
        disposeQuietly(refreshDisposable);
        syncing = false;
        // Writes the outgoing account's list; on first run optData is still null and saveToFiles
        // returns false without writing.
        saveToFiles(true);
        optData = readFromFiles(true);
        AppLogger.logVerbose("OptStockManager", "init xuid:" + optData.lastRefreshTime);
        UserInfo info = SingleManager.getUserInfo();

        // A visitor list with no owner yet is tagged with the user's xUid when one exists but the
        // user is not logged in. Example: a visitor file with xUid 0 and getXUid 1234 gives
        // lastRefreshTime 1234, saved one second later.
        if (optData.hideSystemGroups && optData.lastRefreshTime == 0 && !info.isLogin() && info.getXUid() != 0) {
            optData.lastRefreshTime = info.getXUid();
            scheduleSave();
        }

        // The previous bus subscription is dropped because initAccount reruns from this
        // subscriber's own onNext; without this, every switch would add another subscriber
        // reacting to the same event.
        disposeQuietly(busDisposable);
        SingleManager.getRxBus().toObservable(UserManager.UserState.class).observeOn(Schedulers.io())

                .subscribe(new NextObserver<UserManager.UserState>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        busDisposable = d;
                    }

                    @Override
                    public void onNext(UserManager.UserState state) {
                        if (optData == null) return;

                        AppLogger.logVerbose("OptStockManager", "UserInfo Update!");
                        UserInfo info = state.getUser();
                        // A different xUid means either a first login, where the local list is
                        // kept and uploaded as the new account's, or a switch, where the new
                        // account is reloaded from its file.
                        if (optData.lastRefreshTime != info.getXUid()) {
                            if (info.isFirstLogin()) { // 首次登录，上传
                                // Adopts the visitor list: hideSystemGroups false moves saves to
                                // the xUid file, and version 0 with hasCustomOrder set makes
                                // uploadToNet send it.
                                optData.hasCustomOrder = true;
                                optData.pendingCount = 0;
                                optData.lastRefreshTime = info.getXUid();
                                optData.hideSystemGroups = false;
                                uploadToNet();
                                refreshQuoteHelper();
                                refreshOptQuoteHelper(false);
                                emitChange();
                            } else {
                                initAccount();
                            }
                        } else {
                            // 行情权限变化时更新行情
                            if (info.getHKQuotePermission() != optQuoteHelper.getHkLevel() ||
                                    info.getUSQuotePermission() != optQuoteHelper.getUsLevel() ||
                                    info.getHSQuotePermission() != optQuoteHelper.getHsLevel() ||
                                    info.getUSOQuotePermission() != optQuoteHelper.getUsOptionLevel()
                            ) {
                                // Same account: both helpers are rebuilt only when one of the four
                                // market permission levels differs from what optQuoteHelper
                                // currently holds.
                                refreshQuoteHelper();
                                refreshOptQuoteHelper(false);
                            }
                        }
                    }
                });
        // Unsent local edits take priority and are uploaded; otherwise the server list is fetched
        // and applied.
        if (optData.hasCustomOrder) {
            uploadToNet();
        } else {
            refreshFromNet();
        }
        // The group-0 helper is built from the file data right away, so quotes can start before
        // any server reply arrives.
        createOptQuoteHelper();
        // Runs on each initAccount, but the preference flag in initLaunchStocks limits the seeding
        // to once.
        initLaunchStocks();
        emitChange();
    }

    @Override
    public void destroy() {
        // Stops reacting to user-state events once destroyed.
        disposeQuietly(busDisposable);
        // SingleManager calls this under its class lock: taking this manager's lock here would
        // wait on a thread that holds it and asks SingleManager for a single.
        Schedulers.io().scheduleDirect(this::scheduleSave);
    }

    /**
     * Returns the first group whose name equals name, or else creates one. Creating marks a
     * change, uploads and signals the change. A null name matches nothing and goes straight to
     * addGroup, whose null result skips the upload.
     */
    public synchronized StockGroup findGroupByName(String name) {
        for (StockGroup existing : optData.getGroups()) {
            if (name != null && name.equals(existing.getName())) return existing;
        }
        StockGroup group = optData.addGroup(name);
        if (group != null) {
            optData.hasCustomOrder = true;
            uploadToNet();
            emitChange();
        }
        return group;
    }

    /**
     * Builds filesDir plus uid plus ".opt", adding a separator only when filesDir lacks one.
     * Example: "/data/files" and uid 42 give "/data/files/42.opt". Uid 0 is used for visitor
     * lists.
     */
    private String cacheFilePath(long uid) {
        String filesDir = GlobalConfig.filesDir;
        return (!filesDir.endsWith(File.separator) ? filesDir + File.separator : filesDir) + uid + ".opt";
    }

    /**
     * Used as a filter on refresh replies, so a reply with no groups never reaches
     * applyNetResponse and cannot empty the local list.
     */
    private static boolean hasGroups(OptGetResponse response) throws Throwable {
        return null != response && null != response.group && response.group.size() > 0;
    }

    /**
     * Builds the group-0 helper from the filtered, reversed list, with the user's current
     * permission levels and the global delay and resend frequencies.
     */
    private synchronized void createOptQuoteHelper() {
        List<Stock> stockList = getStocks(0);
        optQuoteHelper = new OptStockQuoteHelper(stockList, SingleManager.getUserInfo().getHKQuotePermission(),
                SingleManager.getUserInfo().getUSQuotePermission(),
                SingleManager.getUserInfo().getHSQuotePermission(),
                SingleManager.getUserInfo().getUSOQuotePermission(),
                SingleManager.getUserInfo().getUSIndexQuotePermission(),
                GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq(),
                GlobalSettingManager.getInstance().getQuotesResendFreq());
    }

    /**
     * Rebuilds or reconfigures the group-0 helper after a list or permission change; the
     * frequencies are read only when the helper is first created. Listeners are reattached only
     * when at least one is registered.
     */
    private synchronized void refreshOptQuoteHelper(boolean immediate) {
        Log.d("OptStockManager", "setOptQuoteHelp: " + immediate);
        List<Stock> stockList = getStocks(0);
        if (null == optQuoteHelper) {
            optQuoteHelper = new OptStockQuoteHelper(stockList, SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission(),
                    GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq(),
                    GlobalSettingManager.getInstance().getQuotesResendFreq());
        } else {
            optQuoteHelper.reconfigure(stockList, SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission());
        }

        if (listeners.size() > 0) {
            notifyOptQuoteHelper(immediate);
        }
    }

    /**
     * Keeps HK, US and HS stocks only when their feature is enabled, where HS needs either of two
     * features, and passes stocks of any other market untouched. Example: with only OPTIONAL_US
     * on, an HK stock is dropped, a US stock kept, and a stock outside the three markets kept.
     */
    private List<Stock> filterByFeature(List<Stock> stocks) {
        FeatureConfig cfg = SingleManager.getFeatureStrategy();
        List<Stock> result = new ArrayList<>(stocks.size());

        for (Stock s : stocks) {
            if (s.isHKStock() && cfg.supportsFeature(FeatureType.OPTIONAL_HK)) {
                result.add(s);
                continue;
            }
            if (s.isUSStock() && cfg.supportsFeature(FeatureType.OPTIONAL_US)) {
                result.add(s);
                continue;
            }
            if (s.isHSStock() && cfg.hasAnyFeature(FeatureType.OPTIONAL_CN, FeatureType.OPTIONAL_ZHT)) {
                result.add(s);
                continue;
            }
            if (!s.isHKStock() && !s.isUSStock() && !s.isHSStock()) {
                result.add(s);
            }
        }
        return result;
    }

    private void notifyListeners(DomainModelStream list) {
        for (QuoteListener l : listeners) {
            l.onQuoteUpdate(list);
        }
    }

    /**
     * Returns whether a live subscription was actually cancelled; null or already disposed ones
     * are left alone.
     */
    private boolean disposeQuietly(Disposable d) {
        if (d == null || d.isDisposed()) {
            return false;
        }
        d.dispose();
        return true;
    }


    /**
     * Counterpart of refreshOptQuoteHelper for group 4: it reconfigures quoteHelper and pushes
     * immediately when quoteListener is set.
     */
    private synchronized void refreshQuoteHelper() {
        List<Stock> stockList = getStocks(4);
        if (null == quoteHelper) {
            quoteHelper = new OptStockQuoteHelper(stockList, SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission(),
                    GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq(),
                    GlobalSettingManager.getInstance().getQuotesResendFreq());
        } else {
            quoteHelper.reconfigure(stockList, SingleManager.getUserInfo().getHKQuotePermission(),
                    SingleManager.getUserInfo().getUSQuotePermission(),
                    SingleManager.getUserInfo().getHSQuotePermission(),
                    SingleManager.getUserInfo().getUSOQuotePermission(),
                    SingleManager.getUserInfo().getUSIndexQuotePermission());
        }

        if (null != quoteListener) {
            notifyQuoteHelperNow();
        }
    }

    /**
     * Clearing syncing lets the next refreshFromNet or uploadToNet start.
     */
    private void onRefreshError(Throwable e) throws Throwable {
        AppLogger.logError("OptStockManager", "自选股刷新失败，" + e.getMessage());
        syncing = false;
    }

    /**
     * The field is read once into a local so a concurrent replacement cannot change it between the
     * null check and the call.
     */
    private void notifyQuoteHelper(boolean immediate) {
        OptStockQuoteHelper helper = this.quoteHelper;
        if (null != helper) {
            helper.attachListener(stream -> notifyClient(stream), immediate);
        }
    }

    private void notifyClient(DomainModelStream stream) {
        if (null != quoteListener) quoteListener.onQuoteUpdate(stream);
    }

    /**
     * Serialises optData to JSON and writes it to its owner's file: uid 0 for a visitor list, else
     * lastRefreshTime. Any failure logs, retries once with firstTry false, and then returns false.
     */
    private synchronized boolean saveToFiles(boolean firstTry) {
        if (null == optData) {
            return false;
        }
        AppLogger.logVerbose("OptStockManager", "saveToFiles:" + firstTry);
        try {
            // Collects each distinct stock once across all groups, keyed by id, for the
            // stocksCache array written after the groups.
            Map<String, Stock> cacheStocks = new HashMap<>(256);
            JSONObject json = new JSONObject();
            json.put("version", optData.pendingCount);
            json.put("change", optData.hasCustomOrder);
            json.put("xUid", optData.lastRefreshTime);
            json.put("visitor", optData.hideSystemGroups);
            json.put("sortflag", optData.mode);
            JSONArray groups = new JSONArray();
            // Groups go out in sorted order, and readFromFiles takes each group's array index as
            // its order.
            List<StockGroup> sets = optData.getGroupsSorted();
            for (StockGroup group : sets) {
                JSONObject jGroup = new JSONObject();
                jGroup.put("gid", group.getId());
                jGroup.put("gname", group.getName());
                LinkedHashMap<String, SecuType> stocks = group.getStockMap();
                JSONArray list = new JSONArray();
                // Groups 4 and 5 are written with an empty stock list.
                if (!(group.getId() == 4 || group.getId() == 5)) {
                    for (Map.Entry<String, SecuType> id : stocks.entrySet()) {
                        JSONObject jStock = new JSONObject();
                        jStock.put("id", id.getKey());
                        // Only the id and the three type fields are copied into the cache entry; a
                        // name or pinyin that is null is written as an empty string.
                        Stock stock = Stock.newStock(id.getKey());
                        stock.setType1(id.getValue().getType1());
                        stock.setType2(id.getValue().getType2());
                        stock.setType3(id.getValue().getType3());
                        cacheStocks.put(stock.getId(), stock);
                        list.put(jStock);
                    }
                }
                jGroup.put("stocks", list);
                groups.put(jGroup);
            }
            json.put("groups", groups);
            if (cacheStocks.size() > 0) {
                JSONArray stocks = new JSONArray();
                for (Map.Entry<String, Stock> stock : cacheStocks.entrySet()) {
                    Stock sk = stock.getValue();
                    JSONObject jStock = new JSONObject();
                    jStock.put("market", sk.getMarket());
                    jStock.put("code", sk.getCode());
                    jStock.put("name", sk.getName() == null ? "" : sk.getName());
                    jStock.put("pinyin", sk.getPinyin() == null ? "" : sk.getPinyin());
                    jStock.put("type1", sk.getType1());
                    jStock.put("type2", sk.getType2());
                    jStock.put("type3", sk.getType3());
                    stocks.put(jStock);
                }
                json.put("stocksCache", stocks);
            }
            String jsonStr = json.toString();
            FileUtil.writeStringToPath(jsonStr, cacheFilePath(optData.hideSystemGroups ? 0L : optData.lastRefreshTime));
            AppLogger.logVerbose("OptStockManager", "saveToFiles finished");
            return true;
        } catch (Throwable e) {
            AppLogger.logError("OptStockManager", e.getMessage());
            if (firstTry) return saveToFiles(false);
        }
        return false;
    }

    public void clearQuoteHelper() {
        if (optQuoteHelper != null) optQuoteHelper.detachListener();
    }

    /**
     * Before initAccount has built optData, the flag waits in pendingSortFlag as 1 for true or 0
     * for false, and readFromFiles applies it with hasCustomOrder set.
     */
    public synchronized void setSortFlag(boolean b) {
        if (optData == null) {
            pendingSortFlag = b ? 1 : 0;
            return;
        }
        optData.mode = b ? 1 : 0;
        // Marks the change so the upload below sends the new mode.
        optData.hasCustomOrder = true;
        uploadToNet();
    }

    public synchronized List<StockGroup> getGroups() {
        return optData.getGroups();
    }


    public Pair2<Boolean, Boolean> fetchQuoteInfos(List<QuoteInfo> set, boolean migrate, int forceVersion, boolean assign) {
        return dataSource.mergeQuotes(set, migrate, forceVersion, assign);
    }

    /**
     * Seeds group 0 with three index entries on first launch when the user is not logged in. The
     * preference is then set false, so this seeding is skipped on later launches even after a
     * logout. Each addStock call starts its own upload attempt and quote refresh.
     */
    public void initLaunchStocks() {
        if (SharedPrefsHolder.getPrefs().getBoolean("init_launch", true)
                && !SingleManager.getUserInfo().isLogin()) {
            addStock(0, Stock.newStock("us", "QQQ", BaseApplication.getInstance().getString(R.string.basic_usNDX)));
            addStock(0, Stock.newStock("hk", "HSI", BaseApplication.getInstance().getString(R.string.basic_hkHSI)));
            addStock(0, Stock.newStock("hk", "HSTECH", BaseApplication.getInstance().getString(R.string.basic_HSTECH)));
            SharedPrefsHolder.getPrefs().putBoolean("init_launch", false);
        }
    }

    private void setEmitter(ObservableEmitter e) throws Throwable {
        initEmitter = e;
    }

    /**
     * Attaches a listener that fans each quote stream out to every registered listener; immediate
     * is passed on to the helper.
     */
    public void notifyOptQuoteHelper(boolean immediate) {
        if (null != optQuoteHelper) {
            optQuoteHelper.attachListener(new QuoteListener() {
                @Override
                public void onQuoteUpdate(DomainModelStream stream) {
                    notifyListeners(stream);
                }

            }, immediate);
        }
    }

    /**
     * Returns a group's stocks in reverse of the stockMap's insertion order, and feature-filtered
     * for group 0; missing or empty groups give a new empty list. applyNetResponse inserts server
     * lists back to front, so a server list [A, B, C] is stored as C, B, A and returned here as A,
     * B, C.
     */
    public synchronized List<Stock> getStocks(int groupId) {
        StockGroup group = getGroup(groupId);
        if (null == group || group.getStockCount() == 0) {
            return new ArrayList<>();
        }
        List<Stock> stocks = group.getStocks();
        Collections.reverse(stocks);
        if (groupId == 0) {
            stocks = filterByFeature(stocks);
        }
        return stocks;
    }

    /**
     * Starts a refresh unless one is in flight or the user has no xUid. parseRefreshResponse may
     * turn the reply into an upload (an empty emission), and only replies with groups reach
     * applyNetResponse.
     */
    public synchronized void refreshFromNet() {
        if (syncing) return;
        if (SingleManager.getUserInfo().getXUid() == 0) return;
        // Set under the lock before the async chain is built, so a second call returns at the
        // guard.
        syncing = true;

        AppLogger.logVerbose("OptStockManager", "refreshStocksFromNet");
        disposeQuietly(refreshDisposable);
        refreshDisposable = loader.getStocksFromNet(getVersion()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 300))
                .flatMap(response -> {
                    OptGetResponse parsed = parseRefreshResponse(response);
                    return parsed == null ? Observable.<OptGetResponse>empty() : Observable.just(parsed);
                })
                .filter(response -> hasGroups(response))
                .subscribe(response -> applyNetResponse(response), e -> onRefreshError(e));
    }

    public synchronized boolean containsStockInGroup(int groupId, String id) {
        // Returns false before optData is loaded instead of failing.
        if (optData == null) return false;
        StockGroup group = optData.getGroup(groupId);
        return null != group && group.hasStock(id);
    }

    public synchronized boolean containsStockId(String id) {
        return containsStockInGroup(0, id);
    }

    public void setSeltaLix(Map<String, List<SeltaLixData>> trendMap) {
        dataSource.loadTrends(trendMap);
    }

    /**
     * Delegates to addStockToGroup with notify true, so the change is uploaded and group-0 quotes
     * refreshed.
     */
    public synchronized void addStockWithRefresh(int groupId, Stock stock) {
        addStockToGroup(groupId, stock, true);
    }

    public QuoteInfo getQuoteInfo(Stock stock, boolean merge, int version) {
        return dataSource.getQuote(stock, merge);
    }

    public TrendData getTrendData(Stock stock, boolean merge, int version) {
        return dataSource.getTrend(stock, merge);
    }

    public TrendData getFundTrendData(Stock stock) {
        return dataSource.getFundTrend(stock);
    }

    /** Adds a custom group (ids 11 to 20); null when all ten are taken. */
    public synchronized StockGroup addGroup(String name) {
        StockGroup group = optData.addGroup(name);
        if (group != null) {
            optData.hasCustomOrder = true;
            emitChange();
            uploadToNet();
        }
        return group;
    }

    /** The id the next custom group would get, or -1 when no more can be added. */
    public synchronized int checkGroupLimit() {
        return optData.nextFreeId();
    }

    /** Takes the stock out of one group, keeping the order of the others. */
    public synchronized void removeStockFromGroup(int groupId, Stock stock) {
        StockGroup group = getGroup(groupId);
        if (group == null || !group.hasStock(stock.getId())) return;
        List<Stock> stocks = group.getStocks();
        // Reversed into the same order getStocks returns, which is the order setGroupStocks
        // receives from other callers.
        Collections.reverse(stocks);
        stocks.removeIf(s -> s.equalsId(stock));
        // setGroupStocks marks the change, uploads and refreshes group-0 quotes.
        setGroupStocks(groupId, stocks);
    }

    /**
     * Refuses system group ids with null; otherwise returns the removed group, if any, after
     * marking, signalling and uploading the change.
     */
    public synchronized StockGroup removeGroup(int groupId) {
        if (StockGroup.isSystemGroup(groupId)) return null;
        StockGroup group = optData.removeGroup(groupId);
        if (group != null) {
            optData.hasCustomOrder = true;
            emitChange();
            uploadToNet();
        }
        return group;
    }

    /**
     * Replaces all local groups with the server's under the lock, then saves, rebuilds group-0
     * quotes and signals the change, and clears syncing last.
     */
    private void applyNetResponse(OptGetResponse response) throws Throwable {
        synchronized (OptStockManager.this) {
            List<StockGroup> newGroups = new ArrayList<>();
            for (int i = 0; i < response.group.size(); i++) {
                OptGetResponse.GroupBean gs = response.group.get(i);
                StockGroup group = new StockGroup(gs.gid, gs.gname);
                // Group order follows the position in the server's array.
                group.setOrder(i);
                if (gs.gid == 4 || gs.gid == 5) {
                    // keep local stocks
                    group.setStocks(optData.getGroup(group.getId()).getStockMap());
                } else if (ValueUtils.isNotEmpty(gs.list)) {
                    // Inserted back to front so that getStocks, which reverses, yields the server
                    // order.
                    for (int n = gs.list.size() - 1; n >= 0; n--) {
                        OptGetResponse.GroupBean.StockBean item = gs.list.get(n);
                        group.addStock(item.getId(), StockUtils.toTypes(item));
                    }
                }
                newGroups.add(group);
            }
            // The server copy is now current, so no edits are pending, and the server's version
            // and sort flag become the local ones.
            optData.hasCustomOrder = false;
            optData.pendingCount = response.version;
            optData.mode = response.sortflag;
            optData.resetGroups(newGroups);
        }
        saveToFiles(true);
        refreshOptQuoteHelper(false);
        emitChange();
        syncing = false;
    }

    public synchronized int getVersion() {
        return optData.pendingCount;
    }

    /**
     * Posts an OptionalStockHolder event on the bus; the emitted value itself is ignored.
     */
    private static void postStocksChanged(Object processor) throws Throwable {
        SingleManager.getRxBus().post(new OptionalStockHolder());
    }

    public synchronized boolean isSortEnabled() {
        if (null == optData) {
            return false;
        }
        // Mode 1 means sorting is enabled; any other value, like a missing optData, gives false.
        return optData.mode == 1;
    }

    /**
     * Counts group 0 after the feature filter, so stocks of disabled markets do not count toward
     * the limit.
     */
    public boolean isStockLimitReached() {
        return getStocks(0).size() >= GlobalSettingManager.getInstance().getOptStocksMaxNum();
    }

    /**
     * Builds the change stream: a burst of emitChange calls closer than 500 ms apart posts one bus
     * event 500 ms after the last call. Observable.create runs its lambda on subscribe, so
     * initEmitter is set before the constructor continues.
     */
    private void setupSaveDebounce() {
        Observable.create(e -> setEmitter(e)).debounce(500L,
                        TimeUnit.MILLISECONDS).subscribe(o -> postStocksChanged(o), e -> logInitError(e));
    }


    /**
     * 通知自选数据已变化
     */
    private void emitChange() {
        initEmitter.onNext(this);
    }

    /**
     * Adds each stock not yet present. Ids below 11 go to group 0; custom ids go to that group and
     * also to group 0 when missing there. Example: groupId 12 with A already in group 0 and B new
     * puts both in 12 and only B in 0. The upload and quote refresh run even when nothing was
     * added.
     */
    public synchronized void addStocks(int groupId, List<Stock> stocks) {
        if (groupId == 4 || groupId == 5) return;
        if (stocks.isEmpty()) return;
        // Ids 0 to 10 all map to group 0, so market groups are never added to directly.
        StockGroup group = getGroup(groupId < 11 ? 0 : groupId);
        if (null == group) {
            return;
        }
        boolean subFlag = false;
        for (Stock stock : stocks) {
            if (group.hasStock(stock.getId())) continue;
            optData.hasCustomOrder = true;
            group.addStock(stock.getId(), StockUtils.extractTypes(stock));
            if (group.isCustom()) {
                if (containsStock(stock)) continue;
                getGroup(0).addStock(stock.getId(), StockUtils.extractTypes(stock));
            }
            subFlag = true;
        }
        // syncSubGroups runs once, and only when group 0 gained at least one stock.
        if (subFlag) optData.syncSubGroups();
        uploadToNet();
        refreshOptQuoteHelper(true);
    }

    public synchronized void addStock(int groupId, Stock stock) {
        if (groupId == 4 || groupId == 5) return;
        // Single-stock form of addStocks, with the same id mapping and duplicate check.
        StockGroup group = getGroup(groupId < 11 ? 0 : groupId);
        if (null == group || group.hasStock(stock.getId())) return;
        optData.hasCustomOrder = true;
        group.addStock(stock.getId(), StockUtils.extractTypes(stock));
        // For a custom group, syncSubGroups runs only when the stock was also new to group 0; for
        // group 0 it runs on each add.
        if (group.isCustom()) {
            if (!containsStock(stock)) {
                getGroup(0).addStock(stock.getId(), StockUtils.extractTypes(stock));
                optData.syncSubGroups();
            }
        } else {
            optData.syncSubGroups();
        }
        uploadToNet();
        refreshOptQuoteHelper(true);
    }

    /**
     * Applies the given group order, marks the change, uploads and signals it.
     */
    public synchronized void setGroups(List<StockGroup> groups) {
        optData.reorderGroups(groups);
        optData.hasCustomOrder = true;
        uploadToNet();
        emitChange();
    }

    public void setFundQuotes(List<FundQuoteResponse.ListDTO> listBeans) {
        dataSource.loadFundQuotes(listBeans);
    }

    public void setFundSeltaLix(List<FundSeltaLixResponse.ListDTO> listBeans) {
        dataSource.loadFundSeltaLix(listBeans);
    }

    /**
     * Sets the single group-4 receiver, replacing any earlier one, and attaches it to quoteHelper
     * if that helper exists.
     */
    public void setQuoteListener(QuoteListener quoteListener, boolean immediate) {
        this.quoteListener = quoteListener;
        notifyQuoteHelper(immediate);
    }

    /**
     * Sets the single side receiver; it only gets data once sideQuoteHelper exists.
     */
    public void setSideListener(QuoteListener quoteListener, boolean immediate) {
        sideListener = quoteListener;
        notifySideQuoteHelper(immediate);
    }

    /**
     * Without an xUid, or when the list is kept under another xUid (one the user had before a
     * switch of account, such as the visitor's), the chain errors and nothing is sent. The local
     * save happens before the request is built, so the file matches what goes out.
     */
    private void emitUploadRequest(ObservableEmitter o) throws Throwable {
        long xUid = SingleManager.getUserInfo().getXUid();
        if (xUid == 0 || xUid != optData.lastRefreshTime) {
            AppLogger.logVerbose("OptStockManager", "uploadStocksToNet xuid == 0 or not the list's");
            o.onError(new RuntimeException("xuid is invalid!"));
            return;
        }
        AppLogger.logDebug("OptStockManager", "saveToFiles before uploadStock");
        // syncing is set when the delayed chain actually runs, not when uploadToNet is called, and
        // a retry runs this again.
        syncing = true;
        saveToFiles(true);
        OptSetRequest request = buildUploadRequest();
        o.onNext(request);
    }

    /**
     * Builds the upload body. Group 0 goes in display order with each index as the position.
     * Groups 1, 2, 3, 6 and 8 are derived from group 0 by stock type. Groups 4, 5 and 9 are sent
     * by id and name only, and custom groups carry their own positions. Version and mode are read
     * before the lock is taken.
     */
    private OptSetRequest buildUploadRequest() {
        OptSetRequest request = new OptSetRequest(optData.pendingCount, optData.mode);
        synchronized (this) {
            List<StockGroup> groups = optData.getGroups();
            List<Stock> defaultStockList = optData.getGroup(0).getStocks();
            Collections.reverse(defaultStockList);
            // Market groups are rebuilt from group 0 on each upload rather than taken from the
            // stored groups.
            SparseArray<OptSetRequest.GroupBean> groupArr = new SparseArray<>();
            groupArr.put(0, new OptSetRequest.GroupBean(0, BaseApplication.getInstance().getString(R.string.basic_all)));
            groupArr.put(1, new OptSetRequest.GroupBean(1, BaseApplication.getInstance().getString(R.string.basic_hk_stock)));
            groupArr.put(2, new OptSetRequest.GroupBean(2, BaseApplication.getInstance().getString(R.string.basic_us_stock)));
            groupArr.put(3, new OptSetRequest.GroupBean(3, BaseApplication.getInstance().getString(R.string.basic_hs_stock)));
            groupArr.put(6, new OptSetRequest.GroupBean(6, BaseApplication.getInstance().getString(R.string.basic_us_option)));
            groupArr.put(8, new OptSetRequest.GroupBean(8, BaseApplication.getInstance().getString(R.string.basic_fund)));
            // The checks run in the order fund, HK, US, US option, HS, so each stock lands in at
            // most one of groups 8, 1, 2 or 3, and a US option goes to both 2 and 6. Example: a US
            // option at index 3 is sent in groups 0, 2 and 6, each with position 3.
            for (int i = 0; i < defaultStockList.size(); i++) {
                Stock stock = defaultStockList.get(i);
                groupArr.get(0).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                if (stock.isOtcFundStock()) {
                    groupArr.get(8).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isHKStock()) {
                    groupArr.get(1).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isUSStock()) {
                    groupArr.get(2).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isUSStockOpt()) {
                    groupArr.get(2).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                    groupArr.get(6).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                } else if (stock.isHSStock()) {
                    groupArr.get(3).list.add(new OptSetRequest.GroupBean.StockBean(stock.getMarket(), stock.getCode(), i, stock.getType1(), stock.getType2(), stock.getType3()));
                }
            }
            for (StockGroup group : groups) {
                OptSetRequest.GroupBean setGroup;
                if (group.getId() == 4 || group.getId() == 5 || group.getId() == 9) {
                    // 系统自选
                    setGroup = new OptSetRequest.GroupBean(group.getId(), group.getName());
                } else if (group.getId() < 11) {
                    // A stored id under 11 with no entry in groupArr, such as 7, gets null from
                    // SparseArray and is left out of the request.
                    setGroup = groupArr.get(group.getId());
                } else { // 自定义分组
                    setGroup = new OptSetRequest.GroupBean(group.getId(), group.getName());
                    List<Stock> stocks = group.getStocks();
                    Collections.reverse(stocks);
                    for (int i = 0; i < stocks.size(); i++) {
                        // Custom group entries carry only market, code and position, without the
                        // type fields.
                        setGroup.list.add(new OptSetRequest.GroupBean.StockBean(stocks.get(i).getMarket(), stocks.get(i).getCode(), i));
                    }
                }
                if (null != setGroup) request.group.add(setGroup);
            }
        }
        return request;
    }

    /**
     * Membership here means membership of group 0.
     */
    public synchronized boolean containsStock(Stock stock) {
        return containsStockId(stock.getId());
    }

    private void notifySideQuoteHelper(boolean immediate) {
        OptStockQuoteHelper helper = this.sideQuoteHelper;
        if (null != helper) {
            helper.attachListener(stream -> notifySideListener(stream), immediate);
        }
    }

    private static void logInitError(Throwable e) throws Throwable {
        AppLogger.logException("OptStockManager", e);
    }

    /**
     * Replaces a group's stock list, ignoring groups 4 and 5 and unknown ids, then uploads and
     * refreshes group-0 quotes without an immediate push.
     */
    public synchronized void setGroupStocks(int groupId, List<Stock> stocks) {
        if (groupId == 4 || groupId == 5) return;
        if (null == getGroup(groupId)) return;
        optData.updateStocks(groupId, stocks);
        optData.hasCustomOrder = true;
        uploadToNet();
        refreshOptQuoteHelper(false);
    }

    public void removeListener(QuoteListener quoteListener) {
        if (listeners.contains(quoteListener))
            listeners.remove(quoteListener);
    }

    private void notifySideListener(DomainModelStream domainModelStream) {
        if (null != sideListener) sideListener.onQuoteUpdate(domainModelStream);
    }

    public synchronized int getOptionCount() {
        return optData.getGroups().size();
    }

    /**
     * A listener that is already registered is not added twice.
     */
    public void addListener(QuoteListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * Refuses system group ids with null; otherwise returns the renamed group after uploading and
     * signalling the change.
     */
    public synchronized StockGroup renameGroup(int groupId, String name) {
        if (StockGroup.isSystemGroup(groupId)) return null;
        StockGroup group = optData.getGroup(groupId);
        if (group != null) {
            group.setName(name);
            optData.hasCustomOrder = true;
            uploadToNet();
            emitChange();
        }
        return group;
    }

    public void clearQuoteListener() {
        quoteListener = null;
        if (quoteHelper != null) quoteHelper.detachListener();
    }

    public synchronized StockGroup getGroup(int groupId) {
        // Null before optData is loaded as well as for unknown ids.
        return null == optData ? null : optData.getGroup(groupId);
    }

    private void notifyQuoteHelperNow() {
        notifyQuoteHelper(true);
    }

    public void notifyOptQuoteHelperNow() {
        notifyOptQuoteHelper(true);
    }

    /**
     * On codeNeedRefresh, syncing is cleared first because refreshFromNet returns early while it
     * is set, and the server list then replaces the local groups. On success the server's version
     * is stored and pending edits are cleared. On any other failure the message is shown and
     * hasCustomOrder stays set, so a later uploadToNet sends again. The file is saved in both of
     * those cases.
     */
    private void onUploadResponse(BaseResponse response) throws Throwable {
        if (response.getCode() == codeNeedRefresh) {
            syncing = false;
            refreshFromNet();
        } else {
            if (response.isSuccess()) {
                OptSetResponse setResponse = (OptSetResponse) response.getData();
                optData.pendingCount = setResponse.version;
                optData.hasCustomOrder = false;
            } else {
                SingleManager.getTipTools().showMessage(response.getMsg());
            }
            saveToFiles(true);
            syncing = false;
        }
    }

    public void clearSideListener() {
        sideListener = null;
        if (sideQuoteHelper != null) sideQuoteHelper.detachListener();
    }

    /**
     * Attaches with an immediate push.
     */
    public void setQuoteListener(QuoteListener quoteListener) {
        setQuoteListener(quoteListener, true);
    }

    /**
     * Builds a fresh OptionalGroupManager from the current user's file, using uid 0 for a visitor.
     * Any failure retries once and then falls back to an empty list owned by the current xUid,
     * with version 0 and hideSystemGroups set when the user is not logged in.
     */
    private synchronized OptionalGroupManager readFromFiles(boolean firstTry) {
        AppLogger.logVerbose("OptStockManager", "readFormFiles:" + firstTry);
        UserInfo userInfo = SingleManager.getUserInfo();
        long xUid = userInfo.getXUid();
        OptionalGroupManager optData = new OptionalGroupManager();
        List<StockGroup> groups = new ArrayList<>();
        try {
            String path = cacheFilePath(userInfo.isVisitor() ? 0L : xUid);
            String jsonStr = FileUtil.readText(path);
            AppLogger.logError("OptStockManager", "local optStock " + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            optData.lastRefreshTime = json.getLong("xUid");
            optData.hideSystemGroups = json.getBoolean("visitor");
            // A non-visitor file whose stored xUid differs from the user's is deleted and treated
            // as a failure, so one account never loads another's list.
            if (!optData.hideSystemGroups && xUid != optData.lastRefreshTime) {
                FileUtil.deleteFile(path);
                AppLogger.logError("OptStockManager", "readFormFiles, xUid is error");
                throw new IllegalArgumentException("xUid is error");
            }
            optData.pendingCount = json.getInt("version");
            // A sort flag set before load overrides the file's and marks the list as changed, so
            // it gets uploaded.
            if (pendingSortFlag == -1) { // 未设置过
                optData.hasCustomOrder = json.getBoolean("change");
                optData.mode = json.optInt("sortflag", 0);
            } else {
                optData.hasCustomOrder = true;
                optData.mode = pendingSortFlag;
                pendingSortFlag = -1;
            }
            if (json.has("stocksCache")) {
                JSONArray jArr = json.getJSONArray("stocksCache");
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jStock = jArr.getJSONObject(i);
                    Stock stock = Stock.newStock(jStock.getString("market"), jStock.getString("code"));
                    stock.setName(jStock.getString("name"));
                    stock.setPinyin(jStock.getString("pinyin"));
                    stock.setType1(jStock.getInt("type1"));
                    stock.setType2(jStock.getInt("type2"));
                    stock.setType3(jStock.getInt("type3"));
                }
            }
            JSONArray groupArr = json.getJSONArray("groups");
            for (int i = 0; i < groupArr.length(); i++) {
                JSONObject jGroup = groupArr.getJSONObject(i);
                StockGroup group = new StockGroup(jGroup.getInt("gid"), jGroup.getString("gname"));
                group.setOrder(i);
                Map<String, SecuType> stocks = group.getStockMap();
                JSONArray list = jGroup.getJSONArray("stocks");
                // In a file without the sortflag key, the group-0 entry is dropped entirely rather
                // than loaded empty.
                if (!json.has("sortflag")) {
                    if (group.getId() == 0) continue; // skip concat all groups
                }
                for (int n = 0; n < list.length(); n++) {
                    JSONObject jStock = list.getJSONObject(n);
                    String id = jStock.getString("id");
                    // Only ids are stored per group, so the types come from a fresh Stock built
                    // from the id.
                    stocks.put(id, StockUtils.extractTypes(Stock.newStock(id)));
                }
                groups.add(group);
            }
            AppLogger.logVerbose("OptStockManager", "readFormFiles finished");
        } catch (Throwable ex) {
            AppLogger.logError("OptStockManager", ex.getMessage());
            // The retry reads the file again; only a second failure falls through to the defaults
            // below.
            if (firstTry) return readFromFiles(false);
            optData.pendingCount = 0;
            if(pendingSortFlag != -1) {
                optData.hasCustomOrder = true;
                optData.mode = pendingSortFlag;
                pendingSortFlag = -1;
            }
            optData.lastRefreshTime = userInfo.getXUid();
            optData.hideSystemGroups = !userInfo.isLogin();
        }
        optData.resetGroups(groups);
        return optData;
    }

    /**
     * Order matters: the change emitter must exist before initAccount can call emitChange, and
     * initAccount then runs on the shared thread pool, not the caller's thread.
     */
    public OptStockManager() {
        setupSaveDebounce();
        SingleManager.getThreadPool().execute(() -> initAsync());
    }

    private void initAsync() {
        initAccount();
    }

    private void clearUploadDisposable() throws Throwable {
        uploadDisposable = null;
    }

    /**
     * Delays saves: each call cancels the pending one and schedules a fresh save one second later
     * on an io thread, and doFinally clears the field once that save stream ends.
     */
    private synchronized void scheduleSave() {
        disposeQuietly(uploadDisposable);
        uploadDisposable = Observable.<Boolean>create(e -> saveAsync(e)).delaySubscription(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).doFinally(() -> clearUploadDisposable())
                .subscribe(b -> logSaveResult(b), e -> logSaveError(e));
    }

    /**
     * Skipped while syncing or when no edits are pending. The request is built when the 2 s delay
     * ends, so edits made in that window go out in the same upload, and the held refresh
     * subscription is cancelled first.
     */
    private synchronized void uploadToNet() {
        if (syncing || !optData.hasCustomOrder) return;
        AppLogger.logVerbose("OptStockManager", "uploadStocksToNet");
        disposeQuietly(refreshDisposable);
        optData.hasCustomOrder = true;
        refreshDisposable = Observable.<OptSetRequest>create(e -> emitUploadRequest(e)).delaySubscription(2L, TimeUnit.SECONDS).flatMap(request -> uploadRequest(request))
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 500))
                .subscribe(response -> onUploadResponse(response), e -> onUploadError(e));
    }

    /**
     * Reached when retries run out or the xUid check fails; the save keeps hasCustomOrder set, so
     * the edits survive for the next upload.
     */
    private void onUploadError(Throwable e) throws Throwable {
        saveToFiles(true);
        syncing = false;
        AppLogger.logError("setStocksToNet failed! ", e.getLocalizedMessage());
    }

    private ObservableSource<? extends BaseResponse> uploadRequest(OptSetRequest request) throws Throwable {
        return loader.setStocksToNet(request);
    }
}
