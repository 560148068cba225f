/*
 * A plain View with a skinned background. The constructor sets up a SkinHelper from the
 * attributes, setBackgroundResource reports each resource to it after the platform applies it, and
 * applySkin is passed on to it.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import skin.SkinAware;
import skinhelper.SkinHelper;

public class SkinCompatView extends View implements SkinAware {
    private SkinHelper backgroundHelper;

    public SkinCompatView(Context context) {
        // Null attrs and style 0 go to both View and the helper.
        this(context, null, 0);
    }

    public SkinCompatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Null if the View constructor makes this call, since the field is assigned after
        // super(...) returns.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
    }
}
