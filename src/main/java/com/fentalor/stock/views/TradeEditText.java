package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;

import com.brirotix.support.app.widget.SupportEditText;

/**
 * Input box of the trade forms, skinned like the app's other edit boxes.
 */
public class TradeEditText extends SupportEditText {

    public TradeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
