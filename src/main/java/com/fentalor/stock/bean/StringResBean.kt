/*
 * Carries one Android string resource id, exposed read-only as resId.
 */
package com.fentalor.stock.bean

import androidx.annotation.StringRes

/**
 * 用于对外提供简单的字符串资源等 数据对象
 */
class StringResBean(@StringRes resId: Int) {

    val resId = resId

}
