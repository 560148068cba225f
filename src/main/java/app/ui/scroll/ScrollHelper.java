/*
 * When the given content view is a CoordinatorLayout, turns off nested scrolling on the kernel's
 * refresh content. It then reports each direct AppBarLayout child's offset changes to a
 * CoordinatorLayoutListener as two flags: fully expanded and fully collapsed.
 */
package app.ui.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import smartlayout.RefreshKernel;

public class ScrollHelper {

    private static void addAppBarListeners(ViewGroup viewGroup, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener scrollStateListener) {
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                        final boolean topEnable = verticalOffset >= 0;
                        // verticalOffset runs from 0 down to minus the total scroll range: with a
                        // range of 300, an offset of -300 gives 0 <= 0, so bottomEnable is true.
                        final boolean bottomEnable = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                        scrollStateListener.onCoordinatorUpdate(topEnable, bottomEnable);
                    }
                });
            }
        }
    }

    public static void setupCoordinatorLayout(View content, RefreshKernel kernel, final com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener scrollStateListener) {
        // Any Throwable is swallowed; a failed cast of the refresh content happens before the
        // listeners are added, so in that case none are added.
        try {
            if (content instanceof CoordinatorLayout) {
                ((RefreshLayout) kernel.getRefreshContent()).setEnableNestedScroll(false);
                addAppBarListeners((ViewGroup) content, scrollStateListener);
            }
        } catch (Throwable e) {
        }
    }
}
