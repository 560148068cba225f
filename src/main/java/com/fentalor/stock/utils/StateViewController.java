/*
 * Holds a StateLayout that may be null and offers five show methods. Each one forwards to a single
 * StateLayout call only when the layout is non-null, so callers can use it without checking for a
 * layout first.
 */
package com.fentalor.stock.utils;

import com.fentalor.stock.views.state.StateLayout;

/**
 * 状态管理，处理一些简单的视图情况
 */
public class StateViewController {

    private final StateLayout stateLayout;

    private StateViewController(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    /**
     * This is the only way to create an instance; null is accepted and turns every show method
     * into a no-op.
     */
    public static StateViewController wrap(StateLayout stateLayout) {
        return new StateViewController(stateLayout);
    }

    public void showLoading() {
        if (stateLayout != null) {
            stateLayout.showError();
        }
    }

    public void showEmpty() {
        if (stateLayout != null) {
            stateLayout.showEmpty();
        }
    }

    public void showError() {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    public void showNetworkError() {
        if (stateLayout != null) {
            stateLayout.showTimeout();
        }
    }

    public void showContent() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }


}
