/*
 * Pages a caller-supplied list of fragments, titling the pages income, balance and cash flow in
 * that order.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

public class FinanceAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FinanceAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles are fixed at three and indexed by position. Only positions 0 to 2 have a
        // title, and any higher position throws ArrayIndexOutOfBoundsException.
        String[] titles = new String[]{ResUtils.getString(R.string.finance_income), ResUtils.getString(R.string.finance_balance), ResUtils.getString(R.string.finance_cashflow)};
        return titles[position];
    }
}
