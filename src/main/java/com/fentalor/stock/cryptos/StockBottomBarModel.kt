/*
 * Holds the display state of a stock page's bottom bar, with flags for which buttons show plus
 * drawable and string resource ids for the notice icon, trade button and quote style.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.R

/**
 * Every property is a var with a default, so until a caller changes them only the watch button
 * shows, and the trade button is enabled with the trade text and background and an action of 0.
 */
data class StockBottomBarModel(
    var showWatch: Boolean = true,
    var showNotify: Boolean = false,
    var warrant: Boolean = false,
    var bond: Boolean = false,
    var month: Boolean = false,
    var showDealBtn: Boolean = false,
    var etfBtn: Boolean = false,
    var aiOrder: Boolean = false,
    var showFractionalTrade: Boolean = false,
    var showShortSellingTrade: Boolean = false,
    var showSmartPlan: Boolean = false,
    var showTradePop: Boolean = false,
    var noticeIcon: Int = R.drawable.ic_notice,
    var showOptionTrade: Boolean = false,
    var showOptionChain: Boolean = false,
    var dealBtnAction: Int = 0,
    var dealBtnText: Int = R.string.trade,
    var dealBtnBg : Int = R.drawable.bg_stockquote_trade,
    var showQuoteStyle: Boolean = false,
    var quoteStyleResId: Int = R.drawable.el,
    var showConditionDealBtn: Boolean = false,
    var dealBtnEnable: Boolean = true
)
