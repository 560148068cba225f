/*
 * Extends RelativeLayout with an empty resetLayout method and a protected constructor for
 * subclasses.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class TradeRelativeLayout extends RelativeLayout {
    public void resetLayout() {
    }

    protected TradeRelativeLayout(Context context) {
        super(context);
    }
}
