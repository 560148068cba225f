// Stands in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served): tabs that
// follow a ViewPager; tapping a tab turns the pager, turning the pager moves the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends TabStrip implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<String> titles;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false);
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /**
     * The stub does not check the pager's adapter or the titles array, so a missing adapter just
     * gives no tabs, whereas the library throws IllegalStateException for a missing adapter or for
     * titles whose count differs from the page count.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        this.titles = titles == null ? null : new ArrayList<>(Arrays.asList(titles));
        vp.addOnPageChangeListener(this);
        currentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        List<String> list = titles;
        if (list == null) {
            list = new ArrayList<>();
            PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                list.add(title == null ? "" : title.toString());
            }
        }
        setTitles(list);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }

    /**
     * This is empty in the stub, so the indicator jumps only when a page is selected, whereas the
     * library's SlidingTabLayout moves it along with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position != currentTab) {
            currentTab = position;
            updateTabs();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
