/*
 * Monitor screen for market "hs" with three child tabs: all, industry and index, titled from
 * monitor_hs_tabs. getItem creates each child once, with a bundle carrying the market code, and
 * keeps it in a field so the pager gets the same instance back later. Unlike the hk screen, it
 * sets no empty view and runs no permission check.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public class MonitorHsFrag extends MonitorMarketBaseFrag {

    private MonitorAllFrag allFrag;
    private MonitorIndustryFrag industryFrag;
    private MonitorIndexFrag indexFrag;

    @Override
    public String[] getTabTitles() {
        return ResUtils.getStringArray(R.array.monitor_hs_tabs);
    }

    @Override
    protected String getMarketCode() {
        return "hs";
    }

    @Override
    protected void initPagerAdapter()
    {
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                Bundle bundle = new Bundle();
                bundle.putString("market", getMarketCode());
                // Positions other than 1 and 2 fall through to case 0 and return the all tab.
                switch (position)
                {
                    default:
                    case 0:
                        if(allFrag == null){
                            allFrag = new MonitorAllFrag();
                            allFrag.initialization(bundle);
                        }
                        return allFrag;
                    case 1:
                        if(industryFrag == null){
                            industryFrag = new MonitorIndustryFrag();
                            industryFrag.initialization(bundle);
                        }
                        return industryFrag;
                    case 2:
                        if(indexFrag == null){
                            indexFrag = new MonitorIndexFrag();
                            indexFrag.initialization(bundle);
                        }
                        return indexFrag;
                }
            }

            @Override
            public int getCount()
            {
                // Three pages, matching the three cases above.
                return 3;
            }
        };
    }
}
