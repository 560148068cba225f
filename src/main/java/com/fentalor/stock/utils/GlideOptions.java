package com.fentalor.stock.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Request options whose overrides return this type, so chained calls keep it.
 */
public final class GlideOptions extends pgc.eo_2 {


    /**
     * Every override only casts the base result. The casts hold while the base method returns this
     * instance or an object of the same class; anything else throws ClassCastException at the
     * call.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @NonNull
    @Override
    public GlideOptions clone() {
        return ((GlideOptions) (super.clone()));
    }

    @NonNull
    @Override
    public GlideOptions znc() {
        return ((GlideOptions) (super.znc()));
    }

    /**
     * The 0 to 1 range is a lint annotation only; the value is forwarded unchecked.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideOptions qbx(@FloatRange(from = 0.0, to = 1.0f)
                                   float sizeMultiplier) {
        return ((GlideOptions) (super.qbx(sizeMultiplier)));
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult", "varargs"})
    public final GlideOptions eiy(@NonNull
                                         euz.uqv_2<Bitmap>... transformations) {
        return ((GlideOptions) (super.eiy(transformations)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions twf() {
        return ((GlideOptions) (super.twf()));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions pmw(@DrawableRes int resourceId) {
        return ((GlideOptions) (super.pmw(resourceId)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions vwt(@Nullable
                                   Drawable placeholderDrawable) {
        return ((GlideOptions) (super.vwt(placeholderDrawable)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions trm(@NonNull
                                   euz.guh_2 dns) {
        return ((GlideOptions) (super.trm(dns)));
    }


    @NonNull
    @Override
    @CheckResult
    public GlideOptions gr(boolean onlyRetrieveFromCache) {
        return ((GlideOptions) (super.gr(onlyRetrieveFromCache)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions clx(@DrawableRes
                                   int errorId) {
        return ((GlideOptions) (super.clx(errorId)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions uqv(@Nullable
                                   Drawable errorDrawable) {
        return ((GlideOptions) (super.uqv(errorDrawable)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions sj() {
        return ((GlideOptions) (super.sj()));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions cdq() {
        return ((GlideOptions) (super.cdq()));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions eev() {
        return ((GlideOptions) (super.eev()));
    }

    /**
     * Width and height are forwarded as given. ImageLoadUtil.loadOriginal passes Integer.MIN_VALUE
     * for both.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideOptions zfi(int overrideWidth, int
            overrideHeight) {
        return ((GlideOptions) (super.zfi(overrideWidth, overrideHeight)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions eo(@NonNull
                                         Class<?> clazz) {
        return ((GlideOptions) (super.eo(clazz)));
    }

    @NonNull
    @Override
    public GlideOptions vcu() {
        return ((GlideOptions) (super.vcu()));
    }

    /**
     * The type parameter ties value to option at compile time; the cast only narrows the return
     * type.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideOptions pqv(@NonNull
                                                 euz.eo_2<Y> option, @NonNull
                                                 Y value) {
        return ((GlideOptions) (super.pqv(option, value)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions vxa(@NonNull
                                          euz.uqv_2<Bitmap> transformation) {
        return ((GlideOptions) (super.vxa(transformation)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions gnp(boolean isTransformationAllowed) {
        return ((GlideOptions) (super.gnp(isTransformationAllowed)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions znr(@NonNull
                                   xrq.clx_2 priority) {
        return ((GlideOptions) (super.znr(priority)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions qej(@NonNull
                                         xdv.ghi_2 strategy) {
        return ((GlideOptions) (super.qej(strategy)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions dpl(@NonNull
                                   pgc.vtn_2<?> target) {
        return ((GlideOptions) (super.dpl(target)));
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions ghi(@NonNull
                                   uxc.znr_2 diskCacheStrategy) {
        return ((GlideOptions) (super.ghi(diskCacheStrategy)));
    }

}
