/*
 * Shows one EconomicItem's day as a panel of seven text fields: date, holding ratio, holding
 * count, change in holdings, open, close and daily change rate. The constructor inflates the
 * layout into this view and looks up every field once. After that, each setCrossData call only
 * formats values and assigns them. Open and close are colored by their difference from the
 * previous close, and the change rate by its own sign.
 */
package com.fentalor.stock.module.quote.view.economic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.quote.calc.QuoteTextFormatter
import app.quote.model.EconomicItem
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

class EconomicCrossView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    private val dateText: TextView
    private val holdRatioText: TextView
    private val holdNumText: TextView
    private val changeVolumeText: TextView
    private val openText: TextView
    private val closeText: TextView
    private val rocText: TextView

    init {
        // Passing this with attachToRoot true makes the inflated children part of this layout,
        // which the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.cross_economic, this, true)
        dateText = findViewById(R.id.economic_date)
        holdRatioText = findViewById(R.id.economic_hold_ratio)
        holdNumText = findViewById(R.id.economic_hold_num)
        changeVolumeText = findViewById(R.id.economic_change_volume)
        openText = findViewById(R.id.economic_open)
        closeText = findViewById(R.id.economic_close)
        rocText = findViewById(R.id.economic_roc)
    }

    fun setCrossData(node: EconomicItem) {
        dateText.text = ChartHelper.formatDateWithWeekday(node.date)
        // Ratios above 1 are shown with two decimals, smaller ones with three
        holdRatioText.text = ChartHelper.formatFixed(if (node.ratio > 1) 2 else 3, node.ratio) + "%"
        // The holding count is scaled to two digits and suffixed with the localized stock unit
        // string.
        holdNumText.text = QuoteTextFormatter.formatScaledAmount(node.holdNum, 2, false) + ResUtils.getString(R.string.stock_unit)
        // 增减持量
        changeVolumeText.text = QuoteTextFormatter.formatScaledAmount(node.changeVolume, 2, true) + ResUtils.getString(R.string.stock_unit)
        // 开盘价
        openText.text = ChartHelper.formatFixed(node.priceDecimals, node.open)
        // The color comes from open minus preClose, so open 10.5 against preClose 10.0 passes 0.5,
        // the same sign a rising roc would pass.
        openText.setTextColor(StockUtils.getPriceColor(node.open - node.preClose))
        // 收盘价
        closeText.text = ChartHelper.formatFixed(node.priceDecimals, node.close)
        closeText.setTextColor(StockUtils.getPriceColor(node.close - node.preClose))
        // 当日涨跌幅
        rocText.text = AppUtils2.formatSignedFixed(2, node.roc) + "%"
        // Here roc itself is passed, so its sign alone picks the color.
        rocText.setTextColor(StockUtils.getPriceColor(node.roc))
    }
}
