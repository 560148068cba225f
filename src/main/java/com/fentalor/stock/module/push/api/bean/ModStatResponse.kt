/*
 * Module-update reply; records may be null, and each pairs a moduleId with an updateTime string.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

@Keep
class ModStatResponse {
    @Keep
    data class ModStat(val moduleId: String = "", val updateTime: String = "")

    var records: MutableList<ModStat>? = null
}
