/*
 * Makes the sliding tab layout's bar, text, indicator, divider and underline colors follow the
 * current skin. The constructor reads five color resource ids from the SlidingTabLayout
 * attributes, passes each through SkinResourceUtil and applies the colors once. Only after that
 * does it create the SkinHelper and give it the same attributes. Each later applySkin call turns
 * the stored ids into colors again before the helper runs, so these ids are the state that links
 * construction to later skin changes.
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

public class SkinPageSlidingTabLayout extends YxSlidingTabLayout implements SkinAware {
    /**
     * Null until the constructor's last two lines run, which is why applySkin and
     * setBackgroundResource both check it.
     */
    private SkinHelper skinHelper;

    /**
     * An id left at 0 means its attribute was absent, and resolveTabColors then leaves the
     * matching inherited color as the superclass set it.
     */
    private int tabBarResId = 0;
    private int tabTextResId = 0;
    private int tabIndicatorResId = 0;
    private int tabDividerResId = 0;
    private int tabUnderlineResId = 0;

    public SkinPageSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinPageSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs before skinHelper exists, so the first color pass goes through
        // resolveTabColors alone.
        loadAttributes(context, attrs);
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Looks up a color only for nonzero ids, then calls updateTabStyles once so all the new values
     * show together. For example, if only tl_indicator_color was given, indicatorColor is replaced
     * and the other four colors stay as they were.
     */
    private void resolveTabColors() {
        if (tabBarResId != 0) {
            tabBarColor = ResUtils.getColor(tabBarResId);
        }
        if (tabTextResId != 0) {
            textColor = ResUtils.getColor(tabTextResId);
        }
        if (tabIndicatorResId != 0) {
            indicatorColor = ResUtils.getColor(tabIndicatorResId);
        }
        if (tabDividerResId != 0) {
            dividerColor = ResUtils.getColor(tabDividerResId);
        }
        if (tabUnderlineResId != 0) {
            underlineColor = ResUtils.getColor(tabUnderlineResId);
        }

        updateTabStyles();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // 0 is returned when the attribute is missing.
        tabBarResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_bar_color, 0);
        // The id kept is the one SkinResourceUtil returns, so every later color lookup uses that
        // id and not the raw attribute value.
        tabBarResId = SkinResourceUtil.getSkinResId(tabBarResId);

        tabTextResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_textSelectColor, 0);
        tabTextResId = SkinResourceUtil.getSkinResId(tabTextResId);
        tabIndicatorResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_indicator_color, 0);
        tabIndicatorResId = SkinResourceUtil.getSkinResId(tabIndicatorResId);
        tabDividerResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_divider_color, 0);
        tabDividerResId = SkinResourceUtil.getSkinResId(tabDividerResId);
        tabUnderlineResId = a.getResourceId(R.styleable.SlidingTabLayout_tl_underline_color, 0);
        tabUnderlineResId = SkinResourceUtil.getSkinResId(tabUnderlineResId);
        // All five reads come before this, because the array cannot be read once it is recycled.
        a.recycle();

        resolveTabColors();
    }

    @Override
    public void applySkin() {
        // The tab colors are refreshed first, and then the helper runs its own skin pass.
        resolveTabColors();

        if (skinHelper != null) {
            skinHelper.applySkin();
        }

    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // A call that arrives before skinHelper is assigned only reaches the superclass.
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }
}
