/*
 * Manages the list of watchlist groups, letting the user reorder them by dragging, add, rename and
 * delete them, with every change stored through the opt-stock manager. refreshGroups reloads from
 * the manager, drops group 2 when US markets are unsupported, and hides groups 4 and 5 while they
 * hold no stocks, remembering where they were. At the end of a drag, saveGroupOrder puts those
 * hidden groups back at their remembered positions, stores the order, and reloads. The adapter is
 * built over the groups field, which refreshGroups refills in place instead of reassigning.
 */
package com.fentalor.stock.module.quote.optional;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockGroupManageAdapter;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;

import app.resource.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.dialog2.InputDialog;

import app.ui.util.DialogHelper;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import app.quote.optional.StockGroup;

import app.feature.FeatureType;

public class OptStockGroupEditFragment extends BaseFragment implements OptStockGroupManageAdapter.OnGroupActionListener{

    private List<StockGroup> groups = new ArrayList<>();
    /**
     * Each hidden group with its index in the list as read. The LinkedHashMap keeps insertion
     * order, so the groups are reinserted in ascending index order.
     */
    private Map<StockGroup, Integer> pendingGroupPositions = new LinkedHashMap<>();

    private TextView updateGroupButton;
    private RecyclerView groupList;
    private OptStockGroupManageAdapter groupAdapter;
    private InputDialog addGroupDialog;
    private InputDialog renameDialog;
    private RecyclerViewDragDropManager dragHelper;
    private RecyclerView.Adapter wrapperAdapter;

    private void onUpdateGroupClick(View view) {
        showAddGroupDialog();
    }

    /**
     * A blank name is ignored and leaves the non-cancelable dialog open. Otherwise the trimmed
     * name is added, the list is reloaded, and the dialog is closed.
     */
    private void onGroupAdded(String name) {
        if(!name.trim().isEmpty()) {
            SingleManager.getOptStockManager().addGroup(name.trim());
            refreshGroups();
            if (addGroupDialog != null) {
                addGroupDialog.dismiss();
            }
        }
    }

    private void showAddGroupDialog() {
        // A value of -1 from checkGroupLimit means no more groups may be added, so only a toast is
        // shown.
        int maxGroupCount = SingleManager.getOptStockManager().checkGroupLimit();
        if(maxGroupCount == -1) {
            DialogHelper.showErrorToastById(R.string.tips_group_count_max);
        }else{
            addGroupDialog = DialogHelper.showCustomDialogNoValue(mActivity, getString(R.string.add_group), getString(R.string.add_stock_group_hint),
                    12, this::onGroupAdded, null, getString(R.string.common_confirm), null);
            addGroupDialog.setCancelable(false);
        }
    }

    /**
     * Indexes are recorded before anything is removed, so they refer to the full list. For
     * example, [0, 1, 2, 3, 4, 5] with 4 and 5 empty records {4→4, 5→5} and leaves [0, 1, 2, 3].
     */
    private void extractEmptySpecialGroups(List<StockGroup> list) {
        pendingGroupPositions.clear();
        for (StockGroup group : list) {
            // 分组4和5没有股票时需要隐藏, 记下原位置以便保存时放回
            if (group.getId() == 4 && SingleManager.getOptStockManager().getStocks(4).isEmpty()) {
                pendingGroupPositions.put(group, list.indexOf(group));
            }
            if (group.getId() == 5 && SingleManager.getOptStockManager().getStocks(5).isEmpty()) {
                pendingGroupPositions.put(group, list.indexOf(group));
            }
        }
        for (StockGroup pendingGroup : pendingGroupPositions.keySet()) {
            list.remove(pendingGroup);
        }
    }

    private void refreshGroups() {
        List<StockGroup> list = SingleManager.getOptStockManager().getGroups();
        // Without US market support, the first group with id 2 is dropped before the empty groups
        // are hidden.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            Iterator<StockGroup> groupIterator = list.iterator();
            while (groupIterator.hasNext()) {
                StockGroup group = groupIterator.next();
                if (group.getId() == 2) {
                    groupIterator.remove();
                    break;
                }
            }
        }
        extractEmptySpecialGroups(list);
        groups.clear();
        groups.addAll(list);
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Reinserts each hidden group at its old index, clamped to the list size. Dragged [1, 0, 3, 2]
     * becomes [1, 0, 3, 2, 4, 5]. After saving, refreshGroups hides those groups again.
     */
    private void saveGroupOrder() {
        for (StockGroup pendingGroup : pendingGroupPositions.keySet()) {
            groups.add(Math.min(groups.size(), pendingGroupPositions.get(pendingGroup)), pendingGroup);
        }

        SingleManager.getOptStockManager().setGroups(groups);
        refreshGroups();
    }


    private void deleteGroup(int groupIndex) {
        SingleManager.getOptStockManager().removeGroup(groups.get(groupIndex).getId());
        refreshGroups();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_stock_group_edit;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Without the OPTIONAL_CUSTOM feature, the add-group row is hidden.
        boolean optionalCustom = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CUSTOM);
        if (!optionalCustom) {
            view.findViewById(R.id.update_group_layout).setVisibility(View.GONE);
        }
        updateGroupButton = view.findViewById(R.id.tv_update_group);
        groupList = view.findViewById(R.id.recycler_view);
        updateGroupButton.setOnClickListener(this::onUpdateGroupClick);
        dragHelper = new RecyclerViewDragDropManager();
        groupAdapter = new OptStockGroupManageAdapter(mActivity, groups, this);
        // The RecyclerView is given the adapter wrapped by the drag manager, not groupAdapter
        // itself.
        wrapperAdapter = dragHelper.createWrappedAdapter(groupAdapter);

        groupList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        groupList.setAdapter(wrapperAdapter);
        groupList.addItemDecoration(new SimpleListDividerDecorator(
                ResourceLoader.getDrawable2(mActivity, R.drawable.line_divider),
                true
        ));

        dragHelper.attachRecyclerView(groupList);
        dragHelper.setOnItemDragEventListener(new RecyclerViewDragDropManager.OnItemDragEventListener() {
            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {
            }

            @Override
            public void onItemDragMoveDistanceUpdated(int fromPosition, int toPosition) {
            }

            @Override
            public void onItemDragStarted(int position) {
            }

            // The order is saved after every drag, even when hasChanged is false.
            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean hasChanged) {
                saveGroupOrder();
            }
        });
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {
            refreshGroups();
        }
    }

    /**
     * A blank name is ignored and keeps the dialog open. A valid name is renamed through the
     * manager, and the list is redrawn without being reloaded from the manager.
     */
    private void onGroupRenamed(int groupIndex, String name) {
        if(!name.trim().isEmpty()){
            SingleManager.getOptStockManager().renameGroup(groups.get(groupIndex).getId(), name.trim());
            groupAdapter.notifyDataSetChanged();
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        }
    }

    @Override
    public void onGroupClick(int groupIndex) {
        renameDialog = DialogHelper.showCustomDialog(mActivity, getString(R.string.rename_stock_group), groups.get(groupIndex).getName(),
                getString(R.string.add_stock_group_hint), 12, newName -> onGroupRenamed(groupIndex, newName), null,
                getString(R.string.common_ok), null);
        renameDialog.setCancelable(false);
    }

    @Override
    public void onGroupDelete(int groupIndex) {
        DialogHelper.showTwoButtonDialog(mActivity, null, ResUtils.getFormattedString(R.string.tip_for_delete_group_and_stocks, groups.get(groupIndex).getName()),
                getString(R.string.confirm), () -> deleteGroup(groupIndex), getString(R.string.cancel), OptStockGroupEditFragment::doNothing, false);
    }

    private static void doNothing() {
    }
}
