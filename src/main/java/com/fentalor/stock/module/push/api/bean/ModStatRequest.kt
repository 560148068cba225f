/*
 * Body for the module-update query; ids is null unless set.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

@Keep
data class ModStatRequest(
    var ids: MutableList<String>? = null
)
