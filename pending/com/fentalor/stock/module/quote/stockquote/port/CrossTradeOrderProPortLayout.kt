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
import numberformat.reBuildNum
import numberformat.reBuildNumWidthSign
import numberformat.reBuildNumWithoutZero
import quote.QuotePoint

class CrossTradeOrderProPortLayout : AbstractQuoteEventView {
    // lazy generate the binding
    private val bindingLazy = lazy { LayoutTradeOrderProCrossPortDataBinding.bind(this) }
    /**
     * Bound on first use, so the layoutId children must already be inflated into this view.
     */
    private val binding: LayoutTradeOrderProCrossPortDataBinding get() = bindingLazy.value

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Column 1 of each row holds the value; -1 keeps the current text colour.
     */
    private fun setRowText(row: TableRow, text: String, textColor: Int = -1) {
        val textView = row.getChildAt(1) as TextView
        textView.text = text
        if (textColor != -1) textView.setTextColor(textColor)
    }

    /**
     * Every child must be a TableRow, or the cast throws; row indices follow the layout's order.
     */
    private fun getRow(tl: TableLayout, rowIndex: Int) = tl.getChildAt(rowIndex) as TableRow

    override val layoutId: Int
        get() = R.layout.layout_trade_order_pro_cross_port_data

    /**
     * Only one table shows at a time: this shows the time-share rows and hides the K-line rows.
     */
    override fun bindTradeData(node: QuotePoint, index: Int) {
        super.bindTradeData(node, index)
        val quoteStock = stock ?: return
        val layoutTimeHandicap = binding.layoutTimeHandicap.also { setVisible(it, true) }
        val layoutKlineHandicap = binding.layoutKlineHandicap.also { setGone(it, true) }
        // Price, change and ratio share one colour, taken from the sign of changeValue.
        var priceTextColor: Int = StockUtils.getPriceColor(node.changeValue)
        getRow(layoutTimeHandicap, 0).apply {
            setRowText(this, reBuildNumWithoutZero(priceBase, node.lastPrice), priceTextColor)
        }
        getRow(layoutTimeHandicap, 1).apply {
            setRowText(this, reBuildNum(priceBase, node.openPrice))
        }
        getRow(layoutTimeHandicap, 2).apply {
            setRowText(this, reBuildNumWidthSign(priceBase, node.changeValue), priceTextColor)
        }
        getRow(layoutTimeHandicap, 3).apply {
            // Ratio always uses 2 decimals plus "%", regardless of priceBase.
            setRowText(this, reBuildNumWidthSign(2, node.changeRatio) + "%", priceTextColor)
        }
        getRow(layoutTimeHandicap, 4).apply {
            // The options check runs first: options get the option unit, crypto gets no unit,
            // everything else gets the share unit.
            setRowText(this, QuoteTextFormatter.formatAmount(node.volume) + if (quoteStock.isUSStockOpt) ResUtils.getString(R.string.option_unit) else if (quoteStock.isCryptosCoin) "" else ResUtils.getString(R.string.stock_unit))
        }
        getRow(layoutTimeHandicap, 5).apply {
            setRowText(this, QuoteTextFormatter.formatAmount(node.amount))
        }
        // For US stocks, indexes hide amount, and funds hide volume when it is exactly zero.
        if (quoteStock.isUSStock()) {
            setGone(getRow(layoutTimeHandicap, 5), quoteStock.isIndexStock)
            if (quoteStock.isFundStock) {
                setGone(getRow(layoutTimeHandicap, 4), node.volume == 0.0)
            }
        }
        if(quoteStock.isHKStock()){
            setGone(getRow(layoutTimeHandicap, 4), quoteStock.isIndexStock)
        }
    }

    /**
     * The reverse of bindTradeData: the K-line table shows and the time-share table hides.
     */
    override fun bindQuoteState(node: KLinePoint, index: Int) {
        super.bindQuoteState(node, index)
        val quoteStock = stock ?: return
        val layoutTimeHandicap = binding.layoutTimeHandicap.also { setGone(it, true) }
        val layoutKlineHandicap = binding.layoutKlineHandicap.also { setGone(it, false) }

        // Each price is coloured against preClose; for example, open 10.5 and preClose 10 give
        // +0.5, so the rising colour.
        getRow(layoutKlineHandicap, 0).apply {
            setRowText(
                this,
                reBuildNumWithoutZero(priceBase, node.open),
                StockUtils.getPriceColor(node.open - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 1).apply {
            setRowText(
                this,
                reBuildNumWithoutZero(priceBase, node.high),
                StockUtils.getPriceColor(node.high - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 2).apply {
            setRowText(
                this,
                reBuildNumWidthSign(priceBase, node.change),
                StockUtils.getPriceColor(node.change)
            )
        }
        getRow(layoutKlineHandicap, 3).apply {
            setRowText(
                this,
                reBuildNumWithoutZero(priceBase, node.close),
                StockUtils.getPriceColor(node.close - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 4).apply {
            setRowText(
                this,
                reBuildNumWithoutZero(priceBase, node.low),
                StockUtils.getPriceColor(node.low - node.preClose)
            )
        }
        getRow(layoutKlineHandicap, 5).apply { setRowText(this, QuoteTextFormatter.formatAmount(node.volume) + if (quoteStock.isUSStockOpt) ResUtils.getString(R.string.option_unit) else if (quoteStock.isCryptosCoin) "" else ResUtils.getString(R.string.stock_unit)) }
        getRow(layoutKlineHandicap, 6).apply { setRowText(this, QuoteTextFormatter.formatAmount(node.amount)) }
        getRow(layoutKlineHandicap, 7).apply {
            setRowText(
                this,
                reBuildNumWidthSign(2, node.roc) + "%",
                StockUtils.getPriceColor(node.roc)
            )
        }
        // Turnover is hidden for crypto coins.
        setGone(getRow(layoutKlineHandicap, 8), quoteStock.isCryptosCoin)
        getRow(layoutKlineHandicap, 8).apply { setRowText(this, reBuildNum(2, node.turnoverRate) + "%") }
        // Rows 9 and 10 are hidden on every bind and shown again only for STM stocks with
        // useFormattedName, so an earlier state never lingers.
        setGone(getRow(layoutKlineHandicap, 9), true)
        setGone(getRow(layoutKlineHandicap, 10), true)
        // The same index rules apply as in the time-share table, but volume and amount sit one row
        // lower here.
        if (quoteStock.isUSStock()) {
            setGone(getRow(layoutKlineHandicap, 6), quoteStock.isIndexStock)
        }
        if(quoteStock.isHKStock()){
            setGone(getRow(layoutKlineHandicap, 5), quoteStock.isIndexStock)
        }
        // STM stocks show two extra rows when the flag is set
        if (quoteStock.isStmStock && useFormattedName) {
            setGone(getRow(layoutKlineHandicap, 9), false)
            setGone(getRow(layoutKlineHandicap, 10), false)
            getRow(layoutKlineHandicap, 9).apply { setRowText(this, ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatAmount(node.postVolume))) }
            getRow(layoutKlineHandicap, 10).apply { setRowText(this, QuoteTextFormatter.formatAmount(node.postAmount)) }
        }
    }
}
