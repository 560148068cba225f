/*
 * Base fragment for one watchlist group. It reads the group name and id from the arguments, and
 * the market, sort order, sort type and change-rate flag from the shared RankSortSettings. It
 * registers as that object's listener until onDestroy. Menu callbacks do not touch the list; they
 * change fields and write them back with RankSortSettings.setAll, while the list and adapter
 * change in onSettingsChanged. initMenu, run from initBaseView, reads the fields that
 * getBundleData fills, and subclasses supply loadData.
 */
package com.fentalor.stock.module.quote.optional;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockAdapter;
import com.fentalor.stock.module.quote.optional.views.OptStockMenu;
import com.fentalor.stock.module.user.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.ui.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.optional.OptionalGroupDialog;
import app.optional.RankSortSettings;

import app.cyvino.OptionSortPopup;
import app.cyvino.QuoteOptionPopup;

import stock.sort.StockSorter;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 自选Fragment
 * 可同步自选排序
 */
public abstract class BaseOptStockFragment extends BaseFragment implements RankSortSettings.OnSettingsChangedListener {

    protected String groupName;
    public int groupId;
    protected OptStockMenu optStockMenu;
    protected ObservableEmitter<RealtimeStream> streamHolder;
    protected OptionalGroupDialog optStockBridge;
    protected QuoteOptionPopup optStockStore;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected OptStockAdapter adapter;
    protected List<Stock> stocks = new ArrayList<>();
    protected int selectedIndex = -1;
    protected OptionSortPopup sortPopup;

    protected int marketType;
    protected int sortOrder;
    protected int sortType;
    protected boolean showChangeRate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optional_stock;
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            groupName = arguments.getString("group_name");
            // getInt gives 0 when "group_id" is absent.
            groupId = arguments.getInt("group_id");
        }
        // Read each time the bundle is parsed, so the fragment starts from the current shared
        // settings and not from its own past values.
        marketType = RankSortSettings.getInstance().getRankLike();
        sortOrder = RankSortSettings.getInstance().getSortLike();
        sortType = RankSortSettings.getInstance().getRocRankLike();
        showChangeRate = RankSortSettings.getInstance().isShowChart();
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Paired with removeListener in onDestroy. Between the two, settings changes reach this
        // fragment even while it is hidden.
        RankSortSettings.getInstance().addListener(this);
        optStockMenu = view.findViewById(R.id.opt_stock_menu);
        initMenu();
    }

    @Override
    public void onSettingsChanged(int market, int order, int type, boolean showChart) {
        this.marketType = market;
        this.sortOrder = order;
        this.sortType = type;
        this.showChangeRate = showChart;
        // The menu always follows the new settings, but the adapter mode and list are only
        // refreshed while isShowing() is true.
        optStockMenu.updateSortState(market, order, type, showChart);
        if (isShowing()) {
            adapter.setQuoteMode(this.sortType, showChangeRate);
            refreshList();
        }
    }

    /**
     * Order 0 reloads through the subclass's loadData. Any other order sorts stocks in place with
     * StockSorter for the current market and group, then redraws the whole list.
     */
    protected void refreshList() {
        if (sortOrder == 0) {
            loadData();
        } else {
            StockSorter.sortStocks(stocks, sortOrder, marketType, groupId);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty hook that the menu's refresh action calls; subclasses override it.
     */
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RankSortSettings.getInstance().removeListener(this);
    }

    protected abstract void loadData();

    private void initMenu() {
        optStockMenu.updateSortState(marketType, sortOrder, sortType, showChangeRate);
        optStockMenu.setMenuCallback(new OptStockMenu.MenuCallback() {
            @Override
            public void onManage() {
                clearOptional();
            }

            @Override
            public void onManageGroups() {
                // Passes the same extras keys that getBundleData reads.
                startActivity(new Intent(getActivity(), OptStockListLandActivity.class)
                        .putExtra("group_name", groupName)
                        .putExtra("group_id", groupId));
            }

            @Override
            public void onEdit() {
                // A logged-out user gets a dialog whose login button runs launchLogin; the other
                // button has no action.
                if (!SingleManager.getUserInfo().isLogin()) {
                    DialogHelper.showTwoButtonDialog(getActivity(), "", mActivity.getString(R.string.pls_login)
                            , mActivity.getString(R.string.login), this::launchLogin, mActivity.getString(R.string.next_time)
                            , null, true);
                } else {
                    OptStockEditActivity.start(mActivity);
                }
            }

            private void launchLogin() {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                ((BaseActivity) mActivity).startActivityForResult(intent, this::onLoginResult);
            }

            // The editor opens only if the user is logged in when LoginActivity returns, whatever
            // the result code.
            private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (SingleManager.getUserInfo().isLogin()) {
                    OptStockEditActivity.start(mActivity);
                }
            }

            @Override
            public void onAdd() {
                // Cycles the order. A nonzero market first resets to market 0 with order 2, and
                // with market 0 the order goes 0 → 2 → 1 → 0. Example: market 3 with order 1
                // becomes market 0 with order 2, and the next tap gives order 1.
                if (marketType != 0) {
                    marketType = 0;
                    sortOrder = 2;
                    RankSortSettings.getInstance().setAll(marketType, sortOrder, sortType, showChangeRate);
                } else {
                    if (sortOrder == 0) {
                        sortOrder = 2;
                    } else if (sortOrder == 2) {
                        sortOrder = 1;
                    } else {
                        sortOrder = 0;
                    }
                    RankSortSettings.getInstance().setAll(marketType, sortOrder, sortType, showChangeRate);
                }
            }

            @Override
            public void onSort() {
                // Flips the change-rate flag and publishes it with the other settings unchanged.
                showChangeRate = !showChangeRate;
                RankSortSettings.getInstance().setAll(marketType, sortOrder, sortType, showChangeRate);
            }

            @Override
            public void onRefresh() {
                BaseOptStockFragment.this.onRefresh();
            }

            @Override
            public void onFilter() {
                showSortPopup();
            }
        });
        optStockMenu.setMGroupId(groupId);
    }

    protected void showSortPopup() {
        // The popup is created once, with the groupId of that moment, and reused.
        if (sortPopup == null) {
            sortPopup = new OptionSortPopup(mActivity, groupId);
            sortPopup.setCallback(this::applySort);
        }
        // With market 0 the popup selects sortType and 0; otherwise it selects market and order.
        if (marketType == 0) {
            sortPopup.setSelection(sortType, 0);
        } else {
            sortPopup.setSelection(marketType, sortOrder);
        }
        sortPopup.showAsDropDown(optStockMenu.getTvSortView(), 0, 0);
    }

    protected void dismissPopup() {
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
    }

    /**
     * The popup's first value is stored as sortType and passed to setAll as both market and type,
     * with the second value as the order.
     */
    private void applySort(int market, int order) {
        sortType = market;
        RankSortSettings.getInstance().setAll(market, order, market, showChangeRate);
    }

    private void clearOptional() {
        // Called by the menu's manage action; it resets the shared settings, not this fragment's
        // fields.
        RankSortSettings.getInstance().reset();
    }

    protected void syncSettings() {
        RankSortSettings.getInstance().cycleRocRankLike();
    }
}
