/*
 * Holds bull and bear cell data whose prices are integers scaled by a power of ten, and turns them
 * back into display strings. CellBean scales its bounds by a caller-given exponent, while the
 * response uses priceBase for close.
 */
package com.fentalor.stock.module.quote.warrant.api.bean

import androidx.annotation.Keep
import app.util2.AppUtils2
import kotlin.math.pow

@Keep
class OutStandingResponse {

    @Keep
    class CellBean {
        var prcUpper = 0
        var prcLower = 0
        var outstanding = 0
        var change = 0
        var heavyCargo = false
        var maxIncrease = false
        var callPutFlag = 0
        fun getRange(pobNum: Int): String {
            return "${getPrcLowerStr(pobNum)}~${getPrcUpperStr(pobNum)}"
        }

        fun getPrcLowerStr(pobNum: Int): String {
            val result: Number
            // With pobNum 3, 12000 gives 12 by integer division, while 12500 gives 12.5 as a
            // Double.
            if (prcLower % (10.0.pow(pobNum.toDouble())) == 0.0){
                result = prcLower / (10.0.pow(pobNum.toDouble())).toInt()
            }else{
                result = prcLower / (10.0.pow(pobNum.toDouble()))
            }
            return result.toString()
        }

        fun getPrcUpperStr(pobNum: Int): String {
            val result: Number
            if (prcUpper % (10.0.pow(pobNum.toDouble())) == 0.0){
                result = prcUpper / (10.0.pow(pobNum.toDouble())).toInt()
            }else{
                result = prcUpper / (10.0.pow(pobNum.toDouble()))
            }
            return result.toString()
        }


    }

    var symbol: String? = null
    var market: String? = null
    var currency = 0
    var bearRatio = 0
    var close = 0
    var bullCell: List<CellBean>? = null
    var priceBase = 0
    var bullRatio = 0
    var date: Long = 0
    var range = 0.0
    var bearCell: List<CellBean>? = null
    /**
     * Requires both lists to be non-null (!! throws otherwise) and not both empty (list[0]
     * throws). Sorting by outstanding, high to low, puts the largest first.
     */
    fun getMaxCellBean(): CellBean {
        val list: MutableList<CellBean> = ArrayList()
        list.addAll(bearCell!!)
        list.addAll(bullCell!!)
        list.sortWith { o1: CellBean, o2: CellBean -> o2.outstanding - o1.outstanding }
        return list[0]
    }

    fun getBullAndBearRate(): String? {
        // A zero bearRatio gives "--" instead of dividing; bullRatio 3 and bearRatio 2 give 1.5
        // before formatting and the ":1.0" suffix.
        return if (bearRatio == 0) "--" else "${AppUtils2.formatGrouped(
            1,
            (bullRatio.toDouble() / bearRatio.toDouble())
        )}:1.0"
    }

    fun getFormattedClose(): String {
        // close 12345 with priceBase 2 becomes 123.45 before formatting.
        return AppUtils2.formatGrouped(priceBase, close / (10.0.pow(priceBase.toDouble())))
    }


}
