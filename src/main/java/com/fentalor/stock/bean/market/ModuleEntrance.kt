/*
 * A data class that pairs a module's entrance pages with the currently selected page index.
 */
package com.fentalor.stock.bean.market

import androidx.annotation.Keep

@Keep
data class ModuleEntrance(
    var entrancePageList: MutableList<ModuleEntrancePage>,
    var pageIndex: Int
) : TitledTag()
