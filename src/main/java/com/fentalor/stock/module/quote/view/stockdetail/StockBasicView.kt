/*
 * Shows the live price, change with rate, and call-auction indicator for a stock or a crypto
 * asset, plus refresh and reference-quote icons. Views are looked up once in init, and the click
 * handlers are bound there too. The owner picks which of the two observers to feed:
 * quoteInfoObserver for ordinary quotes, cryptosQuoteInfoObserver for crypto data. Both write to
 * the same views. Set viewModel before the refresh icon is tapped, or the tap does nothing.
 * Detaching from the window resets the price and change to defaults.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.cryptos.QuoteUtil
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil

class StockBasicView(
    context: Context, attr: AttributeSet
) : SkinCompatConstraintLayout(context, attr) {

    var viewModel: StockDetailViewModel? = null

    private val priceNow : StockPriceView
    private val priceChange : TextView
    private val volatility: TextView
    private val refreshView: View
    private val referQuoteView: View

    init {
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search its inflated children.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_stock_basic, this, true)
        priceNow = view.findViewById(R.id.tv_price_now)
        priceChange = view.findViewById(R.id.tv_price_change)
        volatility = view.findViewById(R.id.tv_volatility)
        refreshView = view.findViewById(R.id.iv_quote_refresh)
        referQuoteView = view.findViewById(R.id.iv_refer_quote)
        refreshView.setOnClickListener{
            // Sets the view model's extra LiveData value to null; if viewModel is still null the
            // tap is ignored.
            viewModel?.extraLiveData?.value = null
        }

        referQuoteView.setOnClickListener{
            // The context is cast to Activity, so this view must be inflated with an Activity
            // context.
            QuoteTextFormatter.showUsQuotesDialog(context as Activity)
        }
    }

    @SuppressLint("SetTextI18n")
    val quoteInfoObserver:Observer<QuoteInfo> = Observer { info ->
        val usIndexQuotePermission = SingleManager.getUserInfo().usIndexQuotePermission;
        //无权限
        if(QuoteTextUtil.isUsIndex(info?.stock) &&  usIndexQuotePermission < 2) return@Observer;
        //变化
        val changeStr= QuoteTextUtil.getChangeText(info)
        val roc=  QuoteTextUtil.getRocText(info)
        priceNow.setData(info)

        // Unlike the crypto path, the change comes from QuoteTextUtil and has no space before the
        // bracket, e.g. "+1.20(+0.85%)".
        QuoteTextFormatter.setTextIfChanged(priceChange,"${changeStr}($roc)")
        priceChange.setTextColor(
            QuoteTextUtil.getChangeColorValue(info)
        )

        volatility.isVisible = QuoteTextUtil.isCallAuctionSession(info)

        // Visible when the market permission is exactly 1, or for a Hong Kong stock when the
        // feature strategy reports support.
        refreshView.isGone = !(
                SingleManager.getUserInfo().getQuotePermission(info.stock.market)==1
                        || (info.stock.isHKStock
                        && SingleManager.getFeatureStrategy().isSupported())
                )

        // The reference-quote icon shows only for quote_level 6.
        referQuoteView.isGone = info.quote_level!=6
    }

    val cryptosQuoteInfoObserver:Observer<QuoteInfo> = Observer { info ->
        val cryptosQuoteData = info.getCryptos_quote_data()
        // If the quote carries no crypto data, nothing is updated and the previous values remain.
        cryptosQuoteData?.apply {
            //基本信息
            val changeStr = if (change.startsWith("-"))
                // Negative values keep their own sign and others get a "+": "-0.5" stays, "0.5"
                // becomes "+0.5", and "0" becomes "+0".
                cryptosQuoteData.change else "+${cryptosQuoteData.change}"

            val roc = QuoteUtil.getRocTextWithSign(info)

            //设置价格
            priceNow.setCryptoData(info)
            QuoteTextFormatter.setTextIfChanged(priceChange,"${changeStr}(${roc})")
            priceChange.setTextColor(
                QuoteTextUtil.getCryptosChangeColor(info)
            )

            volatility.isVisible = QuoteTextUtil.isCallAuctionSession(info)

            refreshView.isGone = !(
                    SingleManager.getUserInfo().getQuotePermission(info.stock.market)==1
                    || (info.stock.isHKStock
                    && SingleManager.getFeatureStrategy().isSupported())
                            )

            referQuoteView.isGone = info.quote_level!=6

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the quote so a reattached view shows placeholders, not a stale price, until the
        // next emission.
        priceNow.setData(null)
        priceChange.setText(R.string.stock_value_default)
        priceChange.setTextColor(ResUtils.getColor(R.color.flat))
    }
}
