/*
 * Fragment counterpart of the list base activity, without a title bar. Views are looked up from
 * the root passed to initBaseView, the same state helpers toggle load-more, and messages go out as
 * toasts through showToast.
 */
package com.fentalor.stock.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;

import app.ui.util.DialogHelper;

public class BaseRecyclerFragment extends BaseFragment {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected StateLayout stateLayout;
    protected View goHeadView;
    protected TextView notificationText;

    /**
     * Only showLoading enables load-more; this helper, showEmpty and showError all disable it.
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

    protected void setTitleRes(@StringRes int resId) {
        showToast(getString(resId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_recycler_view;
    }


    /**
     * Lookups use the given root rather than the activity, so they see only this fragment's
     * inflated layout; the fields stay null until this has run.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        stateLayout = view.findViewById(R.id.state_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        notificationText = view.findViewById(R.id.tv_notification);
        goHeadView = view.findViewById(R.id.go_head_iv);
    }

    /**
     * Error toasts are dropped while isShowing() is false; setTitleRes sends its text through here
     * as well.
     */
    protected void showToast(String content) {
        if (isShowing()) {
            DialogHelper.showErrorToastNow(content);
        }
    }
}
