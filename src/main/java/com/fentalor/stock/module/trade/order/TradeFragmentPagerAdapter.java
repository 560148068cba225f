package com.fentalor.stock.module.trade.order;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yx.basic.base.BaseFragment;

import java.util.List;

/**
 * Item ids come from each fragment's hashCode, so fragments with equal hash codes would share an
 * id.
 */
public class TradeFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<BaseFragment> fragments;

    private FragmentManager fragmentManager;

    private SparseArray<String> itemPositions;
    private SparseArray<String> lastItemPositions;

    public TradeFragmentPagerAdapter(FragmentManager fm,
                                     List<BaseFragment> fragments,
                                     List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.fragmentManager = fm;
        itemPositions = new SparseArray<>();
        lastItemPositions = new SparseArray<>();
        refreshPositions();
        refreshLastPositions();
    }


    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    /**
     * 更新last position的映射
     */
    private void refreshLastPositions() {
        lastItemPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId widens the int hash to long and intValue narrows it back without loss, so
            // the keys equal object.hashCode() in getItemPosition.
            lastItemPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    /**
     * 生成位置映射
     */
    private void refreshPositions() {
        itemPositions.clear();
        for (int i = 0; i < fragments.size(); i++) {
            itemPositions.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public void notifyDataSetChanged() {
        refreshPositions();
        super.notifyDataSetChanged();
        refreshLastPositions();
    }

    /**
     * Fragments missing from the last mapping return POSITION_NONE, so the pager drops them. A
     * fragment found in both maps stays unchanged only if its stored position string is the same.
     * The current map is refreshed before each data set change and the last map after it.
     */
    @Override
    public int getItemPosition(Object object) {
        int hashCode = object.hashCode();
        String oldPositionStr = lastItemPositions.get(hashCode);//使用last列表映射获取实际存储的位置
        if (oldPositionStr == null) {
            return POSITION_NONE;
        } else {
            int itemSize = itemPositions.size();
            for (int i = 0; i < itemSize; i++) {
                int key = itemPositions.keyAt(i);
                if (key == hashCode) {
                    String ns = itemPositions.get(key);
                    if (oldPositionStr.equals(ns)) return POSITION_UNCHANGED;
                    else return POSITION_NONE;
                }
            }
            // Known in the last mapping but absent from the current one has been removed.
            return POSITION_NONE;
        }

    }
}
