// Stands in for SmartRefreshLayout's ClassicsFooter (not served): a title that follows the load
// state, or says that there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import smartlayout.RefreshContent;
import smartlayout.RefreshFooter;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        titleText.setText("上拉加载更多");
    }

    @Override
    public boolean onRefreshToggle(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            titleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        this.noMoreData = noMoreData;
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        showProgress(newState);
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
                titleText.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshContent layout, boolean success) {
        if (!noMoreData) {
            titleText.setText(success ? "加载完成" : "加载失败");
        }
        return 300;
    }
}
