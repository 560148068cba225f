/*
 * Caps this layout's height at half the screen height, while width is measured exactly as the
 * parent asks.
 */
package com.fentalor.stock.module.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yx.basic.utils.log.AppLogger;

import app.util2.UIUtil;

public class LimitLinearLayout extends LinearLayout {
    public LimitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The parent's height spec is replaced by AT_MOST half the screen, so shorter content
            // keeps its size and taller content is limited to that half. If this throws, the
            // original spec is used.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(UIUtil.getScreenHeight(getContext()) / 2,
                    MeasureSpec.AT_MOST);
        } catch (Exception e) {
            AppLogger.logException("LimitLinearLayout", e);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
