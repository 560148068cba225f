package com.yx.quote.network.util;

/**
 * Holds the app's quote configuration; a plain Config (no grey quotes) until the app sets its own.
 */
public class ConfigManager {
    private static final ConfigManager sInstance = new ConfigManager();
    private Config config = new Config();

    public static ConfigManager getsInstance() {
        return sInstance;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public static class Config {
        public boolean isSupportGreyQuote() {
            return false;
        }
    }
}
