// Stands in for SmartRefreshLayout's RefreshLayout API (not served). It builds on the first
// commit's partial copy of it, smartlayout.RefreshContent (finishContent = finishRefresh,
// setScrollListener = setOnRefreshListener, setHeight = finishRefresh(delayed)).
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import smartlayout.RefreshContent;
import smartlayout.RefreshFooter;
import smartlayout.RefreshHeader;

/**
 * Unlike the library's RefreshLayout, this one extends smartlayout.RefreshContent and declares
 * fewer methods; the library's also has setters such as setPrimaryColors.
 */
public interface RefreshLayout extends RefreshContent {

    @Override
    RefreshLayout finishContent();

    @Override
    RefreshLayout setEnableOverScroll(boolean enabled);

    @Override
    RefreshLayout setNoMoreData(boolean noMoreData);

    @Override
    RefreshLayout setEnableLoadMore(boolean enabled);

    @Override
    RefreshLayout setEnableRefresh(boolean enabled);

    @Override
    RefreshLayout setHeight(int delayed);

    @Override
    RefreshLayout setScrollListener(OnRefreshListener listener);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout closeHeaderOrFooter();

    boolean autoRefresh();

    @NonNull
    RefreshState getState();

    boolean isRefreshing();
}
