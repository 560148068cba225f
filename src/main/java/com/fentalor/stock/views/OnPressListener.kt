/*
 * Click callback plus an optional press-state hook that defaults to doing nothing.
 */
package com.fentalor.stock.views

import android.view.View

interface OnPressListener {
    fun onPressChanged(v: View, pressed: Boolean) {}
    fun onClick(v: View)
}
