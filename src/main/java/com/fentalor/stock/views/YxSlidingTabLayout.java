/*
 * Builds one centered TextView per title inside a LinearLayout that scrolls horizontally. Titles
 * come from an explicit array when one is set, otherwise from the pager adapter's page titles.
 * currentTab and currentOffset are the shared state: tab clicks set them through setCurrentTab,
 * which also turns the pager, while the pager's scroll and select callbacks set them back, and
 * onDraw reads them to place the indicator between the current tab and the next. Style fields
 * reach existing tabs only through updateTabStyles, so the setters call it after changing a value.
 * notifyDataSetChanged must run again whenever the titles or the pager's adapter change.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A row of title tabs that follows a ViewPager (or a plain title list): tapping a tab turns the
 * pager, turning the pager moves the indicator under the tabs.
 */
public class YxSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    protected int indicatorColor;
    protected int textColor;
    protected int textUnselectColor;
    protected int dividerColor;
    protected int underlineColor;
    /**
     * Zero leaves the view's own background in place; updateTabStyles paints this color only when
     * it is nonzero.
     */
    protected int tabBarColor;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private float indicatorHeight;
    /**
     * A value of zero or less (the default is -1) makes the indicator span the tab's width; a
     * positive value gives a fixed width centered under the tab.
     */
    private float indicatorWidth;
    private float indicatorCornerRadius;
    private float underlineHeight;
    private float dividerWidth;
    private float textSize;
    private boolean textBold;
    private boolean alwaysBold;
    private float tabPadding;
    private boolean tabSpaceEqual;

    private ViewPager viewPager;
    private CharSequence[] titles;
    private int currentTab;
    private float currentOffset;
    private OnTabSelectListener listener;

    public YxSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the tab row to at least the view's width, which equal spacing
        // with weighted tabs needs. Without setWillNotDraw(false), onDraw would be skipped.
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFF4B6AEF);
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 0);
        underlineColor = a.getColor(R.styleable.SlidingTabLayout_tl_underline_color, 0);
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, 0);
        dividerColor = a.getColor(R.styleable.SlidingTabLayout_tl_divider_color, 0);
        dividerWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_divider_width, 0);
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp(14));
        textColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFF333333);
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xFF999999);
        textBold = a.getBoolean(R.styleable.SlidingTabLayout_tl_textBold, false);
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        // Equal spacing defaults to no side padding because the weights already spread the tabs;
        // otherwise each side gets 20 dp.
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, dp(tabSpaceEqual ? 0 : 20));
        tabBarColor = a.getColor(R.styleable.SlidingTabLayout_tl_bar_color, 0);
        a.recycle();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /**
     * Null titles take the pager adapter's page titles.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        // Detaches from any earlier pager so it stops moving these tabs. vp itself must not be
        // null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        this.titles = titles;
        vp.addOnPageChangeListener(this);
        // Taken before the rebuild so notifyDataSetChanged can clamp it against the new tab count.
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Tabs without a pager.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // An explicit title array wins over the pager adapter; with neither, no tabs are made.
        int count = titles != null ? titles.length : adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab);
        }
        // Clamps into the new range. With no tabs, min gives -1 and max lifts it to 0, which
        // onDraw tolerates because getChildAt then returns null.
        currentTab = Math.max(0, Math.min(currentTab, count - 1));
        updateTabStyles();
    }

    private void onTabClick(int position) {
        // Tapping the tab already shown only reports a reselect and changes nothing.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    protected void updateTabStyles() {
        if (tabBarColor != 0) {
            setBackgroundColor(tabBarColor);
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = getTitleView(i);
            // Equal spacing gives each tab zero width and weight 1 so the tabs share the row
            // evenly; otherwise each tab wraps its text.
            tab.setLayoutParams(tabSpaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == currentTab ? textColor : textUnselectColor);
            // && binds tighter than ||, so alwaysBold makes every tab bold and textBold makes only
            // the current one bold.
            tab.setTypeface(Typeface.DEFAULT, alwaysBold || textBold && i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        currentOffset = 0;
        // Moves the pager only when it shows another page; the pager's own onPageSelected callback
        // also repeats this state update.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
        scrollToCurrentTab();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setAlwaysBold(boolean alwaysBold) {
        this.alwaysBold = alwaysBold;
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTabPadding(float padding) {
        // Takes dp, unlike the tl_tab_padding attribute, which arrives already in pixels.
        tabPadding = dp(padding);
        updateTabStyles();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centers the current tab, shifted by the paging fraction of its width. In a 360 px
            // view, a 100 px tab at left 400 with offset 0 scrolls to 400 - 130 = 270. Targets
            // below zero are held at 0.
            int offset = (int) (currentOffset * tab.getWidth());
            smoothScrollTo(Math.max(0, tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the page on the left and positionOffset is the fraction
        // toward the next page, so only the indicator and the scroll move here. Colors are
        // restyled in onPageSelected.
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getTabCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // Dividers sit on the right edge of every tab but the last and span the middle half of the
        // height.
        if (dividerWidth > 0) {
            paint.setColor(dividerColor);
            paint.setStrokeWidth(dividerWidth);
            for (int i = 0; i < count - 1; i++) {
                float x = tabsContainer.getChildAt(i).getRight();
                canvas.drawLine(x, height / 4f, x, height * 3 / 4f, paint);
            }
        }
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        View current = tabsContainer.getChildAt(currentTab);
        if (current == null || indicatorHeight <= 0) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Interpolates both edges toward the next tab: a current tab at 0-100 and a next tab at
        // 100-180, at offset 0.5, give 50-140.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // A fixed width keeps the interpolated center: 50-140 with width 40 becomes 75-115.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        paint.setColor(indicatorColor);
        indicatorRect.set(left, height - indicatorHeight, right, height);
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, paint);
    }
}
