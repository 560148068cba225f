package com.fentalor.stock.module.quote.optional.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.module.quote.optional.OptIndexFragment;

import java.util.List;

public class OptIndexPagerAdapter extends FragmentPagerAdapter {
    private List<OptIndexFragment> fragments;

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // A null list counts as no pages.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        // Only positions below getCount are requested, so no bounds check is made here.
        return fragments.get(position);
    }

    protected OptIndexPagerAdapter() {
        super(null);
    }
}
