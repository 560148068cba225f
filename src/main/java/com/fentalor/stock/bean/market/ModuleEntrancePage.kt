/*
 * A data class that wraps the entrance items shown on one module page.
 */
package com.fentalor.stock.bean.market

import androidx.annotation.Keep

@Keep
data class ModuleEntrancePage(val entranceItemList: MutableList<ModuleEntranceItem>) : TitledTag()
