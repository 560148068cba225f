/*
 * A horizontally scrolling tab strip that stays in step with a ViewPager. It builds one inflated
 * tab view per page title and decides whether the tabs share the screen width equally. It then
 * follows page-scroll callbacks to recolour titles, slide an indicator between tabs and keep the
 * active tab centred. setViewPager must be called before setCurrentTab, updateTabs or any tab
 * click, because they all read viewPager. setMarginEnd and setTextsize feed the equal-width
 * decision, so they only take effect on the next updateTabs.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util2.UIUtil;

public class FlyTabLayout2 extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private int indicatorColor;
    /**
     * Stored in pixels by the setters; a negative value (the constructor sets -1) means the
     * indicator spans the whole tab rather than a fixed width.
     */
    private float indicatorHeight;
    /**
     * In indicator style 2, a negative height is replaced during drawing by the view height minus
     * the top and bottom margins, and that value is kept.
     */
    private float indicatorWidth;
    private float indicatorCornerRadius;
    private float indicatorMarginLeft;
    private float indicatorMarginTop;
    private float indicatorMarginRight;
    private float indicatorMarginBottom;
    private boolean indicatorWidthEqualTitle;

    /**
     * Set from the titles list or the adapter count on each updateTabs, and equal to the number of
     * views in tabContainer after that.
     */
    private int tabCount;
    /**
     * 当前tab
     */
    private int currentTab;

    /**
     * Last position passed to scrollTo, so repeated page-scroll frames that land on the same spot
     * skip the call.
     */
    private int lastScrollX;
    /**
     * ViewPager
     */
    private ViewPager viewPager;
    /**
     * Title
     */
    private ArrayList<String> titles;
    /**
     * 标签布局，所有tab在这里面
     */
    private LinearLayout tabContainer;

    /**
     * indicator作用矩形
     */
    private Rect indicatorRect;
    /**
     * draw indicator矩形
     */
    private Rect indicatorDrawRect;
    /**
     * indicator
     */
    private GradientDrawable indicatorDrawable;
    /**
     * 绘制indicator
     */
    private Paint indicatorPaint;

    /**
     * Inset applied to each side of the plain indicator so that it matches the measured title text
     * instead of the whole tab.
     */
    private float indicatorOffsetX;

    private Path indicatorPath;

    private float tabPadding;

    /**
     * Extra padding added to each side of every title, set by setIsTabSpaceEqual when the tabs fit
     * the width but are not split equally.
     */
    private float tabHorizontalOffset;
    /**
     * 是否均分
     */
    private boolean tabSpaceEqual;
    /**
     * When positive, every tab gets this fixed pixel width, overriding the equal-space and
     * wrap-content choices in addTab.
     */
    private float tabWidth;

    /**
     * title文字大小
     */
    private float textSize;
    /**
     * 选中的字体颜色
     */
    private int textSelectColor;
    /**
     * 未选中的字体颜色
     */
    private int textUnselectColor;
    /**
     * 加粗
     * 0：一直取消加粗
     * 1：选中加粗
     * 2：一直加粗
     */
    private int textBold;
    /**
     * tab是否all caps
     */
    private boolean textAllCaps;
    /**
     * indicator样式
     * 0：普通
     * 1：三角形
     * 2：圆角矩形
     */
    private int indicatorStyle;
    /**
     * title绘制paint
     */
    private Paint titlePaint;

    /**
     * When true, a tab click switches pages without the ViewPager's scroll animation.
     */
    private boolean snapOnTabClick;

    private OnTabSelectListener tabSelectListener;

    private float dividerWidth;
    /**
     * Top and bottom inset of each divider line.
     */
    private float dividerPadding;
    private int dividerColor;

    private float underlineHeight;
    /**
     * 下划线位置，可以在顶部，也可以在底部
     */
    private int underlineGravity;
    private int underlineColor;

    private Paint dividerPaint;
    private Paint underlinePaint;
    /**
     * Fraction from 0 to 1 of the way the pager has scrolled from currentTab toward the next page,
     * as reported by onPageScrolled.
     */
    private float positionOffset;

    /**
     * indicator位置
     */
    private int indicatorGravity;

    /**
     * Pixels subtracted from the screen width before deciding how the tabs share the space.
     */
    private int marginEnd;
    private Context context;

    /**
     * Used only to measure title widths in setIsTabSpaceEqual, and kept at textSize by the
     * constructor and setTextsize.
     */
    private Paint textMeasurePaint;

    /**
     * 计算indicator位置
     */
    private void calcIndicatorRect() {
        // Builds two rects from the current tab, blended toward the next tab by positionOffset.
        // indicatorRect always covers the full blended tab bounds and is used for scrolling;
        // indicatorDrawRect is what onDraw paints.
        View currentTabView = tabContainer.getChildAt(this.currentTab);
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();
        //for mIndicatorWidthEqualTitle
        if (indicatorStyle == 0 && indicatorWidthEqualTitle) {      //仅在indicatorStyle = 普通indicator时有效
            TextView tab_title = currentTabView.findViewById(R.id.tv_tab_title);
            titlePaint.setTextSize(textSize);
            // Half of the space the title leaves over inside its tab; for example, a 200 px tab
            // with 120 px of text gives 40 px on each side.
            indicatorOffsetX = (currentTabView.getWidth() - titlePaint.measureText(tab_title.getText().toString())) / 2;
        }

        if (this.currentTab < tabCount - 1) {
            View nextTabView = tabContainer.getChildAt(this.currentTab + 1);
            float nextTabLeft = nextTabView.getLeft();
            float nextTabRight = nextTabView.getRight();
            // Linear blend toward the next tab. With the current tab at 0 to 100, the next at 100
            // to 250 and an offset of 0.4, the result is left 40 and right 160. The last tab has
            // no neighbour, so it is never blended.
            left = left + positionOffset * (nextTabLeft - left);
            right = right + positionOffset * (nextTabRight - right);

            //for mIndicatorWidthEqualTitle
            if (indicatorStyle == 0 && indicatorWidthEqualTitle) {
                TextView next_tab_title = nextTabView.findViewById(R.id.tv_tab_title);
                titlePaint.setTextSize(textSize);
                float nextTabIndicatorOffsetX = (nextTabView.getWidth() - titlePaint.measureText(next_tab_title.getText().toString())) / 2;
                indicatorOffsetX = indicatorOffsetX + positionOffset * (nextTabIndicatorOffsetX - indicatorOffsetX);
            }
        }

        indicatorDrawRect.left = (int) left;
        indicatorDrawRect.right = (int) right;

        //for mIndicatorWidthEqualTitle
        if (indicatorStyle == 0 && indicatorWidthEqualTitle) {
            // Shrinks the blended bounds by the blended title inset, so the line tracks the text
            // width while moving between tabs.
            indicatorDrawRect.left = (int) (left + indicatorOffsetX - 1);
            indicatorDrawRect.right = (int) (right - indicatorOffsetX - 1);
        }

        indicatorRect.left = (int) left;
        indicatorRect.right = (int) right;

        if (!(indicatorWidth < 0)) {   //indicatorWidth不小于0时，使用固定宽度的indicator
            // A fixed-width indicator is centred in its tab and then moved by half of each tab's
            // width. For example, a 100 px tab at 0 with a 40 px indicator starts at 30; with a
            // 150 px next tab and an offset of 0.5, it moves to 30 + 0.5 × (50 + 75), cast to 92,
            // with right at 132.
            float indicatorLeft = currentTabView.getLeft() + (currentTabView.getWidth() - indicatorWidth) / 2;
            if (this.currentTab < tabCount - 1) {
                View nextTab = tabContainer.getChildAt(this.currentTab + 1);
                indicatorLeft = indicatorLeft + positionOffset * (currentTabView.getWidth() / 2 + nextTab.getWidth() / 2);
            }
            indicatorDrawRect.left = (int) indicatorLeft;
            indicatorDrawRect.right = (int) (indicatorDrawRect.left + indicatorWidth);
        }
    }

    /**
     * 创建并添加tab
     */
    private void addTab(final int position, String title, View tabView) {
        // The title is only set when the inflated layout has a tv_tab_title view and the title is
        // not null.
        TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
        if (tv_tab_title != null) {
            if (title != null) {
                tv_tab_title.setText(title);
            }
        }

        tabView.setOnClickListener(v -> onTabClick(v));

        // With equal space each tab gets weight 1 and zero width, so the LinearLayout splits its
        // width evenly. Otherwise each tab wraps its content.
        LinearLayout.LayoutParams lp_tab = tabSpaceEqual ?
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        if (tabWidth > 0) {
            lp_tab = new LinearLayout.LayoutParams((int) tabWidth, LayoutParams.MATCH_PARENT);
        }
        // Inserted at position so that the child index matches the page index, which onTabClick
        // relies on through indexOfChild.
        tabContainer.addView(tabView, position, lp_tab);
    }


    /**
     * Reapplies colour, auto-size, padding, caps and fixed bold settings to every tab. Colour
     * follows currentTab, which is updated on every scroll frame, so this also runs on each scroll
     * frame.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabContainer.getChildAt(i);
            AutoSizeAppCompatTextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);

            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
                // The title shrinks in 1 px steps from textSize down to 60 % of it. For example,
                // 42 px text can shrink to 25 px.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_tab_title, (int) (textSize * 0.6), (int) (textSize), 1, TypedValue.COMPLEX_UNIT_PX);
                // Horizontal padding equals tabPadding plus the extra per-side offset worked out
                // by setIsTabSpaceEqual.
                tv_tab_title.setPadding((int) (tabPadding + tabHorizontalOffset), 0, (int) (tabPadding + tabHorizontalOffset), 0);
                if (textAllCaps) {
                    tv_tab_title.setText(tv_tab_title.getText().toString().toUpperCase());
                }

                // Bold mode 1 (bold only when selected) is left to updateTabSelection; this step
                // only forces modes 0 and 2.
                if (textBold == 0) {
                    tv_tab_title.getPaint().setFakeBoldText(false);
                } else if (textBold == 2) {
                    tv_tab_title.getPaint().setFakeBoldText(true);
                }

            }
        }
    }

    private void scrollToCurrentTab() {
        if (tabCount <= 0) {
            return;
        }
        // Guards against currentTab being outside the built tabs, for example after a restore with
        // a stale index.
        if (currentTab < 0 || currentTab >= tabContainer.getChildCount()) {
            return;
        }

        // The scroll target starts at the current tab's left edge and moves by the scrolled share
        // of its width.
        int offset = (int) (positionOffset * tabContainer.getChildAt(currentTab).getWidth());
        int newScrollX = tabContainer.getChildAt(currentTab).getLeft() + offset;
        // Only the first tab at rest keeps its raw left edge. Every other state moves the target
        // back by half the view width (less left padding) and forward by half the indicator span,
        // which centres the moving indicator in the view.
        if (currentTab > 0 || offset > 0) {
            //HorizontalScrollView移动到当前tab,并且居中
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            calcIndicatorRect();
            newScrollX += ((indicatorRect.right - indicatorRect.left) / 2);
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }


    /**
     * 选中tab更新
     */
    private void updateTabSelection(int position) {
        // Called on onPageSelected and on restore. It sets colours for all tabs, and when textBold
        // is 1 it makes only the selected title bold.
        for (int i = 0; i < tabCount; ++i) {
            View tabView = tabContainer.getChildAt(i);
            final boolean isSelect = i == position;

            TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(isSelect ? textSelectColor : textUnselectColor);
                if (textBold == 1) {
                    tv_tab_title.getPaint().setFakeBoldText(isSelect);
                }
            }
        }
    }


    /**
     * Decides the layout mode from the measured widths of the titles, each widened by tabPadding
     * on both sides. The titles list is used when it is non-null; otherwise the adapter's page
     * titles are used. With zero tabs, the float division gives infinity, the loop is skipped and
     * equal spacing is chosen.
     */
    private void setIsTabSpaceEqual(int tabCount) {
        int clWidth = (UIUtil.getScreenWidth(context) - marginEnd);
        float tabSpace = clWidth * 1.0f / tabCount;
        int tabSum = 0;

        //是否每个tab都不超过均分宽度
        boolean isAddAll = true;
        for (int i = 0; i < tabCount; i++) {
            final CharSequence pageTitle = titles == null ? viewPager.getAdapter().getPageTitle(i) : titles.get(i);
            tabSum = (int) (tabSum + (textMeasurePaint.measureText(pageTitle.toString()) + tabPadding * 2));

            //有大于tab的width
            if (isAddAll) {
                isAddAll = textMeasurePaint.measureText(pageTitle.toString()) + tabPadding * 2 <= tabSpace;
            }
        }
        // For example, with a width of 1080 and three tabs, each share is 360. Widened widths of
        // 160, 180 and 200 all fit, so the tabs are equal. With widths of 160, 180 and 460, the
        // total of 800 still fits but one tab exceeds 360, so the leftover 280 is spread as 280 /
        // 6 ≈ 46.7 px of extra padding on each side.
        if (clWidth >= tabSum) {
            //全部tab小于手机宽度，不滑动
            if (isAddAll) {
                tabSpaceEqual = true;
                //tab距离边距间隔
                tabHorizontalOffset = 0;
            } else {
                tabSpaceEqual = false;
                tabHorizontalOffset = (float) ((clWidth - tabSum) * 1.0 / (tabCount * 2));
            }
        } else {
            //全部tab大于手机宽度，可滑动
            tabSpaceEqual = false;
            tabHorizontalOffset = 0;
        }
    }


    /**
     * 点击响应事件
     */
    private void onTabClick(View v) {
        // The tab's index in the container is its page index, and -1 means the view is not one of
        // the tabs.
        int position = tabContainer.indexOfChild(v);
        if (position != -1) {
            // Clicking the page already shown reports a reselect and does not move the pager.
            if (viewPager.getCurrentItem() != position) {
                if (snapOnTabClick) {
                    viewPager.setCurrentItem(position, false);
                } else {
                    viewPager.setCurrentItem(position);
                }

                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelect(position);
                }
            } else {
                if (tabSelectListener != null) {
                    tabSelectListener.onTabReselect(position);
                }
            }
        }
    }


    /**
     * 更新标签
     */
    public void updateTabs() {
        //pageradapter  notify
        viewPager.getAdapter().notifyDataSetChanged();
        //need to remove all tab views from tabcontainer
        tabContainer.removeAllViews();
        // The container is emptied first so the rebuild never duplicates tabs. The count must be
        // known before setIsTabSpaceEqual, which has to run before addTab reads tabSpaceEqual and
        // before updateTabStyles reads tabHorizontalOffset.
        tabCount = (titles == null ? viewPager.getAdapter().getCount() : titles.size());

        setIsTabSpaceEqual(tabCount);

        View tabView;
        for (int i = 0; i < tabCount; i++) {
            // Each tab is a fresh inflation of layout_flyco_tab, which is expected to contain a
            // tv_tab_title view.
            tabView = View.inflate(context, R.layout.layout_flyco_tab, null);
            CharSequence title = (titles == null ? viewPager.getAdapter().getPageTitle(i) : titles.get(i));
            addTab(i, title.toString(), tabView);
        }

        updateTabStyles();
    }


    public int getCurrentTab() {
        return currentTab;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public float getDividerPadding() {
        return dividerPadding;
    }

    public float getDividerWidth() {
        return dividerWidth;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public float getIndicatorCornerRadius() {
        return indicatorCornerRadius;
    }

    public float getIndicatorHeight() {
        return indicatorHeight;
    }

    public float getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public float getIndicatorMarginLeft() {
        return indicatorMarginLeft;
    }

    public float getIndicatorMarginRight() {
        return indicatorMarginRight;
    }

    public float getIndicatorMarginTop() {
        return indicatorMarginTop;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public float getIndicatorWidth() {
        return indicatorWidth;
    }


    public int getTabCount() {
        return tabCount;
    }

    public float getTabPadding() {
        return tabPadding;
    }

    public float getTabWidth() {
        return tabWidth;
    }

    public int getTextBold() {
        return textBold;
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public int getTextUnselectColor() {
        return textUnselectColor;
    }

    public float getTextsize() {
        return textSize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public float getUnderlineHeight() {
        return underlineHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any tabs exist.
        if (isInEditMode() || tabCount <= 0) {
            return;
        }

        int height = getHeight();
        int paddingLeft = getPaddingLeft();

        //draw divider
        if (dividerWidth > 0) {
            dividerPaint.setStrokeWidth(dividerWidth);
            dividerPaint.setColor(dividerColor);
            // One vertical divider is drawn at the right edge of each tab except the last, shifted
            // by the left padding and inset by dividerPadding at the top and bottom.
            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabContainer.getChildAt(i);
                canvas.drawLine(paddingLeft + tab.getRight(), dividerPadding, paddingLeft + tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }

        //draw underline
        if (underlineHeight > 0) {
            underlinePaint.setColor(underlineColor);
            if (underlineGravity == Gravity.BOTTOM) {
                canvas.drawRect(paddingLeft, height - underlineHeight, tabContainer.getWidth() + paddingLeft, height, underlinePaint);
            } else {
                canvas.drawRect(paddingLeft, 0, tabContainer.getWidth() + paddingLeft, underlineHeight, underlinePaint);
            }
        }

        //draw indicator line

        calcIndicatorRect();

        if (indicatorStyle == 1) {         //绘制三角形Indicator
            if (indicatorHeight > 0) {
                indicatorPaint.setColor(indicatorColor);
                indicatorPath.reset();
                indicatorPath.moveTo(paddingLeft + indicatorDrawRect.left, height);
                // Draws an upward triangle: the base lies along the bottom edge across the draw
                // rect, and the apex is at its midpoint, indicatorHeight above the bottom.
                indicatorPath.lineTo(paddingLeft + indicatorDrawRect.left / 2 + indicatorDrawRect.right / 2, height - indicatorHeight);
                indicatorPath.lineTo(paddingLeft + indicatorDrawRect.right, height);
                indicatorPath.close();
                canvas.drawPath(indicatorPath, indicatorPaint);
            }
        } else if (indicatorStyle == 2) {     //绘制圆角矩形Indicator
            // The height computed here is written back to the field, so later draws keep it even
            // if the view height changes.
            if (indicatorHeight < 0) {
                indicatorHeight = height - indicatorMarginTop - indicatorMarginBottom;
            }
            if (indicatorHeight > 0) {
                // The corner radius is capped at half the height, which gives pill ends, and the
                // capped value is stored.
                if (indicatorCornerRadius < 0 || indicatorCornerRadius > indicatorHeight / 2) {
                    indicatorCornerRadius = indicatorHeight / 2;
                }
                indicatorDrawable.setColor(indicatorColor);
                indicatorDrawable.setBounds(paddingLeft + (int) indicatorMarginLeft + indicatorDrawRect.left, (int) indicatorMarginTop, (int) (paddingLeft + indicatorDrawRect.right - indicatorMarginRight), (int) (indicatorMarginTop + indicatorHeight));
                indicatorDrawable.setCornerRadius(indicatorCornerRadius);
                indicatorDrawable.draw(canvas);
            }
        } else {                                     //绘制默认样式的Indicator
            if (indicatorHeight > 0) {
                indicatorDrawable.setColor(indicatorColor);
                // The plain bar sits on the bottom edge, raised by indicatorMarginBottom; any
                // other gravity puts it at the top, lowered by indicatorMarginTop.
                if (indicatorGravity == Gravity.BOTTOM) {
                    indicatorDrawable.setBounds(paddingLeft + indicatorDrawRect.left + (int) indicatorMarginLeft, height - (int) (indicatorHeight) - (int) indicatorMarginBottom, paddingLeft + indicatorDrawRect.right - (int) indicatorMarginRight, height - (int) indicatorMarginBottom);
                } else {
                    indicatorDrawable.setBounds(paddingLeft + indicatorDrawRect.left + (int) indicatorMarginLeft, (int) indicatorMarginTop, paddingLeft + indicatorDrawRect.right - (int) indicatorMarginRight, (int) indicatorHeight + (int) indicatorMarginTop);
                }
                indicatorDrawable.setCornerRadius(indicatorCornerRadius);
                indicatorDrawable.draw(canvas);
            }
        }


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Adds up the measured widths of the tabs, but only for a debug log next to this view's
        // own measured width; layout is not affected.
        int measuredWidth = 0;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View childAt = tabContainer.getChildAt(i);
            measuredWidth += childAt.getMeasuredWidth();
        }
        AppLogger.logDebug("MeasuredWidth", "  " + measuredWidth + "   " + getMeasuredWidth());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the left page of the scroll pair, so currentTab is that page and
        // positionOffset is the share of the way to the next one.
        currentTab = position;
        this.positionOffset = positionOffset;

        scrollToCurrentTab();
        updateTabStyles();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selection colours and selected-only bold are applied here, once the pager settles on a
        // page.
        updateTabSelection(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Unwraps the Bundle from onSaveInstanceState. It re-selects and scrolls only for a
        // nonzero tab when tabs already exist, and the parent always receives its own saved state.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentTab = bundle.getInt("mCurrentTab");
            state = bundle.getParcelable("instanceState");
            if (currentTab != 0 && tabContainer.getChildCount() > 0) {
                updateTabSelection(currentTab);
                scrollToCurrentTab();
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", currentTab);
        return bundle;
    }

    /**
     * Also moves the ViewPager, so viewPager must already be set; the field is overwritten again
     * by the next onPageScrolled.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        viewPager.setCurrentItem(currentTab);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(float dividerPadding) {
        this.dividerPadding = UIUtil.dpToPx(dividerPadding);
        invalidate();
    }

    public void setDividerWidth(float dividerWidth) {
        this.dividerWidth = UIUtil.dpToPx(dividerWidth);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = UIUtil.dpToPx(indicatorCornerRadius);
        invalidate();
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = UIUtil.dpToPx(indicatorHeight);
        invalidate();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = UIUtil.dpToPx(indicatorWidth);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        invalidate();
    }

    /**
     * Read only by setIsTabSpaceEqual, so it must be set before setViewPager or updateTabs to have
     * any effect.
     */
    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }


    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setTabPadding(float tabPadding) {
        this.tabPadding = UIUtil.dpToPx(tabPadding);
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    public void setTabWidth(float tabWidth) {
        this.tabWidth = UIUtil.dpToPx(tabWidth);
        updateTabStyles();
    }


    public void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    /**
     * The value is converted from sp. The measuring paint is updated as well so the next
     * equal-space decision uses the new size.
     */
    public void setTextsize(float textSize) {
        this.textSize = UIUtil.spToPx(textSize);
        textMeasurePaint.setTextSize(this.textSize);
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineGravity(int underlineGravity) {
        this.underlineGravity = underlineGravity;
        invalidate();
    }

    public void setUnderlineHeight(float underlineHeight) {
        this.underlineHeight = UIUtil.dpToPx(underlineHeight);
        invalidate();
    }

    public void setViewPager(final ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;

        // The listener is removed before it is added, so calling this again with the same pager
        // never registers it twice.
        vp.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        // Resets to the first page before the tabs are rebuilt from the new adapter.
        setCurrentTab(0);
        updateTabs();
    }

    public FlyTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Makes the tab container stretch to at least the view width, which weighted equal-width
        // tabs need in order to fill the screen.
        setFillViewport(true);
        // A scroll view skips onDraw by default; this turns drawing on so dividers, the underline
        // and the indicator appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        addView(tabContainer);
        indicatorRect = new Rect();
        indicatorDrawRect = new Rect();
        indicatorDrawable = new GradientDrawable();
        indicatorPath = new Path();
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The defaults are a tab-wide indicator, a 2 dp bottom bar, a bottom underline, 10 dp of
        // tab padding and 14 sp text.
        indicatorWidth = -1;
        indicatorHeight = UIUtil.dpToPx(2);
        indicatorGravity = Gravity.BOTTOM;
        underlineGravity = Gravity.BOTTOM;
        tabPadding = UIUtil.dpToPx(10);
        textSize = UIUtil.spToPx(14);
        textMeasurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textMeasurePaint.setTextSize(textSize);
    }


}
