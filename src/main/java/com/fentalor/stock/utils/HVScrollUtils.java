package com.fentalor.stock.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Set-up shared by the quote and holding lists, whose rows are refreshed in place many times a
 * second.
 */
public class HVScrollUtils {

    /**
     * Turns off the change animation, so a row refreshed by notifyItemChanged does not flash and
     * keeps its scroll state.
     */
    public static void setup(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
