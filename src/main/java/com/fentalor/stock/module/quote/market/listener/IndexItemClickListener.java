/*
 * Turns single taps on a RecyclerView into item clicks reported by adapter position. attach must
 * run first: it stores the list that the gesture callback searches and registers this listener, so
 * taps before it are ignored. Every intercepted touch event goes through the GestureDetector, and
 * only a completed single tap on a child with a known position reaches OnItemClick.
 */
package com.fentalor.stock.module.quote.market.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on an item of the index card list by its adapter position; scrolling is left to
 * the list.
 */
public class IndexItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClick {
        void onItemClick(int position);
    }

    private final GestureDetector gestureDetector;
    private final OnItemClick onItemClick;
    private RecyclerView recyclerView;

    public IndexItemClickListener(Context context, OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The list is null until attach runs, so an early tap finds no child and is not
                // consumed.
                View child = recyclerView == null ? null : recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    return false;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                // A child whose adapter position is unknown, such as one being removed, is skipped
                // rather than reported as a bad index.
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                IndexItemClickListener.this.onItemClick.onItemClick(position);
                return true;
            }
        });
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning true for a recognized tap makes the list intercept that gesture. Other events
        // return false, so scrolling and child touches carry on as usual.
        return gestureDetector.onTouchEvent(e);
    }
}
