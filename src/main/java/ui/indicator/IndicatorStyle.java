/*
 * Holds public, directly mutable styling values for an indicator: colors, color state lists,
 * drawables, drawable resource ids and positions, all starting at zero, null or preset positions.
 * A shared instance is created lazily on request, while the public constructor still allows
 * separate instances.
 */
package ui.indicator;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import position.Position;

public class IndicatorStyle {
    public boolean showIndicator = false;

    @ColorInt
    public int selectedTextColor = 0;
    @ColorInt
    public int unselectedTextColor = 0;
    public ColorStateList textColorStateList = null;
    public ColorStateList iconColorStateList = null;
    public ColorStateList backgroundColorStateList = null;
    @ColorInt
    public int rippleColor = 0;
    @ColorInt
    public int strokeColor = 0;
    public Drawable background = null;
    @ColorInt
    public int titleColor = 0;
    @ColorInt
    public int subtitleColor = 0;
    public ColorStateList tintStateList = null;

    /**
     * A resource id of 0 means no resource, since Android never assigns 0 as a valid id.
     */
    @DrawableRes
    public int iconRes = 0;

    @DrawableRes
    public int backgroundRes = 0;
    @DrawableRes
    public int cornerRes = 0;
    @DrawableRes
    public int borderRes = 0;
    @DrawableRes
    public int selectorRes = 0;

    /**
     * Icon, text, subtitle and action default to START; only the badge defaults to END.
     */
    public Position iconPosition = Position.START;
    public Position textPosition = Position.START;
    public Position badgePosition = Position.END;
    public Position subtitlePosition = Position.START;
    public Position actionPosition = Position.START;

    private static IndicatorStyle instance = null;

    public IndicatorStyle() {

    }

    /**
     * With create false this returns null until some caller has created the instance.
     */
    public static IndicatorStyle getInstance(boolean create) {
        if (instance == null && create) {
            instance = new IndicatorStyle();
        }
        return instance;
    }

    public static IndicatorStyle getDefault() {
        return getInstance(true);
    }
}
