/*
 * Drives a reorderable list for managing the user's stock groups, built on the advrecyclerview
 * drag library. Each row shows a group name, where built-in ids map to string resources, along
 * with a stock count taken from the optional-stock manager. Rows with id 10 or more also show edit
 * and delete icons that report the row position to the listener. Dragging starts only from the
 * action icon, and onMoveItem reorders the groups list it was given in place, so the caller sees
 * the new order.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;

import java.util.List;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import app.quote.optional.StockGroup;

public class OptStockGroupManageAdapter extends RecyclerView.Adapter<OptStockGroupManageAdapter.ManageViewHolder> implements DraggableItemAdapter<OptStockGroupManageAdapter.ManageViewHolder> {

    private Context context;
    private List<StockGroup> groups;
    private OnGroupActionListener listener;

    public interface OnGroupActionListener {
        void onGroupClick(int position);

        void onGroupDelete(int position);
    }

    /**
     * Wraps one row; the views are looked up once, when the holder is created.
     */
    static class ManageViewHolder extends AbstractDraggableItemViewHolder {
        public TextView nameView;
        public View container;
        public View placeView;
        public ImageView deleteIcon;
        public ImageView editNameIcon;
        public ImageView actionIcon;

        public ManageViewHolder(View view) {
            super(view);
            bindViews();
        }

        private void bindViews() {
            nameView = itemView.findViewById(R.id.stock_group_name);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            editNameIcon = itemView.findViewById(R.id.iv_edit_name);
            actionIcon = itemView.findViewById(R.id.action);
            container = itemView.findViewById(R.id.container);
            placeView = itemView.findViewById(R.id.place_view);
        }
    }

    public OptStockGroupManageAdapter(Context context, List<StockGroup> groups, OnGroupActionListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
        // Item ids are the group ids from getItemId, so each group id must be unique in the list.
        setHasStableIds(true);
    }

    @Override
    @NonNull
    public ManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.optional_stock_group_manage_item, parent, false);
        return new ManageViewHolder(itemView);
    }

    /**
     * Ids 0–6, 8 and 9 use localized string resources; 7 and all other ids fall back to the
     * group's stored name.
     */
    private String getGroupName(StockGroup group) {
        switch (group.getId()) {
            case 0:
                return ResUtils.getString(R.string.all);
            case 1:
                return ResUtils.getString(R.string.hk_stock);
            case 2:
                return ResUtils.getString(R.string.us_stock);
            case 3:
                return ResUtils.getString(R.string.hs_stock);
            case 4:
                return ResUtils.getString(R.string.hold);
            case 5:
                return ResUtils.getString(R.string.recent_trade);
            case 6:
                return ResUtils.getString(R.string.us_option);
            case 8:
                return ResUtils.getString(R.string.product_fund);
            case 9:
                return ResUtils.getString(R.string.strategy);
            default:
                return group.getName();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ManageViewHolder holder, int position) {
        StockGroup group = groups.get(position);
        // Groups with id 10 or more get delete and edit icons; lower ids get the placeholder view
        // in their place, so both kinds of row keep the same layout width.
        holder.deleteIcon.setVisibility(groups.get(position).getId() >= 10 ? View.VISIBLE : View.GONE);
        holder.placeView.setVisibility(groups.get(position).getId() < 10 ? View.VISIBLE : View.GONE);
        holder.editNameIcon.setVisibility(holder.deleteIcon.getVisibility());

        // Group 9 shows only its name, with no stock count.
        if (group.getId() == 9) {
            holder.nameView.setText(getGroupName(group));
        } else {
            holder.nameView.setText(
                    context.getString(R.string.optionalStock_group_itemInfo,
                            getGroupName(group),
                            SingleManager.getOptStockManager().getStocks(group.getId()).size()));
        }

        // Listeners capture the bound position, so they stay correct only until the list is moved
        // and the rows are bound again.
        holder.editNameIcon.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGroupClick(position);
            }
        });

        holder.deleteIcon.setOnClickListener(view -> onDeleteClick(position, view));
    }

    private void onDeleteClick(int position, View view) {
        if (listener != null) {
            listener.onGroupDelete(position);
        }
    }

    /**
     * Removes the item, then inserts it at toPosition in the shortened list. Example: moving 1 to
     * 3 in [A,B,C,D] gives [A,C,D] and then [A,C,D,B].
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        StockGroup movedGroup = groups.remove(fromPosition);
        groups.add(toPosition, movedGroup);
    }

    @Override
    public boolean onCheckCanStartDrag(ManageViewHolder holder, int position, int x, int y) {
        int top = holder.actionIcon.getTop();
        int bottom = holder.actionIcon.getBottom();
        int left = holder.actionIcon.getLeft();
        int right = holder.actionIcon.getRight();
        return y <= bottom && y >= top && x >= left && x <= right;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ManageViewHolder holder, int position) {
        // Returning null sets no range limit, so any row can be dragged.
        return null;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Rebinding all rows after a drag also refreshes the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        // Every target position is accepted, including positions among the built-in groups.
        return true;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getItemId(int position) {
        // The group id doubles as the stable item id.
        return groups.get(position).getId();
    }
}
