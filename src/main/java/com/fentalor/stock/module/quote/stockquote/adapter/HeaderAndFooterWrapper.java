/*
 * Wraps another RecyclerView adapter so header views appear before its rows and footer views after
 * them, and it maps each wrapper position to either a header, an inner row or a footer. Positions
 * run in three bands: headers from 0, then the inner rows, then the footers. Header and footer
 * views are keyed by view type, and onCreateViewHolder checks those two maps before asking the
 * inner adapter, so inner view types must not reuse those keys. Clicks on inner rows are reported
 * with inner-adapter positions.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * T is a raw adapter type, which lets the wrapper pass any ViewHolder to
 * innerAdapter.onBindViewHolder as an unchecked call.
 */
public class HeaderAndFooterWrapper<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private T innerAdapter;
    // key is the view type of the header view
    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    // key is the view type of the footer view
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private OnItemClickListener itemClickListener;

    public HeaderAndFooterWrapper(T innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /**
     * Holds a prebuilt header or footer view and binds nothing to it.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {
        public CommonViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooter(int position) {
        // Example: with 2 headers and 5 inner rows, positions 7 and above are footers.
        return position >= getHeaderCount() + getInnerItemCount();
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    private void dispatchItemClick(RecyclerView.ViewHolder viewHolder, View v) {
        if (itemClickListener != null) {
            // Subtracting the header count turns the adapter position into an inner position, and
            // the range check drops clicks landing outside the inner band, such as NO_POSITION
            // (-1). Example: 2 headers and adapter position 3 gives inner position 1.
            int pos = viewHolder.getAdapterPosition() - getHeaderCount();
            if (pos >= 0 && pos < getInnerItemCount()) {
                itemClickListener.onItemClick(viewHolder.itemView, pos);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // The header's own key is used as its view type, so onCreateViewHolder can find the
            // same view again through headerViews.get.
            return headerViews.keyAt(position);
        }
        if (isFooter(position)) {
            // Example: 2 headers, 5 inner rows, position 7 gives footer index 0.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are already filled, so there is nothing to bind.
        if (isHeader(position)) {
            return;
        }
        if (isFooter(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        // The listener is set again on every bind, so a recycled holder always reports its current
        // position.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            return new CommonViewHolder(headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return new CommonViewHolder(footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

}
