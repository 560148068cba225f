/*
 * Maps broker codes to abbreviated broker names in the app's display language, backed by two
 * greenDAO tables and an in-memory cache. A lazily created singleton starts a background load of
 * every BrokerDb row into brokerCache. saveBrokers clears that cache and writes fresh rows to both
 * tables in one transaction. It sets cacheRebuilt so that a background load finishing later cannot
 * overwrite the newer entries. getBrokerAbbName reads the cache and then the BrokerDb table, while
 * queryBrokerAbbName queries BrokerNewDb by participant id. The list version lives in shared
 * preferences, and migrateBrokerFlag resets it to 0 once.
 */
package app.quote.calc;

import android.text.TextUtils;

import com.greendao.gen.BrokerDbDao;
import com.greendao.gen.BrokerNewDbDao;
import com.fentalor.stock.bean.db.BrokerDb;
import com.fentalor.stock.bean.db.BrokerNewDb;
import stock.cache.DaoManager;
import com.fentalor.stock.module.quote.stockquote.api.bean.Broker;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util2.SharedPrefsHolder;

/**
 * 经纪商查询管理器，负责本地经纪商号码与名称之间的转换
 * Broker Query Manager, responsible for the conversion between the local broker number and name
 */
public class BrokerManager {

    /**
     * Keyed by the trimmed single broker code. Every read and write synchronizes on this map,
     * because the initial fill runs on a pool thread while lookups and saves run on callers'
     * threads.
     */
    private HashMap<String, BrokerDb> brokerCache = new HashMap<>();

    /**
     * Set once saveBrokers has rebuilt the cache; guarded by brokerCache.
     */
    private boolean cacheRebuilt;

    private BrokerDbDao brokerDao;

    private BrokerNewDbDao brokerNewDao;

    /**
     * Declared volatile so the double-checked locking in getInstance cannot hand another thread a
     * reference before construction has finished.
     */
    private volatile static BrokerManager instance;

    private BrokerManager() {
        brokerDao = DaoManager.getInstance().getBrokerDbDao();
        brokerNewDao = DaoManager.getInstance().getBrokerNewDbDao();
        // The load is asynchronous, so the cache may still be empty when the constructor returns.
        // Lookups made in that window fall through to the database.
        initBrokerCache();
    }

    public static BrokerManager getInstance() {
        if (instance == null) {
            synchronized (BrokerManager.class) {
                if (instance == null) {
                    instance = new BrokerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化经纪商号码的本地缓存
     * Initialize the local cache of brokerage numbers
     */
    private void initBrokerCache() {
        SingleManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The table is read before taking the lock, so a slow load does not block lookups
                // that need the cache.
                List<BrokerDb> brokerList = brokerDao.loadAll();
                synchronized (brokerCache) {
                    // If saveBrokers has already cleared and refilled the cache, this list may be
                    // older than what it wrote, so the stale rows are dropped instead of merged
                    // in.
                    if (cacheRebuilt) return;
                    for (BrokerDb broker : brokerList) {
                        brokerCache.put(broker.getBroker_code(), broker);
                    }
                }
            }
        });
    }

    /**
     * 设置经纪商列表版本信息
     * Set brokerage list version information
     */
    public void setBrokerListVersion(int version) {
        // Shares its key with migrateBrokerFlag, which writes 0 here through this method.
        SharedPrefsHolder.getPrefs().putInt("key_broker_list_version", version);
    }

    /**
     * 返回经纪商列表的版本信息
     * Returns the version information of the broker list
     */
    public int getBrokerListVersion() {
        // Returns 0 when nothing has been stored yet, which is the same value migrateBrokerFlag
        // resets to.
        return SharedPrefsHolder.getPrefs().getInt("key_broker_list_version", 0);
    }

    /**
     * 通过返回经纪商号码返回当前选择国际化语言的名称
     * The name of the currently selected internationalization language is returned by returning the brokerage number.
     * <p>
     * 优先从缓存中获取，若不存在再从数据库中查询
     * Get it from the cache first, and then query it from the database if it does not exist
     */
    public String getBrokerAbbName(String numberCode) {
        if (TextUtils.isEmpty(numberCode)) return "";
        BrokerDb db;
        synchronized (brokerCache) {
            db = brokerCache.get(numberCode);
        }
        // On a cache miss, such as before the background load finishes, the row is loaded from the
        // BrokerDb table with the same code. The result is not put back into the cache, so
        // repeated misses query the database each time.
        if (db == null) {
            db = brokerDao.load(numberCode);
        }
        if (db != null) {
            // Environment type 1 selects the simplified name, 2 the traditional name and 3 the
            // English name. Any other value also falls back to the traditional name.
            if (GlobalConfig.getEnvironmentType() == 1) {
                return db.getSimplified_abb_name();
            } else if (GlobalConfig.getEnvironmentType() == 2) {
                return db.getTraditional_abb_name();
            } else if (GlobalConfig.getEnvironmentType() == 3) {
                return db.getEnglish_abb_name();
            } else {
                return db.getTraditional_abb_name();
            }
        }
        return "";
    }

    /**
     * 查询经纪商简称
     *
     * @param code 经纪商编号
     * @return String 当前语言的经纪商简称
     */
    public String queryBrokerAbbName(String code) {
        AppLogger.logInfo("BrokerManager", "broker search code:" + code);
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // This lookup ignores brokerCache and always hits the BrokerNewDb table. It matches the
        // code against either the participant id or the settlement participant id.
        QueryBuilder<BrokerNewDb> queryBuilder = brokerNewDao.queryBuilder();
        queryBuilder.whereOr(BrokerNewDbDao.Properties.Participant_id.eq(code),
                BrokerNewDbDao.Properties.Participant_id_settle.eq(code));
        List<BrokerNewDb> brokerList = queryBuilder.list();
        // When several rows match, only the first row in query order is used.
        if (brokerList != null && brokerList.size() != 0) {
            if (GlobalConfig.getEnvironmentType() == 1) {
                return brokerList.get(0).getSimplified_abb_name();
            } else if (GlobalConfig.getEnvironmentType() == 2) {
                return brokerList.get(0).getTraditional_abb_name();
            } else if (GlobalConfig.getEnvironmentType() == 3) {
                return brokerList.get(0).getEnglish_abb_name();
            } else {
                return brokerList.get(0).getTraditional_abb_name();
            }

        }
        return "";
    }

    /**
     * 保存经纪商到数据库中，同时更新本地缓存
     * Save the broker to the database and update the local cache at the same time
     */
    public void saveBrokers(List<Broker> brokers) {
        // A null or empty list returns at once, so it never clears the cache or the existing rows.
        if (brokers == null || brokers.size() == 0) return;
        // Running in one transaction makes the BrokerDb and BrokerNewDb writes succeed or fail
        // together.
        DaoManager.getInstance().getDaoSession().runInTx(
                new Runnable() {
                    public void run() {
                        synchronized (brokerCache) {
                            // The flag is set under the same lock the background loader checks, so
                            // whichever of the two runs second sees it. Between this clear and the
                            // puts below, lookups fall back to brokerDao.load.
                            cacheRebuilt = true;
                            brokerCache.clear();
                        }
                        List<BrokerDb> dbs = new ArrayList<>();
                        List<BrokerNewDb> newDbs = new ArrayList<>();
                        for (Broker broker : brokers) {
                            String code = broker.getBroker_code();
                            // One Broker can carry several comma-separated codes, and each
                            // trimmed, non-empty piece becomes its own BrokerDb row and cache key.
                            // For example, "A, B,,C" yields rows for A, B and C.
                            String[] codes = code.split(",");
                            for (int i = 0; i < codes.length; i++) {
                                if (!TextUtils.isEmpty(codes[i].trim())) {
                                    BrokerDb db = new BrokerDb(codes[i].trim(),
                                            broker.getParticipant_id(),
                                            broker.getTraditional_full_name(),
                                            broker.getEnglish_full_name(),
                                            broker.getTraditional_abb_name(),
                                            broker.getSimplified_abb_name(),
                                            broker.getEnglish_abb_name(),
                                            broker.getParticipant_id_settle(),
                                            broker.getParticipant_name_settle());
                                    dbs.add(db);
                                    synchronized (brokerCache) {
                                        brokerCache.put(codes[i].trim(), db);
                                    }
                                }
                            }

                            // In contrast to the split rows above, BrokerNewDb keeps one row per
                            // broker, holding the whole untrimmed code string and the broker id.
                            BrokerNewDb newDb = new BrokerNewDb(
                                    broker.getId(),
                                    broker.getBroker_code(),
                                    broker.getParticipant_id(),
                                    broker.getTraditional_full_name(),
                                    broker.getEnglish_full_name(),
                                    broker.getTraditional_abb_name(),
                                    broker.getSimplified_abb_name(),
                                    broker.getEnglish_abb_name(),
                                    broker.getParticipant_id_settle(),
                                    broker.getParticipant_name_settle());
                            newDbs.add(newDb);
                        }
                        // insertOrReplaceInTx overwrites rows that already have the same key instead
                        // of failing on duplicates.
                        brokerDao.insertOrReplaceInTx(dbs);
                        // Neither table is emptied first. Rows whose codes are missing from
                        // brokers stay in the database, and getBrokerAbbName can still reach them
                        // through brokerDao.load.
                        brokerNewDao.insertOrReplaceInTx(newDbs);
                    }
                }
        );

    }

    /**
     * 始终返回 false
     * Always returns false
     */
    public boolean isBrokerPresent(String brokerId) {
        return false;
    }

    /**
     * 仅执行一次：重置经纪商列表版本号并记录重置标记
     * Runs only once: resets the broker list version and stores the reset flag
     */
    public void migrateBrokerFlag() {
        // A stored flag of 1 means the reset has already run. Any other value, including the
        // default 0 when the key is absent, triggers it.
        int migrateFlag = SharedPrefsHolder.getPrefs().getInt("key_reset_broker_flag", 0);
        if (migrateFlag != 1) {
            setBrokerListVersion(0);
            // The flag is written after the version reset, so if the process stops between the two
            // writes, the reset runs again next time.
            SharedPrefsHolder.getPrefs().putInt("key_reset_broker_flag", 1);
        }
    }

}
