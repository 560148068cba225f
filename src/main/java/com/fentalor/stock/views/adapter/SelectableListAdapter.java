/*
 * Holds a caller-supplied list and exposes its count and items, leaving each subclass to build
 * item views through createItemView. Selectability defaults to false, and the selection hooks only
 * log the position under the runtime class name.
 */
package com.fentalor.stock.views.adapter;

import android.view.View;

import com.fentalor.stock.views.ItemViewHolder;
import com.yx.basic.utils.log.AppLogger;

import java.util.HashSet;
import java.util.List;

public abstract class SelectableListAdapter<T> {
    private SelectionListener selectionListener;
    /**
     * Uses the concrete subclass's simple name, so log lines from onSelected and onUnselected name
     * the actual adapter.
     */
    private final String tag = getClass().getSimpleName();
    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<>();
    private List<T> dataList;

    /**
     * Keeps a reference to the caller's list, so later changes made to it show up in getItem and
     * getItemCount.
     */
    public SelectableListAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {

        return selectedPositions;
    }

    /**
     * False for every position unless a subclass overrides it.
     */
    public boolean isSelectable(int position, T data) {
        return false;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public int getItemCount() {
        // A null list counts as empty here, but getItem has no such guard.
        return dataList == null ? 0 : dataList.size();
    }

    public abstract View createItemView(ItemViewHolder viewHolder, int position, T data);

    public void onSelected(int position, View itemView) {
        AppLogger.logDebug(tag, "onSelected " + position);
    }

    public void onUnselected(int position, View itemView) {
        AppLogger.logDebug(tag, "unSelected " + position);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
    }

}
