/*
 * Background skinning for a LinearLayout: the constructor passes the XML attributes and default
 * style to a SkinHelper, each setBackgroundResource call is reported to it after the platform sets
 * the background, and applySkin is passed on to it.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import skin.SkinAware;
import skinhelper.SkinHelper;

public class SkinCompatLinearLayout extends LinearLayout implements SkinAware {
    private SkinHelper backgroundHelper;

    public SkinCompatLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The helper is assigned only after super(...) returns, so a call made while the
        // superclass constructor runs finds it null and is skipped.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
    }
}
