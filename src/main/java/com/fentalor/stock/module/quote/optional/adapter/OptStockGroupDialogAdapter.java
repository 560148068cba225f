/*
 * Shows a dialog list of stock groups plus a final add-group row, where the user picks which
 * groups the given stock or stocks should belong to. setGroups fills the rows and pre-selects
 * groups from the optional-stock manager's membership data: in single-stock mode (mode 2), groups
 * that hold that stock; in multi-stock mode with multiSelect set, groups that hold every stock,
 * which also become locked. Clicks, throttled to one per second, flip a group id in
 * selectedGroupIds, which callers read back through getSelectedGroupIds; locked groups ignore
 * clicks. Each row's count previews the group's size if the selection were applied.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.quote.optional.StockGroup;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;

public class OptStockGroupDialogAdapter extends RecyclerView.Adapter<OptStockGroupDialogAdapter.GroupViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Stock> stocks = new ArrayList<>();
    private ArrayList<StockGroup> groups;
    private ArrayList<String> selectedGroupIds = new ArrayList<>();
    // groups that already hold all stocks; their selection cannot be toggled
    private ConcurrentHashMap<String, Boolean> groupChecked = new ConcurrentHashMap<>();
    private int mode = 2; // default mode is 2 (single stock selection)
    private boolean multiSelect = false;
    private boolean isHkLanguage = false;
    private OnAddGroupListener listener;

    public interface OnAddGroupListener {
        void onAddGroupClick();
    }

    /**
     * Sets mode 1 and stores the isSingleSelect flag in multiSelect; stocks becomes the caller's
     * list itself, not a copy.
     */
    public OptStockGroupDialogAdapter(Context ctx, List<Stock> args, boolean isSingleSelect, OnAddGroupListener listener) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.stocks = args;
        this.mode = 1; // mode with multiple stock selection
        this.multiSelect = isSingleSelect;
        this.isHkLanguage = SingleManager.getUserInfo().getLanguageHk() == 3;
        this.listener = listener;
    }

    /**
     * An empty list returns at once, leaving any earlier groups and all state unchanged.
     * selectedGroupIds is not cleared, so ids from an earlier call stay selected.
     */
    public void setGroups(ArrayList<StockGroup> args) {
        if (args.isEmpty()) {
            return;
        }
        groups = args;

        // Every group starts unlocked; only markGroupsWithAllStocks can lock one.
        for (StockGroup group : groups) {
            groupChecked.put("" + group.getId(), false);
        }

        if (mode == 2) {
            markGroupsWithFirstStock();
        } else if (multiSelect) {
            markGroupsWithAllStocks();
        }

        notifyDataSetChanged();
    }

    /**
     * Needs at least one stock, since it reads stocks.get(0). It selects but never locks, so these
     * groups can still be deselected.
     */
    private void markGroupsWithFirstStock() {
        for (StockGroup group : groups) {
            boolean isAdd = SingleManager.getOptStockManager().containsStockInGroup(group.getId(), stocks.get(0).getId());
            if (!selectedGroupIds.contains("" + group.getId()) && isAdd) {
                selectedGroupIds.add("" + group.getId());
            }
        }
    }

    private void markGroupsWithAllStocks() {
        for (StockGroup group : groups) {
            // With an empty stock list the inner loop never runs and isAdd stays true, so every
            // group is locked and selected.
            boolean isAdd = true;
            for (Stock stock : stocks) {
                if (!SingleManager.getOptStockManager().containsStockInGroup(group.getId(), stock.getId())) {
                    isAdd = false;
                    break;
                }
            }
            // The contains check keeps ids unique; a group already selected is skipped and so is
            // not locked either.
            if (!selectedGroupIds.contains("" + group.getId()) && isAdd) {
                groupChecked.put("" + group.getId(), true);
                selectedGroupIds.add("" + group.getId());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, final int position) {
        // The last position is always the add-group row, because getItemCount adds one row past
        // the groups.
        final boolean isAddGroup = position == getItemCount() - 1;
        String nameText = "";
        if (!isAddGroup) {
            nameText = groups.get(position).getName();
            if (isHkLanguage && TextUtils.equals(nameText, "全部")) {
                nameText = "All Group";
            }
        }

        holder.nameView.setText(nameText);
        // Group rows get a transparent background on the name so that reused add-row views lose
        // the add drawable.
        holder.nameView.setBackground(isAddGroup ? ResUtils.getDrawable(context, R.drawable.add) : new ColorDrawable(0));
        holder.container.setBackground(ResUtils.getDrawable(context, R.drawable.selector_bg_opt_stockgroup_item));

        if (!isAddGroup) {
            // Selection is read from selectedGroupIds on each bind, so the container's selected
            // state mirrors the list as of the last notify.
            boolean isChecked = selectedGroupIds.contains("" + groups.get(position).getId());
            holder.container.setSelected(isChecked);
            holder.countView.setTextColor(holder.defaultCountColors);
            holder.countView.setText(context.getString(R.string.dilog_group_stock_count, countStocksInGroup(groups.get(position), isChecked)));
        } else {
            holder.container.setSelected(false);
            holder.countView.setTextColor(ResUtils.getColor(context, R.color.third_text_color));
            holder.countView.setText(context.getString(R.string.add_group));
        }

        // Each bind subscribes again on the item view; throttleFirst passes the first click and
        // drops the rest within one second. The position and isAddGroup are captured as they were
        // at this bind.
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> onItemClickDebounced(position, isAddGroup, holder, unit), e -> logError(e));
    }

    @Override
    public int getItemCount() {
        // With no groups the adapter shows nothing, not even the add-group row.
        return (this.groups != null && !this.groups.isEmpty()) ? this.groups.size() + 1 : 0;
    }

    @Override
    @NonNull
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_optional_stock_group_dialog, parent, false);
        return new GroupViewHolder(view);
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View container;
        public TextView countView;
        // text colours of the count as inflated, restored when a group row is bound
        ColorStateList defaultCountColors;

        public GroupViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_container);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_count);
            defaultCountColors = countView.getTextColors();
        }
    }

    /**
     * Changes no selection or view state; the new stocks only take effect when setGroups runs
     * again.
     */
    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
        this.mode = 1; // mode with multiple stock selection
    }

    /**
     * Returns the live list, so later clicks still change what the caller holds.
     */
    public ArrayList<String> getSelectedGroupIds() {
        return selectedGroupIds;
    }

    /**
     * Clears and refills the current list object in place, which may be the list passed to the
     * constructor or setStocks.
     */
    public void setSingleStock(Stock stock) {
        stocks.clear();
        stocks.add(stock);
        this.mode = 2; // mode with single stock selection
    }

    /**
     * Works on the field's own ArrayList; multiSelect and isHkLanguage keep their false defaults
     * because the language lookup is not done here.
     */
    public OptStockGroupDialogAdapter(Context ctx, Stock stock, OnAddGroupListener listener) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        stocks.clear();
        stocks.add(stock);
        this.mode = 2; // mode with single stock selection
        this.listener = listener;
    }

    private static void logError(Throwable error) throws Throwable {
        AppLogger.logException("OptStockGroupDialogAdapter", error);
    }

    private void onItemClickDebounced(int position, boolean isAddGroup, final GroupViewHolder holder, Unit unit) throws Throwable {
        toggleGroupSelection(position, isAddGroup, holder.container.isSelected());
    }

    /**
     * Builds a set of ids from the group's stocks. When selected, the dialog's stocks are added;
     * when unselected in mode 2, the single stock is removed. In mode 1 an unselected row shows
     * the group's own count. Example: a group with A, B and C and single stock A gives 3 when
     * selected and 2 when not; with stock D selected it gives 4.
     */
    private int countStocksInGroup(StockGroup group, boolean isSelected) {
        HashSet<String> stockIds = new HashSet<>();
        for (Stock stock : group.getStocks()) {
            stockIds.add(stock.getId());
        }

        if (isSelected) {
            for (Stock stock : stocks) {
                stockIds.add(stock.getId());
            }
        } else if (mode == 2) {
            for (Stock stock : stocks) {
                stockIds.remove(stock.getId());
            }
        }

        return stockIds.size();
    }

    /**
     * Without a listener, no click has any effect, group rows included.
     */
    private void toggleGroupSelection(int position, boolean isAddGroup, boolean isSelected) {
        if (listener != null) {
            if (isAddGroup) {
                listener.onAddGroupClick();
            } else if (!groupChecked.get("" + groups.get(position).getId())) {
                if (isSelected) {
                    selectedGroupIds.remove("" + groups.get(position).getId());
                } else {
                    selectedGroupIds.add("" + groups.get(position).getId());
                }
                notifyDataSetChanged();
            }
        }
    }
}
