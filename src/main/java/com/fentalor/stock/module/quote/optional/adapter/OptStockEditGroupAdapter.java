/*
 * Pages one stock edit fragment per StockGroup, each built from the group's id and the shared
 * filter key. getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the pager
 * drop and rebuild all pages. getItemId returns the group id, so FragmentPagerAdapter tags each
 * fragment by group rather than by position. Fixed ids 0–6, 8 and 9 get localized titles, and any
 * other id falls back to the group's own name.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.OptStockEditFragment;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

import app.quote.optional.StockGroup;

public class OptStockEditGroupAdapter extends FragmentPagerAdapter {
    private List<StockGroup> groups;
    private String filterKey;

    public OptStockEditGroupAdapter(FragmentManager fm, List<StockGroup> groups, String filterKey) {
        super(fm);
        this.groups = groups;
        this.filterKey = filterKey;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Without this, a changed groups list could keep showing fragments built for the old
        // groups.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages. The other methods still assume groups is non-null and the
        // position is in range.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Fragment getItem(int position) {
        return OptStockEditFragment.newInstance(groups.get(position).getId(), filterKey);
    }

    @Override
    public long getItemId(int position) {
        return groups.get(position).getId();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        StockGroup stockGroup = groups.get(position);
        switch (stockGroup.getId()) {
            case 0:
                return ResUtils.getString(R.string.all);
            case 1:
                return ResUtils.getString(R.string.hk_stock);
            case 2:
                return ResUtils.getString(R.string.us_stock);
            case 3:
                return ResUtils.getString(R.string.hs_stock);
            case 4:
                return ResUtils.getString(R.string.hold);
            case 5:
                return ResUtils.getString(R.string.recent_trade);
            case 6:
                return ResUtils.getString(R.string.us_option);
            case 8:
                return ResUtils.getString(R.string.product_fund);
            case 9:
                return ResUtils.getString(R.string.strategy);
        }
        return stockGroup.getName();
    }
}
