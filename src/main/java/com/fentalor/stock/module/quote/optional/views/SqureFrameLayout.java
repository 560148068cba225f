/*
 * A FrameLayout whose height is forced to equal the width it is offered.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class SqureFrameLayout extends FrameLayout {
    public SqureFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Children have already been measured by the parent class with the original height spec;
        // only this view's own size is made square.
        setMeasuredDimension(widthSize, widthSize);
    }
}
