/*
 * A process-wide registry of shared service objects keyed by class, built lazily on first access
 * with double-checked locking. The constructor registers the built-in helpers; init then adds
 * NetworkMonitor and runs initAction. Other code installs objects through the put methods and
 * reads them through typed getters. Replacing an entry destroys the old object if it is
 * Destroyable. release destroys every Destroyable entry and drops the instance, so the next access
 * builds a fresh set.
 */
package com.yx.basic.common;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

import app.ui.dialog.DialogHelper;
import app.feature.FeatureConfig;
import kotlin.jvm.functions.Function0;
import app.listener.Destroyable;
import navigation.GotoNativeTools;
import app.quote.optional.OptStockManager;
import kotlin.Unit;
import app.util2.AppUtils;

@Keep
public class SingleManager implements Destroyable {
    private static final String TAG = "SingleManager";
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built instance.
     */
    private static volatile SingleManager sInstance = null;
    /**
     * putSingle keys by the object's runtime class, so a lookup must ask for that exact class, not
     * a supertype.
     */
    private Map<Class, Object> mSingleMap;

    /**
     * Runs once inside the getInstance that builds the registry, then is cleared. A value set
     * after that runs only if release leads to a new instance.
     */
    public static Function0<Unit> initAction;

    private SingleManager() {
        mSingleMap = new HashMap<>();
        putSingleObj(new ThreadPoolMgr());
        putSingleObj(new HandleTools());
        putSingleObj(new Gson());
        putSingleObj(new RxBus());
        putSingleObj(new BitmapHelper());
        putSingleObj(new WarningIcons());
        putSingleObj(new FiveStallView());
        putSingleObj(new UserManager());
    }

    @Nullable
    public static Describable getBuildConfigTools() {
        return getSingle(Describable.class);
    }

    public static FeatureConfig getFeatureStrategy() {
        return getSingle(FeatureConfig.class);
    }

    public static GotoNativeTools getMisaVexTools() {
        return getSingle(GotoNativeTools.class);
    }

    public static Gson getGson() {
        return getSingle(Gson.class);
    }

    public static HandleTools getHandlerTools() {
        return getSingle(HandleTools.class);
    }

    private static SingleManager getInstance() {
        if (sInstance == null) {
            synchronized (SingleManager.class) {
                if (sInstance == null) {
                    AppLogger.logVerbose("SingleManager", "createInstance " + AppUtils.getCurrentProcessName(BaseApplication.getInstance()));
                    // Assigned before init, so code in init or initAction that calls back into
                    // getters reuses this instance instead of building another.
                    sInstance = new SingleManager();
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    public static OptStockManager getOptStockManager() {
        return getSingle(OptStockManager.class);
    }

    public static RxBus getRxBus() {
        return getSingle(RxBus.class);
    }

    public static FiveStallView getSchemeRecord() {
        return getSingle(FiveStallView.class);
    }

    public static synchronized <T> T getSingle(Class<T> singleClass) {
        // The map is null only while destroy runs. A Destroyable that calls a getter from its
        // destroy callback gets null.
        if (SingleManager.getInstance().mSingleMap == null) {
            return null;
        }
        return (T) SingleManager.getInstance().mSingleMap.get(singleClass);
    }

    public static BitmapHelper getSnapshotTools() {
        return getSingle(BitmapHelper.class);
    }

    public static WarningIcons getSnowflakeIdTools() {
        return getSingle(WarningIcons.class);
    }

    public static ThreadPoolMgr getThreadPool() {
        return getSingle(ThreadPoolMgr.class);
    }

    public static DialogHelper getTipTools() {
        return getSingle(DialogHelper.class);
    }

    public static UserInfo getUserInfo() {
        return getUserManager().getCurrentUser();
    }

    public static UserManager getUserManager() {
        return getSingle(UserManager.class);
    }

    private void init() {
        putSingleObj(new NetworkMonitor());
        if (initAction != null) {
            initAction.invoke();
        }
        initAction = null;
    }

    public static synchronized void putBuildConfigTools(Describable kit) {
        getInstance().putSingleObj(Describable.class, kit);
    }

    public static synchronized void putFeatureStrategy(FeatureConfig strategy) {
        getInstance().putSingleObj(FeatureConfig.class, strategy);
    }

    public static synchronized void putMisaVexTools(GotoNativeTools kit) {
        getInstance().putSingleObj(GotoNativeTools.class, kit);
    }

    public static synchronized void putSingle(Object singleObj) {
        getInstance().putSingleObj(singleObj);
    }


    private void putSingleObj(Object singleObj) {
        putSingleObj(singleObj.getClass(), singleObj);
    }

    private void putSingleObj(Class singleClass, Object singleObj) {
        // A replaced Destroyable is destroyed before the new object takes its key.
        Object old = mSingleMap.get(singleClass);
        if (old != null && old instanceof Destroyable)
            ((Destroyable) old).destroy();
        mSingleMap.put(singleClass, singleObj);
    }

    public static synchronized void putTipTools(DialogHelper kit) {
        getInstance().putSingleObj(DialogHelper.class, kit);
    }

    public static synchronized void release() {
        AppLogger.logVerbose("SingleManager", "release");
        // The quote helper is released before the registry is torn down.
        QuoteModelHelper.release();
        if (sInstance != null) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    @Override
    public void destroy() {
        Map<Class, Object> singleMap = mSingleMap;
        // The map is detached first, so getters called from inside an entry's destroy return null
        // rather than objects already destroyed.
        mSingleMap = null;
        for (Map.Entry<Class, Object> entry : singleMap.entrySet()) {
            Object singleObj = entry.getValue();
            if (singleObj != null && singleObj instanceof Destroyable) {
                ((Destroyable) singleObj).destroy();
            }
        }
        singleMap.clear();
    }
}
