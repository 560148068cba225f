/*
 * Static helpers that turn dp and sp into pixels and report the screen, status bar and navigation
 * bar sizes. Calls without a Context go to UIUtil or use the display metrics of the
 * BaseApplication instance; calls with a Context use that context's metrics. Many names are
 * aliases that only forward to another method, so a change to dpToPx, spToPx or getSpDimension
 * reaches every alias.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.yx.basic.base.BaseApplication;

import app.util2.UIUtil;

/**
 * dp and sp conversions with the application's display metrics, and screen sizes. Pixel results
 * round to the nearest pixel.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return UIUtil.dpToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a non-negative value: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /**
     * int dp in, rounded int px out, through UIUtil.
     */
    public static int toPxInt(int dp) {
        return dpToPx(dp);
    }

    /**
     * Not rounded, unlike toPxInt: 3 dp at density 2.75 is 8.25.
     */
    public static float toPx(int dp) {
        return dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    /**
     * The inverse of toPx: 33 px at density 2.75 is 12 dp.
     */
    public static float pxToDp(float px) {
        return px / BaseApplication.getInstance().getResources().getDisplayMetrics().density;
    }

    public static int spToPx(float sp) {
        // sp scales with the user's font size setting as well as the density, through
        // TypedValue.applyDimension; the 0.5 then rounds as in dpToPx.
        return (int) (getSpDimension(BaseApplication.getInstance(), sp) + 0.5f);
    }

    public static int sp2px(float sp) {
        return spToPx(sp);
    }

    /**
     * Not rounded, and in the application's metrics.
     */
    public static float sp(float sp) {
        return getSpDimension(BaseApplication.getInstance(), sp);
    }

    public static float sp(Context context, float sp) {
        return getSpDimension(context, sp);
    }

    public static float getSpDimension(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return UIUtil.getScreenWidth(context);
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return UIUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return UIUtil.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Activity activity) {
        return UIUtil.getNavigationBarHeight(activity);
    }

    /**
     * Dims the activity's window behind a popup; 1 removes the dim.
     */
    public static void setDimAlpha(Activity activity, float alpha) {
        UIUtil.setDimAlpha(activity, alpha);
    }

    /**
     * Another name for setDimAlpha.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        setDimAlpha(activity, alpha);
    }
}
