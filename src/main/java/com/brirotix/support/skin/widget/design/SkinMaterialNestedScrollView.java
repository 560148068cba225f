/*
 * Nested scroll view skinned through a SkinHelper. The helper reads the inflation attributes, is
 * told of background resource changes, and reapplies on applySkin.
 */
package com.brirotix.support.skin.widget.design;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.widget.NestedScrollView;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class SkinMaterialNestedScrollView extends NestedScrollView implements SkinAware {

    private SkinHelper skinHelper;

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // skinHelper is assigned only after super() returns, so a call made during superclass
        // construction sets the background without telling the helper.
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }

    public SkinMaterialNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, 0);
    }
}
