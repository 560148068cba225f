/*
 * Holds one order row's display data: text for stock, symbol, prices, quantities, status and
 * direction, a colour integer for each, plus optional status icon, plate flag, trade period and
 * short-sell flag. The layout flags, dot, date text and the quote, modify, cancel, trade, detail,
 * share, status and row-click callbacks are var, so they can be set after construction; the rest
 * is fixed.
 */
package item

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class OrderItem(
    val isMainOrder:Boolean,
    val isActive:Boolean,
    val stockName:String?, // 股票名称
    val marketSymbol:String,
    val entrustPrice:String,// 委托价格
    val tradedAvgPrice:String,//成交均价
    val entrustQty:String,//委托数量
    val tradedQty:String,//成交数量
    val statusName:String, //状态名称
    val directionText:String,//方向
    @param:ColorInt val stockNameColor:Int,
    @param:ColorInt val marketSymbolColor:Int,
    @param:ColorInt val entrustPriceColor:Int,
    @param:ColorInt val tradedAvgPriceColor:Int,
    @param:ColorInt val entrustQtyColor:Int,
    @param:ColorInt val tradedQtyColor:Int,
    @param:ColorInt val statusNameColor:Int,
    @param:ColorInt val directionColor:Int,
    @param:DrawableRes val statusDrawableEnd:Int? = null,
    val plateFlag: Drawable?,
    val tradePeriod: String?,
    val shortSell:Boolean?,
    val flag: OrderHeader? = null,
    var showTopLine:Boolean = false,
    var showBottomLine:Boolean = false,
    var showDateText:Boolean = false,
    var dotResId:Int? = null,
    var dateText:String? = null,
    var quoteAction:(() -> Unit)?,
    var modifyAction:(() -> Unit)?,
    var cancelAction:((cancelAll : Boolean)-> Unit)?,
    var tradeAction:(() -> Unit)?,
    var detailAction:(() -> Unit)?,
    var shareAction:(() -> Unit)?,
    var statusAction:(() -> Unit)?,
    var itemClickAction:(() -> Unit)?,
){
    /**
     * Compares tradePeriod with "G" ignoring case: "g" or "G" gives true, while null or any other
     * text gives false.
     */
    val isGreyTradePeriod: Boolean
        get() = "G".equals(tradePeriod, true)
}
