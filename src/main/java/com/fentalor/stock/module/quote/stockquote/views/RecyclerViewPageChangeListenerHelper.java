/*
 * Turns RecyclerView scroll callbacks into page events. On each scroll state change it asks the
 * SnapHelper for the snapped child, reads its adapter position and forwards the raw state, and on
 * each scroll it forwards the deltas. onPageSelected fires only when scrolling goes idle on a
 * position different from the one last reported.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 类似于viewpager的OnPageChangeListener监听
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private SnapHelper snapHelper;
    private OnPageChangeListener listener;
    /**
     * Starts at 0, so coming to rest on item 0 before any other page was reported fires no
     * onPageSelected.
     */
    private int lastPosition;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Stays 0 when the snap helper finds no view, for example with an empty list.
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = snapHelper.findSnapView(layoutManager);
        if (view != null) {
            position = layoutManager.getPosition(view);
        }
        if (listener != null) {
            // The state is forwarded first, so an IDLE notification reaches the listener before
            // the matching onPageSelected.
            listener.onScrollStateChanged2(recyclerView, newState);
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                if(lastPosition!=position){
                    lastPosition = position;
                    listener.onPageSelected(position);
                }
            }
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (listener != null) {
            listener.onScrolled2(recyclerView, dx, dy);
        }
    }

    public interface OnPageChangeListener{
        void onScrolled2(RecyclerView recyclerView, int dx, int dy);

        /**
         * 选中的item position发生改变
         * @param position 选中的item position
         */
        void onPageSelected(int position);

        /**
         * 滑动状态发生改变
         * @param recyclerView 对应的view
         * @param newState 改变后的状态，{@link RecyclerView#SCROLL_STATE_DRAGGING,
         *                            RecyclerView#SCROLL_STATE_IDLE, RecyclerView#SCROLL_STATE_SETTLING}
         */
        void onScrollStateChanged2(RecyclerView recyclerView, int newState);
    }
}
