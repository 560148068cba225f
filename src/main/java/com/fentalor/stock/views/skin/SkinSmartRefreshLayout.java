/*
 * Makes SmartRefreshLayout skin-aware. The constructor builds a SkinHelper from the view's
 * attributes and default style, and applySkin passes each skin change on to it.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class SkinSmartRefreshLayout extends SmartRefreshLayout implements SkinAware {

    private SkinHelper skinHelper;

    public SkinSmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSmartRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // No edit-mode check is made here, so the helper is always created by the end of
        // construction.
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyle);
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
