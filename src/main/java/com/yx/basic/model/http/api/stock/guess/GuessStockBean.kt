/*
 * Mutable bean for one stock's guess info, quote values and three 0/1 pattern flags; @Keep stops
 * shrinking from removing it, and unset numbers stay null.
 */
package com.yx.basic.model.http.api.stock.guess

import androidx.annotation.Keep

@Keep
class GuessStockBean {
    var guessInfo :StockGuessInfo? = null
    var latestPrice:Int? = null
    var market: String = ""
    var secuCode: String = ""
    var stockName: String = ""
    var notes: String = ""
    var netchng:Int? = null
    var priceBase: Int = 1
    var type1: Int? = 0// 麻头底还是麻头顶 0/1
    var type2: Int? = 0// 顶部还是底部 0/1:底部/顶部
    var type3: Int? = 0// 上升还是下降 0/1
    var pctchng:Int? = null
    var themeId:Int? = null
}
