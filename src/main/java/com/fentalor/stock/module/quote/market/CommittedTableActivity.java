/*
 * Deprecated subscription-table screen for the market given in the intent. It sets up a title bar
 * with a message icon and unread dot, a sortable header, and a divider-decorated list that binds
 * IpoDelivered rows. Refresh, load-more, state-layout reload and header sort changes all end in
 * loadData. Refresh paths first reset pageIndex to 1 and clear the no-more flag. Header changes
 * update sortField and filterEnabled before refreshing.
 */
package com.fentalor.stock.module.quote.market;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageCenter;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.ipo.response.IpoDelivered;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import message.MessageReadManager;

import app.util2.AppUtils2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 认购表
 */
@Deprecated
public class CommittedTableActivity extends BaseActivity implements OnRefreshListener,
    OnLoadMoreListener, LandTitleContainer.StateChangeListener {
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private TitleBar titleBar;
    private LandTitleContainer titleContainer;
    private String market;
    /**
     * Page counter that starts at 1; refreshData puts it back to 1.
     */
    private int pageIndex = 1;
    private SlimAdapter adapter;
    private List<IpoDelivered> deliveredList = new ArrayList<>();
    /**
     * Reset to "apply_date" when the header reports first state 0; other first states keep the
     * current value.
     */
    private String sortField = "apply_date";
    /**
     * Becomes false only when the header's second state is 2.
     */
    private boolean filterEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_committed_table;
    }

    private void refreshData() {
        // refreshLayout is assigned in initBaseView, so a call before that returns without
        // touching the page counter.
        if (refreshLayout == null) {
            return;
        }
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void loadData() {

    }

    private void reloadPage() {
        // Shows the loading view before refreshing, so a retry from the error view gives visible
        // feedback.
        stateLayout.showLoading();
        refreshData();
    }

    private void onMessageClick(View view) {
        // A logged-in user goes straight to the message center. Otherwise login is started with a
        // result callback, and the message center opens only on RESULT_OK, using the activity
        // handed to the callback.
        if (SingleManager.getUserInfo().isLogin()) {
            MessageCenterActivity.openMessageCenter(this);
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class),
                (activity, requestCode, resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    MessageCenterActivity.openMessageCenter(activity);
                }
            });
        }
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        // Attaches the unread-message dot to the right-hand title bar view.
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Runs before the market extra is checked, so it happens even when the activity then
        // finishes.
        MessageReadManager.getDefault().markTypeRead("msg_ecm_");
        market = getIntent().getStringExtra("market");
        // A missing or empty market closes the screen.
        if (TextUtils.isEmpty(market)) {
            finish();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleBar();
        titleContainer = (LandTitleContainer) findViewById(R.id.title_container);
        // Header starts in double-state mode with sort state (0, 1). The roc column is disabled
        // and its drawables removed, so it shows no sort arrow and cannot be tapped.
        titleContainer.setDoubleStatus(true);
        titleContainer.updateSortState(0, 1);
        titleContainer.initTags();
        TextView rocTv = titleContainer.findViewById(R.id.roc_tv);
        rocTv.setEnabled(false);
        rocTv.setCompoundDrawables(null, null, null, null);
        titleContainer.setChangeListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Adds a line_divider drawable between rows.
        recyclerView.addItemDecoration(
            new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.line_divider),true));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        stateLayout = (StateLayout) findViewById(R.id.layout_state);
        // The state layout's retry goes through reloadPage, which shows loading and then refreshes
        // from page 1.
        stateLayout.setOnReloadListener(this::reloadPage);

        (adapter = SlimAdapter.create()
            .register(R.layout.item_had_committed,
                IpoDelivered.class,
                new SlimInjector<IpoDelivered>() {
                    @Override
                    public void onInject(IpoDelivered data, SlimViewHolder<? extends SlimViewHolder> viewHolder) {
                        // Each text field passes through AppUtils2.orDash before it is set on the
                        // row.
                        viewHolder.text(R.id.name_tv, AppUtils2.orDash(data.getCompanyName()));
                        viewHolder.text(R.id.date_tv, AppUtils2.orDash(data.getPubDate()));
                        viewHolder.text(R.id.status_tv, AppUtils2.orDash(data.getStatusDesc()));
                        TextView bookTv = viewHolder.findViewById(R.id.tv_book);
                    }
                }).attachTo(recyclerView))
            .updateData(deliveredList);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshContent) {
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshContent) {
        refreshData();
    }

    @Override
    public void onStateChanged(int first, int second) {
        if (first == 0) {
            sortField = "apply_date";
        }
        filterEnabled = second != 2;
        TextView rocTv = titleContainer.findViewById(R.id.roc_tv);
        rocTv.setCompoundDrawables(null, null, null,null);
        refreshData();
    }
}
