/*
 * Lets the user edit the stocks of one optional-stock group: select some or all, delete them, add
 * them to other groups, drag to reorder, or pin one to the top. The group id and an optional
 * preselected stock id come from the fragment arguments. reloadStocks copies the group's stocks
 * from the shared optional-stock manager into stockList, which the adapter displays directly. The
 * adapter reports selection changes through onSelectionChanged, which refreshes the buttons. The
 * arguments must be read before initViews builds the adapter and loads data, and the views must
 * exist before initListeners binds them.
 */
package com.fentalor.stock.module.quote.optional;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockManageAdapter;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import app.resource.ResourceLoader;
import app.optional.OptionalGroupDialog;
import app.ui.util.DialogHelper;
import app.feature.FeatureType;
import app.util2.ValueUtils;
import stock.sort.StockSorter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the adapter's StockManageListener, so selection changes and pin-to-top requests
 * from rows come back here.
 */
public class OptStockEditFragment extends BaseFragment implements OptStockManageAdapter.StockManageListener {
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private TextView selectAllTv;
    private TextView updateGroupTv;
    private TextView deleteTv;
    /**
     * Drag-and-drop manager that wraps the real adapter and turns long-press drags into reorder
     * events.
     */
    private RecyclerViewDragDropManager mDragTouchHelper;
    public int groupId;
    private String stockId;
    private OptStockManageAdapter adapter;
    /**
     * The adapter receives this same list instance, so every change here must be followed by a
     * notify call to show on screen.
     */
    private ArrayList<Stock> stockList = new ArrayList<>();
    /**
     * Wrapper from the drag manager; the RecyclerView holds this wrapper, not the raw adapter.
     */
    private RecyclerView.Adapter wrapperAdapter;

    private void initViews(View rootView) {
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        selectAllTv = rootView.findViewById(R.id.tv_all);
        mDragTouchHelper = new RecyclerViewDragDropManager();

        adapter = new OptStockManageAdapter(mActivity, stockList, this);
        // Dragging only works through the wrapped adapter, so the wrapper must be made before
        // setAdapter.
        wrapperAdapter = mDragTouchHelper.createWrappedAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceLoader.getDrawable2(mActivity, R.drawable.line_divider), true));
        // Attached only after the adapter and layout manager are set on the RecyclerView.
        mDragTouchHelper.attachRecyclerView(recyclerView);

        deleteTv = rootView.findViewById(R.id.delete);
        updateGroupTv = rootView.findViewById(R.id.tv_update_group);

        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CUSTOM)) {
            updateGroupTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the bottom bar
            // keeps its layout.
            updateGroupTv.setVisibility(View.INVISIBLE);
        }

        // A stock passed in through the arguments starts selected, and the buttons show a count of
        // 1.
        if (!ValueUtils.isEmpty(stockId)) {
            adapter.selectId(stockId);
            updateActionButtons(1);
        } else {
            updateActionButtons(0);
        }
        reloadStocks();
        // Stays 0 when no id matches, so the list keeps its top position.
        int currentIndex = 0;
        for (int i = 0; i < stockList.size(); i++) {
            if (TextUtils.equals(stockList.get(i).getId(), stockId)) {
                currentIndex = i;
                break;
            }
        }
        // No scroll is needed when the match is already the first row.
        if (currentIndex > 0) {
            recyclerView.scrollToPosition(currentIndex);
        }
    }

    private void updateActionButtons(int selectedCount) {
        // Select-all shows as checked only when every row is selected and there is at least one
        // row, e.g. 3 of 3 selected checks it, while 0 of 0 does not.
        selectAllTv.setSelected(selectedCount == adapter.getItemCount() && selectedCount > 0);
        deleteTv.setText(ResUtils.getFormattedString(R.string.optionalStockManager_deleteWithNumber, selectedCount));
        updateGroupTv.setText(ResUtils.getFormattedString(R.string.add_to_group_unit, selectedCount));
        deleteTv.setEnabled(selectedCount > 0);
        updateGroupTv.setEnabled(selectedCount > 0);
    }

    private static int compareStocks(Stock stock1, Stock stock2) {
        return StockSorter.compareByMarket(stock1, stock2);
    }

    /**
     * When sorting is enabled, any manual order is replaced by the market order from StockSorter.
     */
    private void sortStockListIfNeeded() {
        if (SingleManager.getOptStockManager().isSortEnabled()) {
            Collections.sort(stockList, (stockA, stockB) -> compareStocks(stockA, stockB));
        }
    }

    /**
     * The argument keys written here must match the ones read in initBaseView.
     */
    public static OptStockEditFragment newInstance(int groupId, String stockId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_stock_id", stockId);
        bundle.putInt("key_group_id", groupId);
        OptStockEditFragment fragment = new OptStockEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_stock_edit_group;
    }

    private void deleteAndReset() {
        deleteSelectedStocks();
        deleteTv.setText(R.string.optionalStockManager_delete);
        deleteTv.setEnabled(false);
        // Clears the adapter's selection after the selected stocks have been handled and the
        // delete button reset.
        adapter.clearSelection();
    }

    /**
     * Walks stockList in displayed order, keeps the stocks whose ids are selected, and stops once
     * it has as many as there are selected ids. The result is then reversed, e.g. rows A,B,C,D
     * with B and D selected give [B,D], returned as [D,B].
     */
    private List<Stock> getSelectedStocks() {
        List<Stock> selectedStocks = new ArrayList<>();

        for (Stock stock : stockList) {
            if (!adapter.getSelectedIds().contains(stock.getId())) {
                continue;
            }
            selectedStocks.add(stock);
            if (selectedStocks.size() >= adapter.getSelectedIds().size()) {
                break;
            }
        }

        Collections.reverse(selectedStocks);
        return selectedStocks;
    }

    /**
     * Only a successful login closes the hosting activity; cancel or failure leaves it open.
     */
    private static void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            activity.finish();
        }
    }

    /**
     * Empty handlers for the dialogs' secondary buttons, which need a callback.
     */
    private static void onNextTimeClick() {
    }

    private static void onCancelClick() {
    }

    private void onDeleteClick(View v) {
        // Groups with an id below 11 get a different confirmation text from the other groups.
        String dialogContent = groupId < 11 ? getString(R.string.tips_for_delete_stock_from_all_group) : getString(R.string.tip_for_delete_optional_stock);

        DialogHelper.showTwoButtonDialog(
                mActivity, "",
                dialogContent,
                getString(R.string.confirm),
                () -> deleteAndReset(),
                getString(R.string.cancel),
                () -> onCancelClick(),
                true
        );
    }

    /**
     * Rebuilds stockList from the manager on each call, so unsaved local edits are discarded. It
     * also re-sorts when sorting is enabled and toggles the empty view.
     */
    private void reloadStocks() {
        stockList.clear();
        List<Stock> stocks = SingleManager.getOptStockManager().getStocks(groupId);
        stockList.addAll(stocks);
        sortStockListIfNeeded();
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(stockList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private Stock findStockById(String stockId) {
        for (Stock stock : stockList) {
            // Ids are compared case-insensitively, so "aapl" and "AAPL" match.
            if (TextUtils.equals(stock.getId().toLowerCase(), stockId.toLowerCase())) {
                return stock;
            }
        }
        return null;
    }

    @SuppressLint("CheckResult")
    private void deleteSelectedStocks() {
        // Each selected id is looked up in the local list and, when found, handed to the manager
        // for this group and removed from stockList.
        for (String stockId : adapter.getSelectedIds()) {
            Stock stock = findStockById(stockId);
            if (stock != null) {
                SingleManager.getOptStockManager().addStockWithRefresh(groupId, stock);
                stockList.remove(stock);
            }
        }
        DialogHelper.showSuccessToast(R.string.delete_success);
    }

    private void onUpdateGroupClick(View v) {
        if (!SingleManager.getUserInfo().isLogin()) {
            DialogHelper.showTwoButtonDialog(
                    mActivity, "",
                    getString(R.string.pls_login),
                    getString(R.string.login),
                    () -> openLoginActivity(),
                    getString(R.string.next_time),
                    () -> onNextTimeClick(),
                    true
            );
        } else {
            // The group dialog is created lazily and reused for later clicks.
            if (groupDialog == null) {
                groupDialog = new OptionalGroupDialog((BaseActivity) mActivity, null);
            }

            // Passes the selected stocks in reverse display order, together with the current
            // group.
            groupDialog.showStockList(getSelectedStocks(), groupId);
        }
    }

    private OptionalGroupDialog groupDialog;

    private void openLoginActivity() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        ((BaseActivity) mActivity).startActivityForResult(intent, (activity, requestCode, resultCode, result) -> {
            onLoginResult(activity, requestCode, resultCode, result);
        });
    }

    private void initListeners() {
        selectAllTv.setOnClickListener(v -> onSelectAllClick(v));
        updateGroupTv.setOnClickListener(v -> onUpdateGroupClick(v));
        deleteTv.setOnClickListener(v -> onDeleteClick(v));
        mDragTouchHelper.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragPositionChanged(int startIndex, int targetIndex) {

            }

            @Override
            public void onItemDragFinished(int startIndex, int endIndex, boolean moved) {
                // Re-sorts first when sorting is enabled, which puts back the market order instead
                // of the dragged order, then saves a copy of the list as the group's stock order.
                sortStockListIfNeeded();
                List<Stock> synchronizedStocks = new ArrayList<>();
                synchronizedStocks.addAll(stockList);
                SingleManager.getOptStockManager().setGroupStocks(groupId, synchronizedStocks);
            }

            @Override
            public void onItemDragStarted(int index) {

            }

            @Override
            public void onItemDragMoveDistanceUpdated(int startIndex, int targetIndex) {


            }
        });
    }

    private void onSelectAllClick(View v) {
        // Toggles between all and none. With zero rows the sizes are equal (0 == 0), so the
        // selection is cleared.
        if (adapter.getSelectedIds().size() != adapter.getItemCount()) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
    }

    @Override
    public void onSelectionChanged() {
        // Button labels and enabled state follow the number of currently selected ids.
        updateActionButtons(adapter.getSelectedIds().size());
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        Bundle bundle = getArguments();
        // Without arguments, groupId stays 0 and stockId stays null, so nothing is preselected.
        if (bundle != null) {
            groupId = bundle.getInt("key_group_id");
            stockId = bundle.getString("key_stock_id");
        }
        initViews(rootView);
        initListeners();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Reloads each time the page becomes visible, so changes made elsewhere to the group show
        // up.
        if (visible) {
            reloadStocks();
        }
    }

    @Override
    public void onToTop(int position) {
        // Moves the row at position to index 0, saves that order for the group, then reloads. The
        // reload re-sorts when sorting is enabled, so the pinned stock may not stay first.
        Stock stock = stockList.remove(position);
        stockList.add(0, stock);
        SingleManager.getOptStockManager().setGroupStocks(groupId, stockList);
        reloadStocks();
        DialogHelper.showErrorToastNow(String.format(getResources().getString(R.string.stock_toTop), stock.getName()));
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }
}
