/*
 * An image view whose background and image follow the skin. The background goes through a helper,
 * as in the other skin widgets. The image is kept as srcResId, mapped through
 * SkinResourceUtil.getSkinResId and loaded with ResourceLoader by applyImage. applyImage runs at
 * construction, on setImageResource and on applySkin.
 */
package com.brirotix.support.skin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resource.ResourceLoader;
import skin.SkinAware;
import skinhelper.SkinHelper;
import skinhelper.SkinResourceUtil;

public class SkinCompatImageView extends AppCompatImageView implements SkinAware {
    private SkinHelper backgroundHelper;
    private int srcResId;

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        // Reads only android:src, since the helper handles the background. A missing src gives 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        srcResId = a.getResourceId(0, 0);
        a.recycle();
        applyImage();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setImageResource(int resId) {
        srcResId = resId;
        // applyImage returns early on 0, so the old drawable is cleared here instead.
        if (resId == 0) {
            setImageDrawable(null);
        }
        applyImage();
    }

    private void applyImage() {
        // srcResId is overwritten with the mapped id, so the next applyImage maps from that id
        // rather than the one first given.
        srcResId = SkinResourceUtil.getSkinResId(srcResId);
        if (srcResId == 0) {
            return;
        }
        Drawable drawable = ResourceLoader.getDrawable2(getContext(), srcResId);
        // A null drawable leaves the current image in place.
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
        applyImage();
    }
}
