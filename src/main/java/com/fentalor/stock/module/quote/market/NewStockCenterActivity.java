/*
 * Opens the IPO center on a chosen tab and builds its pager once, on the first onResume. The
 * pull-to-refresh gesture reaches refreshCurrentFragment, which looks up the page at the pager's
 * current position and refreshes it if it is Refreshable. Either load callback from that page ends
 * the spinner. The pager adapter keeps its list pointed at the fragments the FragmentManager
 * actually attaches, so the refresh reaches the live page even after a restore.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityNewStockCenterBinding;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.BaseBindActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.UrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import refresh.Refreshable;

import message.MessageReadManager;

import app.util2.UIUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hosts four IPO pages. Pull-to-refresh is forwarded to the current page, and the pages report the
 * end of a load back through IPOLoadCallback.
 */
public class NewStockCenterActivity extends BaseBindActivity<ActivityNewStockCenterBinding> implements OnRefreshListener, IPOLoadCallback {
    private Drawable arrowDropDown = ResUtils.getScaledDrawable(BaseApplication.getInstance(), R.drawable.ic_arrow_drop_down_normal, UIUtil.dpToPx(15.0F), UIUtil.dpToPx(15.0F));
    private Drawable filterArrow = ResUtils.getScaledDrawable(BaseApplication.getInstance(), R.drawable.ic_rank_filter_arrow, UIUtil.dpToPx(15.0F), UIUtil.dpToPx(15.0F));
    private CenterPagerAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * Starting page index from the intent; 1 when absent.
     */
    private int defaultIndex;
    /**
     * When true, updateTabTitle shifts indexes above 0 by one.
     */
    private boolean hasExtraTab = false;

    public static void startWithIndex(Context context, int index) {
        Intent intent = new Intent(context, NewStockCenterActivity.class);
        intent.putExtra("defaultIndex", index);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // Opens on index 1, which is SubscribeFragment in the adapter's order.
        startWithIndex(context, 1);
    }

    private void refreshCurrentFragment() {
        // pagerAdapter.getItem returns the stored instance, which instantiateItem keeps in step
        // with the attached fragment, so this refreshes the page on screen.
        int index = mViewBinding.viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getItem(index);
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refresh();
        }
    }

    @Override
    public void onLoadSucceeded() {
        // Success and failure both only stop the pull-to-refresh animation; any error display is
        // up to the page.
        mViewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFailed() {
        mViewBinding.refreshLayout.finishRefresh();
    }

    /**
     * Renames one tab in both tabTitles and the tab view. With hasExtraTab set, index 2 maps to
     * tab 3 while index 0 stays 0. An index at or past the tab count is ignored.
     */
    public void updateTabTitle(int index, String title) {
        if (hasExtraTab && index > 0) {
            index = index + 1;
        }
        if (mViewBinding.newsTab != null
                && index < mViewBinding.newsTab.getTabCount()) {
            tabTitles.set(index, title);
            mViewBinding.newsTab.getTitleView(index).setText(title);
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        findViewById(R.id.subscribe_record_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.startWithTitleAndUrl(NewStockCenterActivity.this, "",
                        UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-record?exchangeType=%s",
                                "hk")));
            }
        });
        findViewById(R.id.ipo_calender_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.startWithTitleAndUrl(NewStockCenterActivity.this, "",
                        UrlUtils.buildMainUrl(String.format("/webapp/hz-stock/new-stock-calendar.html")));
            }
        });
        // Load-more is off at this level; the pull-down gesture is routed to onRefresh.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(this);
        // A limit of 4 covers all four pages, so no page is destroyed while switching.
        mViewBinding.viewPager.setOffscreenPageLimit(4);
        mViewBinding.viewPager.setScroll(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onResume builds the pager, which then selects this index.
        defaultIndex = getIntent().getIntExtra("defaultIndex", 1);
        // Opening the center marks messages of type msg_ipo_ as read.
        MessageReadManager.getDefault().markTypeRead("msg_ipo_");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshContent) {
        refreshCurrentFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check builds the pager only on the first resume, so returning to the screen
        // keeps the current page.
        if (pagerAdapter == null) {
            pagerAdapter = new CenterPagerAdapter(getSupportFragmentManager());
            mViewBinding.viewPager.setAdapter(pagerAdapter);
            String[] tabs = getResources().getStringArray(R.array.new_stock_center_tab);
            tabTitles = new ArrayList<>();
            Collections.addAll(tabTitles, tabs);
            // For environment type 3 the tabs get their own widths with a padding of 10 instead of
            // equal spacing.
            if (GlobalConfig.getEnvironmentType() == 3) {
                mViewBinding.newsTab.setTabSpaceEqual(false);
                mViewBinding.newsTab.setTabPadding(10.0F);
            }

            mViewBinding.newsTab.setViewPager(mViewBinding.viewPager, tabTitles.toArray(new String[0]));
            // Pager and tab strip are both set to defaultIndex so they agree.
            mViewBinding.viewPager.setCurrentItem(defaultIndex);
            mViewBinding.newsTab.setCurrentTab(defaultIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_center;
    }

    class CenterPagerAdapter extends FragmentPagerAdapter {
        /**
         * Starts with new page instances; instantiateItem then swaps in the fragments actually
         * attached.
         */
        private List<Fragment> fragments;

        public CenterPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            addFragments();
        }

        private void addFragments() {
            // Order fixes positions: 0 send table, 1 subscribe, 2 waiting list, 3 listed.
            fragments.add(new SendTableFragment());
            fragments.add(new SubscribeFragment());
            fragments.add(new WaitingListFragment());
            fragments.add(new ListedFragment());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The id is the page position, and FragmentPagerAdapter uses it to name the fragment
         * it stores.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment already in the FragmentManager under this
            // position's tag, for example after a restore, so the stored entry is replaced with
            // what was really attached.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // A stored fragment keeps its index; anything else is reported as POSITION_NONE, so
            // notifyDataSetChanged drops it.
            return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
        }
    }
}
