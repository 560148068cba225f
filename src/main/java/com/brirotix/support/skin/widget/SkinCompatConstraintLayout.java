/*
 * A constraint layout whose background alone follows the skin. The helper reads the background
 * attributes in the constructor, setBackgroundResource reports later changes to it, and applySkin
 * reapplies the background.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import skin.SkinAware;
import skinhelper.SkinHelper;

public class SkinCompatConstraintLayout extends ConstraintLayout implements SkinAware {
    private SkinHelper backgroundHelper;

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        // A default style attribute of 0 means no theme style is looked up.
        this(context, attrs, 0);
    }

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // backgroundHelper is assigned only after super(...) returns, so a call made during the
        // super constructor finds it null.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
    }
}
