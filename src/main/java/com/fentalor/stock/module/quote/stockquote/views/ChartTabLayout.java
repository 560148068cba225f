/*
 * Adds to the flyco CommonTabLayout for the chart tabs: the title size depends on landscape, the
 * row can keep end padding, enabling reaches each tab, and the indicator can be a gradient.
 * setLandScreen must be called before setTabData, because the text size is applied only when the
 * tab data is set. setIndicatorColors turns on the gradient, and onDraw paints it under the
 * current tab after the library has drawn its own indicator.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Tabs of the quote charts (time-share, 5 days, K-line periods). A negative current tab (-1 the
 * minute tab, -2 the gears tab) lies outside this row and selects none of its tabs.
 */
public class ChartTabLayout extends CommonTabLayout {

    /**
     * Reused on every draw; only its shader is replaced.
     */
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorStartColor;
    private int indicatorEndColor;
    private boolean gradientIndicator;
    private boolean landScreen;

    public ChartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        super.setTabData(tabEntities);
        for (int i = 0; i < getTabCount(); i++) {
            // 12sp in landscape and 14sp otherwise; a later setLandScreen call does not resize
            // tabs that are already set.
            getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, landScreen ? 12 : 14);
        }
    }

    public void setLandScreen(boolean landScreen) {
        this.landScreen = landScreen;
    }

    // Room kept after the last tab for the views laid over the row's end
    public void setMarginEnd(int marginEnd) {
        // Only the end padding of the tab container changes; start, top and bottom are kept.
        tabsContainer.setPaddingRelative(tabsContainer.getPaddingStart(), tabsContainer.getPaddingTop(),
                marginEnd, tabsContainer.getPaddingBottom());
    }

    public void setIndicatorColors(int startColor, int endColor) {
        indicatorStartColor = startColor;
        indicatorEndColor = endColor;
        gradientIndicator = true;
        // The library's own indicator takes the start color, so the indicator drawn by
        // super.onDraw matches the left end of the gradient.
        setIndicatorColor(startColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each title view is enabled or disabled as well, because setEnabled on a parent does not
        // change the state of its children.
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setEnabled(enabled);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Negative tabs skip getChildAt; an index past the child count also gives null, and the
        // check below covers that case.
        View current = currentTab < 0 ? null : tabsContainer.getChildAt(currentTab);
        if (gradientIndicator && current != null) {
            float height = getHeight();
            float indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            // A new horizontal shader is built on every draw, spanning exactly the current tab's
            // left and right, so the gradient runs once across that tab.
            indicatorPaint.setShader(new LinearGradient(current.getLeft(), 0, current.getRight(), 0,
                    indicatorStartColor, indicatorEndColor, Shader.TileMode.CLAMP));
            // A 2dp strip at the bottom edge of the view: with a height of 120px at density 3, the
            // strip runs from y 114 to 120.
            canvas.drawRect(current.getLeft(), height - indicatorHeight, current.getRight(), height, indicatorPaint);
        }
    }
}
