/*
 * Shows one quote point in one of two tables: bindTradeData fills the time-share table, and
 * bindQuoteState fills the K-line table with open, high, change, close, low, volume, amount, ratio
 * and turnover. Each method runs the superclass bind first, then stops if stock is null. Rows are
 * found by fixed child index, so the layout's row order must match these indices. Row visibility
 * is reset on every bind and then narrowed by market and stock type, so a row hidden for one stock
 * comes back for the next.
 */
package com.fentalor.stock.module.quote.stockquote.port

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.kline.KLinePoint
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutTradeOrderProCrossPortDataBinding
import com.fentalor.stock.module.quote.stockquote.views.AbstractQuoteEventView
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setVisible
import app.trade.dialogs.formatDecimals
import app.util2.AppUtils2
import java.math.RoundingMode
import quote.QuotePoint

class CrossTradeOrderProPortLayout : AbstractQuoteEventView {
    // lazy generate the binding
    private val bindingLazy = lazy { LayoutTradeOrderProCrossPortDataBinding.bind(this) }
    private val binding: LayoutTradeOrderProCrossPortDataBinding get() = bindingLazy.value

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Writes into the row's second child; the default -1 leaves the TextView's current colour
     * unchanged.
     */
    private fun setRowText(row: TableRow, text: String, textColor: Int = -1) {
        val textView = row.getChildAt(1) as TextView
        textView.text = text
        if (textColor != -1) textView.setTextColor(textColor)
    }

    /**
     * Throws if the child at rowIndex is missing or not a TableRow, since getChildAt gives null
     * out of range.
     */
    private fun getRow(tl: TableLayout, rowIndex: Int) = tl.getChildAt(rowIndex) as TableRow

    override fun getLayoutId(): Int = R.layout.layout_trade_order_pro_cross_port_data

    /**
     * priceBase is passed as the decimal scale for price, average and change, with HALF_UP
     * rounding for price.
     */
    override fun bindTradeData(node: QuotePoint, index: Int) {
        super.bindTradeData(node, index)
        // Without a stock nothing is filled, but the superclass bind has already run.
        val quoteStock = stock ?: return
        val layoutTimeHandicap = binding.layoutTimeHandicap.also { it.setVisible(true) }
        val layoutKlineHandicap = binding.layoutKlineHandicap.also { it.setGone(true) }
        // Price, change and ratio share one colour, taken from the sign of node.change.
        var priceTextColor: Int = StockUtils.getPriceColor(node.change)
        getRow(layoutTimeHandicap, 0).apply {
            setRowText(this, node.price.formatDecimals(priceBase, RoundingMode.HALF_UP), priceTextColor)
        }
        getRow(layoutTimeHandicap, 1).apply {
            setRowText(this, AppUtils2.formatFixed(priceBase, node.avgPrice))
        }
        getRow(layoutTimeHandicap, 2).apply {
            setRowText(this, AppUtils2.formatSignedFixed(priceBase, node.change), priceTextColor)
        }
        getRow(layoutTimeHandicap, 3).apply {
            // The ratio always uses two decimals, not priceBase, and gets a % suffix.
            setRowText(this, AppUtils2.formatSignedFixed(2, node.roc) + "%", priceTextColor)
        }
        getRow(layoutTimeHandicap, 4).apply {
            // Volume suffix: option unit for US options, none for crypto coins, the stock unit for
            // all else.
            setRowText(this, QuoteTextFormatter.formatAmount(node.volume) + if (quoteStock.isUSStockOpt) ResUtils.getString(R.string.option_unit) else if (quoteStock.isCryptosCoin) "" else ResUtils.getString(R.string.stock_unit))
        }
        getRow(layoutTimeHandicap, 5).apply {
            setRowText(this, QuoteTextFormatter.formatAmount(node.amount))
        }
        // Both rows are shown again first, because this view is rebound for new points and a
        // previous stock may have hidden them.
        getRow(layoutTimeHandicap, 4).setGone(false)
        getRow(layoutTimeHandicap, 5).setGone(false)
        // US: amount hidden for indexes, volume hidden for funds only when it is exactly 0.0; HK:
        // volume hidden for indexes. A US fund with volume 0.0 thus shows amount but no volume.
        if (quoteStock.isUSStock()) {
            getRow(layoutTimeHandicap, 5).setGone(quoteStock.isIndexStock)
            if (quoteStock.isFundStock) {
                getRow(layoutTimeHandicap, 4).setGone(node.volume == 0.0)
            }
        }
        if(quoteStock.isHKStock()){
            getRow(layoutTimeHandicap, 4).setGone(quoteStock.isIndexStock)
        }
    }

    override fun bindQuoteState(node: KLinePoint, index: Int) {
        super.bindQuoteState(node, index)
        val quoteStock = stock ?: return
        // Only one table is visible at a time; each bind flips both.
        val layoutTimeHandicap = binding.layoutTimeHandicap.also { it.setGone(true) }
        val layoutKlineHandicap = binding.layoutKlineHandicap.also { it.setGone(false) }

        getRow(layoutKlineHandicap, 0).apply {
            // Open, high, close and low are coloured by their gap from preClose: high 10.5 with
            // preClose 10.0 passes 0.5 to getPriceColor.
            setRowText(
                this,
                node.open.formatDecimals(priceBase, RoundingMode.HALF_UP),
                StockUtils.getPriceColor(node.open - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 1).apply {
            setRowText(
                this,
                node.high.formatDecimals(priceBase, RoundingMode.HALF_UP),
                StockUtils.getPriceColor(node.high - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 2).apply {
            setRowText(
                this,
                AppUtils2.formatSignedFixed(priceBase, node.change),
                StockUtils.getPriceColor(node.change)
            )
        }
        getRow(layoutKlineHandicap, 3).apply {
            setRowText(
                this,
                node.close.formatDecimals(priceBase, RoundingMode.HALF_UP),
                StockUtils.getPriceColor(node.close - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 4).apply {
            setRowText(
                this,
                node.low.formatDecimals(priceBase, RoundingMode.HALF_UP),
                StockUtils.getPriceColor(node.low - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 5).apply { setRowText(this, QuoteTextFormatter.formatAmount(node.volume) + if (quoteStock.isUSStockOpt) ResUtils.getString(R.string.option_unit) else if (quoteStock.isCryptosCoin) "" else ResUtils.getString(R.string.stock_unit)) }
        getRow(layoutKlineHandicap, 6).apply { setRowText(this, QuoteTextFormatter.formatAmount(node.amount)) }
        getRow(layoutKlineHandicap, 7).apply {
            setRowText(
                this,
                AppUtils2.formatSignedFixed(2, node.roc) + "%",
                StockUtils.getPriceColor(node.roc)
            )
        }
        // Turnover is hidden for crypto coins, but its text is still written.
        getRow(layoutKlineHandicap, 8).setGone(quoteStock.isCryptosCoin)
        getRow(layoutKlineHandicap, 8).apply { setRowText(this, AppUtils2.formatFixed(2, node.turnoverRate) + "%") }
        // Rows 9 and 10 start hidden on every bind and appear only in the STM branch below.
        getRow(layoutKlineHandicap, 9).setGone(true)
        getRow(layoutKlineHandicap, 10).setGone(true)
        getRow(layoutKlineHandicap, 5).setGone(false)
        getRow(layoutKlineHandicap, 6).setGone(false)
        // Same market rules as the time-share table, but here volume is row 5 and amount row 6.
        if (quoteStock.isUSStock()) {
            getRow(layoutKlineHandicap, 6).setGone(quoteStock.isIndexStock)
        }
        if(quoteStock.isHKStock()){
            getRow(layoutKlineHandicap, 5).setGone(quoteStock.isIndexStock)
        }
        // STM stocks show two extra rows when the flag is set
        if (quoteStock.isStmStock && useFormattedName) {
            getRow(layoutKlineHandicap, 9).setGone(false)
            getRow(layoutKlineHandicap, 10).setGone(false)
            // Post volume goes through the unit_amount format string; post amount is shown bare.
            getRow(layoutKlineHandicap, 9).apply { setRowText(this, ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatAmount(node.postVolume))) }
            getRow(layoutKlineHandicap, 10).apply { setRowText(this, QuoteTextFormatter.formatAmount(node.postAmount)) }
        }
    }
}
