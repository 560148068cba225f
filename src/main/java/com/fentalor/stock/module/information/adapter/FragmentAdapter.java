/*
 * Pager adapter that serves a fixed list of fragments by position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and holds the others at
 * STARTED.
 */
package com.fentalor.stock.module.information.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing; getItem still reads the list directly.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
