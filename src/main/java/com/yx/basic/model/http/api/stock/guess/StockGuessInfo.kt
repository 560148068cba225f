/*
 * Mutable bean holding up and down counts for one stock code and transDate.
 */
package com.yx.basic.model.http.api.stock.guess

import androidx.annotation.Keep

@Keep
class StockGuessInfo {
    var market = 0
    var stockCode: String = ""
    var transDate: String = ""
    var downCount:Int = 0
    var upCount:Int = 0
    var guessChange:Int? = -1
}
