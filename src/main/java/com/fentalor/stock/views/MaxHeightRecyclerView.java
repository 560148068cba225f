/*
 * Caps a RecyclerView's measured height with the mhr_maxHeight layout attribute. The cap is read
 * once in the constructor and applied on every measure pass by replacing the height spec.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Without the attribute maxHeight stays 0, and match_parent or wrap_content give negative
        // values, so no cap applies.
        maxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mhr_maxHeight, maxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A positive max height caps the measured height
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        // When capped, the parent's height spec is discarded entirely: a cap of 600 measures with
        // AT_MOST 600 even if the parent passed EXACTLY 400.
        super.onMeasure(widthSpec, heightSpec);
    }
}
