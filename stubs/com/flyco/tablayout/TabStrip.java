// Part of the FlycoTabLayout stand-in (com.flyco.tablayout, not served): the row of title tabs
// shared by SlidingTabLayout and CommonTabLayout, with the indicator under the current tab, an
// underline and dividers. Tapping a tab selects it and tells the OnTabSelectListener. Its colours,
// sizes and text style come from the layout's tl_* attributes, with the library's defaults.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

abstract class TabStrip extends HorizontalScrollView {

    protected final LinearLayout tabsContainer;
    protected int currentTab;
    protected OnTabSelectListener listener;
    private final boolean spaceEqual;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor;
    private int underlineColor;
    private int dividerColor;
    private int textSelectColor;
    private int textUnselectColor;
    private float indicatorHeight;
    private float indicatorWidth;
    private float underlineHeight;
    private final float textSize;
    private final int textBold; // 0 none, 1 the selected tab, 2 every tab
    private final boolean textAllCaps;
    private final float tabWidth;
    private final float tabPadding;

    TabStrip(Context context, AttributeSet attrs, int defStyleAttr, boolean spaceEqual) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFFFFFFFF);
        indicatorHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2));
        indicatorWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, 0);
        underlineColor = ta.getColor(R.styleable.SlidingTabLayout_tl_underline_color, 0xFFFFFFFF);
        underlineHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, 0);
        dividerColor = ta.getColor(R.styleable.SlidingTabLayout_tl_divider_color, 0xFFFFFFFF);
        textSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFFFFFFFF);
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xAAFFFFFF);
        textBold = ta.getInt(R.styleable.SlidingTabLayout_tl_textBold, 0);
        textAllCaps = ta.getBoolean(R.styleable.SlidingTabLayout_tl_textAllCaps, false);
        this.spaceEqual = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, spaceEqual);
        tabWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, -1);
        tabPadding = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, this.spaceEqual || tabWidth > 0 ? 0 : dp(20));
        ta.recycle();
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected void setTitles(List<? extends CharSequence> titles) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setAllCaps(textAllCaps);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, spaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(tabWidth > 0 ? (int) tabWidth : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = Math.max(0, Math.min(currentTab, titles.size() - 1));
        updateTabs();
    }

    protected void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * In this stub each tab is the TextView itself, whereas the library inflates a layout for each
     * tab and returns the title view found inside it.
     */
    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    protected void updateTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            getTitleView(i).getPaint().setFakeBoldText(textBold == 2 || textBold == 1 && i == currentTab);
        }
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** Sizes are in dp, as in the layout attributes; a width of 0 spans the tab. */
    public void setIndicatorHeight(float dp) {
        indicatorHeight = dp(dp);
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        indicatorWidth = dp(dp);
        invalidate();
    }

    public void setUnderlineHeight(float dp) {
        underlineHeight = dp(dp);
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // The stub always draws dividers as hairlines between tabs, from a quarter to three
        // quarters of the height, whereas the library draws them only when tl_divider_width is
        // above 0 and places them by tl_divider_padding.
        paint.setColor(dividerColor);
        for (int i = 0; i < getTabCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), height / 4f, tab.getRight(), height * 3 / 4f, paint);
        }
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        View current = tabsContainer.getChildAt(currentTab);
        if (current != null) {
            paint.setColor(indicatorColor);
            // The stub draws only a plain bar at the bottom and never reads tl_indicator_style,
            // the corner radius, the indicator margins or the gravity, whereas the library also
            // offers triangle and block styles and honours those attributes.
            float inset = indicatorWidth > 0 ? Math.max(0, (current.getWidth() - indicatorWidth) / 2) : 0;
            canvas.drawRect(current.getLeft() + inset, height - indicatorHeight, current.getRight() - inset, height, paint);
        }
    }
}
