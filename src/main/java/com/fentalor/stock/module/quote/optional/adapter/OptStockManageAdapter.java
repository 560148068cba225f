/*
 * Lists stocks for management: tapping a row selects several at once, and dragging a handle
 * reorders them through the advrecyclerview draggable callbacks. Selection is kept as a list of
 * stock ids, not positions, so it survives reordering. selectAll, selectId and toggleSelection add
 * to it, clearSelection empties it, and each of them rebinds every row. Moving a stock to the top
 * is not done here; the tapped position is passed to the listener's onToTop.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.fentalor.stock.R;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import app.util2.ValueUtils;

/**
 * Manage-list adapter with multi-select and drag reordering. The stock list is the caller's own
 * list, so onMoveItem reorders it in place.
 */
public class OptStockManageAdapter extends RecyclerView.Adapter<OptStockManageAdapter.ManageViewHolder> implements DraggableItemAdapter<OptStockManageAdapter.ManageViewHolder> {

    private ArrayList<Stock> stocks;
    private StockManageListener listener;
    private Context context;
    /**
     * Ids of the selected stocks, kept in the order they were selected.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public interface StockManageListener {
        void onToTop(int position);

        void onSelectionChanged();
    }

    public OptStockManageAdapter(Context context, ArrayList<Stock> stocks, StockManageListener listener) {
        this.context = context;
        this.stocks = stocks;
        this.listener = listener;
        // Stable ids are turned on, and getItemId derives each one from the stock's id.
        setHasStableIds(true);
    }

    static class ManageViewHolder extends AbstractDraggableItemViewHolder {
        TextView nameText;
        TextView codeText;
        View toTopView;
        TextView selectView;
        View actionView;
        View containerView;

        ManageViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        private void findViews() {
            nameText = itemView.findViewById(R.id.stock_name);
            codeText = itemView.findViewById(R.id.stock_code);
            toTopView = itemView.findViewById(R.id.to_top);
            selectView = itemView.findViewById(R.id.select_state);
            actionView = itemView.findViewById(R.id.action);
            containerView = itemView.findViewById(R.id.container);
        }
    }

    @NonNull
    @Override
    public ManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.optional_stock_manage_item, parent, false);
        return new ManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManageViewHolder holder, int position) {
        Stock stock = stocks.get(position);
        holder.nameText.setText(stock.getName());

        // US options show the bare code; other stocks show code.MARKET, so ABC with market us
        // gives ABC.US.
        if (stock.isUSStockOpt()) {
            holder.codeText.setText(stock.getCode());
        } else {
            holder.codeText.setText(String.format("%s%s%s", stock.getCode(), ".", stock.getMarket().toUpperCase()));
        }

        // The selected state is read from selectedIds on every bind, so a recycled view always
        // shows the state of its current stock.
        holder.selectView.setSelected(selectedIds.contains(stock.getId()));
        holder.toTopView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the position captured when this row was bound.
                listener.onToTop(position);
            }
        });
        holder.containerView.setOnClickListener(v -> {
            toggleSelection(holder, stock, v);
        });
    }

    private void toggleSelection(ManageViewHolder holder, Stock stock, View viewe) {
        // Chooses add or remove from the view's current selected flag, which the last bind set
        // from selectedIds.
        if (!holder.selectView.isSelected()) {
            selectedIds.add(stock.getId());
        } else {
            selectedIds.remove(stock.getId());
        }
        if (listener != null) {
            listener.onSelectionChanged();
        }
        // Rebinds every row so the select marks and the positions captured by the click listeners
        // are current.
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelectedIds() {
        // Returns the adapter's own list, so callers see later changes and their edits affect the
        // selection.
        return selectedIds;
    }

    @Override
    public int getItemCount() {
        return stocks == null ? 0 : stocks.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the stock id string, so it follows the stock when rows move.
        return stocks.get(position).getId().hashCode();
    }

    public void clearSelection() {
        selectedIds.clear();
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Empty ids and ids already selected are ignored. There is no listener call here, unlike
     * selectAll and clearSelection.
     */
    public void selectId(String id) {
        if (!ValueUtils.isEmpty(id) && !selectedIds.contains(id)) {
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Adds only ids not yet present; existing entries stay first and the new ones follow in
        // list order.
        for (SecuID stock : stocks) {
            if (!selectedIds.contains(stock.getId())) {
                selectedIds.add(stock.getId());
            }
        }
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {

        if (fromPosition == toPosition) {
            return;
        }

        // Removes the item, then inserts it at the target index. Example: moving from 0 to 2 turns
        // [A, B, C] into [B, C] and then [B, C, A].
        final Stock item = stocks.remove(fromPosition);

        stocks.add(toPosition, item);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ManageViewHolder holder, int position) {
        // Returning null sets no custom draggable range.
        return null;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Rebinds all rows when a drag begins.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Rebinds after the drop, whatever result reports, so listener positions match the new
        // order.
        notifyDataSetChanged();
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        // Every drop position is accepted.
        return true;
    }

    // 仅当触点落在拖动手柄区域内时才允许拖动
    @Override
    public boolean onCheckCanStartDrag(ManageViewHolder holder, int position, int x, int y) {
        int top = holder.actionView.getTop();
        int bottom = holder.actionView.getBottom();
        int left = holder.actionView.getLeft();
        int right = holder.actionView.getRight();
        // The bounds are inclusive on all four sides of the handle. Example: a handle spanning x
        // 900 to 1000 accepts a touch at x 950 but rejects one at x 1001.
        return y <= bottom && y >= top && x >= left && x <= right;
    }
}
