/*
 * Hosts the news section: a ViewPager of fragments linked to a sliding tab bar, a notice bar that
 * shows network state, and header buttons to close the page and open search. initBaseView picks
 * the pages and tab titles from GlobalConfig's environment type. Type 3 gets two pages, the
 * English titles and a toggle button; any other type gets four pages. The toggle flips the static
 * tabSwitchFlag and then tells each TabFragment page to scroll or refresh. The page-change
 * listener and the toggle both look up pages in the same fragments list by position.
 */
package com.fentalor.stock.module.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.information.adapter.FragmentAdapter;
import com.fentalor.stock.module.information.fragment.EcoCalendarFragment;
import com.fentalor.stock.module.information.fragment.OptionalNewsFragment;
import com.fentalor.stock.module.information.fragment.RecommendMainFragment;
import com.fentalor.stock.module.information.fragment.WeekNewsFragment;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.views.NotificationBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;

import kotlin.Unit;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.listener.NetStateListener;

import tab.TabFragment;

import app.util2.SafetyUtil;

import com.jakewharton.rxbinding4.view.RxView;

/**
 * 资讯主页面
 *
 */

public class InfoMainActivity extends BaseActivity implements NetStateListener {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager         viewPager;

    private NotificationBar noticeBar;

    /**
     * Built once in initBaseView, and its order is the page order. The adapter, the tab bar
     * titles, the page-change listener and updateFragmentsVisibility all index into it by
     * position.
     */
    private List<Fragment> fragments;
    private List<String>   tabTitles;

    /**
     * Static, so its 0/1 value is shared by every instance and outlives this activity; each new
     * instance reads it to set the toggle's selected state.
     */
    public static int tabSwitchFlag;

    private TextView rightLeftTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        // Type 3 leaves out the calendar and weekly pages. The title array below uses the same
        // condition, because titles pair with pages by index.
        if (GlobalConfig.getEnvironmentType() == 3) {
            fragments = Arrays.asList(new RecommendMainFragment()
                    , new OptionalNewsFragment());

        } else {
            fragments = Arrays.asList(new RecommendMainFragment()
                    , new OptionalNewsFragment(), new EcoCalendarFragment(), new WeekNewsFragment());
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every created page attached, so switching tabs
        // does not rebuild fragments. With four pages, up to four on each side are kept.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabTitles = Arrays.asList(GlobalConfig.getEnvironmentType() == 3 ? getResources()
                .getStringArray(R.array.tab_news_en) : getResources().getStringArray(R.array.tab_news));

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.news_tab);
        slidingTabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        noticeBar = (NotificationBar) findViewById(R.id.notice_bar);

        rightLeftTv = (TextView) findViewById(R.id.tv_right_left);
        // The toggle is shown only in environment type 3, the same case that has two pages.
        rightLeftTv.setVisibility(GlobalConfig.getEnvironmentType() == 3 ? View.VISIBLE : View.GONE);
        rightLeftTv.setSelected(tabSwitchFlag == 1);
        // throttleFirst accepts one click and drops any others within the next second, so rapid
        // taps flip the flag only once.
        RxView.clicks(rightLeftTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                // Toggles between 0 and 1: a flag of 0 becomes 1 and selects the button, and a
                // flag of 1 goes back to 0.
                if (tabSwitchFlag == 0) {
                    tabSwitchFlag = 1;
                } else {
                    tabSwitchFlag = 0;
                }
                rightLeftTv.setSelected(tabSwitchFlag == 1);

                updateFragmentsVisibility();
            }
        });


        findViewById(R.id.tv_left).setOnClickListener(v -> closePage(v));

        findViewById(R.id.tv_right).setOnClickListener(v -> openSearch(v));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Of all the pages, only the calendar page is notified when it becomes the
                // selected page.
                Fragment fragment = fragments.get(position);
                if (fragment instanceof EcoCalendarFragment){
                    ((EcoCalendarFragment)fragment).notifyPageStatusChange();
                }
            }
        });



    }


    private void closePage(View view) {
        finish();
    }

    private void openSearch(View view) {
        Intent searchIntent   = new Intent(this, SearchActivity.class);
        startActivity(searchIntent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the value that SafetyUtil returns for TAG at verbose level.
        AppLogger.logVerbose(TAG, SafetyUtil.getSafetyValue(TAG));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetStateChanged(boolean networkAvailable) {
        // false shows the network notice and true hides it. noticeBar is assigned in initBaseView.
        if (!networkAvailable) {
            noticeBar.showNetNotice();
        } else {
            noticeBar.hideNetNotice();
        }
    }

    /**
     * Goes over every page. The page on the current tab of the tab bar scrolls to the top, and
     * every other TabFragment page refreshes from the top; pages that are not TabFragment are
     * skipped.
     */
    private void updateFragmentsVisibility() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof TabFragment) {
                if (i == slidingTabLayout.getCurrentTab()) {
                    ((TabFragment) fragment).scrollToTop();
                } else {
                    ((TabFragment) fragment).refreshFromTop();
                }
            }
        }
    }

}
