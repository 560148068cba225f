/*
 * Wraps a row view and offers chainable setters that find a child by id and change its text,
 * image, background, visibility, state or click listener. Each lookup goes through findViewById,
 * which caches results in a SparseArray, so repeated binds of a recycled row don't search the view
 * tree again. Every setter returns this, so calls can chain within one injector.
 */
package com.fentalor.stock.views.recycler;

import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of SlimAdapter, which also sets the row's child views by id.
 */
public class SlimViewHolder<VI extends SlimViewHolder> extends RecyclerView.ViewHolder {
    /**
     * Cache from id to child view, filled lazily and kept for the life of the holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SlimViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        // A missing id is stored as null, so it is searched for again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public SlimViewHolder<VI> text(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    /**
     * res is a string resource id.
     */
    public SlimViewHolder<VI> text(int id, int res) {
        ((TextView) findViewById(id)).setText(res);
        return this;
    }

    public SlimViewHolder<VI> textColor(int id, int color) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }

    /**
     * The size is taken in scaled pixels, so it follows the user's font scale.
     */
    public SlimViewHolder<VI> textSize(int id, float sp) {
        ((TextView) findViewById(id)).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public SlimViewHolder<VI> image(int id, int res) {
        ((ImageView) findViewById(id)).setImageResource(res);
        return this;
    }

    public SlimViewHolder<VI> background(int id, int res) {
        findViewById(id).setBackgroundResource(res);
        return this;
    }

    public SlimViewHolder<VI> visibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    public SlimViewHolder<VI> visible(int id) {
        return visibility(id, View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, whereas gone() removes it.
     */
    public SlimViewHolder<VI> invisible(int id) {
        return visibility(id, View.INVISIBLE);
    }

    public SlimViewHolder<VI> gone(int id) {
        return visibility(id, View.GONE);
    }

    public SlimViewHolder<VI> selected(int id, boolean selected) {
        findViewById(id).setSelected(selected);
        return this;
    }

    public SlimViewHolder<VI> setEnabled(int id, boolean enabled) {
        findViewById(id).setEnabled(enabled);
        return this;
    }

    /**
     * Replaces any listener set on an earlier bind of this recycled row.
     */
    public SlimViewHolder<VI> clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
