/*
 * Monitor screen for market "hk" with four child tabs, each created with a bundle that carries the
 * market code. Child fragments are created lazily in getItem and cached in fields, so later calls
 * return the same instance. Each time the screen becomes visible it checks the user's quote
 * permission for the market and shows a guide empty view instead of the content when the level is
 * too low.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.MonitorHKMarketGuideView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;

public class MonitorHkFrag extends MonitorMarketBaseFrag {

    private MonitorAllFrag allFrag;
    private MonitorIndustryFrag industryFrag;
    private MonitorIndexFrag indexFrag;
    private MonitorNewStockFrag newStockFrag;

    @Override
    public String[] getTabTitles() {
        return ResUtils.getStringArray(R.array.monitor_main_sub_tabs);
    }

    @Override
    protected String getMarketCode() {
        return "hk";
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if(isVisible){
            int level = SingleManager.getUserInfo().getQuotePermission(getMarketCode());
            levelTipStub.setVisibility(View.GONE);
            if(level <= 1){
                stateLayout.showEmpty();
            }else
                stateLayout.showContent();
        }
    }

    @Override
    protected void initPagerAdapter()
    {
        // The empty view has its guide items filled before it is handed to the state layout, so it
        // is ready when onVisibleChange calls showEmpty.
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_monitor_account_empty, null);
        ((MonitorHKMarketGuideView) emptyView.findViewById(R.id.guide_view)).updateGuideItems();
        stateLayout.setEmptyView(emptyView);
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                // A fresh bundle is built on every call, but only the first call for each position
                // uses it, when the child is created.
                Bundle bundle = new Bundle();
                bundle.putString("market", getMarketCode());
                switch (position)
                {
                    // Any position outside 1 to 3 falls through to the all tab; the positions run
                    // all, new stock, industry, index.
                    default:
                    case 0:
                        if(allFrag == null){
                            allFrag = new MonitorAllFrag();
                            allFrag.initialization(bundle);
                        }
                        return allFrag;
                    case 1:
                        if(newStockFrag == null){
                            newStockFrag = new MonitorNewStockFrag();
                            newStockFrag.initialization(bundle);
                        }
                        return newStockFrag;
                    case 2:
                        if(industryFrag == null){
                            industryFrag = new MonitorIndustryFrag();
                            industryFrag.initialization(bundle);
                        }
                        return industryFrag;
                    case 3:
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
                return 4;
            }
        };
    }
}
