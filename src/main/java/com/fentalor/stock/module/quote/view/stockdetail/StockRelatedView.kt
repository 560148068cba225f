/*
 * Shows the underlying stock related to the current option or warrant, and opens that stock's
 * detail screen when tapped. viewModel must be set first, because relatedQuoteObserver passes each
 * non-null QuoteInfo to bindQuote and the click handler reads the view model's current quote to
 * find the target. bindQuote has a simple extended-hours mode for US stock options and a regular
 * mode.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import util.DateUtils
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockRelatedBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.secu.SecuID
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

/**
 * 相关正股
 */
class StockRelatedView : SkinCompatConstraintLayout {
    private val binding: ViewStockRelatedBinding
    var viewModel: StockDetailViewModel? = null
    /**
     * Null emissions are skipped, leaving the last bound values on screen.
     */
    val relatedQuoteObserver = Observer<QuoteInfo> { quoteInfo ->
        quoteInfo?.let {
            bindQuote(it)
        }
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        binding = ViewStockRelatedBinding.inflate(LayoutInflater.from(context), this@StockRelatedView)
        setOnClickListener {
            openRelatedStock(it)
        }
    }

    private fun openRelatedStock(view: View) {
        // Picks the target in order: the quote's relative_stock_data when QuoteTextUtil reports a
        // relative stock name, else the option lookup for US stock options, else the warrant
        // lookup. Nothing opens if viewModel, its stock or the result is null.
        viewModel?.stock?.let { stock ->
            var stockId: SecuID? =
                    if (viewModel?.quoteInfoLiveData?.value?.let { QuoteTextUtil.hasRelativeStockName(it) } == true)
                        viewModel?.quoteInfoLiveData?.value?.quote_data?.stockData?.relative_stock_data?.stock
                    else if (stock.isUSStockOpt()) getOptionStock()
                    else getWarrantStock()
            stockId?.let {
                StockDetailActivity.startActivity(context, it.market, it.code)
            }
        }
    }

    /**
     * Returns the first non-null of the quote's optionInfo relative_stock, then the option
     * relative_stock_data, then the view model's optionRelatedStock value.
     */
    private fun getOptionStock(): Stock? {
        return viewModel?.quoteInfoLiveData?.value?.stock?.optionInfo?.relative_stock
                ?: viewModel?.quoteInfoLiveData?.value?.quote_data?.optionData?.relative_stock_data?.stock ?: viewModel?.optionRelatedStock?.value
    }

    /**
     * Same chain over the two warrant fields, with no third source.
     */
    private fun getWarrantStock(): Stock? {
        return viewModel?.quoteInfoLiveData?.value?.stock?.warrantInfo?.relative_stock
                ?: viewModel?.quoteInfoLiveData?.value?.quote_data?.warrantData?.relative_stock_data?.stock
    }

    private fun bindQuote(quoteInfo: QuoteInfo) {
        // True only for a US stock option whose quote is in simple quote hours.
        var simpleQuote = viewModel?.stock?.isUSStockOpt() == true && quoteInfo.isSimpleQuoteHours()
        if (simpleQuote) {
            // The name line is the stock code plus an after-hours or pre-market label, picked by
            // isSimpleAfterHours.
            binding.name.text = String.format("%s  %s", QuoteTextFormatter.formatStockCode(quoteInfo),
                    ResUtils.getString(if (quoteInfo.isSimpleAfterHours()) R.string.after_plate else R.string.before_plate))
            val simpleQuoteData = quoteInfo.simple_quote
            binding.price.setText(AppUtils2.formatOrDash(quoteInfo.price_base, simpleQuoteData.now))
            binding.change.setText(AppUtils2.formatSignedFixed(quoteInfo.price_base, simpleQuoteData.change))
            binding.roc.text = String.format("%s%%", AppUtils2.formatSignedFixed(2, simpleQuoteData.roc))
            // All three fields take their colour from the simple quote's change rather than from
            // QuoteTextUtil.
            StockUtils.setPriceTextColor(simpleQuoteData.change, binding.price)
            StockUtils.setPriceTextColor(simpleQuoteData.change, binding.change)
            StockUtils.setPriceTextColor(simpleQuoteData.change, binding.roc)
            val time = DateUtils.formatHourMinute(simpleQuoteData.time)
            binding.usTime.text = String.format("%s %s", time, ResUtils.getString(R.string.stock_time_us))
            binding.usTime.visibility = View.VISIBLE
        } else {
            if (viewModel?.stock?.isUSStockOpt() == true) {
                binding.name.text = QuoteTextFormatter.formatStockCode(quoteInfo)
            } else {
                binding.name.text = QuoteTextFormatter.formatMarketOrName(quoteInfo, viewModel?.isStock ?: false)
            }
            // Hidden here so that a time row left by an earlier simple-quote bind does not linger.
            binding.usTime.visibility = View.GONE
            val price = QuoteTextUtil.getNowPriceText(quoteInfo)
            val change = QuoteTextUtil.getChangeText(quoteInfo)
            val roc = QuoteTextUtil.getRocText(quoteInfo)
            // The text is set only when it changed, but the colour is reapplied on every bind.
            QuoteTextFormatter.setTextIfChanged(binding.price, price)
            binding.price.setTextColor(QuoteTextUtil.getChangeColorValue(quoteInfo))
            QuoteTextFormatter.setTextIfChanged(binding.change, change)
            binding.change.setTextColor(QuoteTextUtil.getChangeColorValue(quoteInfo))
            QuoteTextFormatter.setTextIfChanged(binding.roc, roc)
            binding.roc.setTextColor(QuoteTextUtil.getChangeColorValue(quoteInfo))
        }
    }
}
