/*
 * Gives the sliding tab layout skin-driven indicator, text, divider, underline and bar colors.
 * Construction first reads the five color ids from the SlidingTabLayout attributes and maps each
 * through SkinResourceUtil. It then paints with them before it creates the SkinHelper from the
 * same attributes and style. When the skin changes, applySkin resolves the stored ids into colors
 * again and then runs the helper, so later skin passes work from the ids saved at construction.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.YxSlidingTabLayout;

import skin.SkinAware;

import skinhelper.SkinResourceUtil;
import skinhelper.SkinHelper;

public class SkinSlidingTabLayout extends YxSlidingTabLayout implements SkinAware {
    /**
     * Assigned at the end of the constructor, so any earlier calls must cope with it being null.
     */
    private SkinHelper skinHelper;

    /**
     * Each id is 0 when its attribute was missing, and such ids are skipped so the inherited color
     * stays as it is.
     */
    private int tabIndicatorResId = 0;
    private int tabTextResId = 0;
    private int tabDividerResId = 0;
    private int tabUnderlineResId = 0;
    private int tabBarResId = 0;

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read before skinHelper is created, so the initial colors come only
        // from resolveTabColors.
        loadAttributes(context, attrs);
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // The default 0 marks an attribute that was not given.
        tabIndicatorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_indicator_color, 0);
        // From here on the field holds the id that SkinResourceUtil returns, and this is the id
        // resolveTabColors looks up.
        tabIndicatorResId = SkinResourceUtil.getSkinResId(tabIndicatorResId);
        tabTextResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_textSelectColor, 0);
        tabTextResId = SkinResourceUtil.getSkinResId(tabTextResId);
        tabDividerResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_divider_color, 0);
        tabDividerResId = SkinResourceUtil.getSkinResId(tabDividerResId);
        tabUnderlineResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_underline_color, 0);
        tabUnderlineResId = SkinResourceUtil.getSkinResId(tabUnderlineResId);
        tabBarResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_bar_color, 0);
        tabBarResId = SkinResourceUtil.getSkinResId(tabBarResId);
        // Released only after the last attribute is read, since the array cannot be used
        // afterwards.
        a.recycle();

        resolveTabColors();
    }

    /**
     * Every id that is not 0 replaces one color, and one updateTabStyles call at the end applies
     * all of them together. For example, with only tl_bar_color given, only tabBarColor changes.
     */
    private void resolveTabColors() {
        if (tabIndicatorResId != 0)
            indicatorColor = ResUtils.getColor(tabIndicatorResId);
        if (tabTextResId != 0)
            textColor=  ResUtils.getColor(tabTextResId);
        if (tabDividerResId != 0)
            dividerColor =  ResUtils.getColor(tabDividerResId);
        if (tabUnderlineResId != 0)
            underlineColor = ResUtils.getColor(tabUnderlineResId);
        if (tabBarResId != 0)
            tabBarColor = ResUtils.getColor(tabBarResId);

        updateTabStyles();
    }

    @Override
    public void applySkin() {
        // The colors are resolved again before the helper's skin pass runs.
        resolveTabColors();

        if (skinHelper != null) {
            skinHelper.applySkin();
        }

    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // A call made before the helper exists goes to the superclass alone.
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }
}
