/*
 * App bar layout that takes part in skinning: a SkinHelper bound to this view reads the inflation
 * attributes in the constructor, and applySkin hands reapplying to it.
 */
package com.brirotix.support.skin.widget.design;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class SkinMaterialAppBarLayout extends AppBarLayout implements SkinAware {

    private SkinHelper skinHelper = new SkinHelper(this);

    public SkinMaterialAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        skinHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void applySkin() {
        // Null only while the superclass constructor is still running.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
