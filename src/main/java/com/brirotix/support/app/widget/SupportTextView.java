/*
 * A text view that adds only constructors; all its skin handling is inherited from
 * SkinCompatTextView.
 */
package com.brirotix.support.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brirotix.support.skin.widget.SkinCompatTextView;

public class SupportTextView extends SkinCompatTextView {

    public SupportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
