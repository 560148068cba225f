// Stands in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.constant;

/**
 * No two-level or Released states, unlike the library's RefreshState.
 */
public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false), PullDownCanceled(true, false), ReleaseToRefresh(true, false),
    Refreshing(true, true), RefreshFinish(true, false),
    PullUpToLoad(false, false), PullUpCanceled(false, false), ReleaseToLoad(false, false),
    Loading(false, true), LoadFinish(false, false);

    public final boolean isHeader;
    /** Refreshing or loading. */
    public final boolean isOpening;

    RefreshState(boolean isHeader, boolean isOpening) {
        this.isHeader = isHeader;
        this.isOpening = isOpening;
    }
}
