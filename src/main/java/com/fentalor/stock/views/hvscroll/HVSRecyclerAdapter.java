/*
 * Supplies rows for an HVSRecyclerView in which each row holds a horizontally scrollable view,
 * found by viewId, that must stay at one shared horizontal offset. The offset is kept in
 * scrollXOffset. setScrollXOffset pushes it to every row on screen, and onCreateViewHolder and
 * onBindViewHolder apply it to new and reused rows. HVSRecyclerView calls attachRecyclerView from
 * its setAdapter, and that has to happen before setScrollXOffset runs, because setScrollXOffset
 * reads recyclerView without a null check. Clicks go from the holder through innerItemListener to
 * the caller's ItemListener.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import scroll.HorizontalScrollable;
import scroll.ItemListener;
import scroll.ScrollUtils;

import java.util.List;

public abstract class HVSRecyclerAdapter<T> extends RecyclerView.Adapter<HVSRecyclerViewHolder>
        implements HorizontalScrollable {

    @Override
    public void onViewRecycled(@NonNull HVSRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    protected HVSRecyclerView recyclerView;

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> dataList;
    protected int layoutRes;
    protected int viewId;

    protected int scrollXOffset;

    protected ItemListener itemListener;

    /**
     * Wraps the caller's listener. When that listener consumes a click or long click, the title's
     * touch tracking is reset so the same gesture can no longer become a horizontal drag.
     * itemListener is read on each call, so setItemListener also takes effect for holders that
     * already exist.
     */
    protected ItemListener innerItemListener = new ItemListener() {
        @Override
        public boolean onItemLongClick(int pos) {
            ItemListener listener = itemListener;
            if (listener != null && listener.onItemLongClick(pos)) {
                recyclerView.resetTitleTouch();
                return true;
            }
            return false;
        }

        @Override
        public boolean onItemClick(int pos) {
            ItemListener listener = itemListener;
            if (listener != null && listener.onItemClick(pos)) {
                recyclerView.resetTitleTouch();
                return true;
            }
            return false;
        }

    };


    public HVSRecyclerAdapter(Context context, List<T> dataList, @LayoutRes int layoutRes, @IdRes int viewId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.layoutRes = layoutRes;
        this.viewId = viewId;
        setHasStableIds(true);
    }


    protected final void attachRecyclerView(HVSRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setItemViewCacheSize(-1);
        // Keeps up to 30 spare rows of view type 0, which is the type every row gets because
        // getItemViewType is not overridden here.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
    }


    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so row 3 always has id 3 whatever item it shows. Stable ids are
        // switched on in the constructor.
        return position;
    }



    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getScrollXOffsetMax() {
        return ScrollUtils.computeMaxOffset(recyclerView, viewId);
    }

    @Override
    public int getScrollXOffset() {
        return scrollXOffset;
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HVSRecyclerViewHolder holder = createViewHolder(inflater.inflate(layoutRes, parent, false), viewType);
        holder.setItemListener(innerItemListener);
        View view = holder.findView(viewId);
        if (view != null) {
            view.scrollTo(scrollXOffset, 0);
        }
        return holder;
    }


    protected HVSRecyclerViewHolder createViewHolder(View v, int viewType) {
        return new HVSRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        // A reused holder keeps the scroll of the row it last showed, so each bind moves the view
        // back to the shared offset to line up with the title.
        View view = holder.findView(viewId);

        if (view != null) {
            view.scrollTo(scrollXOffset, 0);
        }
        holder.bindItem(position,  getItem(position));
    }

    public T getItem(int pos) {
        // Returns null when the list is null or pos is at or past its end, and bindItem then
        // receives null.
        return dataList != null && pos < dataList.size() ? dataList.get(pos) : null;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public final void setScrollXOffset(int offset) {
        // Stores the offset as given, without clamping, and scrolls only the rows currently
        // attached. Rows created or bound later pick up the offset in onCreateViewHolder or
        // onBindViewHolder.
        this.scrollXOffset = offset;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            HVSRecyclerViewHolder holder = (HVSRecyclerViewHolder)
                    recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            View view = holder.findView(viewId);
            if (view != null) {
                view.scrollTo(scrollXOffset, 0);
            }
        }
    }


}
