/*
 * Singleton that holds the app's GlobalSetting and answers configuration queries from it. refresh
 * first tries JSON cached in shared preferences for the current environment and falls back to
 * built-in defaults; both paths end by re-registering URLs. Every getter reads the current setting
 * object, which starts as a freshly constructed GlobalSetting, so refresh should run before the
 * getters for loaded values to be used.
 */
package app.setting;

import app.util2.GsonHolder;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

import com.yx.basic.common.EnvManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.setting.api.entity.GlobalSetting;
import com.yx.basic.utils.log.AppLogger;

import java.util.List;

public class GlobalSettingManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile GlobalSettingManager instance;
    private String tag = "GlobalSettingManager";
    /**
     * Replaced by a new object when a cache load succeeds; the default path fills this existing
     * object instead.
     */
    private GlobalSetting setting = new GlobalSetting();

    public void doNothing(){}
    private GlobalSettingManager() {
    }

    /**
     * Reads defaults into the current setting object, then re-registers URLs tagged "Default".
     */
    private void loadDefaultSetting() {
        AppLogger.logDebug(this.tag, " from default");
        this.setting.readDefaultSetting();
        AppLogger.logDebug(this.tag, "resetHttpDomain from default");
        resetHttpDomain("Default");
    }

    public static GlobalSettingManager getInstance() {
        // First unlocked check skips synchronization once created; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (GlobalSettingManager.class) {
                if (instance == null) {
                    instance = new GlobalSettingManager();
                }
            }
        }
        return instance;
    }

    private boolean loadCachedSetting() {
        // The cache is read only in release builds or when the key_global_setting_open flag is
        // set; otherwise this returns false and refresh uses defaults.
        if (GlobalConfig.isReleaseBuild() || SharedPrefsHolder.getPrefs().getBoolean("key_global_setting_open")) {
            try {
                // Key is per environment, e.g. an environment named test reads
                // global_setting_test.
                String setInfo = SharedPrefsHolder.getPrefs().getString("global_setting_" + EnvManager.getEnvName(), null);
                AppLogger.logDebug(this.tag, " read setting from Cache: " + setInfo);
                if (ValueUtils.isNull(setInfo)) {
                    return false;
                }
                GlobalSetting remoteData = GsonHolder.getGson().fromJson(setInfo, GlobalSetting.class);
                // Rejects the cached JSON unless the param config and all six listed server URL
                // entries are present, so a partially filled cache falls back to defaults.
                if (remoteData == null || remoteData.getParamConfig() == null || remoteData.getServerUrls() == null || remoteData.getServerUrls().getJyCenter() == null || remoteData.getServerUrls().getJyCenterInner() == null || remoteData.getServerUrls().getQuoteInfoCenter() == null || remoteData.getServerUrls().getWjCenter() == null || remoteData.getServerUrls().getWebCenter() == null || remoteData.getServerUrls().getWebCenterInner() == null) {
                    return false;
                }
                // Swapped in only after validation passes, then URLs are re-registered tagged
                // "Cache".
                this.setting = remoteData;
                resetHttpDomain("Cache");
                return true;
            } catch (Exception e) {
                AppLogger.logException(this.tag, e);
            }
        }
        return false;
    }

    public int getDelayKlineFreq() {
        return this.setting.getParamConfig().getDelay_kline_freq();
    }

    public int getMarketStatusFreq() {
        return this.setting.getParamConfig().getMarket_status_freq();
    }

    public int getCurrencyFreq() {
        return this.setting.getParamConfig().getCurrency_freq();
    }

    public int getDelaySeltalixFreq() {
        return this.setting.getParamConfig().getDelay_seltalix_freq();
    }

    public GlobalSetting.UrlBean getJyCenter2() {
        return this.setting.getServerUrls().getJyCenter();
    }

    /**
     * The argument is only logged; UrlUtils.registerUrls does the actual registration from current
     * configuration.
     */
    public void resetHttpDomain(String tag) {
        AppLogger.logDebug(this.tag, "resetHttpDomain From " + tag);
        UrlUtils.registerUrls();
    }

    public GlobalSetting.UrlBean getWjCenter2() {
        return this.setting.getServerUrls().getWjCenter();
    }

    public int getOptStocksMaxNum() {
        return this.setting.getParamConfig().getOpt_stocks_maxNum();
    }

    public int getTrendFreq() {
        return this.setting.getParamConfig().getTrend_freq();
    }

    public GlobalSetting.UrlBean getJyCenterInner2() {
        return this.setting.getServerUrls().getJyCenterInner();
    }

    public GlobalSetting.UrlBean getWebCenterInner2() {
        return this.setting.getServerUrls().getWebCenterInner();
    }

    public int getQuotesResendFreq() {
        return this.setting.getParamConfig().getQuotes_resend_freq();
    }

    public GlobalSetting.UrlBean getQuoteInfoCenter2() {
        return this.setting.getServerUrls().getQuoteInfoCenter();
    }

    /**
     * Flags are stored as ints; only exactly 1 counts as true, any other value as false.
     */
    public boolean isAppUpgradeFromGoogleplay() {
        return this.setting.getParamConfig().getApp_upgrade_from_googleplay() == 1;
    }

    /**
     * Cache first; defaults only when the cache is disabled, empty, incomplete or unreadable.
     */
    public void refresh() {
        if (!loadCachedSetting()) {
            loadDefaultSetting();
        }
    }

    public int getSelfstockFreq() {
        return this.setting.getParamConfig().getSelfstock_freq();
    }

    public List<GlobalSetting.IpBean> getTcpConnectIps() {
        return this.setting.getTcpConnectIps();
    }

    public int getRankFreq() {
        return this.setting.getParamConfig().getRank_freq();
    }

    public int getSeltalixFreq() {
        return this.setting.getParamConfig().getSeltalix_freq();
    }

    public boolean isWebviewCacheEnable() {
        return this.setting.getParamConfig().getWebview_cache_enable() == 1;
    }

    public String getQuotesBmpUpgradePrice() {
        return this.setting.getParamConfig().getQuotes_bmp_upgrade_price();
    }

    public int getDelayQuoteRealtimeFreq() {
        return this.setting.getParamConfig().getDelay_quote_realtime_freq();
    }

    public int getMarketRankFreq() {
        return this.setting.getParamConfig().getMarket_rank_freq();
    }
}
