/*
 * Reports list edges and visible rows each time a RecyclerView stops scrolling. At idle it calls
 * onReachBottom or onReachTop when the list can no longer scroll that way. For linear layouts it
 * also passes the first and last visible positions, and subclasses override the empty hooks they
 * need.
 */
package com.fentalor.stock.module.option;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnScrollListenerWrap extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A list too short to scroll cannot move either way, so it fires both onReachBottom
            // and onReachTop.
            if (!recyclerView.canScrollVertically(1)){
                onReachBottom();
            }
            if (!recyclerView.canScrollVertically(-1)){
                onReachTop();
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With any other layout manager the edge hooks still run, but onVisibleItemsChanged
            // does not.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            // Both positions are RecyclerView.NO_POSITION (-1) when no item is visible, as with an
            // empty adapter.
            int  firstVisiblePosition = manager.findFirstVisibleItemPosition();
            int  lastVisiblePosition = manager.findLastVisibleItemPosition();
            onVisibleItemsChanged(firstVisiblePosition,lastVisiblePosition);


        }

    }
    protected void onVisibleItemsChanged(int first,int last){

    }
    protected void onReachBottom(){

    }

    protected void onReachTop(){

    }
}
