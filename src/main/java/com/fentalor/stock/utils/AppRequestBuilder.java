/*
 * Narrows the return type of Glide's chained request methods to AppRequestBuilder, so a caller can
 * keep chaining app-typed calls after setting options such as placeholder, error, cache strategy,
 * size or transformation. Every override here passes its arguments unchanged to the RequestBuilder
 * method with the same signature and casts what that method returns. The class adds no field or
 * state. Each cast depends on the parent returning an object whose runtime class is this one.
 * Methods of RequestBuilder that are not overridden here still return the plain RequestBuilder
 * type.
 */
package com.fentalor.stock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * 链式调用时保持返回本类类型的请求构建器
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {


    /**
     * Package-private, so instances can only be created from code in this package; all four
     * arguments go straight to the Glide constructor.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The type parameter Y ties the value to the option's declared type, so a mismatched option
     * and value pair does not compile.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * Takes a drawable resource id; the Drawable overload further down takes an already loaded
     * drawable instead.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Accepts null, as the annotation allows; the int overload below takes a resource id instead.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * The parameter named options is a single Priority value, forwarded as is.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority options) {
        return (AppRequestBuilder<TranscodeType>) super.priority(options);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String path) {
        return (AppRequestBuilder<TranscodeType>) super.load(path);
    }

    /**
     * The boolean, named isFinishedEmptySurface, is the on/off flag handed to the parent method.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isFinishedEmptySurface) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(isFinishedEmptySurface);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * The Key, despite its parameter name requestListener, is what the parent receives as the
     * request signature.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.signature(requestListener);
    }

    /**
     * The multiplier is annotated to the range 0.0 to 1.0 inclusive, but this override makes no
     * range check of its own.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Width and height are passed in that order, without checks.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    /**
     * The argument is a BaseRequestOptions named transitionOptions, and the parent applies its
     * settings onto this builder.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy opt) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(opt);
    }

    /**
     * The argument, named thumbnailRequest, is a RequestListener typed to the same TranscodeType
     * as this builder, and it may be null.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder<TranscodeType>) super.listener(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Takes any model object; an argument whose static type is String or Integer picks the
     * dedicated overrides instead.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // This overload takes a nullable Integer. It is separate from the int overloads placeholder and
        // error.
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Accepts only a Bitmap transformation; no override here takes transformations for other
     * resource types.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Returns the parent's clone cast to this type and, unlike the other overrides, carries no
     * NonNull annotation.
     */
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * Uses the same parameter name as onlyRetrieveFromCache; the boolean is passed through as the
     * flag.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean isFinishedEmptySurface) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(isFinishedEmptySurface);
    }

    /**
     * The class named transcodeClass is handed to the parent's decode and is separate from the
     * TranscodeType fixed at construction.
     */
    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> transcodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(transcodeClass);
    }
}
