/*
 * An edit text whose background and text follow the skin. Both helpers read their attributes once
 * in the constructor. setBackgroundResource reports later background changes to the background
 * helper, and applySkin makes both helpers reapply their resources.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import skin.SkinAware;
import skinhelper.SkinHelper;
import skinhelper.SkinTextHelper;

public class SupportEditText extends AppCompatEditText implements SkinAware {
    private SkinHelper backgroundHelper;
    private SkinTextHelper textHelper;

    public SupportEditText(Context context, AttributeSet attrs) {
        // Uses the appcompat edit text style as the default, so the two-argument form is styled
        // like a standard edit text.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public SupportEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper = new SkinTextHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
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
        textHelper.applySkin();
    }
}
