// Stands in for SmartRefreshLayout's OnMultiPurposeListener (not served).
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener, OnStateChangedListener {
}
