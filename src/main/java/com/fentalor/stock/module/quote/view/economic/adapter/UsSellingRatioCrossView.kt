/*
 * Fills a selling-ratio panel with its own layout from an EconomicItem. It sets six text fields
 * and leaves the open field without a price. Its holding-named ids carry the selling amount, total
 * amount and selling volume, each formatted with one digit and no unit suffix. The ratio goes into
 * the field named for the open price. Only close and roc are colored here, so that field keeps
 * whatever color the layout or skin gives it.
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
import com.fentalor.stock.utils.StockUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

class UsSellingRatioCrossView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private val dateText: TextView
    private val holdRatioText: TextView
    private val holdNumText: TextView
    private val changeVolumeText: TextView
    private val openText: TextView
    private val closeText: TextView
    private val rocText: TextView

    init {
        // The inflated layout must contain every id used below, because they are all looked up
        // right after inflation.
        LayoutInflater.from(context).inflate(R.layout.cross_us_selling_ratio, this, true)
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
        // The three amount fields all go through formatAmountWithDigits with one digit, unlike the
        // scaled volume formatting used in the other panels.
        holdRatioText.text = QuoteTextFormatter.formatAmountWithDigits(node.sellingAmount, 1)
        holdNumText.text = QuoteTextFormatter.formatAmountWithDigits(node.totalAmount, 1)
        changeVolumeText.text = QuoteTextFormatter.formatAmountWithDigits(node.sellingVolume, 1)
        // The ratio goes into the field named for the open price, as two decimals plus "%", and
        // this line sets no text color for it.
        openText.text = AppUtils2.formatFixed(2, node.ratio) + "%"
        // 收盘价
        closeText.text = ChartHelper.formatFixed(node.priceDecimals, node.close)
        closeText.setTextColor(StockUtils.getPriceColor(node.close - node.preClose))
        // 当日涨跌幅
        rocText.text = AppUtils2.formatSignedFixed(2, node.roc) + "%"
        rocText.setTextColor(StockUtils.getPriceColor(node.roc))
    }
}
