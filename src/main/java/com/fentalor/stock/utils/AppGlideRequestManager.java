/*
 * Glide request manager that hands out AppRequestBuilder instead of Glide's plain RequestBuilder,
 * so callers get the app's builder type without casting. as() is where builders are created, and
 * Glide's asDrawable, asGif, asBitmap and load route through it, which is what makes the casts in
 * those overrides hold. setRequestOptions makes every options object stored by the base a
 * GlideOptions.
 */
package com.fentalor.stock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class AppGlideRequestManager extends RequestManager {

    public AppGlideRequestManager(@NonNull Glide glide,
                                  @NonNull Lifecycle lifecycle,
                                  @NonNull RequestManagerTreeNode requestManager,
                                  @NonNull Context context) {
        super(glide, lifecycle, requestManager, context);
    }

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
     * The base always receives a GlideOptions. Options of any other type are copied into a
     * new one first, and existing ones pass through without being wrapped again.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
            return;
        }

        super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds each typed builder, passing along the Glide instance and context held by the base
        // manager.
        return new AppRequestBuilder<ResourceType>(
                glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }
}
