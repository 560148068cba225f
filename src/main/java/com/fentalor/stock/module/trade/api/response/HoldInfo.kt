/*
 * Describes one holding, plus account-wide totals, as mutable fields with amounts in account and
 * local currencies. Two derived helpers read these fields: stockMarket gives a lowercase market
 * code that defaults to "hk", and the session checks read sessionTypeLocal.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import java.util.Locale

/**
 * Every field is a var with a default, so an instance can be filled in field by field; most
 * amounts are nullable Doubles, while latestPrice and multiplier are strings.
 */
@Keep
class HoldInfo {
    //账户所有持仓前一自然日的收盘价对应的市值
    var preMarketValue: Double? = null

    //账户所有持仓此刻的最新价对应的市值
    var marketValue: Double? = null

    //账户所有持仓+融资清算资金后的最终值（如果融资资产为0，默认就是账户现金）
    var holdingBalance: Double? = null
    // 合计的日内买入金额
    var todayDeltaIn: Double? = null

    // 合计的日内卖出金额
    var todayDeltaOut: Double? = null

    // symbol
    var symbol: String? = null


    //持仓
    var symbolName: String? = null

    // 当前数量
    var currentAmount: Double? = null

    var enableAmount: Double? = null

    //前一自然日的收盘量
    var preAmount: Double? = null

    //成本价
    var costPrice: Double? = null

    /**
     * When this is null, stockMarket returns "hk"; otherwise it is lowercased using the device
     * default locale.
     */
    var market: String? = null

    // 最新价格
    var latestPrice: String? = null

    //清算的 分摊资金项
    var holdingBalancePercent: Double? = null
    var multiplier: String? = null
    /**
     * 持仓此刻的最新价对应的市值
     */
    var marketValueRaw: Double? = null
    /**
     * 当前最新价的 市值，复合交易时间段的含义：
     */
    var absMarketValueLocal: Double? = null
    /**
     * 昨收的市值
     */
    var preMarketValueLocal: Double? = null

    /**
     * 持仓盈亏金额
     */
    var holdProfitVar: Double? = null
    /**
     * “今日盈亏金额了，是account currency金额”
     */
    var todayProfitVar: Double? = null
    /**
     * 今日盈亏的本地（非账户币种）金额
     */
    var todayProfitLocal: Double? = null
    /**
     * 盈亏百分比，本地币种对本地币种就可以,hk 对  hk。us  对 us
     */
    var todayProfitPercentLocal: Double? = null
    var holdingBalanceExchangeLocal: Double? = null

    /**
     * 时间段 0：盘中，1：盘前，2：盘后
     */

    var sessionTypeLocal: Int = 0

    /**
     * market 的小写形式，缺省为 hk
     */
    val stockMarket: String
        get() = this.market?.lowercase(Locale.getDefault()) ?: "hk"

    /**
     * These checks are true only for 1 and for 2 respectively; both are false for 0 and for any
     * other value.
     */
    fun isBefore(): Boolean {
        return sessionTypeLocal == 1
    }

    fun isAfter(): Boolean {
        return sessionTypeLocal == 2
    }

    var currency: String? = null

    /**
     * Unlike most fields here this is non-null and starts at 4.
     */
    var quoteLevelLocal: Int = 4
}
