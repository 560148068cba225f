/*
 * Contract for the refreshable content container. It exposes its ViewGroup and loading state, and
 * every setter returns RefreshContent so that configuration calls can be chained.
 */
package smartlayout;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新内容接口
 ***/
public interface RefreshContent {

    ViewGroup getLayout();

    boolean isLoading();

    RefreshContent finishContent();

    RefreshContent setEnableOverScroll(boolean enable);

    RefreshContent setNoMoreData(boolean enable);

    RefreshContent setEnableLoadMore(boolean enabled);

    RefreshContent setEnableRefresh(boolean enable);

    RefreshContent setHeight(int i);

    RefreshContent setScrollListener(OnRefreshListener scrollStatusListener);
}
