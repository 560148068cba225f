/*
 * Describes one module entrance tile: its name, icon, jump settings and click listener.
 * @JvmOverloads gives Java callers constructors that leave out the trailing defaulted parameters.
 */
package com.fentalor.stock.bean.market

import android.view.View
import androidx.annotation.Keep

@Keep
data class ModuleEntranceItem @JvmOverloads constructor(
    var moduleName: String,
    val icon: String,
    val jumpMethod: Int,
    val jumpAddress: String,
    val clickListener: View.OnClickListener,
    val iconResId: Int? = null,
    var showNewMsg: Boolean = false,
    val mBlock2: ((Int) -> View)? = null
)
