/*
 * Four nullable text fields for a recommendation title; data class equality compares all four.
 */
package com.fentalor.stock.bean

data class RecommendTitle(
    val title: String?, // 标题
    val subTitle: String?, // 子标题
    val more: String?,
    val mType: String?
)
