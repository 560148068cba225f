/*
 * Fills a similar panel for a selling-ratio chart from an EconomicItem, using a separate layout
 * that shares the field ids used elsewhere. The ids keep their holding names, but this view feeds
 * them selling volume and total volume, and it shows the ratio with a fixed two decimals. As with
 * the other panels, the views are looked up once when the view is built. After that, setCrossData
 * only formats and colors text, and it can be called again for each new item.
 */
package com.fentalor.stock.module.quote.view.economic.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.quote.calc.QuoteTextFormatter
import app.quote.model.EconomicItem
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.economic.ChartHelper
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

class SellingRatioCrossView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    private val dateText: TextView
    private val holdRatioText: TextView
    private val holdNumText: TextView
    private val changeVolumeText: TextView
    private val openText: TextView
    private val closeText: TextView
    private val rocText: TextView

    init {
        // The inflated layout must define every economic_ id looked up below.
        LayoutInflater.from(context).inflate(R.layout.cross_selling_ratio, this, true)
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
        // The ratio always gets two decimals here, so 0.5 displays as formatFixed(2, 0.5) plus
        // "%".
        holdRatioText.text = ChartHelper.formatFixed(2, node.ratio) + "%"
        // The field named for the holding count shows sellingVolume, scaled to two digits and
        // suffixed with the stock unit. The next field shows totalVolume in the same way.
        holdNumText.text =
            QuoteTextFormatter.formatScaledAmount(node.sellingVolume, 2, false) + ResUtils.getString(R.string.stock_unit)
        // 增减持量
        changeVolumeText.text =
            QuoteTextFormatter.formatScaledAmount(node.totalVolume, 2, false) + ResUtils.getString(R.string.stock_unit)
        // 开盘价
        openText.text = ChartHelper.formatFixed(node.priceDecimals, node.open)
        // A positive open minus preClose picks the same color as a positive roc. A zero difference
        // is passed on unchanged.
        openText.setTextColor(StockUtils.getPriceColor(node.open - node.preClose))
        // 收盘价
        closeText.text = ChartHelper.formatFixed(node.priceDecimals, node.close)
        closeText.setTextColor(StockUtils.getPriceColor(node.close - node.preClose))
        // 当日涨跌幅
        rocText.text = AppUtils2.formatSignedFixed(2, node.roc) + "%"
        rocText.setTextColor(StockUtils.getPriceColor(node.roc))
    }
}
