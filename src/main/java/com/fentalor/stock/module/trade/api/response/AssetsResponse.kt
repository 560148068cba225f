/*
 * Models an asset summary with nested classes for totals, per-currency holdings and a breakdown by
 * asset kind; every field is mutable and nullable, so each can be set one at a time and may stay
 * unset. The companion keeps one process-wide exchange-rate map, separate from each instance's
 * exchangeRateMap, and nothing in this class copies between them. Callers must store a map with
 * setLocalExchangeRateMap first; until then getExchangeRate returns 1.0.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
class AssetsResponse {
    var assetKindDetailList: List<AssetKindDetail>? = null
    var currency: String? = null
    var exchangeRateMap: Map<String, Double>? = null
    var fundAccount: String? = null
    var holdAssetRespVOS: List<HoldAssetItem>? = null
    var totalData: TotalData? = null

    // 使用伴生对象管理全局汇率数据
    companion object {
        private var localExchangeRateMap: Map<String, Double>? = null

        fun setLocalExchangeRateMap(map: Map<String, Double>?) {
            localExchangeRateMap = map
        }

        fun getLocalExchangeRateMap(): Map<String, Double>? {
            return localExchangeRateMap
        }

        fun getExchangeRate(from: String?, to: String?): Double {
            // The key joins the two codes: from "USD" and to "HKD" give "USDHKD"; a null code
            // becomes the text "null".
            val key = "$from$to"
            // Falls back to 1.0 when no map is set or the pair is missing, so an unknown pair
            // converts at par.
            return getLocalExchangeRateMap()?.get(key) ?: 1.0
        }
    }

    @Keep
    class TotalData {
        var asset: String? = null
        var cashBalance: String? = null
        var availableBalance: String? = null
        var totalAssetLocal: String? = null
        var totalStockMarketValueLocal: String? = null
    }

    @Keep
    class HoldAssetItem {
        var appCardType = 0
        var asset: String? = null
        var assetLocal: String? = null
        var cashBalance: String? = null
        var currency: String? = null
        var marketValue: String? = null
        var todayProfit: String? = null

        var totalHoldingBalance: String? = null
        var totalHoldingBalanceLocal: String? = null
        var totalTodayProfitLocal: String? = null


        var holdInfos: List<HoldInfo>? = null
        var todayOrders: List<TodayOrderListBean>? = null
    }

    @Keep
    class AssetKindDetail {
        var assetKind = 0
        var assetLocal: String? = null
        var currency: String? = null
        var exchangeValue: String? = null
        var originValue: String? = null
        var assetPercentLocal = 0
    }
}
