/*
 * Fades ViewPager pages by their offset from the centre: a centred page is fully opaque, and alpha
 * falls linearly to minAlpha at one page away and stays there beyond that.
 */
package com.fentalor.stock.views.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer{

    //最小alpha
    private float minAlpha = 0.5f;

    @Override
    public void transformPage(View page, float position) {

        // For example, position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75, and position 0.5 gives the same
        // value, so the fade is symmetric on both sides.
        if (position < -1) {
            //滑到最左的item，最小alpha
            page.setAlpha(minAlpha);
        } else if (position <= 0) {
            //item处于左边，在最小的alpha至1之间
            //要达到的效果是越往左边放，alpha越小；
            // position处于 -1~0之间，position + 1 即 1 - Math.abs(position)
            float alpha = minAlpha
                    + (1 - minAlpha) * (position + 1);
            page.setAlpha(alpha);
        } else if (position <= 1) {
            //item处于右边，在1至最小的alpha之间
            //要达到的效果是越往右边放，alpha越小；
            // position处于 0~1之间
            float alpha = minAlpha
                    + (1 - minAlpha) * (1 - position);
            page.setAlpha(alpha);
        } else {
            //滑到最右的item，最小alpha
            page.setAlpha(minAlpha);
        }
    }
}
