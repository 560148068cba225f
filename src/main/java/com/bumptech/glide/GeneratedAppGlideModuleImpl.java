/*
 * Glide module glue. The options, component registration and manifest-parsing flag all go to a
 * single MyAppGlideModule. The excluded-module set is fixed and empty, and the request manager
 * factory is a constructor reference.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fentalor.stock.utils.AppGlideRequestManager;
import com.fentalor.stock.utils.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's module: Glide finds this class by name,
 * applies MyAppGlideModule and makes every request manager an AppGlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once with this object, so every delegated call reaches the same module instance.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * The context is not used; construction does nothing beyond initialising the module field.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // The set is immutable and empty, so no module class is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory interface, so each request manager built
        // through it is a new AppGlideRequestManager made from the factory's arguments.
        return AppGlideRequestManager::new;
    }
}
