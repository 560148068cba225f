/*
 * Lists the editable watchlist groups as pages in a tab-driven ViewPager. Each reload copies the
 * groups from the stock manager and drops the non-editable ones, plus the first type-2 group when
 * the US market feature is off. It then builds a new adapter with the current stock id. The
 * starting tab is taken from the arguments only on the first load and reused on later reloads.
 * Watchlist-change events and visibility changes trigger a reload through needsReload, as in the
 * container fragment.
 */
package com.fentalor.stock.module.quote.optional;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockEditGroupAdapter;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;

import app.feature.FeatureType;
import com.trello.rxlifecycle4.android.FragmentEvent;
import app.quote.optional.OptionalStockHolder;
import app.quote.optional.StockGroup;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.util2.ValueUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OptStockEditContainerFragment extends BaseFragment {
    private OptStockEditGroupAdapter pagerAdapter;
    private List<StockGroup> groups = new ArrayList<>();
    private YxSlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String stockId;
    /**
     * A pager position, not a group id. It is set only on the first load and is -1 when the
     * requested group is not in the list.
     */
    private int currentGroupIndex;
    /**
     * The arguments are read only on the first load.
     */
    private boolean firstLoad = true;
    private boolean needsReload = true;

    /**
     * position is stored as "group_id" and later matched against group ids, not pager positions.
     */
    public static OptStockEditContainerFragment newInstance(String id, int position) {
        OptStockEditContainerFragment fragment = new OptStockEditContainerFragment();
        Bundle args = new Bundle();
        args.putString("stock_id", id);
        args.putInt("group_id", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        needsReload = true;
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.viewpager);
        // Subscribed in initBaseView and disposed at DESTROY. Events are handled on the main
        // thread.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, OptionalStockHolder.class, FragmentEvent.DESTROY)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<OptionalStockHolder>() {
                    @Override
                    public void onNext(OptionalStockHolder optionalStockHolder) {
                        if (isShowing()) {
                            needsReload = true;
                            reloadGroups();
                        } else {
                            needsReload = true;
                        }
                    }

                });
        // Does nothing if the fragment is not showing yet, leaving needsReload true so
        // onVisibleChange does the build.
        reloadGroups();
    }

    @Override
    protected void onVisibleChange(boolean isShow) {
        if (!isShowing()) return;
        if (needsReload || viewPager.getChildCount() == 0) {
            reloadGroups();
        }
    }

    private void reloadGroups() {
        if (!isShowing()) return;
        groups.clear();
        needsReload = false;
        List<StockGroup> modifiableCopy = SingleManager.getOptStockManager().getGroups();
        // Without the US market feature, the first group of type 2 is dropped
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            Iterator<StockGroup> it = modifiableCopy.iterator();
            while (it.hasNext()) {
                if (it.next().getId() == 2) {
                    it.remove();
                    // Stops after the first match, so at most one type-2 group is removed.
                    break;
                }
            }
        }
        removeHiddenGroups(modifiableCopy);
        groups.addAll(modifiableCopy);
        // On the first reload stockId is read from the arguments before the adapter is built.
        if (firstLoad && null != getArguments()) {
            stockId = getArguments().getString("stock_id");
        }
        // The adapter receives the shared groups list and the stock id, which stays null when no
        // arguments were set.
        pagerAdapter = new OptStockEditGroupAdapter(getChildFragmentManager(), groups, stockId);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        restoreSelection();
    }

    // Groups 4, 5 and 9 cannot be edited here
    private void removeHiddenGroups(List<StockGroup> loadGroups) {
        Iterator<StockGroup> iterator = loadGroups.iterator();
        while (iterator.hasNext()) {
            StockGroup group = iterator.next();

            if (group.getId() == 4 ||
                    group.getId() == 5 ||
                    group.getId() == 9) {
                iterator.remove();
            }
        }
    }

    private void restoreSelection() {
        if (firstLoad) {
            firstLoad = false;
            Bundle args = getArguments();
            if (null != args) {
                // For example, a group_id of 4 gives -1, since group 4 has already been filtered
                // out.
                currentGroupIndex = findGroupIndex(args.getInt("group_id"));
                stockId = args.getString("stock_id");
            }
        }
        // Later reloads reuse the position chosen on the first load; nothing in this fragment
        // updates it on swipes.
        viewPager.setCurrentItem(currentGroupIndex);
        tabLayout.onPageSelected(currentGroupIndex);
    }

    /**
     * Linear search that returns the first position whose group id matches. It returns -1 for an
     * empty list or when no group matches.
     */
    public int findGroupIndex(int groupId) {
        if (ValueUtils.isNotEmpty(groups)) {
            for (int i = 0; i < groups.size(); i++) {
                if (groupId == groups.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_stock_edit_container;
    }
}
