/*
 * Holds the four market pages of the monitor screen in a view pager with a styled tab bar. On
 * start it opens the fourth page when either list from getStocks(4) or getStocks(0) has entries;
 * otherwise it opens the host activity's default tab. When the user switches market tab, it reads
 * the sub-tab title last recorded in the host activity. If the new page has a sub-tab with that
 * title, it selects that sub-tab there too.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.TextHolder;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import monitorhost.MonitorHostActivity;

import java.util.Arrays;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util2.UIUtil;

public class MonitorMainFrag extends MonitorBaseFrag {

    /**
     * Page instances that getItem creates on first use and instantiateItem overwrites, so getItem
     * and onTabSelect reach the fragments actually shown.
     */
    private MonitorHsFrag hsFragment;
    private MonitorHkFrag hkFragment;
    private MonitorUsFrag usFragment;
    private MonitorOptAndHoldFrag optAndHoldFragment;

    @Override
    public String[] getTabTitles() {
        return ResUtils.getStringArray(R.array.monitor_main_tabs);
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        List<Stock> optStocksList = SingleManager.getOptStockManager().getStocks(4);
        List<Stock> newStocksList = SingleManager.getOptStockManager().getStocks(0);
        // && binds tighter than ||, so this reads as: the first list is non-empty, or the second
        // list is non-empty.
        if (optStocksList != null
                && !optStocksList.isEmpty()
                || newStocksList != null && !newStocksList.isEmpty()
        ) {
            viewPager.setCurrentItem(3);
        } else {
            // The host's default tab is applied only when this fragment sits in
            // MonitorHostActivity; otherwise the pager keeps its starting page.
            if (this.mActivity instanceof MonitorHostActivity) {
                viewPager.setCurrentItem(((MonitorHostActivity) this.mActivity).getDefaultTab());
            }
        }
    }

    @Override
    protected void initTabLayout() {
        super.initTabLayout();
        // The tab bar gets a 9 dp bottom margin, grey unselected text, an accent-coloured
        // indicator 28 wide and 2 high, and a 1-high divider underline.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, UIUtil.dpToPx(9.0F));
        tabLayout.setTextUnselectColor(ResUtils.getColor(R.color.monitor_second_text_Color));
        tabLayout.setIndicatorColor(ResUtils.getColor(R.color.colorAccent));
        tabLayout.setIndicatorHeight(2F);
        tabLayout.setIndicatorWidth(28F);
        tabLayout.setUnderlineColor(ResUtils.getColor(R.color.dividerColor));
        tabLayout.setUnderlineHeight(1F);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The holder text is the sub-tab title last picked on a market page. Example:
                // after picking a title on one market page, switching to another market whose
                // titles include it selects the same sub-tab there.
                if (mActivity instanceof MonitorHostActivity) {
                    TextHolder holder = ((MonitorHostActivity) mActivity).getTextHolder();
                    if (holder != null && !TextUtils.isEmpty(holder.getText())) {
                        Fragment fragment = pagerAdapter.getItem(position);
                        if (fragment instanceof MonitorMarketBaseFrag) {
                            List<String> tabTitles = Arrays.asList(((MonitorMarketBaseFrag) fragment).getTabTitles());
                            if (tabTitles.contains(holder.getText())) {
                                // The selection is posted 200 ms later rather than made at once.
                                // selectTab skips a page whose tabLayout is still null and logs
                                // any exception instead of throwing.
                                viewPager.postDelayed(() -> selectTab(fragment, tabTitles, holder), 200L);
                            }
                        }
                    }


                }
            }

            @Override
            public void onTabReselect(int position) {

            }

            private void selectTab(Fragment fragment, List<String> tabTitles, TextHolder holder) {
                try {
                    if (((MonitorMarketBaseFrag) fragment).tabLayout != null) {
                        ((MonitorMarketBaseFrag) fragment).tabLayout.setCurrentTab(tabTitles.indexOf(holder.getText()));
                    }

                } catch (Exception e) {
                    AppLogger.logException(TAG, e);
                }
            }
        });
    }

    @Override
    protected void initPagerAdapter() {
        viewPager.setScroll(true);
        // Pages are kept in fields so getItem returns the same instance each time, and
        // instantiateItem stores pages restored by the fragment manager there too; onTabSelect
        // depends on this to reach the page actually shown. Position 0 and any unlisted position
        // give the hk page.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        if (usFragment == null) usFragment = new MonitorUsFrag();
                        return usFragment;
                    case 2:
                        if (hsFragment == null) hsFragment = new MonitorHsFrag();
                        return hsFragment;
                    case 3:
                        if (optAndHoldFragment == null) optAndHoldFragment = new MonitorOptAndHoldFrag();
                        return optAndHoldFragment;
                    default:
                        if (hkFragment == null) hkFragment = new MonitorHkFrag();
                        return hkFragment;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 1) usFragment = (MonitorUsFrag) fragment;
                else if (position == 2) hsFragment = (MonitorHsFrag) fragment;
                else if (position == 3) optAndHoldFragment = (MonitorOptAndHoldFrag) fragment;
                else hkFragment = (MonitorHkFrag) fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                // Must agree with the cases in getItem: positions 0 to 3, with 0 and any other
                // value giving hk.
                return 4;
            }
        };
    }

}
