package com.fentalor.stock.module.config.bean

import androidx.annotation.Keep

/**
 * 导航菜单动态配置响应
 * 
 * @param appType 应用类型
 * @param function 功能列表，key为功能标识，value为是否启用
 * @param version 版本号
 */
@Keep
data class NavigationConfigResponse(
    val appType: Int = 54,
    val function: Map<String, Boolean> = LinkedHashMap(),
    val version: Int = 0
)
