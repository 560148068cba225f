/*
 * An abstract pager adapter, built with a null argument to its base, that reports pageCount as its
 * page count.
 */
package com.fentalor.stock.module.trade.hold.adapter;

import com.fentalor.stock.views.adapter.NoStorePageAdapter;

public abstract class TitleFragmentViewPager extends NoStorePageAdapter {
    private int pageCount;

    @Override
    public int getCount() {
        return pageCount;
    }

    protected TitleFragmentViewPager() {
        super(null);
    }
}
