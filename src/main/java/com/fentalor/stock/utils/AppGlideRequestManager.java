package com.fentalor.stock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import imageloader.Broker2;
import imageloader.RequestManager;
import imageoptions.ImageOptions;
import app.lifecycle.LifecycleListener;
import app.lifecycle.LifecycleObserver2;

/**
 * Makes every builder this manager creates an AppRequestBuilder, so callers get the app-specific
 * builder type.
 */
public class AppGlideRequestManager extends RequestManager {

    public AppGlideRequestManager(@NonNull Broker2 glide,
                                  @NonNull LifecycleListener lifecycle,
                                  @NonNull LifecycleObserver2 requestManager,
                                  @NonNull Context context) {
        super(glide, lifecycle, requestManager, context);
    }

    /**
     * The cast holds only while the base class builds through as(), which is overridden below.
     * Otherwise it throws ClassCastException.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * The base always receives a GlideRequestOptions. Options of any other type are copied into a
     * new one first, and existing ones pass through without being wrapped again.
     */
    @Override
    protected void applyRequestOptions(@NonNull ImageOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.applyRequestOptions(requestOptions);
            return;
        }

        super.applyRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here, which lets the casts in the other overrides succeed.
        return new AppRequestBuilder<ResourceType>(
                glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> loadFromString(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.loadFromString(string);
    }
}
