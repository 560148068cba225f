/*
 * Pages the watchlist groups, choosing each page's fragment by group id: id 4 gets the holdings
 * fragment, id 5 the recent-trade fragment, and every other id the general stock fragment. Each
 * fragment receives the group's id and name. getItemPosition forces all pages to rebuild on
 * notifyDataSetChanged, and getItemId ties fragments to group ids. getGroupPosition and
 * getGroupType translate between pager positions and group ids.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.OptStockFragment;
import com.fentalor.stock.module.quote.optional.OptStockHoldFragment;
import com.fentalor.stock.module.quote.optional.RecentStockFragment;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;

import java.util.List;

import app.feature.FeatureType;

import app.util2.ValueUtils;

import app.quote.optional.StockGroup;

public class OptStockGroupAdapter extends FragmentPagerAdapter {

    private List<StockGroup> groups;

    public OptStockGroupAdapter(FragmentManager fm, List<StockGroup> groups) {
        super(fm);
        this.groups = groups;
    }

    /**
     * A linear scan that returns the first position whose group id equals type. It returns -1 when
     * no group matches or the list is null or empty.
     */
    public int getGroupPosition(int type) {
        if (ValueUtils.isNotEmpty(groups)) {
            for (int i = 0; i < groups.size(); i++) {
                if (type == groups.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Any id other than 4 or 5 falls through to the general fragment.
        if (groups.get(position).getId() == 4) {
            return OptStockHoldFragment.newInstance(groups.get(position).getId(), groups.get(position).getName());
        } else if (groups.get(position).getId() == 5) {
            return RecentStockFragment.newInstance(groups.get(position).getId(), groups.get(position).getName());
        }
        return OptStockFragment.newInstance(groups.get(position).getId(), groups.get(position).getName());
    }

    /**
     * Throws if pos is out of range or groups is null.
     */
    public int getGroupType(int pos) {
        return groups.get(pos).getId();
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
                // The id 3 title depends on the OPTIONAL_CN feature: supported gives hs_stock,
                // otherwise a_gu.
                if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN)) {
                    return ResUtils.getString(R.string.hs_stock);
                } else {
                    return ResUtils.getString(R.string.a_gu);
                }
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
        // Covers ids without a fixed title, such as 7 and any id above 9.
        return stockGroup.getName();
    }

}
