/*
 * Fills a CAS panel from one QuoteInfo. updateData picks the period label from the market status
 * and writes the price range, reference price, IEP, IEV, imbalance quantity and direction, each
 * formatted by QuoteTextFormatter.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.fentalor.stock.R
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.calc.QuoteTextFormatter

class StockCasView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {
    val tagName: String = "StockCasView"

    init {
        // Runs before the findViewById initializers below, because Kotlin runs property
        // initializers and init blocks in declaration order. Moving it later would make those
        // lookups fail.
        LayoutInflater.from(context).inflate(R.layout.layout_stock_cas, this, true)
    }

    private val durationView: TextView = findViewById(R.id.cas_duration)


    private val priceView: TextView = findViewById(R.id.cas_price)
    private val referenceView: TextView = findViewById(R.id.price_reference)
    private val iepView: TextView = findViewById(R.id.iep)
    private val ievView: TextView = findViewById(R.id.iev)
    private val imbQtyView: TextView = findViewById(R.id.cas_imb_qty)
    private val directionView: TextView = findViewById(R.id.direction)

    @SuppressLint("SetTextI18n")
    fun updateData(quoteInfo: QuoteInfo) {
        // Without market_status_info nothing is updated, not even the price fields, although they
        // do not read the status.
        quoteInfo.market_status_info?.apply {
            // Only statuses 2 and 6 set the label. Any other status keeps whatever text
            // durationView already shows.
            when (status) {
                2 -> {
                    durationView.setText(R.string.cas_duration_pre)
                }

                6 -> {
                    durationView.setText(R.string.cas_duration_after)
                }
            }
            // The lower and upper limits are joined by a hyphen into one range string.
            priceView.text = "${QuoteTextFormatter.formatCasLowerPrice(quoteInfo)}-${QuoteTextFormatter.formatCasUpperPrice(quoteInfo)}"
            referenceView.text = QuoteTextFormatter.formatCasRefPrice(quoteInfo)
            iepView.text = QuoteTextFormatter.formatCasIePrice(quoteInfo)
            ievView.text = QuoteTextFormatter.formatIeVol(quoteInfo)
            imbQtyView.text = QuoteTextFormatter.formatImbalanceVolume(quoteInfo)
            directionView.text = QuoteTextFormatter.formatImbalanceDirection(quoteInfo)
        }
    }

}
