/*
 * Collects static helpers for a stock app. Some launch activities and external intents for
 * banners, settings entries, store pages and URLs. Others pick rise, fall and flat colors,
 * backgrounds and icons from the user's lineColorHk setting, or map currency and market codes to
 * display strings. Another shortens URLs through ShortUrlLoader. Every color helper reads
 * SingleManager.getUserInfo() at call time, and no state is cached here, so a changed setting
 * applies on the next call. Most navigation helpers log and return rather than throw when input is
 * empty or the target cannot be opened.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.misavex.GotoIntentResolver;
import app.util2.ValueUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.api.shorturl.ShortUrlLoader;
import com.yx.basic.model.http.api.user.response.NavigationResponse;
import com.yx.basic.utils.log.AppLogger;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * 有用的工具方法
 */
public class StockUtils {

    /**
     * An empty package name and any Throwable while starting the market intent both end in
     * callback.run(). The callback is therefore the fallback path, for example when the app-market
     * package set on the intent is not installed and startActivity throws.
     */
    public static void openAppMarket(Context context, String packageName, Runnable callback) {
        try {
            if (ValueUtils.isEmpty(packageName)) {
                callback.run();
            } else {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.huawei.appmarket");
                // NEW_TASK lets a non-Activity context, such as the application, start the
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable tr) {
            callback.run();
        }
    }

    /**
     * This method and isDisabled return fixed constants and read no configuration.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDisabled() {
        return false;
    }

    /**
     * Uses linkContent both as the link and as adId. For banner types 1 and 2, handleBannerClick
     * passes that adId argument on, so openBanner(ctx, 1, "88") opens the info detail with "88"
     * and source "ad_banner".
     */
    public static void openBanner(Context context, int type, String linkContent) {
        openBannerAd(context, type, linkContent, linkContent);
    }

    public static void openBannerAd(Context context, int type, String linkContent, String adId) {
        handleBannerClick(context, type, linkContent, adId, "ad_banner");
    }

    /**
     * @param target 跳转地址
     */
    public static void jumpBySetting(final Context context, int jumpType, final String target, boolean illegal) {
        // Any context that is not a BaseActivity, null included, ends the call here, because the
        // login flow below needs its startActivityForResult callback.
        if (context instanceof BaseActivity) {

        } else {
            return;
        }
        // 如果为true，且当前未登录，则转到登录页
        if (illegal && !SingleManager.getUserInfo().isLogin()) {
            // After login, the callback retries the same jump only when the result is RESULT_OK
            // and the user is now logged in. The recursive call then passes this check and reaches
            // the branch below. A cancelled login, or a user still logged out, ends quietly.
            Intent intent = new Intent(context, LoginActivity.class);
            ((BaseActivity) context).startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (SingleManager.getUserInfo().isLogin()) {
                        jumpBySetting(context, jumpType, target, illegal);
                    }
                }
            });
        } else {
            //跳转
            if (jumpType == NavigationResponse.JUMP_NONE) {
                // NONE only logs a warning; values other than the three constants match no branch
                // and do nothing at all.
                AppLogger.logWarn("YXUtils", "不支持跳转");
            } else if (jumpType == NavigationResponse.JUMP_APP) {//原生跳转
                AppLogger.logInfo("YXUtils", "setting类型为跳转原生:" + target);
                // An empty target is logged above but opens nothing.
                if (!TextUtils.isEmpty(target)) {
                    GotoIntentResolver.canOpen(context, target);
                }
            } else if (jumpType == NavigationResponse.JUMP_H5) {//内部H5页面
                AppLogger.logInfo("YXUtils", "setting类型为内部H5页:" + target);
                if (!TextUtils.isEmpty(target)) {
                    CommonWebViewActivity.startWithTitleAndUrl(context, "", target);
                }
            }
        }
    }

    /**
     * banner点击跳转
     * 可能会跳转到外链
     *
     * @param bannerType     banner类型
     * @param bannerLinkName banner跳转名称或外链地址
     */
    public static void handleBannerClick(Context context, int bannerType, String bannerLinkName, String bannerLinkType, String from) {
        // A null context returns before any logging.
        if (context == null)
            return;
        // Types 1 and 2 pass bannerLinkType, not bannerLinkName, to the detail screen. Types 3, 4
        // and 5 use bannerLinkName. Type 0 and unknown types only log.
        if (bannerType == 0) { //默认Banner类型
            AppLogger.logWarn("YXUtils", "默认Banner类型");
        } else if (bannerType == 1) {
            InfoDetailActivity.startInfoDetailWithSource(context, "", 1, bannerLinkType, null, from);
        } else if (bannerType == 2) {
            InfoDetailActivity.startInfoDetailWithSource(context, "", 2, bannerLinkType, null, from);
        } else if (bannerType == 5) {//原生跳转
            AppLogger.logInfo("YXUtils", "banner类型为跳转原生:" + bannerLinkName);
            if (!TextUtils.isEmpty(bannerLinkName)) {
                GotoIntentResolver.canOpen(context, bannerLinkName);
            }
        } else if (bannerType == 3) {//内部H5页面
            AppLogger.logInfo("YXUtils", "banner类型为内部H5页:" + bannerLinkName);
            if (!TextUtils.isEmpty(bannerLinkName)) {
                CommonWebViewActivity.startWithTitleAndUrl(context, "", bannerLinkName);
            }
        } else if (bannerType == 4) {//外部H5页面
            AppLogger.logInfo("YXUtils", "banner类型为外部H5页:" + bannerLinkName);
            if (!TextUtils.isEmpty(bannerLinkName)) {
                Intent intent = new Intent();
                // Type 4 hands the link to whatever app handles ACTION_VIEW for that URI, whereas
                // type 3 stays in CommonWebViewActivity.
                intent.setData(Uri.parse(bannerLinkName));
                intent.setAction(Intent.ACTION_VIEW);
                context.startActivity(intent);
            }
        } else {
            AppLogger.logError("YXUtils", "其他未知的banner类型");
        }
    }

    /**
     * The market value is appended after the "#/index" part, so the query string ends up inside
     * the URL fragment, for example "...#/index?market=hk".
     */
    public static void openMarketQuotes(Activity context, String market) {
        CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
                + "?market=" + market);
    }

    public static void openQuotesPage(Activity context) {
        CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index"));
    }

    public static boolean openInGooglePlay(Activity context) {
        return openGooglePlayPage(context, "com.fentalor.stock");
    }

    /**
     * Returns true once startActivity returns without throwing. Any Exception, such as no app for
     * the package set on the intent, is logged and gives false.
     */
    public static boolean openGooglePlayPage(Activity context, String packageName) {
        String url = "https://play.google.com/store/apps/details?id=" + packageName;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AppLogger.logException("GOOGLEAPI", e);
            return false;
        }
    }

    public static void openPartnerApp(Activity context) {
        //页面已关闭时，不跳转
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // Only ActivityNotFoundException leads to showNotFoundTip; any other Throwable is just
        // logged.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("partner-goto://partner.example/main" + "?tag=course"));
            context.startActivity(intent);
        } catch (Throwable throwable) {
            AppLogger.logException("launch Partner Error", throwable);
            if (throwable instanceof ActivityNotFoundException) {
                showNotFoundTip(context);
            }
        }
    }


    private static void showNotFoundTip(Activity context) {

    }

    public static void openExplorer(Activity context, String url) {
        //页面已关闭时，不跳转
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // An empty or null url returns without building an intent. Uri.parse sits inside the try,
        // so parse or start failures are only logged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent();
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            AppLogger.logException("open explorer Error", throwable);
        }
    }

    /**
     * 是否为华为渠道
     */
    public static boolean isHuaweiChannel() {
        // Compares the channel from GlobalConfig with a fixed value; TextUtils.equals gives false
        // for a null channel.
        return TextUtils.equals(GlobalConfig.getChannel(), "huaweiplay");

    }

    //判断华为应用市场 com.huawei.appmarket 是否安装
    public static boolean isHuaweiMarketInstalled(Context context) {
        return isPackageInstalled(context, "com.huawei.appmarket");
    }

    /**
     * Scans the full installed list linearly and returns on the first exact name match; an empty
     * list gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> listPackage = manager.getInstalledPackages(0);
        for (PackageInfo packageInfo : listPackage) {
            if (TextUtils.equals(packageInfo.packageName, packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取货币名称
     */
    public static String getCurrencyName(Context mContext, int currency) {
        // Currency codes 0, 1 and 2 map to three string resources; any other code, negatives
        // included, yields "--".
        switch (currency) {
            case 1:
                return ResUtils.getString(mContext, R.string.us_dollar);
            case 0:
                return ResUtils.getString(mContext, R.string.chinese_yuan);
            case 2:
                return ResUtils.getString(mContext, R.string.hk_dollar);
            default:
                return "--";

        }
    }

    /**
     * marketType must not be null, since a String switch throws NullPointerException on null.
     * CONCEPT_ALL is the only case that also reads market: it gives panel_concept for "hs" and
     * concept_all otherwise. Unknown types return an empty string.
     */
    public static String getMarketTitle(String market, String marketType) {
        switch (marketType) {
            case "CONCEPT_ALL":
                if (TextUtils.equals(market, "hs")) {
                    return ResUtils.getString(R.string.panel_concept);
                }
                return ResUtils.getString(R.string.concept_all);
            case "GEM_ALL":
                return ResUtils.getString(R.string.gem_all);
            case "STAR_ALL":
                return ResUtils.getString(R.string.star_all);
            case "HS_ALL":
                return ResUtils.getString(R.string.hs_all);
            case "CONNECT_ALL":
                return ResUtils.getString(R.string.hs_shares_all);
            case "NEW_ALL":
                return ResUtils.getString(R.string.ipo_center);
            case "US_ALL":
                return ResUtils.getString(R.string.us_all);
            case "MAIN_ALL":
                return ResUtils.getString(R.string.mainboard_all);
            case "HK_ALL":
                return ResUtils.getString(R.string.hk_all);
            case "DAILYFUNDING_ALL":
                return ResUtils.getString(R.string.margin_daily);
            case "HOTETFSECOND_EBK001":
                return ResUtils.getString(R.string.hot_etf);
            case "INDUSTRY_ALL":
                return ResUtils.getString(R.string.hot_industry);
            case "MKTETF_ALL":
                return ResUtils.getString(R.string.hk_etf);
            default:
                break;
        }

        return "";
    }

    /**
     * Resolves the color against the application instance, so it can be called without an activity
     * or view context.
     */
    public static int getPriceColor(double price) {
        return resolvePriceColor(BaseApplication.getInstance(), price);
    }

    public static void setPriceTextColor(double price, TextView textView) {
        textView.setTextColor(getPriceColor(price));

    }

    /**
     * Follows the same sign and setting rule as resolvePriceColor, applied to shape drawables.
     * With lineColorHk 1, price -0.5 gives the fall shape and 0.5 the rise shape. Any other
     * setting swaps them, and 0 gives flat.
     */
    public static Drawable getPriceBackground(double price) {
        int lineColorHk = SingleManager.getUserInfo().getLineColorHk();
        int resId;
        if (price < 0) {
            if (lineColorHk != 1) {
                resId = R.drawable.shape_bg_stock_price_rise;
            } else {
                resId = R.drawable.shape_bg_stock_price_fall;
            }
        } else if (price == 0) {
            resId = R.drawable.shape_bg_stock_price_flat;
        } else {
            if (lineColorHk != 1) {
                resId = R.drawable.shape_bg_stock_price_fall;
            } else {
                resId = R.drawable.shape_bg_stock_price_rise;
            }
        }
        return ResUtils.getDrawable(BaseApplication.getInstance(), resId);
    }

    /**
     * Mirrors getPriceBackground with the non-shape drawables, and returns the id instead of
     * loading the drawable, leaving resolution to the caller.
     */
    public static int getPriceBackgroundRes(double price) {
        int lineColorHk = SingleManager.getUserInfo().getLineColorHk();
        int resId;
        if (price < 0) {
            if (lineColorHk != 1) {
                resId = R.drawable.bg_stock_price_rise;
            } else {
                resId = R.drawable.bg_stock_price_fall;
            }
        } else if (price == 0) {
            resId = R.drawable.bg_stock_price_flat;
        } else {
            if (lineColorHk != 1) {
                resId = R.drawable.bg_stock_price_fall;
            } else {
                resId = R.drawable.bg_stock_price_rise;
            }
        }
        return resId;
    }

    /**
     * With lineColorHk 1 the rise id is R.color.rise; any other value, 0 included, swaps rise and
     * fall, which matches resolvePriceColor.
     */
    public static int getRiseColorId() {
        return SingleManager.getUserInfo().getLineColorHk() == 1 ? R.color.rise : R.color.fall;
    }

    public static int getFallColorId() {
        return SingleManager.getUserInfo().getLineColorHk() == 1 ? R.color.fall : R.color.rise;
    }

    /**
     * Makes the same choice as getRiseColorId, resolved to a color int through the application
     * context.
     */
    public static int getRiseColor() {
        int resId = SingleManager.getUserInfo().getLineColorHk() == 1 ? R.color.rise : R.color.fall;
        return ResUtils.getColor(BaseApplication.getInstance(), resId);
    }

    public static int getFallColor() {
        int resId = SingleManager.getUserInfo().getLineColorHk() == 1 ? R.color.fall : R.color.rise;
        return ResUtils.getColor(BaseApplication.getInstance(), resId);
    }

    /**
     * The icon choice tests for 2 rather than 1. Setting 2 gives the green rise icon, and every
     * other value, 1 included, gives the red one; getPriceFallIcon is the mirror.
     */
    public static Drawable getPriceRiseIcon() {
        return ResUtils.getDrawable(SingleManager.getUserInfo().getLineColorHk() == 2 ? R.drawable.ic_price_rise_green : R.drawable.ic_price_rise_red);
    }

    public static Drawable getPriceFallIcon() {
        return ResUtils.getDrawable(SingleManager.getUserInfo().getLineColorHk() == 2 ?
                R.drawable.ic_price_fall_red : R.drawable.ic_price_fall_green);
    }

    /**
     * Tick icons test for 1: setting 1 gives the red rise tick and the green fall tick, and any
     * other value gives the opposite pair.
     */
    public static int getTickRiseIcon() {
        return SingleManager.getUserInfo().getLineColorHk() == 1 ?
                R.drawable.ic_tick_rise_red : R.drawable.ic_tick_rise_green;
    }

    public static int getTickFallIcon() {
        return SingleManager.getUserInfo().getLineColorHk() == 1 ?
                R.drawable.ic_tick_fall_green : R.drawable.ic_tick_fall_red;
    }

    public static int resolvePriceColor(Context context, double price) {
        // With lineColorHk 1, a negative price maps to the fall resource and a positive one to
        // rise, as getFallColor and getRiseColor; any other value reverses this. Zero and -0.0
        // give flat. NaN fails both tests and takes the positive branch.
        int lineColorHk = SingleManager.getUserInfo().getLineColorHk();
        int resId;
        if (price < 0) {
            if (lineColorHk != 1) {
                resId = R.color.rise;
            } else {
                resId = R.color.fall;
            }
        } else if (price == 0) {
            resId = R.color.flat;
        } else {
            if (lineColorHk != 1) {
                resId = R.color.fall;
            } else {
                resId = R.color.rise;
            }
        }
        // The passed context is used only to resolve the chosen color id.
        return ResUtils.getColor(context, resId);
    }

    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // A failure to start the activity, such as no handler for the URI, is logged instead of
        // thrown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException("YXUtils", e);
        }
    }

    /**
     * Null and empty both count as empty; a value made only of spaces is returned as is.
     */
    public static String defaultIfEmpty(String value, String defaultVal) {
        if (TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        return value;
    }

    /**
     * The resource string is looked up even when value is non-empty, because it is an argument
     * evaluated before the call.
     */
    public static String getStringOrRes(String value, @StringRes int defaultRes) {
        return defaultIfEmpty(value, ResUtils.getString(defaultRes));
    }

    public static Observable<String> shortenUrl(String url) {
        // Before shortening, a URL under the main URL has that base swapped for the root path.
        if (url.startsWith(UrlUtils.getMainUrl())) {
            url = url.replace(UrlUtils.getMainUrl(), UrlUtils.getRootPath());
        }
        // Holds the fallback value for the lambda, which needs an effectively final variable. It
        // holds the rewritten URL, not the caller's original.
        String backupPath = url;
        return new ShortUrlLoader()
                .getShortUrl(url)
                .map(baseResponse -> {

                    String shortUrl = backupPath;
                    // Only a successful response with non-null data and a non-empty path is used.
                    // Otherwise the fallback is emitted, so an unsuccessful response still yields
                    // a usable URL.
                    if (baseResponse.isSuccess() && baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().getPath())) {

                        shortUrl = baseResponse.getData().getPath();
                        // A path such as "abc" becomes "/abc", so buildRootUrl always receives a
                        // path starting with a slash.
                        if (!shortUrl.startsWith("/")) {
                            shortUrl = "/" + shortUrl;

                        }
                        shortUrl = UrlUtils.buildRootUrl(shortUrl);
                    }
                    return shortUrl;

                });
    }

}
