/*
 * Scroll listener that calls onLoadMore when the list comes to rest at its end after the latest
 * scroll moved downward. onScrolled records the direction in canLoadMore, and onScrollStateChanged
 * checks it once the state turns idle; subclasses supply onLoadMore.
 */
package com.fentalor.stock.module.quote.stockquote;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True only when the last onScrolled had dy > 0; an upward or zero scroll clears it.
     */
    private boolean canLoadMore = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // GridLayoutManager extends LinearLayoutManager, so the plain linear branch has to exclude
        // it explicitly.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            //向下滑动停止且最后一条完全可见时加载更多
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && linearLayoutManager != null
                    && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && canLoadMore) {
                onLoadMore();
            }
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // For grids the end counts as reached when fewer than spanCount items lie after the
            // last fully visible one: with 20 items, 3 spans and item 17 last fully visible, 19 -
            // 17 = 2 < 3 triggers a load.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && linearLayoutManager != null && linearLayoutManager.getItemCount() - 1 - linearLayoutManager.findLastCompletelyVisibleItemPosition() < gridLayoutManager.getSpanCount() && canLoadMore) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        canLoadMore = dy > 0;
    }

    public abstract void onLoadMore();

}
