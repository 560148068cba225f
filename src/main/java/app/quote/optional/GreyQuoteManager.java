/*
 * Keeps one lazily created instance per process, reads the grey-quote switch stored under
 * "grey_quote_type" in shared preferences, and runs a callback only when it is given one.
 */
package app.quote.optional;

import com.yx.quote.conduct.http.api.response.GreyStockListResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.HashSet;

import app.util2.SharedPrefsHolder;

/**
 * 灰度行情管理器
 */
public class GreyQuoteManager {
    
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance, not
     * a partly constructed one.
     */
    private static volatile GreyQuoteManager instance;
    private ArrayList<GreyStockListResponse.ListBean> greyStocks = new ArrayList<>();
    private HashSet<Runnable> listeners = new HashSet<>();
    private boolean enabled = false;
    private boolean loaded = false;
    
    private GreyQuoteManager() {}
    
    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two racing threads from each creating one.
     */
    public static GreyQuoteManager getInstance() {
        if (instance == null) {
            synchronized (GreyQuoteManager.class) {
                if (instance == null) {
                    instance = new GreyQuoteManager();
                }
            }
        }
        return instance;
    }
    
    public boolean isGreyQuoteEnabled() {
        boolean defaultValue = true;

        // Returns true when the key was never written, so the feature is on by default.
        return SharedPrefsHolder.getPrefs().getBoolean("grey_quote_type", defaultValue);
    }
    
    public void runSafely(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
    
    public GreyStockListResponse.ListBean getGreyStockInfo(Stock stock) {
        return null;
    }
}
