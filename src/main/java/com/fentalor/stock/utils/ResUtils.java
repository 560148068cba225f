/*
 * Static helpers for reading app resources and applying them to views. Every overload without a
 * Context picks the current activity from BaseApplication, falls back to the application instance
 * when none is current, and delegates to its Context overload. Colors, color lists and drawables
 * are then read through ResourceLoader rather than directly from Resources. Beyond lookups, it
 * picks one color out of a ColorStateList, splits a StateListDrawable into three drawables through
 * reflection, loads fonts with a default fallback, and sets sized compound drawables on a TextView
 * while keeping its other sides.
 */
package com.fentalor.stock.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;

import java.lang.reflect.Method;

import app.resource.ResourceLoader;

public class ResUtils {

    public static float getDimension(@NonNull Context context, @DimenRes int resId) {
        return context.getResources().getDimension(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        // The current activity is tried first so its resources are used; without one, the
        // application context still resolves the id.
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getDimension(context, resId);
    }

    public static String[] getStringArray(@NonNull Context context, @ArrayRes int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getStringArray(context, resId);
    }

    public static int[] getIntArray(@NonNull Context context, @ArrayRes int resId) {
        return context.getResources().getIntArray(resId);
    }

    public static String getString(@NonNull Context context, @StringRes int resId) {
        return context.getString(resId);
    }

    public static String getString(@StringRes int resId) {
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getString(context, resId);
    }


    /**
     * String.format fills the resource text's placeholders in order: for a text "%d items" and
     * argument 3 the result is "3 items". Too few arguments for the placeholders throws from
     * String.format.
     */
    public static String getFormattedString(@NonNull Context context, @StringRes int resId, Object... args) {
        return String.format(getString(context, resId), args);
    }

    public static String getFormattedString(@StringRes int resId, Object... args) {
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getFormattedString(context, resId, args);
    }

    @ColorInt
    public static int getColor(@NonNull Context context, @ColorRes int resId) {
        return ResourceLoader.getColor2(context, resId);
    }

    @ColorInt
    public static int getColor(@ColorRes int resId) {
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getColor(context, resId);
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId) {
        return ResourceLoader.getColorStateList2(context, resId);

    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceLoader.getDrawable2(context, resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getDrawable(context, resId);
    }


    public static String getAppName() {
        return ResUtils.getString(R.string.app_name);
    }

    /**
     * Checks states in a fixed order, selected, then pressed, then checked, and returns the first
     * color that differs from the default. Example: a list holding a pressed blue entry before its
     * gray default returns blue, because the selected lookup falls back to gray. When no state
     * differs, the default comes back, since each fallback is still the default; a null list gives
     * 0.
     */
    public static int getColorFromStates(ColorStateList colorStateList) {
        if (colorStateList != null) {
            int parentColor = 0;

            parentColor = colorStateList.getDefaultColor();

            int selectedColor = colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, parentColor);
            if (selectedColor != parentColor) {
                return selectedColor;
            }
            int checkedColor = colorStateList.getColorForState(new int[]{android.R.attr.state_pressed}, selectedColor);
            if (checkedColor != parentColor) {
                return checkedColor;
            }
            int pressedColor = colorStateList.getColorForState(new int[]{android.R.attr.state_checked}, checkedColor);
            return pressedColor;

        }
        return 0;
    }

    /**
     * 按状态拆分出默认、可用、选中/按下/勾选三种图片
     */
    public static Drawable[] splitStateDrawables(StateListDrawable drawable) {
        // Slot 0 takes an entry with no states, slot 1 an entry listing enabled, and slot 2 one
        // listing selected, pressed or checked. A later entry overwrites an earlier one in the
        // same slot, and an entry listing both enabled and pressed fills slots 1 and 2.
        Drawable[] drawables = new Drawable[3];
        Method getStateCount = null;
        Method getStateDrable = null;
        Method getStateSet = null;
        try {
            // These StateListDrawable methods are looked up by reflection. If any lookup or call
            // fails, the exception is logged and the array is returned as filled so far, with
            // missing slots null.
            getStateCount = StateListDrawable.class.getDeclaredMethod("getStateCount");
            getStateSet = StateListDrawable.class.getDeclaredMethod("getStateSet", int.class);
            getStateDrable = StateListDrawable.class.getDeclaredMethod("getStateDrawable", int.class);
            //noinspection ConstantConditions
            int count = (Integer) getStateCount.invoke(drawable);
            for (int i = 0; i < count; i++) {
                //noinspection ConstantConditions
                int[] stateSet = (int[]) getStateSet.invoke(drawable, i);

                if (stateSet == null || stateSet.length == 0) {
                    drawables[0] = (Drawable) getStateDrable.invoke(drawable, i);
                } else {
                    for (int j = 0; j < stateSet.length; j++) {
                        // Negated states are stored as negative ids, so entries such as
                        // not-enabled match no slot.
                        if (stateSet[j] == android.R.attr.state_enabled) {
                            drawables[1] = (Drawable) getStateDrable.invoke(drawable, i);
                        } else if (stateSet[j] == android.R.attr.state_selected ||
                                stateSet[j] == android.R.attr.state_pressed ||
                                stateSet[j] == android.R.attr.state_checked) {
                            drawables[2] = (Drawable) getStateDrable.invoke(drawable, i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException("ResUtils", e);
        }
        return drawables;
    }

    /**
     * Any exception from loading is logged. Both that and a null result give Typeface.DEFAULT, so
     * callers never receive null.
     */
    public static Typeface getFont(@NonNull Context context, @FontRes int resId) {
        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(context, resId);
        } catch (Exception e) {
            AppLogger.logException("ResUtils", e);
        }
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    public static Typeface getFont(@FontRes int resId) {
        Context context = BaseApplication.getCurrentActivity();
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return getFont(context, resId);
    }

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so they are set here to width by
     * height; a null drawable is returned as is.
     */
    public static Drawable getScaledDrawable(Context context, @DrawableRes int drawableId, int width, int height) {
        Drawable drawable = getDrawable(context, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    public static void setLeftDrawableRes(Context context, TextView textView, @DrawableRes int drawableId, int width, int height) {
        // getCompoundDrawables returns left, top, right and bottom; reading them first keeps the
        // three sides that are not replaced.
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(getScaledDrawable(context, drawableId, width, height), drawables[1], drawables[2], drawables[3]);
    }

    public static void setTopDrawableRes(Context context, TextView textView, @DrawableRes int drawableId, int width, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], getScaledDrawable(context, drawableId, width, height), drawables[2], drawables[3]);
    }

    public static void setRightDrawableRes(Context context, TextView textView, @DrawableRes int drawableId, int width, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], getScaledDrawable(context, drawableId, width, height), drawables[3]);
    }

    public static void setLeftDrawable(Context context, TextView textView, Drawable drawable, int width, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // A null drawable clears the left side; otherwise it is sized to width by height before
        // being set.
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    public static void setRightDrawable(Context context, TextView textView, Drawable drawable, int width, int height) {
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }


}
