/*
 * A subclass of Glide's RequestOptions that overrides a set of builder methods so that each one
 * returns GlideOptions instead of the base type. Callers can then chain calls without casting.
 * Every override calls the RequestOptions version and casts the result. The class adds no fields,
 * so all state lives in the base class, including the lock, auto-clone, cache, placeholder and
 * transform settings. The base class also sets the call-order rules, such as what happens when the
 * options change after lock.
 */
package com.fentalor.stock.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose overrides return this type, so chained calls keep it.
 */
public final class GlideOptions extends RequestOptions {


    /**
     * Object.clone keeps the runtime class, so the copy that the base clone returns is a
     * GlideOptions and the cast succeeds.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @NonNull
    @Override
    public GlideOptions clone() {
        return ((GlideOptions) (super.clone()));
    }

    /**
     * Once locked, the base class refuses further changes unless auto-clone is on, in which case
     * each change works on a copy.
     */
    @NonNull
    @Override
    public GlideOptions lock() {
        return ((GlideOptions) (super.lock()));
    }

    /**
     * The annotation limits the multiplier to 0 through 1; the value goes to the base class
     * unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0f)
                                   float sizeMultiplier) {
        return ((GlideOptions) (super.sizeMultiplier(sizeMultiplier)));
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult", "varargs"})
    public final GlideOptions transforms(@NonNull
                                         Transformation<Bitmap>... transformations) {
        return ((GlideOptions) (super.transforms(transformations)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions dontAnimate() {
        return ((GlideOptions) (super.dontAnimate()));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return ((GlideOptions) (super.placeholder(resourceId)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions placeholder(@Nullable
                                   Drawable placeholderDrawable) {
        return ((GlideOptions) (super.placeholder(placeholderDrawable)));
    }

    /**
     * The key named dns becomes the request signature, which the base class includes in the cache
     * key.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideOptions signature(@NonNull
                                   Key dns) {
        return ((GlideOptions) (super.signature(dns)));
    }


    @NonNull
    @Override
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return ((GlideOptions) (super.onlyRetrieveFromCache(onlyRetrieveFromCache)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions error(@DrawableRes
                                   int errorId) {
        return ((GlideOptions) (super.error(errorId)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions error(@Nullable
                                   Drawable errorDrawable) {
        return ((GlideOptions) (super.error(errorDrawable)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions dontTransform() {
        return ((GlideOptions) (super.dontTransform()));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions fitCenter() {
        return ((GlideOptions) (super.fitCenter()));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions centerCrop() {
        return ((GlideOptions) (super.centerCrop()));
    }

    /**
     * Width and height go to the base class exactly as given, with no range check here.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideOptions override(int overrideWidth, int
            overrideHeight) {
        return ((GlideOptions) (super.override(overrideWidth, overrideHeight)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions decode(@NonNull
                                         Class<?> clazz) {
        return ((GlideOptions) (super.decode(clazz)));
    }

    /**
     * Auto-clone also locks these options, so later builder calls act on a copy rather than on
     * this object.
     */
    @NonNull
    @Override
    public GlideOptions autoClone() {
        return ((GlideOptions) (super.autoClone()));
    }

    /**
     * The type parameter Y ties the value to the option's declared type.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideOptions set(@NonNull
                                                 Option<Y> option, @NonNull
                                                 Y value) {
        return ((GlideOptions) (super.set(option, value)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions transform(@NonNull
                                          Transformation<Bitmap> transformation) {
        return ((GlideOptions) (super.transform(transformation)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions skipMemoryCache(boolean isTransformationAllowed) {
        return ((GlideOptions) (super.skipMemoryCache(isTransformationAllowed)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions downsample(@NonNull
                                   DownsampleStrategy priority) {
        return ((GlideOptions) (super.downsample(priority)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions priority(@NonNull
                                         Priority strategy) {
        return ((GlideOptions) (super.priority(strategy)));
    }

    /**
     * Merges the settings made on target over this object's settings. It returns GlideOptions
     * whatever BaseRequestOptions subclass target is.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideOptions apply(@NonNull
                                   BaseRequestOptions<?> target) {
        return ((GlideOptions) (super.apply(target)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull
                                   DiskCacheStrategy diskCacheStrategy) {
        return ((GlideOptions) (super.diskCacheStrategy(diskCacheStrategy)));
    }

}
