/*
 * Gives out one shared, lazily built config object for each K-line indicator, chosen by a short
 * string key. Each public getter passes its fixed key to getSettings. getSettings looks the key up
 * in the singleton registry's map; on a miss it asks classForKey for the matching class, creates
 * an instance by reflection and caches it. Building the singleton also reads the stored changed
 * flag and update time from KlineCoreSettings. An unknown key or a failed creation returns null
 * and caches nothing, so a later call tries again.
 */
package kline.settings;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.AdjustConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.BaseConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KLineConfig;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KlineTechConfig;
import com.yx.basic.utils.log.AppLogger;

import java.util.HashMap;

import indicator.settings.ArbrConfig;
import indicator.settings.BollConfig;
import indicator.settings.CrConfig;
import indicator.settings.DmaConfig;
import indicator.settings.EmaConfig;
import indicator.settings.EmvConfig;
import indicator.settings.KdjConfig;
import indicator.settings.MacdConfig;
import indicator.settings.MaConfig;
import indicator.settings.MavolConfig;
import indicator.settings.RsiConfig;
import indicator.settings.SarConfig;
import indicator.settings.WrConfig;

/**
 * <p>
 * 管理KLine指标配置管理类
 * <p/>
 */
public class KLineSettingsRegistry {
    /**
     * Maps each key to its single config instance. It is presized to 32, which is well above the
     * sixteen keys classForKey knows.
     */
    private HashMap<String, BaseConfig> configs;
    /**
     * Snapshot of the stored changed flag, read once when the singleton is built.
     */
    private boolean settingsChanged;
    /**
     * The -1 initializer is always replaced in the constructor by the stored value, and the stored
     * value itself defaults to -1 when nothing is saved.
     */
    private long settingsUpdateTime = -1;

    /**
     * Created on first use by getInstance and never replaced afterwards.
     */
    private static KLineSettingsRegistry instance;

    public KLineSettingsRegistry() {

        AppLogger.logVerbose("KLineSettings", "create");

        configs = new HashMap<String, BaseConfig>(32);
        // Constructing the registry reads KlineCoreSettings, so the first getter call also opens
        // that storage.
        settingsChanged = KlineCoreSettings.isSettingsChanged();
        settingsUpdateTime = KlineCoreSettings.getSettingsUpdateTime();
    }

    public static BollConfig getBollSettings() {
        return getSettings("boll");
    }

    public static KLineConfig getKlineSettings() {
        return getSettings("kline");
    }

    public static ArbrConfig getArbrSettings() {
        return getSettings("arbr");
    }

    /**
     * Keys are matched exactly and are case-sensitive, so "BOLL" is not "boll". Any key not listed
     * falls through to null.
     */
    private static Class<? extends BaseConfig> classForKey(String key) {
        switch (key) {
            case "boll":
                return BollConfig.class;

            case "kline":
                return KLineConfig.class;

            case "arbr":
                return ArbrConfig.class;

            case "ema":
                return EmaConfig.class;

            case "kdj":
                return KdjConfig.class;

            case "wr":
                return WrConfig.class;

            case "emv":
                return EmvConfig.class;

            case "cr":
                return CrConfig.class;

            case "ma":
                return MaConfig.class;

            case "dma":
                return DmaConfig.class;

            case "kline_tech":
                return KlineTechConfig.class;

            case "rsi":
                return RsiConfig.class;

            case "macd":
                return MacdConfig.class;

            case "adjusted":
                return AdjustConfig.class;

            case "sar":
                return SarConfig.class;

            case "mavol":
                return MavolConfig.class;
        }
        return null;
    }

    public static EmaConfig getEmaSettings() {
        return getSettings("ema");
    }

    public static KdjConfig getKdjSettings() {
        return getSettings("kdj");
    }

    public static WrConfig getWrSettings() {
        return getSettings("wr");
    }

    public static EmvConfig getEmvSettings() {
        return getSettings("emv");
    }

    public static CrConfig getCrSettings() {
        return getSettings("cr");
    }

    public static MaConfig getMaSettings() {
        return getSettings("ma");
    }

    public static DmaConfig getDmaSettings() {
        return getSettings("dma");
    }

    public static KlineTechConfig getKlineTechSettings() {
        return getSettings("kline_tech");
    }

    public static RsiConfig getRsiSettings() {
        return getSettings("rsi");
    }

    public static MacdConfig getMacdSettings() {
        return getSettings("macd");
    }

    public static AdjustConfig getAdjustedSettings() {
        return getSettings("adjusted");
    }

    public static SarConfig getSarSettings() {
        return getSettings("sar");
    }

    public static MavolConfig getMavolSettings() {
        return getSettings("mavol");
    }

    // lazily creates and caches the config instance for the given key
    private synchronized static <T extends BaseConfig> T getSettings(String key) {
        // The method is static synchronized, so the lookup, the creation and the insertion all run
        // under the class lock, and the plain HashMap is only reached here.
        HashMap<String, BaseConfig> configs = getInstance().configs;
        // The cast is unchecked. T comes from the calling getter's return type, so each getter
        // must pass the key whose class matches it, such as "boll" for BollConfig, or the caller
        // gets a ClassCastException.
        T settings = (T) configs.get(key);
        if (settings == null) {
            try {
                Class<? extends BaseConfig> clazz = classForKey(key);
                if (clazz != null) {
                    // Class.newInstance needs an accessible no-argument constructor. Anything it
                    // throws, including checked exceptions, ends in the catch below.
                    settings = (T) clazz.newInstance();
                    configs.put(key, settings);
                }
            } catch (Throwable e) {
                // The failure is only logged. settings stays null and nothing is put in the map.
                AppLogger.logInfo("KLineSettings", e.getLocalizedMessage());
            }
        }

        return settings;
    }

    private static KLineSettingsRegistry getInstance() {

        // getInstance is only called from getSettings, which already holds this same class lock.
        // The creation therefore runs once, and the inner block re-enters the lock.
        if (instance == null) {
            synchronized (KLineSettingsRegistry.class) {
                instance = new KLineSettingsRegistry();
            }
        }

        return instance;
    }
}
