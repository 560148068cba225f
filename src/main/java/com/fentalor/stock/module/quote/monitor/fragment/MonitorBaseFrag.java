/*
 * Base for monitor screens that host tabbed child pages. initBaseView looks up the state layout,
 * tab layout and pager, then asks the subclass for titles and an adapter before wiring them
 * together. Subclasses must fill pagerAdapter in initPagerAdapter, because the pager and tabs are
 * set from that field right after. The level-tip stub fills its guide items only when it is
 * inflated.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.MonitorScrollViewPager;
import com.fentalor.stock.module.quote.monitor.view.MonitorSlidingTabLayout;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;

/**
 * 监控Frag
 */
public abstract class MonitorBaseFrag extends BaseFragment {

    protected MonitorScrollViewPager viewPager;
    protected String[] tabTitles;
    public MonitorSlidingTabLayout tabLayout;
    protected StateLayout stateLayout;
    public FragmentPagerAdapter pagerAdapter;
    protected ViewStub levelTipStub;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_base;
    }

    @Override
    protected void initBaseView(View baseView) {
        super.initBaseView(baseView);
        stateLayout = baseView.findViewById(R.id.state_layout);
        stateLayout.setStateStyle(StateLayout.StateStyle.LIGHT);
        // Starts by showing content; subclasses switch to other states, such as empty, later.
        stateLayout.showContent();
        levelTipStub = baseView.findViewById(R.id.stub_level_tip);
        levelTipStub.setOnInflateListener((stub, inflated) -> {
            HKMarketAccountGuideView guideView = inflated.findViewById(R.id.monitor_account_guide);
            guideView.updateGuideItems();
        });
        tabLayout = baseView.findViewById(R.id.monitor_tab);
        viewPager = baseView.findViewById(R.id.view_pager);
        viewPager.setScroll(false);
        tabTitles = getTabTitles();
        // Titles are read before initPagerAdapter runs, and the adapter must exist before
        // setAdapter below.
        initPagerAdapter();
        if(tabTitles == null || tabTitles.length <= 0 || pagerAdapter==null)
            mActivity.finish();
        // Keeps every tab page alive off screen, so switching tabs does not recreate them; for
        // example, three titles give a limit of 3.
        viewPager.setOffscreenPageLimit(getTabTitles().length);
        viewPager.setAdapter(pagerAdapter);
        //设置 SlidingTabLayout
        tabLayout.setViewPager(viewPager, tabTitles);
        initTabLayout();
    }

    abstract protected void initPagerAdapter();

    protected void initTabLayout(){

    }

    abstract public String[] getTabTitles();
}
