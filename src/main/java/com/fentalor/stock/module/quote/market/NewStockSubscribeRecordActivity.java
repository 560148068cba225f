/*
 * Shows subscription records in two tabs, an HK web page at position 0 and a US list at position
 * 1, with a message-center shortcut in the title bar. onCreate clamps the intent's index and
 * initBaseView finds the views. onStart then builds the pager once and selects the clamped index.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fentalor.stock.R;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.HkSubscribeRecordWebFragment;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;

import app.message.MessageCenter;

import refresh.Refreshable;

@Deprecated
public class NewStockSubscribeRecordActivity extends BaseActivity {
    private SlidingTabLayout tabLayout;
    private ScrollViewPager viewPager;
    private TitleBar titleBar;
    private int defaultIndex;
    private SubscribeRecordPagerAdapter pagerAdapter;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, NewStockSubscribeRecordActivity.class);
        intent.putExtra("defaultIndex", index);
        context.startActivity(intent);
    }

    private void openMessageCenter(View view) {
        MessageCenterActivity.openMessageCenter(NewStockSubscribeRecordActivity.this);
    }

    /**
     * The title bar's right image opens the message center and carries the MessageCenter dot.
     */
    private void setupTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(v -> {
            openMessageCenter(v);
        });
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setupTitleBar();
        tabLayout = findViewById(R.id.news_tab);
        viewPager = findViewById(R.id.view_pager);
        // A limit of 2 is enough to keep both pages alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any index other than 1 becomes 0; for example, 5 or -1 opens the HK page, so the index
        // always names one of the two pages.
        defaultIndex = getIntent().getIntExtra("defaultIndex", 0);
        if (defaultIndex != 1) {
            defaultIndex = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Building inside the null check means later starts keep the existing pager and page.
        if (pagerAdapter == null) {
            pagerAdapter = new SubscribeRecordPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            String[] tabs = getResources().getStringArray(R.array.market_tab);
            tabLayout.setViewPager(viewPager, tabs);
            // 切换到某一个fragment的时候，主动刷新一次，使界面保持最新
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // getItem returns the instance cached by instantiateItem, not a fresh one.
                    Fragment fragment = pagerAdapter.getItem(position);
                    if (fragment instanceof Refreshable) {
                        ((Refreshable) fragment).refresh();
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Selects the clamped start page.
            viewPager.setCurrentItem(defaultIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_subscribe_record;
    }

    /**
     * Caches one instance per page. instantiateItem overwrites the cache with the fragment the
     * FragmentManager returns, which may be a restored one, so getItem and the tab listener reach
     * the attached page.
     */
    class SubscribeRecordPagerAdapter extends FragmentPagerAdapter {
        private HkSubscribeRecordWebFragment hkFragment;
        private UsSubscribeRecordFragment usFragment;

        public SubscribeRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof HkSubscribeRecordWebFragment) {
                hkFragment = (HkSubscribeRecordWebFragment) item;
            } else if (item instanceof UsSubscribeRecordFragment) {
                usFragment = (UsSubscribeRecordFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates each page lazily on first request. Positions other than 0 and 1 return null,
            // and getCount of 2 keeps the pager from asking for them.
            switch (position) {
                case 0:
                    if (hkFragment == null) {
                        hkFragment = new HkSubscribeRecordWebFragment();
                    }
                    return hkFragment;
                case 1:
                    if (usFragment == null) {
                        usFragment = new UsSubscribeRecordFragment();
                    }
                    return usFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
