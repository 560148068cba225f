/*
 * Hosts two monitor sub-pages in a tabbed pager: position 1 shows holdings and every other
 * position shows the option list, and each page is created once and cached in a field. When the
 * host is a MonitorHostActivity, the pager jumps to the sub-tab that activity asks for. Each tab
 * title gets padding and a selector background. Selecting a tab forwards onTabReselected to the
 * page currently shown. On becoming visible, a level tip is shown when the "hk" quote permission
 * is below 2 and hidden otherwise.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.common.SingleManager;

import monitorhost.MonitorHostActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util2.UIUtil;

public class MonitorOptAndHoldFrag extends MonitorBaseFrag {

    /**
     * Bound to the empty view's container in initPagerAdapter, so tapping an empty list opens the
     * quotes page from the hosting activity.
     */
    private void onEmptyClick(View v) {
        StockUtils.openQuotesPage(mActivity);
    }

    /**
     * Filled lazily by the adapter, so repeated getItem calls hand back the same instance.
     */
    private MonitorHoldFrag holdFrag;
    private MonitorOptionFrag optionFrag;

    @Override
    public String[] getTabTitles() {
        return ResUtils.getStringArray(R.array.monitor_opt_hold_tabs);
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        if (mActivity instanceof MonitorHostActivity) {
            // Reads viewPager only after super.initBaseView has run, so the pager is already set
            // up when the sub-tab is applied.
            viewPager.setCurrentItem(((MonitorHostActivity) mActivity).getOptHoldSubTab());
        }
    }

    @Override
    protected void initTabLayout() {
        super.initTabLayout();

        for (int i = 0; i < tabTitles.length; i++) {
            TextView titleView = tabLayout.getTitleView(i);
            titleView.setPadding(UIUtil.dpToPx(17.0F), UIUtil.dpToPx(4.0F), UIUtil.dpToPx(17.0F), UIUtil.dpToPx(4.0F));
            titleView.setBackgroundResource(R.drawable.selector_bg_monitor_sub_page_title);
        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Uses the pager's current item rather than the position argument, so the notified
                // page is the one showing when the listener fires.
                int i = viewPager.getCurrentItem();
                MonitorSubBaseFrag baseFrag = (MonitorSubBaseFrag) pagerAdapter.getItem(i);
                baseFrag.onTabReselected();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // Permission levels 0 and 1 show the tip; 2 and above hide it.
            if (SingleManager.getUserInfo().getQuotePermission("hk") < 2) {
                levelTipStub.setVisibility(View.VISIBLE);
            } else {
                levelTipStub.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initPagerAdapter() {
        // Inflated with a null parent, so the root's XML layout params are not applied.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_monitor_empty, null);
        emptyView.findViewById(R.id.ll_empty).setOnClickListener(this::onEmptyClick);
        stateLayout.setEmptyView(emptyView);
        // 页面适配器.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only index 1 maps to holdings; since getCount is 2, index 0 is the option page.
                if (position == 1) {
                    if (holdFrag == null)
                        holdFrag = new MonitorHoldFrag();
                    return holdFrag;
                } else {
                    if (optionFrag == null)
                        optionFrag = new MonitorOptionFrag();
                    return optionFrag;
                }
            }


            @Override
            public int getCount() {
                return 2;
            }


        };
    }
}
