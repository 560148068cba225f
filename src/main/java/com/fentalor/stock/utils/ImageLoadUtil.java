package com.fentalor.stock.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.fragment.app.Fragment;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

import xdv.eev_2;

import xrq.pmq_2;

/**
 * Static helpers that start image requests through GlideApp. Every URL loader passes its url
 * through buildModel, so the same "http" rule applies to all of them.
 */
public class ImageLoadUtil {


    /**
     * On the main looper this queues the work to the shared pool and returns before it finishes.
     * On any other thread it runs eev_2.znc(context).dpl() synchronously on the caller.
     */
    public static void preload(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Moved to a worker thread when called from the main thread.
            SingleManager.getThreadPool().execute(() -> preloadTask(context));
        } else {
            eev_2.znc(context).dpl();
        }

    }

    private static void preloadTask(Context context) {
        eev_2.znc(context).dpl();
    }


    public static void loadSimple(Context context, String url, ImageView imageView) {
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc);
        requestManagerFor(context)
                .pmq()
                .pau(buildModel(url))
                .dpl(options)
                .duo(imageView);
    }

    public static void loadOriginal(Context ctx, String url, ImageView imageView) {
        // Integer.MIN_VALUE goes to both arguments of zfi, which GlideOptions names overrideWidth
        // and overrideHeight.
        pgc.eo_2 options = new pgc.eo_2()
                .zfi(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .ghi(uxc.znr_2.znc);
        requestManagerFor(ctx).
                pmq()
                .pau(buildModel(url))
                .dpl(options).
                duo(imageView);
    }

    public static void loadWithPlaceholder(Context ctx, String url, @DrawableRes int r, ImageView imageView) {
        // The same id r goes to both pmw and clx; clx's parameter is named errorId in
        // GlideOptions.
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .pmw(r)
                .clx(r);

        requestManagerFor(ctx).
                pmq()
                .pau(buildModel(url))
                .dpl(options)
                .duo(imageView);
    }

    /**
     * Loads by resource id without buildModel, so no Referer header is attached. This one starts
     * the builder with nu(), where loadResourceId uses pmq().
     */
    public static void loadResourceImage(Context ctx, @RawRes @DrawableRes int resId, ImageView imageView) {
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc);
        requestManagerFor(ctx).
                nu().
                udg(resId)
                .dpl(options)
                .duo(imageView);
    }

    public static void loadResourceId(Context context, @DrawableRes @RawRes Integer hashCode, ImageView imageView) {
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc);

        requestManagerFor(context).
                pmq()
                .udg(hashCode)
                .dpl(options)
                .duo(imageView);
    }

    public static void loadWithRadiusAndPlaceholder(Context ctx, String url, int radius, @DrawableRes int r, ImageView imageView) {
        // Both transformations are applied in the order given; radius is passed to xrq.udm_2
        // unchanged.
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .pmw(r)
                .clx(r)
                .eiy(new pmq_2(), new xrq.udm_2(radius));

        requestManagerFor(ctx).
                pmq()
                .pau(buildModel(url))
                .dpl(options)
                .duo(imageView);

    }

    public static void loadWithCornerRadius(Context ctx, String url, int radio, ImageView imageView) {

        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .eiy(new pmq_2(), new xrq.udm_2(radio));

        // A null context or a destroyed Activity skips the request entirely. Without the null
        // check, requestManagerFor would fall back to the application instance.
        if (ctx != null && !(ctx instanceof Activity && ((Activity) ctx).isDestroyed())) {
            requestManagerFor(ctx).
                    pmq()
                    .pau(buildModel(url))
                    .dpl(options).
                    duo(imageView);
        }

    }


    public static void loadWithPlaceholderCached(Context ctx, String url, @DrawableRes int r, ImageView imageView) {
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .eev()
                .pmw(r)
                .clx(r);

        requestManagerFor(ctx).
                pmq()
                .pau(buildModel(url))
                .dpl(options)
                .duo(imageView);
    }

    public static void loadWithResourcePlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholderId) {
        // A null or empty url shows the placeholder directly and starts no request. imageView must
        // be non-null on both paths.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderId);
        } else {
            pgc.eo_2 options = new pgc.eo_2()
                    .ghi(uxc.znr_2.znc)
                    .vxa(new xrq.ghi_2())
                    .pmw(placeholderId)
                    .clx(placeholderId);

            requestManagerFor(context)
                    .pmq()
                    .pau(buildModel(url))
                    .dpl(options)
                    .duo(imageView);
        }
    }

    public static void loadWithDrawablePlaceholder(Context context, String url, @DrawableRes int placeholderId, ImageView imageView) {
        // The placeholder is resolved once, and the same Drawable instance is passed to both vwt
        // and uqv.
        Drawable drawable = cpo.znc_2.eev(context, placeholderId);
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .vwt(drawable)
                .uqv(drawable);

        requestManagerFor(context)
                .pmq()
                .pau(buildModel(url))
                .dpl(options)
                .duo(imageView);
    }

    public static void loadWithPlaceholderDrawable(Context context, String url, ImageView imageView, Drawable drawable) {
        // A null or empty url shows the given drawable directly and starts no request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(drawable);
        } else {
            pgc.eo_2 options = new pgc.eo_2()
                    .ghi(uxc.znr_2.znc)
                    .vxa(new xrq.ghi_2())
                    .vwt(drawable)
                    .uqv(drawable);

            requestManagerFor(context)
                    .pmq()
                    .pau(buildModel(url))
                    .dpl(options)
                    .duo(imageView);
        }
    }

    public static void loadResourceWithAnimation(Context context, @DrawableRes int placeholder, int radio, ImageView imageView) {
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .eiy(new pmq_2(), new xrq.udm_2(radio));

        requestManagerFor(context)
                .pmq()
                .udg(placeholder)
                .dpl(options)
                .duo(imageView);
    }

    public static void loadResourceWithTransform(Context context, @DrawableRes @RawRes int placeholder, int radio, ImageView imageView) {
        // Returns before any request is built when the Activity is already destroyed.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        pgc.eo_2 options = new pgc.eo_2()
                .ghi(uxc.znr_2.znc)
                .vxa(new xrq.udm_2(radio));

        requestManagerFor(context)
                .nu()
                .udg(placeholder)
                .dpl(options)
                .duo(imageView);
    }

    /**
     * Fragment is checked first, so a Fragment gets its own manager. Any Context, Activity
     * included, goes to with(Context). Null or any other object falls back to the application
     * instance.
     */
    private static xdv.uqv_2 requestManagerFor(Object any) {
        if (any instanceof Fragment) {
            return GlideApp.with((Fragment) any);
        } else {
            return any instanceof Context ? GlideApp.with((Context) any) : GlideApp.with(BaseApplication.getInstance());
        }
    }

    /**
     * Only strings starting with "http" (so "https" too) are wrapped with refererHeaders. Null,
     * empty and all other strings reach the loader as the raw string.
     */
    private static Object buildModel(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            return new vjm.pmq_2(url, ImageLoadUtil::refererHeaders);
        } else {
            return url;
        }
    }

    /**
     * Each call builds a new single-entry map.
     */
    private static Map refererHeaders() {
        Map map = new HashMap<>();
        map.put("Referer", "*.images.example");
        return map;
    }

    /**
     * 在非ui线程同步加载
     */
    public static android.graphics.Bitmap loadBitmap(Context context, String url) {
        Bitmap bitmap = null;
        // Any failure in the blocking get() is logged under "GlideUtil" and null is returned, so
        // callers must check for null.
        try {
            bitmap = requestManagerFor(context).pmq().pau(buildModel(url))
                    .cjm(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            AppLogger.logException("GlideUtil",e);
        }
        return bitmap;
    }

    /**
     * Same as loadBitmap, but applies transformation through vxa. The vxa result is cast back to
     * xdv.clx_2 before pau, and the final result is cast to Bitmap.
     */
    public static Bitmap loadBitmapWithTransform(Context context, String url
            , euz.uqv_2<android.graphics.Bitmap> transformation) {
        Bitmap bitmap = null;
        try {
            bitmap = (Bitmap) ((xdv.clx_2)requestManagerFor(context).pmq()
                    .vxa(transformation))
                    .pau(buildModel(url))
                    .cjm(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            AppLogger.logException("GlideUtil",e);
        }
        return bitmap;
    }
}
