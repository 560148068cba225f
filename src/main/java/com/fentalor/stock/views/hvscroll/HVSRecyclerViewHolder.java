/*
 * Row holder that caches child views by id and forwards the row's click and long click, with the
 * adapter position, to an ItemListener set by the adapter.
 */
package com.fentalor.stock.views.hvscroll;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ItemListener;

public class HVSRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {


    private ItemListener itemListener;

    private SparseArray<View> views;

    public HVSRecyclerViewHolder(View itemView) {
        super(itemView);
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
        views = new SparseArray<>();
    }

    /**
     * Subclasses override this to fill the row; item is null when position is past the list.
     */
    protected void bindItem(int position, Object item) {

    }

    public HVSRecyclerViewHolder setItemText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    public HVSRecyclerViewHolder setItemTextColor(int id, int color) {
        ((TextView) findView(id)).setTextColor(color);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        // The lookup result is stored on first use, so later calls for the same id skip
        // findViewById.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    @Override
    public void onClick(View v) {
        // Clicks on a holder that has no adapter position, such as one being removed, are dropped.
        if (itemListener != null && this.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemListener.onItemClick(this.getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemListener != null) {
            // Unlike onClick, the position is not checked here. The long click is reported as
            // consumed whenever a listener is set, whatever the listener returns.
            itemListener.onItemLongClick(this.getAdapterPosition());
            return true;
        }
        return false;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
