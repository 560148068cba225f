/*
 * Row holder the adapter creates by default; bindItem2 is an empty hook that subclasses override
 * to fill a row, and its item may be null.
 */
package com.fentalor.stock.views.svscroll;

import android.view.View;

import androidx.annotation.NonNull;

import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

public class CVRecyclerViewHolder<T> extends HVSRecyclerViewHolder {

    public CVRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected void bindItem2(int position, T item) {
    }

}
