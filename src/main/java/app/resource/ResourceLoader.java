/*
 * Resolves colors, drawables, XML and raw values for skinning by trying several sources in
 * priority order. For colors and drawables the order is OverrideConfig entries, then the current
 * SkinResolver, then an external Resources object searched by the same type and entry name, then
 * the caller's own context resources. setResources switches to an external package and
 * resetWithProvider returns to the app's own resources. Both clear OverrideConfig's cache and
 * every registered MarketActivityMenu so cached values are rebuilt. Static accessors forward to a
 * lazily created singleton.
 */
package app.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import skin.SkinManager;
import skincore.SkinResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源加载器
 *
 * @see SkinResolver
 */
public class ResourceLoader {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static ResourceLoader instance;

    /**
     * External Resources searched when useDefaultResources is false; after a reset it holds the
     * SkinManager context's resources.
     */
    private Resources resources;
    private SkinResolver provider;
    /**
     * Package searched by getOverrideId; empty while default resources are in use.
     */
    private String packageName = "";
    /**
     * Scope passed to the SkinResolver on every lookup.
     */
    private String resourceScope = "";

    /**
     * Stays true until setResources receives resources, package name and scope; while it is true
     * the external lookup is skipped.
     */
    private boolean useDefaultResources = true;

    /**
     * Receivers that are cleared each time the resource source changes.
     */
    private List<MarketActivityMenu> listeners = new ArrayList<>();

    private ResourceLoader(){ }

    public static ResourceLoader getInstance() {
        if(instance == null) {
            synchronized (ResourceLoader.class){
                if(instance == null) {
                    instance = new ResourceLoader();
                }
            }
        }
        return instance;
    }

    public static ColorStateList getColorStateList2(Context context, int id) {
        return getInstance().loadColorStateList(context, id);
    }

    public static int getColor2(Context context, int id) {
        return getInstance().loadColor(context, id);
    }

    public static Drawable getDrawable2(Context context, int id) {
        return getInstance().loadDrawable(context, id);
    }

    public static XmlResourceParser getXml2(Context context, int id) {
        return getInstance().loadXml(context, id);
    }

    public static void getValue3(Context context, int id, TypedValue typedValue, boolean resolveRefs) {
        getInstance().loadValue(context, id, typedValue, resolveRefs);
    }

    /**
     * Returns the first non-null result in priority order; any exception is printed and yields
     * null.
     */
    private ColorStateList loadColorStateList(Context context, @ColorRes int id) {
        try {
            if(!OverrideConfig.getInstance().isDisabled()) {
                ColorStateList result = OverrideConfig.getInstance().getOverrideColor(id);
                if(result != null) {
                    return result;
                }
            }

            if(provider != null) {
                ColorStateList result = provider.getStateList(context, resourceScope, id);
                if(result != null) {
                    return result;
                }
            }

            if(!useDefaultResources) {
                // getOverrideId returns 0 when the package has no resource with the same name, and
                // the code then falls back to the context's own value.
                int rId = getOverrideId(context, id);
                if (rId != 0) {
                    return resources.getColorStateList(rId);
                }
            }

            // Uses the themed lookup on API 23 and later, so theme attributes in color lists
            // resolve.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                return context.getResources().getColorStateList(id, context.getTheme());
            }else{
                return context.getResources().getColorStateList(id);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same order as loadColorStateList, but it asks the resolver for a tint list and returns its
     * default color. It returns 0, which is transparent, on any failure.
     */
    private int loadColor(@NonNull Context context, @ColorRes int id) {
        try {
            if(!OverrideConfig.getInstance().isDisabled()) {
                ColorStateList result = OverrideConfig.getInstance().getOverrideColor(id);
                if(result != null) {
                    return result.getDefaultColor();
                }
            }

            if(provider != null) {
                ColorStateList result = provider.getTintList(context, resourceScope, id);
                if(result != null) {
                    return result.getDefaultColor();
                }
            }

            if(!useDefaultResources) {
                int rId = getOverrideId(context, id);
                if (rId != 0) {
                    return resources.getColor(rId);
                }
            }

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                return context.getResources().getColor(id, context.getTheme());
            }else{
                return context.getResources().getColor(id);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    private Drawable loadDrawable(Context context, int id) {
        try {
            if(!OverrideConfig.getInstance().isDisabled()) {
                // An override color wins even for a drawable id and is returned as a flat
                // ColorDrawable; drawable overrides are governed by a separate switch.
                ColorStateList overrideColor = OverrideConfig.getInstance().getOverrideColor(id);
                if(overrideColor!=null) {
                    return new ColorDrawable(overrideColor.getDefaultColor());
                }
            }
            if(!OverrideConfig.getInstance().isDrawableDisabled()) {
                Drawable result = OverrideConfig.getInstance().getOverrideDrawable(id);
                if(result != null) {
                    return result;
                }
            }

            if(provider != null) {
                Drawable result = provider.getDrawable(context, resourceScope, id);
                if(result != null) {
                    return result;
                }
            }

            if(!useDefaultResources) {
                int rId = getOverrideId(context, id);
                if (rId != 0) {
                    return resources.getDrawable(rId);
                }
            }

            return context.getResources().getDrawable(id, context.getTheme());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * XML and raw values skip overrides and the resolver, going straight to the external package
     * or the context.
     */
    private XmlResourceParser loadXml(Context context, int id) {
        if(!useDefaultResources) {
            int rId = getOverrideId(context, id);
            if (rId != 0) {
                return resources.getXml(rId);
            }
        }
        return context.getResources().getXml(id);
    }


    private void loadValue(Context context, int id, TypedValue outValue, boolean resolveRefs) {
        if(!useDefaultResources) {
            int rId = getOverrideId(context, id);
            if (rId != 0) {
                // Fills outValue in place and returns, so the context lookup below does not
                // overwrite it.
                resources.getValue(rId, outValue, resolveRefs);
                return;
            }
        }
        context.getResources().getValue(id, outValue, resolveRefs);
    }

    /**
     * Maps an app resource id to the same-named resource in the external package. The name comes
     * from the resolver when it gives one, otherwise from the entry name, and the type comes from
     * the app's resources; for example an app color named primary becomes a lookup for
     * color/primary in packageName. Returns 0 when nothing is found or on any error.
     */
    int getOverrideId(Context context, int id) {
        try {
            String valueName = null;
            if(provider != null) {
                valueName = provider.resolveName(context, resourceScope, id);
            }
            if(TextUtils.isEmpty(valueName)) {
                valueName = context.getResources().getResourceEntryName(id);
            }
            String typeName = context.getResources().getResourceTypeName(id);

            int rid = resources.getIdentifier(valueName, typeName, packageName);
            return rid;
        } catch (Throwable t) { }
        return 0;
    }

    /**
     * The external package is accepted only when resources, package name and scope are all
     * present; otherwise this falls back to default resources with the given provider.
     */
    public void setResources(Resources resources, String packageName, String resoureScope, SkinResolver provider) {
        if(resources == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(resoureScope)) {
            resetWithProvider(provider);
            return;
        }
        this.resources = resources;
        this.packageName = packageName;
        this.resourceScope = resoureScope;
        this.provider = provider;
        this.useDefaultResources = false;
        OverrideConfig.getInstance().clearCache();
        for(MarketActivityMenu listener : listeners) {
            listener.clear();
        }
    }
    
    public Resources getResources2() {
        return resources;
    }

    /**
     * Resolver-only drawable lookup with no overrides or fallbacks; null when no resolver is set.
     */
    Drawable getProviderDrawable(Context context, int id) {
        if(provider!=null)
            return provider.getDrawable(context, resourceScope, id);
        return null;
    }
    
    public void resetToDefault() {
        resetWithProvider(SkinManager.getInstance().getProviders().get(-1));
    }
    
    public boolean isUsingDefault() {
        return useDefaultResources;
    }

    void addListener(MarketActivityMenu listener) {
        listeners.add(listener);
    }

    /**
     * Points resources back at SkinManager's context, empties package and scope, and re-enables
     * default lookup while keeping the given provider active.
     */
    public void resetWithProvider(SkinResolver provider) {
        this.resources = SkinManager.getInstance().getContext().getResources();
        this.packageName = "";
        this.resourceScope = "";
        this.provider = provider;
        this.useDefaultResources = true;
        OverrideConfig.getInstance().clearCache();
        for(MarketActivityMenu listener : listeners) {
            listener.clear();
        }
    }
}
