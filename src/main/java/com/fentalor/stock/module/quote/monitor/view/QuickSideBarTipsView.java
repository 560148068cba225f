/*
 * A full-width container holding one SideBarTipsText bubble, which it moves vertically to follow a
 * given y position.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.quote.popup.SideBarTipsText;

public class QuickSideBarTipsView extends RelativeLayout {

    private SideBarTipsText tipsView;

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The bubble receives this view's attrs, so it reads its styling from the same XML
        // element.
        tipsView = new SideBarTipsText(context, attrs);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(tipsView, params);
    }


    public void showTips(String text, int index, float y) {
        tipsView.setText(text);

        LayoutParams lp = (LayoutParams) tipsView.getLayoutParams();
        // The top margin is y minus the width divided by 2.8; for a width of 280 and a y of 500 it
        // gives 500 − 100 = 400.
        lp.topMargin = (int) (y - getWidth() / 2.8);
        // Setting the params again applies the new margin on the next layout pass.
        tipsView.setLayoutParams(lp);
    }
}
