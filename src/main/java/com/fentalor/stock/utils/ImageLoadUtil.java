/*
 * Static helpers that load images with Glide into an ImageView or, blocking, into a Bitmap. Most
 * loaders build a RequestOptions with DiskCacheStrategy.ALL, get a RequestManager from
 * requestManagerFor, turn the URL into a load model with buildModel, then apply the options before
 * into or submit. buildModel wraps URLs that start with http in a GlideUrl carrying a Referer
 * header; any other string, and any resource id, is loaded as it is. The into loaders return at
 * once and fill the view later. The two loadBitmap methods wait for the result and return null on
 * failure.
 */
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

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds no state; every member is static.
 */
public class ImageLoadUtil {


    /**
     * On the main looper this queues the work to the shared pool and returns before it finishes.
     * On any other thread it runs Glide.get(context).clearDiskCache() synchronously on the caller.
     */
    public static void preload(Context context) {
        // Glide's clearDiskCache must not run on the main thread. Comparing the current looper
        // with the main looper decides whether to hand the work to the pool.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Moved to a worker thread when called from the main thread.
            SingleManager.getThreadPool().execute(() -> preloadTask(context));
        } else {
            Glide.get(context).clearDiskCache();
        }

    }

    /**
     * The lambda in preload captures context, so the context stays referenced until this task
     * runs.
     */
    private static void preloadTask(Context context) {
        Glide.get(context).clearDiskCache();
    }


    /**
     * Loads the URL as a bitmap with no placeholder or transform.
     */
    public static void loadSimple(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestManagerFor(context)
                .asBitmap()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    public static void loadOriginal(Context ctx, String url, ImageView imageView) {
        // Integer.MIN_VALUE goes to both arguments of override, which GlideOptions names overrideWidth
        // and overrideHeight.
        RequestOptions options = new RequestOptions()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestManagerFor(ctx).
                asBitmap()
                .load(buildModel(url))
                .apply(options).
                into(imageView);
    }

    public static void loadWithPlaceholder(Context ctx, String url, @DrawableRes int r, ImageView imageView) {
        // The same id r goes to both placeholder and error; error's parameter is named errorId in
        // GlideOptions.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(r)
                .error(r);

        requestManagerFor(ctx).
                asBitmap()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads by resource id without buildModel, so no Referer header is attached. This one starts
     * the builder with asDrawable(), where loadResourceId uses asBitmap().
     */
    public static void loadResourceImage(Context ctx, @RawRes @DrawableRes int resId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestManagerFor(ctx).
                asDrawable().
                load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * The boxed Integer named hashCode goes straight to load, so Glide reads it as a resource id,
     * decoded as a bitmap.
     */
    public static void loadResourceId(Context context, @DrawableRes @RawRes Integer hashCode, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        requestManagerFor(context).
                asBitmap()
                .load(hashCode)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads the URL center-cropped with rounded corners, showing r while loading and again on
     * failure.
     */
    public static void loadWithRadiusAndPlaceholder(Context ctx, String url, int radius, @DrawableRes int r, ImageView imageView) {
        // Both transformations are applied in the order given; radius is passed to RoundedCorners
        // unchanged.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(r)
                .error(r)
                .transforms(new CenterCrop(), new RoundedCorners(radius));

        requestManagerFor(ctx).
                asBitmap()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);

    }

    /**
     * Same crop and rounding as loadWithRadiusAndPlaceholder but without placeholders; radio is
     * the radius handed to RoundedCorners.
     */
    public static void loadWithCornerRadius(Context ctx, String url, int radio, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCorners(radio));

        // Glide refuses to start a load for a destroyed Activity, so the call is skipped then. A
        // null ctx is skipped as well, because requestManagerFor would otherwise fall back to the
        // application scope.
        if (ctx != null && !(ctx instanceof Activity && ((Activity) ctx).isDestroyed())) {
            requestManagerFor(ctx).
                    asBitmap()
                    .load(buildModel(url))
                    .apply(options).
                    into(imageView);
        }

    }


    /**
     * Like loadWithPlaceholder, with centerCrop in the options so the bitmap fills the view's
     * bounds.
     */
    public static void loadWithPlaceholderCached(Context ctx, String url, @DrawableRes int r, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(r)
                .error(r);

        requestManagerFor(ctx).
                asBitmap()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * A null or empty URL sets the placeholder directly and starts no Glide request. Otherwise the
     * image is circle-cropped, with placeholderId as both placeholder and error.
     */
    public static void loadWithResourcePlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholderId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderId);
        } else {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleCrop())
                    .placeholder(placeholderId)
                    .error(placeholderId);

            requestManagerFor(context)
                    .asBitmap()
                    .load(buildModel(url))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Resolves placeholderId into a Drawable through context before the request, where
     * loadWithPlaceholder passes the id itself.
     */
    public static void loadWithDrawablePlaceholder(Context context, String url, @DrawableRes int placeholderId, ImageView imageView) {
        // The placeholder is resolved once, and the same Drawable instance is passed to both placeholder
        // and error.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, placeholderId);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(drawable)
                .error(drawable);

        requestManagerFor(context)
                .asBitmap()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * Drawable counterpart of loadWithResourcePlaceholder: an empty URL shows drawable at once;
     * otherwise the image is circle-cropped with drawable as placeholder and error.
     */
    public static void loadWithPlaceholderDrawable(Context context, String url, ImageView imageView, Drawable drawable) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(drawable);
        } else {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleCrop())
                    .placeholder(drawable)
                    .error(drawable);

            requestManagerFor(context)
                    .asBitmap()
                    .load(buildModel(url))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * The id named placeholder is the image being loaded, center-cropped and rounded by radio; no
     * Glide placeholder option is set.
     */
    public static void loadResourceWithAnimation(Context context, @DrawableRes int placeholder, int radio, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCorners(radio));

        requestManagerFor(context)
                .asBitmap()
                .load(placeholder)
                .apply(options)
                .into(imageView);
    }

    public static void loadResourceWithTransform(Context context, @DrawableRes @RawRes int placeholder, int radio, ImageView imageView) {
        // Skips the load for a destroyed Activity. Unlike loadWithCornerRadius, a null context is
        // not filtered out and falls back to the application-scoped manager.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(radio));

        requestManagerFor(context)
                .asDrawable()
                .load(placeholder)
                .apply(options)
                .into(imageView);
    }

    /**
     * A Fragment binds the request to that fragment's lifecycle and a Context to its own. Anything
     * else, null included, uses the application instance.
     */
    private static RequestManager requestManagerFor(Object any) {
        if (any instanceof Fragment) {
            return GlideApp.with((Fragment) any);
        } else {
            return any instanceof Context ? GlideApp.with((Context) any) : GlideApp.with(BaseApplication.getInstance());
        }
    }

    private static Object buildModel(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // The method reference fits Glide's single-method Headers interface; Glide asks it for
            // the header map when it builds the request.
            return new GlideUrl(url, ImageLoadUtil::refererHeaders);
        } else {
            return url;
        }
    }

    /**
     * Builds a new one-entry map on every call, so no map is shared between requests.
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
        // Stays null if the load fails or the wait is interrupted. The exception is logged and
        // swallowed, so callers must check for null.
        Bitmap bitmap = null;
        try {
            // submit returns a future, and get blocks until the bitmap is ready. On the main
            // thread Glide's get throws, and the catch below turns that into a logged null.
            bitmap = requestManagerFor(context).asBitmap().load(buildModel(url))
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            AppLogger.logException("GlideUtil",e);
        }
        return bitmap;
    }

    /**
     * Same as loadBitmap, but applies transformation through transform. The transform result is cast back to
     * RequestBuilder before load, and the final result is cast to Bitmap.
     */
    public static Bitmap loadBitmapWithTransform(Context context, String url
            , Transformation<android.graphics.Bitmap> transformation) {
        Bitmap bitmap = null;
        try {
            // The transformation is added to the builder's options before load, so it applies to
            // this request only.
            bitmap = (Bitmap) ((RequestBuilder)requestManagerFor(context).asBitmap()
                    .transform(transformation))
                    .load(buildModel(url))
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            AppLogger.logException("GlideUtil",e);
        }
        return bitmap;
    }
}
