/*
 * Keeps the visible rows of a vertical list scrolled horizontally to one shared set of column
 * offsets. A scroll layout pushes offsets through setScrollXOffset, which scrolls the views named
 * by viewIds in each attached row, while onCreateViewHolder and onBindViewHolder apply the same
 * offsets to new and rebound rows. Row taps go through a proxy listener that range-checks the
 * position before calling itemListener. attachRecyclerView must run before setScrollXOffset,
 * because that method walks the recycler view's children.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import scroll.ItemListener;

import scroll.ScrollOffsetHolder;

public class CVRecyclerAdapter<T, V extends CVRecyclerViewHolder<T>> extends RecyclerView.Adapter<V> implements ScrollOffsetHolder {

    protected Context context;
    protected LayoutInflater inflater;
    protected SortedList<T> items;
    protected int layoutRes;
    /**
     * Ids of the views scrolled in each row; entry i pairs with offset i, so this array needs at
     * least as many entries as the offset array.
     */
    protected int[] viewIds;

    protected ItemListener itemListener;
    // Forwards item touches to itemListener and resets the horizontal drag once one is handled.
    private ItemListener proxyListener = new ItemListener() {
        @Override
        public boolean onItemLongClick(int position) {
            // Positions outside 0..getItemCount()-1 are rejected before they reach itemListener,
            // so a tap on a row whose item has gone returns false.
            if (itemListener != null && position >= 0 && position < getItemCount()) {
                if (itemListener.onItemLongClick(position)) {
                    recyclerView.resetTouchState();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onItemClick(int position) {
            if (itemListener != null && position >= 0 && position < getItemCount()) {
                if (itemListener.onItemClick(position)) {
                    recyclerView.resetTouchState();
                    return true;
                }
            }
            return false;
        }
    };

    public CVRecyclerAdapter(Context context, @LayoutRes int layout, int[] viewIds) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layout;
        this.viewIds = viewIds;
        setHasStableIds(true);
    }

    public void setItems(SortedList<T> items) {
        this.items = items;
    }

    protected CVRecyclerView recyclerView;

    /**
     * Called by CVRecyclerView.setAdapter; the recycled pool for view type 0, the default type,
     * keeps up to 30 holders.
     */
    protected final void attachRecyclerView(CVRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setItemViewCacheSize(-1);
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int[] getScrollXOffset() {
        return scrollXOffset;
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutRes, parent, false);
        CVRecyclerViewHolder holder = createViewHolder(view, viewType);
        holder.setItemListener(proxyListener);
        // A new holder gets the current offsets before binding, so it appears at the same
        // horizontal position as the rows already on screen; with no offsets set yet the loop does
        // nothing.
        for (int i = 0; scrollXOffset != null && i < scrollXOffset.length; i++) {
            View v = holder.findView(viewIds[i]);
            if (v != null) {
                v.scrollTo(scrollXOffset[i], 0);
            }
        }
        return (V) holder;
    }

    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * Set by the scroll layout, which passes its own offset array, so this field shares that array
     * and sees its later updates.
     */
    protected int[] scrollXOffset;

    @Override
    public void setScrollXOffset(int[] newOffset) {
        this.scrollXOffset = newOffset;
        // Only attached children are updated here; cached or recycled rows pick up the offsets
        // when they are bound again.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            HVSRecyclerViewHolder holder = (CVRecyclerViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            for (int j = 0; j < scrollXOffset.length; j++) {
                View v = holder.findView(viewIds[j]);
                if (v != null) {
                    v.scrollTo(scrollXOffset[j], 0);
                }
            }
        }
    }

    @Override
    public int[] getScrollXOffsetMax() {
        return new int[0];
    }

    protected CVRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new CVRecyclerViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        // Recycled holders still carry the scroll positions of their previous item, so the offsets
        // are reapplied before bindItem2, which may receive null from getItem.
        for (int i = 0; scrollXOffset != null && i < scrollXOffset.length; i++) {
            View v = holder.findView(viewIds[i]);
            if (v != null) {
                v.scrollTo(scrollXOffset[i], 0);
            }
        }
        holder.bindItem2(position, getItem(position));
    }
}
