/*
 * A SlidingTabLayout that marks only the current tab's title view as selected after every page
 * change, data reset or tab change. When it is hosted in MonitorElfActivity, a page change also
 * fetches the market page at that position from the outer pager. If the activity's TextHolder text
 * equals one of that page's sub-tab titles, the page's own tab layout is switched to that title
 * 200 ms later.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.monitor.api.bean.TextHolder;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMainFrag;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMarketBaseFrag;

import java.util.Arrays;
import java.util.List;

public class MonitorSlidingTabLayout extends SlidingTabLayout {

    public MonitorSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageSelected(final int position) {
        Context context = getContext();
        if (context instanceof MonitorElfActivity) {
            final MonitorElfActivity activity = (MonitorElfActivity) getContext();
            // The outer pager is found as the first fragment in the activity's fragment manager,
            // and only if that fragment is a MonitorMainFrag.
            List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
            Fragment firstFragment = fragmentList.get(0);
            if (firstFragment instanceof MonitorMainFrag) {
                FragmentPagerAdapter pagerAdapter = ((MonitorMainFrag) firstFragment).pagerAdapter;
                if (null != pagerAdapter) {
                    // getItem is called directly, so the page used is whatever the adapter returns
                    // for this position.
                    Fragment fragment = pagerAdapter.getItem(position);
                    if (fragment instanceof MonitorMarketBaseFrag) {
                        MonitorMarketBaseFrag frag = (MonitorMarketBaseFrag) fragment;
                        final List<String> list = Arrays.asList(frag.getTabTitles());
                        final TextHolder monitorBean = activity.getTextHolder();
                        // The text must be non-empty and exactly equal to one of the titles,
                        // because List.contains compares with equals.
                        if (null != monitorBean && !TextUtils.isEmpty(monitorBean.getText()) && list.contains(monitorBean.getText())) {
                            // The posted runnable runs after this method returns, so the sync
                            // comes after the library's selection and the title update below.
                            postDelayed(() -> {
                                syncTab(fragment, list, monitorBean);
                            }, 200);
                        }
                    }
                }
            }
        }
        // super runs first so that updateTabSelection applies the selected state after the library
        // has updated its tabs.
        super.onPageSelected(position);
        updateTabSelection(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTabSelection(getCurrentTab());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        updateTabSelection(currentTab);
    }

    /**
     * Loops over every tab so that only the given position is selected; an out-of-range position
     * such as -1 leaves all of them unselected.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); ++i) {
            TextView tv_tab_title = getTitleView(i);
            if (i == position) {
                tv_tab_title.setSelected(true);
            } else {
                tv_tab_title.setSelected(false);
            }
        }
    }

    /**
     * Uses the values captured when the runnable was posted; if the page's tabLayout is still
     * null, nothing changes. indexOf picks the first match, so with titles [A, B, C] and the text
     * "B" it selects tab 1.
     */
    private static void syncTab(Fragment fragment, List<String> list, TextHolder monitorBean) {
        MonitorMarketBaseFrag marketBaseFrag = (MonitorMarketBaseFrag) fragment;
        if (null != marketBaseFrag.tabLayout) {
            MonitorSlidingTabLayout tabLayout = marketBaseFrag.tabLayout;
            int currIndex = list.indexOf(monitorBean.getText());
            tabLayout.setCurrentTab(currIndex);
        }
    }
}
