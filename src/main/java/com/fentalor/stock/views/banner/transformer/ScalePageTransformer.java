/*
 * Shrinks ViewPager pages vertically as they move away from the centre; only scaleY is changed and
 * the width is left untouched.
 */
package com.fentalor.stock.views.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer{

    //最小的缩放大小
    private float minScale;

    public ScalePageTransformer() {
        minScale = 0.9f;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleY(minScale);
        } else {
            // Clamped at minScale: position 0.05 gives 0.95, but any offset past 0.1 already gives
            // 0.9.
            final float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            page.setScaleY(scaleFactor);
        }
    }

}
