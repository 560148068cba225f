/*
 * Background half of the skin helpers: loadFromAttributes and onSetBackgroundResource record a
 * resource id, then applySkin looks it up through ResourceLoader and sets it as the view's
 * background.
 */
package skinhelper;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.resource.ResourceLoader;

/**
 * Keeps a view's background resource id and sets it again from the current skin.
 */
public class SkinHelper {
    private final View view;
    private int backgroundResId;

    public SkinHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only android:background is read; the id is 0 when the attribute is absent or is not a
        // resource reference.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        backgroundResId = a.getResourceId(0, 0);
        a.recycle();
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        applySkin();
    }

    public void applySkin() {
        // A framework id becomes 0 and stays 0, so later calls return early.
        backgroundResId = SkinResourceUtil.getSkinResId(backgroundResId);
        if (backgroundResId == 0) {
            return;
        }
        Drawable drawable = ResourceLoader.getDrawable2(view.getContext(), backgroundResId);
        // A null drawable leaves the current background in place.
        if (drawable != null) {
            // setBackground can replace the padding with the drawable's own, so the view's padding
            // is saved first and restored afterwards.
            int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
            view.setBackground(drawable);
            view.setPadding(l, t, r, b);
        }
    }
}
