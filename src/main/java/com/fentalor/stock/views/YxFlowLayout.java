package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow of label views, one row after another.
 */
public class YxFlowLayout extends ItemViewHolder {

    public YxFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
