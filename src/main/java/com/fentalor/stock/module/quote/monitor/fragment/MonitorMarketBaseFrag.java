/*
 * Base for the per-market pages, each with its own row of sub-tabs. It styles every sub-tab title,
 * records the chosen title in the host activity so MonitorMainFrag can reselect it on another
 * market, and tells the current sub-page that its tab was selected.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;

import monitorhost.MonitorHostActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util2.UIUtil;

public abstract class MonitorMarketBaseFrag extends MonitorBaseFrag {

    protected String marketCode;

    @Override
    protected void initTabLayout() {
        super.initTabLayout();
        // Each title gets 17 dp side and 4 dp vertical padding plus a selector background.
        for (int i = 0; i < tabTitles.length; i++) {
            TextView titleView = tabLayout.getTitleView(i);
            titleView.setPadding(UIUtil.dpToPx(17.0F), UIUtil.dpToPx(4.0F), UIUtil.dpToPx(17.0F), UIUtil.dpToPx(4.0F));
            titleView.setBackgroundResource(R.drawable.selector_bg_monitor_sub_page_title);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (mActivity instanceof MonitorHostActivity) {
                    if (tabTitles.length > position) {
                        ((MonitorHostActivity) mActivity).setHolderText(tabTitles[position]);
                    }
                }
                // Every page from pagerAdapter must be a MonitorSubBaseFrag, or this cast fails.
                int currentItem = viewPager.getCurrentItem();
                ((MonitorSubBaseFrag) pagerAdapter.getItem(currentItem)).onTabReselected();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // marketCode stays null until onCreate runs, so subclasses must not read it earlier.
        marketCode = getMarketCode();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
    }

    protected abstract String getMarketCode();
}
