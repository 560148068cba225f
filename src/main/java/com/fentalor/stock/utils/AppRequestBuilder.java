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

import pgc.pmq_2;

import xdv.eev_2;

/**
 * 链式调用时保持返回本类类型的请求构建器
 */
public class AppRequestBuilder<TranscodeType> extends xdv.clx_2<TranscodeType> {


    /**
     * Package-private, so only code in this package can construct it.
     */
    AppRequestBuilder(@NonNull eev_2 glide, @NonNull xdv.uqv_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override below only calls super and casts the result, so chained calls keep the
     * AppRequestBuilder type. The cast throws ClassCastException if super returns a builder of
     * another class. Any new option added to the base needs an override written the same way.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> pqv(@NonNull euz.eo_2<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.pqv(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> pmw(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.pmw(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> uqv(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.uqv(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> qej(@NonNull xdv.ghi_2 options) {
        return (AppRequestBuilder<TranscodeType>) super.qej(options);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> cdq() {
        return (AppRequestBuilder<TranscodeType>) super.cdq();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> zaa(@Nullable String path) {
        return (AppRequestBuilder<TranscodeType>) super.zaa(path);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> gr(boolean isFinishedEmptySurface) {
        return (AppRequestBuilder<TranscodeType>) super.gr(isFinishedEmptySurface);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> sj() {
        return (AppRequestBuilder<TranscodeType>) super.sj();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> trm(@NonNull euz.guh_2 requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.trm(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> qbx(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // The 0.0 to 1.0 range is only an annotation. The value is passed to super without any
        // check here.
        return (AppRequestBuilder<TranscodeType>) super.qbx(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> zfi(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.zfi(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> dpl(@NonNull pgc.vtn_2<?> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.dpl(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> twf() {
        return (AppRequestBuilder<TranscodeType>) super.twf();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> znr(@NonNull xrq.clx_2 opt) {
        return (AppRequestBuilder<TranscodeType>) super.znr(opt);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> xgl(@Nullable pmq_2<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder<TranscodeType>) super.xgl(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> ghi(@NonNull uxc.znr_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.ghi(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> vwt(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.vwt(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> pau(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.pau(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> guh() {
        return (AppRequestBuilder<TranscodeType>) super.guh();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> udg(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // This overload takes a nullable Integer. It is separate from the int overloads pmw and
        // clx.
        return (AppRequestBuilder<TranscodeType>) super.udg(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> vxa(@NonNull euz.uqv_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.vxa(transformation);
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clx(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.clx(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> gnp(boolean isFinishedEmptySurface) {
        return (AppRequestBuilder<TranscodeType>) super.gnp(isFinishedEmptySurface);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> eo(@NonNull Class<?> transcodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.eo(transcodeClass);
    }
}
