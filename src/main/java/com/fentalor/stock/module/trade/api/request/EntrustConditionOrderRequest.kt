/*
 * Gathers one condition order to place: threshold price, entrust price, quantity, side and
 * validity.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

/**
 * Only orderExpiryDate and stopPrice may be null.
 */
@Keep
data class EntrustConditionOrderRequest(
    val conditionPrice: Double,// 阈值
    val conditionType: String,
    val entrustPrice: Double,
    val entrustProp: String,
    val entrustQty: Long,//数量
    val entrustSide: String,
    val market: String,
    val orderExpiryDate: String?,//时间限制
    val orderValidity: String,
    val stopPrice: Double?,
    val symbol: String
)
