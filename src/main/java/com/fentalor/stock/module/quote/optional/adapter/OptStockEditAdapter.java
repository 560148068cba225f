/*
 * Feeds a pager with exactly two pages whose titles are loaded from the application context at
 * construction. Position 0 builds the stock edit container for the given group name and type.
 * Every other position gets a new group edit fragment. NoStorePageAdapter supplies the rest of the
 * paging behaviour.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.OptStockEditContainerFragment;
import com.fentalor.stock.module.quote.optional.OptStockGroupEditFragment;
import com.fentalor.stock.views.adapter.NoStorePageAdapter;
import com.yx.basic.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class OptStockEditAdapter extends NoStorePageAdapter {
    private List<String> titles = new ArrayList<>();
    private String groupName;
    private int groupType;

    public OptStockEditAdapter(FragmentManager fm,
                               String groupName, int groupType) {
        super(fm);
        this.groupName = groupName;
        this.groupType = groupType;
        loadTitles();
    }

    private void loadTitles() {
        Context context = BaseApplication.getInstance();
        titles.add(context.getString(R.string.stock_manager));
        titles.add(context.getString(R.string.group_manager));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Only two titles exist, so positions used in practice are 0 and 1.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = OptStockEditContainerFragment.newInstance(groupName, groupType);
                break;
            default:
                fragment = new OptStockGroupEditFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
