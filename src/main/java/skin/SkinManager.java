/*
 * A process-wide singleton that holds four skin resolvers keyed by their priority. loadSkin picks
 * one by type, lets it load, saves the name and type in the "skin" preferences, then walks the
 * front activity's views. refresh compares that saved name with ResourceLoader's state and reloads
 * through the same path. getSkinResources builds a Resources object over an archive file.
 */
package skin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.yx.basic.base.BaseApplication;

import app.resource.ResourceLoader;
import app.skin.AssetSkinResolver;
import app.skin.NullSkinResolver;
import app.skin.PrefixSkinResolver;
import app.skin.SuffixSkinResolver;
import callback.SkinLoadCallback;
import skincore.SkinResolver;

/**
 * Loads skins through the resolver registered under the requested type (its priority); after a
 * load the views of the activity in front take the new skin.
 */
public class SkinManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads see
     * a fully built instance.
     */
    private static volatile SkinManager instance;
    private static final String KEY_NAME = "skin_name";
    private static final String KEY_TYPE = "skin_type";

    private final Context context;
    private final SparseArray<SkinResolver> providers = new SparseArray<>();

    private SkinManager(Context context) {
        // The application context is preferred, so the singleton does not hold on to the context
        // it was given; that context is the fallback when none is available.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // If two resolvers reported the same priority, the later put would replace the earlier one
        // in the map.
        SkinResolver[] resolvers = {new NullSkinResolver(), new AssetSkinResolver(), new PrefixSkinResolver(), new SuffixSkinResolver()};
        for (SkinResolver resolver : resolvers) {
            providers.put(resolver.getPriority(), resolver);
        }
    }

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SparseArray<SkinResolver> getProviders() {
        return providers;
    }

    public String getSkinPackage(String skinPath) {
        // Returns null when the archive cannot be parsed.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(skinPath, 0);
        return info == null ? null : info.packageName;
    }

    public Resources getSkinResources(String skinPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(skinPath, 0);
            if (info == null) {
                return null;
            }
            // sourceDir and publicSourceDir are pointed at the archive file so that
            // getResourcesForApplication reads that file's resources.
            info.applicationInfo.sourceDir = skinPath;
            info.applicationInfo.publicSourceDir = skinPath;
            Resources res = pm.getResourcesForApplication(info.applicationInfo);
            Resources own = context.getResources();
            // The archive's assets are wrapped with the app's own display metrics and
            // configuration, so density and locale match the app.
            return new Resources(res.getAssets(), own.getDisplayMetrics(), own.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty skin name goes back to the app's own resources.
     */
    public void loadSkin(String skinName, SkinLoadCallback callback, int type) {
        // A type with no registered resolver leaves resolver null, so result stays null and the
        // load fails.
        SkinResolver resolver = providers.get(type);
        if (callback != null) {
            callback.onStart();
        }
        String result = resolver == null ? null : resolver.resolveSkin(context, skinName);
        // Trace: result "" resets the loader; result null with an empty skinName also resets it
        // and turns result into ""; result null with the name "x" leaves it null, which means
        // failure.
        if (resolver != null && TextUtils.isEmpty(result) && (result != null || TextUtils.isEmpty(skinName))) {
            ResourceLoader.getInstance().resetWithProvider(resolver);
            result = "";
        }
        if (result != null) {
            // The type is saved together with the name so that refresh can run the same resolver
            // again; apply() writes in the background.
            prefs().edit().putString(KEY_NAME, result).putInt(KEY_TYPE, type).apply();
            // Only the activity in front is walked here.
            Activity activity = BaseApplication.getCurrentActivity();
            if (activity != null) {
                applySkin(activity.getWindow().getDecorView());
            }
        }
        // With no callback, onStart was skipped as well, so nothing is reported.
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onSuccess();
        } else {
            callback.onFailed("skin " + skinName + " could not be loaded");
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("skin", Context.MODE_PRIVATE);
    }

    /** The name of the last skin loaded; empty for the app's own resources. */
    public String getCurSkinName() {
        return prefs().getString(KEY_NAME, "");
    }

    /**
     * Loads the saved skin again when the resources in use are not its own.
     */
    public void refresh() {
        String name = getCurSkinName();
        // Trace: a saved "" while the loader is not on its defaults reloads "" and resets it; a
        // saved "x" while it is on its defaults reloads "x". The type falls back to -1 when none
        // was stored.
        if (TextUtils.isEmpty(name) != ResourceLoader.getInstance().isUsingDefault()) {
            loadSkin(name, null, prefs().getInt(KEY_TYPE, -1));
        }
    }

    /**
     * Sets the skinned resources again on the view and every view inside it.
     */
    private static void applySkin(View view) {
        // Depth-first: a parent takes the skin before its children.
        if (view instanceof SkinAware) {
            ((SkinAware) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applySkin(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
