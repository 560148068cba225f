/*
 * Supplies the four-page pager for the "us" market of the monitor screen; the base class reads the
 * market code, the tab titles and the FragmentPagerAdapter built here. Each page fragment is
 * created the first time it is requested, given a bundle carrying the market code, and cached in a
 * field so that later requests return the same instance. Position 0, and any position other than 1
 * to 3, maps to the "all" page.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public class MonitorUsFrag extends MonitorMarketBaseFrag {
    private MonitorNewStockFrag newStockFrag;
    private MonitorIndustryFrag industryFrag;
    private MonitorIndexFrag indexFrag;
    private MonitorAllFrag allFrag;

    @Override
    protected String getMarketCode() {
        return "us";
    }

    @Override
    protected void initPagerAdapter() {
        // The adapter reads and writes the enclosing fragment's cached fields, so each page is
        // built once per MonitorUsFrag instance. A fresh bundle is made on every getItem call but
        // is only used when a page is first created.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("market", getMarketCode());
                switch (position) {
                    case 1: {
                        if (null == newStockFrag) {
                            newStockFrag = new MonitorNewStockFrag();
                            newStockFrag.initialization(bundle);
                        }
                        return newStockFrag;
                    }
                    case 2:
                        if (null == industryFrag) {
                            industryFrag = new MonitorIndustryFrag();
                            industryFrag.initialization(bundle);
                        }
                        return industryFrag;
                    case 3:
                        if (null == indexFrag) {
                            indexFrag = new MonitorIndexFrag();
                            indexFrag.initialization(bundle);
                        }
                        return indexFrag;
                    // Covers position 0 and any index other than 1 to 3; the code then leaves the
                    // switch and returns allFrag below.
                    default:
                        if (null == allFrag) {
                            allFrag = new MonitorAllFrag();
                            allFrag.initialization(bundle);
                        }
                }
                return allFrag;
            }

            @Override
            public int getCount() {
                // Four pages, at positions 0 to 3, matching the cases of getItem above.
                return 4;
            }
        };
    }

    @Override
    public String[] getTabTitles() {
        return ResUtils.getStringArray(R.array.monitor_main_sub_tabs);
    }
}
