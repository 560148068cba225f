package com.fentalor.stock.module.information.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.basic.utils.log.AppLogger;

/**
 * A LinearLayoutManager for lists whose data is replaced while a layout pass is under way: the
 * "inconsistency detected" failure of that pass is logged instead of crashing the page.
 */
public class RecyclerViewLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppLogger.logException("RecyclerViewLinearLayoutManager", e);
        }
    }
}
