// Stands in for SmartRefreshLayout's ClassicsFooter (not served): a title that follows the load
// state, or says that there is no more data, in the app's words (its srl_* strings).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import smartlayout.RefreshContent;
import smartlayout.RefreshFooter;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        titleText.setText(R.string.srl_footer_pulling);
    }

    @Override
    public boolean onRefreshToggle(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            titleText.setText(noMoreData ? R.string.has_no_more : R.string.srl_footer_pulling);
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
                titleText.setText(R.string.srl_footer_pulling);
                break;
            case ReleaseToLoad:
                titleText.setText(R.string.srl_footer_release);
                break;
            case Loading:
                titleText.setText(R.string.srl_footer_loading);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshContent layout, boolean success) {
        if (!noMoreData) {
            titleText.setText(success ? R.string.srl_footer_finish : R.string.srl_footer_failed);
        }
        // Always 300 ms in this stub; the library's classic footer takes its finish delay from
        // setFinishDuration.
        return 300;
    }
}
