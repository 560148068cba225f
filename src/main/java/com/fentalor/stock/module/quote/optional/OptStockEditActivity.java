/*
 * Hosts the watchlist group-editing pages in a ViewPager under a sliding tab strip, with a finish
 * button that closes the screen. start opens it with no extras. startWithStock passes a stock id
 * and a group id, which are handed to the adapter; a missing group id defaults to 0. The first
 * page is always shown first.
 */
package com.fentalor.stock.module.quote.optional;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockEditAdapter;
import com.fentalor.stock.views.skin.SkinSlidingTabLayout;
import com.yx.basic.base.BaseActivity;

public class OptStockEditActivity extends BaseActivity {
    private TextView finishText;

    private SkinSlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private OptStockEditAdapter adapter;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        finishText = findViewById(R.id.finish_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        finishText.setOnClickListener(this::onFinishClick);
        String stockId = getIntent().getStringExtra("stock_id");
        int groupId = getIntent().getIntExtra("group_id", 0);
        adapter = new OptStockEditAdapter(getSupportFragmentManager(), stockId, groupId);
        viewPager.setAdapter(adapter);
        // Keeps every page alive off-screen, so switching tabs never recreates an edit page.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Calls onPageSelected(0) directly, because setCurrentItem to the page already current
        // does not notify page-change listeners.
        tabLayout.onPageSelected(0);
    }

    private void onFinishClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optional_stock_group_manage;
    }

    /**
     * The group argument is stored under "group_id", the key that initBaseView reads.
     */
    public static void startWithStock(Activity activity, String stockId, String groupName, int group) {
        Intent i = new Intent(activity, OptStockEditActivity.class);
        i.putExtra("stock_id", stockId);
        i.putExtra("group_name", groupName);
        i.putExtra("group_id", group);
        activity.startActivity(i);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OptStockEditActivity.class));
    }
}
