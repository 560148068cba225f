/*
 * Turns each adapter item into a child view that the adapter builds, and gives it a tap handler
 * that knows the item's position. The selected state lives on the tag view itself; the adapter
 * only decides which positions may toggle and is told of each change.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.views.adapter.SelectableListAdapter;

/**
 * Flow of tag views made by a SelectableListAdapter; a tap toggles the selection of selectable
 * tags and is reported to the OnTagClickListener.
 */
public class TagFlowLayout extends ItemViewHolder {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, ItemViewHolder parent);
    }

    private SelectableListAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableListAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(SelectableListAdapter adapter) {
        this.adapter = adapter;
        // Replaces all existing tags, so a second call rebuilds from the new adapter. The adapter
        // must not be null.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View tag = adapter.createItemView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(View tag, int position) {
        // Tags that the adapter calls unselectable keep their state, but the listener below still
        // hears about every tap.
        if (adapter.isSelectable(position, adapter.getItem(position))) {
            tag.setSelected(!tag.isSelected());
            if (tag.isSelected()) {
                adapter.onSelected(position, tag);
            } else {
                adapter.onUnselected(position, tag);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }
}
