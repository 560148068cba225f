/*
 * Shows one stock's quote as a header: name with code, price, change with rate, high, open, low
 * and previous close. An owner observes quote data with quoteInfoObserver, which passes each
 * QuoteInfo to setData. setData rewrites every field from that one object, so nothing is carried
 * between updates. The owner wires up the exposed refresh icon, and setData decides whether it is
 * shown.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.fentalor.stock.databinding.ViewStockBasicTraditionalBinding
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil

class StockBasicTraditionalView (
    context: Context,
    attr: AttributeSet
) : SkinCompatConstraintLayout(context, attr)  {

    /**
     * The two-argument binding inflate attaches the layout's children directly to this view.
     */
    private val binding = ViewStockBasicTraditionalBinding.inflate(LayoutInflater.from(context), this)

    val quoteInfoObserver: Observer<QuoteInfo> = Observer {
        setData(it)
    }

    /**
     * Exposed so the owner can attach the click handler; only setData changes its visibility.
     */
    val quoteRefreshView: ImageView = binding.ivQuoteRefresh

    private fun setData(quoteInfo: QuoteInfo?) {
        val s = QuoteTextUtil.getStockNameWithCode(quoteInfo)
        binding.tvPriceCurrency.text = s

        binding.tvPrice.setData(quoteInfo)

        //涨跌幅,涨跌额+符号
        val changeRocText = QuoteTextUtil.getChangeText(quoteInfo)
        val rocText = QuoteTextUtil.getRocText(quoteInfo)
        // With change "+1.20" and rate "+0.85%" the label reads "+1.20  (+0.85%)", with two spaces
        // before the bracket.
        QuoteTextFormatter.setTextIfChanged(binding.tvChangeRoc,"$changeRocText  ($rocText)")
        binding.tvChangeRoc.setTextColor(QuoteTextUtil.getChangeColorValue(quoteInfo))

        // 最高
        binding.tvHigh.text = QuoteTextFormatter.formatHigh(quoteInfo)
        binding.tvHigh.setTextColor(QuoteTextFormatter.getHighChangeColor(quoteInfo))

        // 今开
        binding.tvOpen.text = QuoteTextFormatter.formatOpen(quoteInfo)
        binding.tvOpen.setTextColor(QuoteTextFormatter.getOpenChangeColor(quoteInfo))

        // 最低
        binding.tvLow.text = QuoteTextFormatter.formatLow(quoteInfo)
        binding.tvLow.setTextColor(QuoteTextFormatter.getLowChangeColor(quoteInfo))

        // 昨收
        binding.tvPclose.text = QuoteTextFormatter.formatPreviousClose(quoteInfo)

        // 该市场行情权限为 1 时显示刷新按钮
        val market: String? = quoteInfo?.getStock()?.getMarket()
        // Shown only when the market is known and the user's permission for it is exactly 1; a
        // null quote, stock or market hides it.
        val visibility =
            if (market != null &&
                SingleManager.getUserInfo().getQuotePermission(market) == 1
            ) View.VISIBLE
            else View.GONE
        binding.ivQuoteRefresh.setVisibility(visibility)

    }
}
