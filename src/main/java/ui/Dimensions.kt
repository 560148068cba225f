package ui

import com.fentalor.stock.utils.DensityUtils

/**
 * This many dp in pixels, rounded.
 */
fun Float.dp(): Int = DensityUtils.dpToPx(this)
