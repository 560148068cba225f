package com.fentalor.stock.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 判断 RecyclerView 能不能上拉加载更多
 */
public interface RecyclerPagingHelper {

    /**
     * RecyclerView 是否可以上拉加载下一页
     */
    boolean canLoadMore(RecyclerView recyclerView);

    /**
     * RecyclerView 每个 item 间的间距
     */
    int getItemSpacing(RecyclerView recyclerView);

}
