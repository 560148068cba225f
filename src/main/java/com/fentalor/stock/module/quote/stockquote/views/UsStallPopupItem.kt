/*
 * Pairs a popup entry's string resource with a permission flag.
 */
package com.fentalor.stock.module.quote.stockquote.views

import androidx.annotation.StringRes

 data class UsStallPopupItem(
        @StringRes
        val textRes :Int,
        val hasPermission :Boolean
)
