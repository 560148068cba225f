/*
 * Base activity for refreshable list screens. It supplies a shared layout and looks up the title
 * bar, refresh layout, list, state layout, notification text and go-to-top view once in
 * initBaseView, exposing them as protected fields for subclasses. The state helpers pair a
 * StateLayout call with the refresh footer, and network changes start or stop the title marquee.
 */
package com.fentalor.stock.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;

import app.listener.NetStateListener;

public class BaseRecyclerActivity extends BaseActivity implements NetStateListener {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected StateLayout stateLayout;
    protected TitleBar titleBar;

    protected TextView notificationText;
    protected View goHeadView;

    /**
     * Load-more stays off here and in showEmpty and showError; showLoading is the only helper that
     * turns it on.
     */
    protected void showContent() {
        stateLayout.showEmpty();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showEmpty() {
        stateLayout.showError();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showLoading() {
        stateLayout.showContent();
        refreshLayout.setEnableLoadMore(true);
    }

    protected void showError() {
        stateLayout.showTimeout();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    protected void setTitleRes(@StringRes int resId) {
        setTitleText(getString(resId));
    }

    /**
     * A subclass that returns a different layout must keep the same view IDs, because findViewById
     * returns null for any ID the layout lacks.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_recycler_view;
    }

    /**
     * The protected view fields stay null until this runs, after the base setup in super.
     */
    @Override
    protected void initBaseView() {
        super.initBaseView();
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        stateLayout = findViewById(R.id.state_view);
        notificationText = findViewById(R.id.tv_notification);
        goHeadView = findViewById(R.id.go_head_iv);
    }

    /**
     * The title marquee runs only while the network is connected.
     */
    @Override
    public void onNetStateChanged(boolean isConnected) {
        if (isConnected) {
            titleBar.startMarquee();
        } else {
            titleBar.stopMarquee();
        }
    }
}
