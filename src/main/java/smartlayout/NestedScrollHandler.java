/*
 * Contract for an object that wraps a scrollable view and receives its scroll and touch events. It
 * reports whether refresh or load-more may start, supplies a pull animation listener, and lays the
 * view out between neighbouring views through a RefreshKernel.
 */
package smartlayout;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 嵌套处理
 */
public interface NestedScrollHandler {

    void onScrollChange(int x, int y, int oldY);

    void setDragListener(ScrollChecker scrollChecker);

    void onTouchEvent(MotionEvent event);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int headerPullingHeight);

    @NonNull
    View getView();

    @NonNull
    View getScrollableView();

    boolean canLoadMore();

    boolean canRefresh();

    void setNestedScroll(boolean enabled);

    void onLayout(RefreshKernel kernel, View viewAbove, View viewBelow);
}
