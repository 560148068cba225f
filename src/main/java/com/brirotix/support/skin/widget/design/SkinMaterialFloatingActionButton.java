/*
 * Floating action button whose background tint and ripple color follow the current skin. The
 * constructor reads both attributes' resource ids and applies them, then creates a SkinHelper for
 * the other background attributes; applySkin repeats the same three steps. Each apply method first
 * maps its stored id through SkinResourceUtil.getSkinResId and saves the result back into the
 * field.
 */
package com.brirotix.support.skin.widget.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brirotix.support.app.R;

import app.resource.ResourceLoader;

import skin.SkinAware;

import skinhelper.SkinResourceUtil;
import skinhelper.SkinHelper;

public class SkinMaterialFloatingActionButton extends FloatingActionButton implements SkinAware {

    /**
     * Both ids hold 0 when the attribute is absent, and the apply methods treat 0 as nothing to
     * set.
     */
    private int rippleColorResId = 0;
    private int backgroundTintResId = 0;

    private SkinHelper backgroundHelper;

    public SkinMaterialFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinMaterialFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The Widget_Design_FloatingActionButton style is used only when defStyleAttr is 0 or
        // resolves to nothing in the theme.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.FloatingActionButton,
                defStyleAttr,
                R.style.Widget_Design_FloatingActionButton
        );
        backgroundTintResId = a.getResourceId(R.styleable.FloatingActionButton_backgroundTint, 0);
        rippleColorResId = a.getResourceId(R.styleable.FloatingActionButton_rippleColor, 0);
        a.recycle();

        applyBackgroundTint();
        applyRippleColor();

        // backgroundHelper stays null until here, which is why applySkin checks it.
        backgroundHelper = new SkinHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {

        applyBackgroundTint();
        applyRippleColor();

        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }


    private void applyRippleColor() {
        rippleColorResId = SkinResourceUtil.getSkinResId(rippleColorResId);
        if (rippleColorResId != 0) {
            setRippleColor(ResourceLoader.getColor2(getContext(), rippleColorResId));
        }
    }

    private void applyBackgroundTint() {
        backgroundTintResId = SkinResourceUtil.getSkinResId(backgroundTintResId);
        if (backgroundTintResId != 0) {
            setBackgroundTintList(ResourceLoader.getColorStateList2(getContext(), backgroundTintResId));
        }
    }
}
