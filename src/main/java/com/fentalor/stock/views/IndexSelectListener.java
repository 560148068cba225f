/*
 * Callback with one method that passes an int index when one is selected.
 */
package com.fentalor.stock.views;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
