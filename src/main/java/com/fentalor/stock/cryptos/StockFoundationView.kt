/*
 * Shows the header block of a quote detail screen: market and quote-level icons, latest price with
 * change, and a status line. The owner registers the two public observers on its own LiveData.
 * Each QuoteInfo emission runs the label, price and status refreshes in that order, and all of
 * them write into one shared binding. Tapping the status text opens a full-text dialog only when
 * that text was cut off.
 */
package com.fentalor.stock.cryptos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.ui.dialog2.InputDialog
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.MarginRatioResp
import com.fentalor.stock.databinding.ViewStockFoundationBinding
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * <pre>
 * desc   : 行情详情头部 基础信息部分
</pre> */
class StockFoundationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so every refresh method reaches the header's children
     * through this one binding.
     */
    private val binding =
        ViewStockFoundationBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.stockStatusTv.setOnClickListener {
            showStatusDetailDialog()
        }
    }

    /**
     * Nothing in this class observes by itself, so no refresh happens until the owner registers
     * this observer.
     */
    val quoteInfoObserver = Observer<QuoteInfo> { quoteInfo ->
        refreshStockLabel(quoteInfo)
        refreshStockPrice(quoteInfo)
        refreshStockStatus(quoteInfo)
    }

    /**
     * Any emitted value makes the margin icon visible, whatever its content, and nothing here
     * hides it again.
     */
    val stockMarginObserver = Observer<MarginRatioResp> {
        binding.marginIv.visibility = VISIBLE
    }
    
    /**
     * For US indexes the level comes from the user's index permission, not from the quote. US
     * stocks and options map level 0 to the delayed background and level 5 to the national one,
     * and keep the current background for any other level. Any other stock gets the delayed image
     * only at level 0. For example, a US index with permission 1 skips both branches and is then
     * hidden.
     */
    private fun refreshLevelLabel(quoteInfo: QuoteInfo) {
        // 美股指数
        var quoteLevel = quoteInfo.quote_level
        if (quoteInfo.stock.isUSIndex) {
            quoteLevel = SingleManager.getUserInfo().usIndexQuotePermission
        }

        if ((quoteInfo.stock.isUSStock && !quoteInfo.stock.isUSIndex) || quoteInfo.stock.isUSStockOpt) {
            when (quoteLevel) {
                0 -> {
                    binding.quoteLevelIv.setBackgroundResource(R.drawable.ic_quote_us_delay)
                }
                2 -> {
                    // no action, keep the original background resource
                }
                5 -> {
                    binding.quoteLevelIv.setBackgroundResource(R.drawable.ic_quote_us_national)
                }
                else -> {
                    // default: no action, keep the original background resource
                }
            }
        } else if (0 == quoteLevel) {
            binding.quoteLevelIv.setImageResource(R.drawable.ic_quote_us_delay)
        }
        // Only US indexes below level 2 hide the badge; every other case shows it, even when no
        // image was set above.
        if (quoteLevel < 2 && quoteInfo.stock.isUSIndex) {
            binding.quoteLevelIv.visibility = GONE
            return
        }
        binding.quoteLevelIv.visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun refreshStockLabel(quoteInfo: QuoteInfo) {
        val stock = quoteInfo.stock ?: return

        binding.marketIv.visibility = VISIBLE

        // "us", "usoption" and "sg" keep whatever icon is already set, and unknown markets hide
        // it.
        when (stock.market) {
            "hk", "hkfuture" -> {
                binding.marketIv.setImageResource(R.drawable.ic_quote_market_hk)
            }

            "us", "usoption" -> {
                // the market icon stays as it is
            }

            "sg" -> {
                // the market icon stays as it is
            }

            // crypto market
            "cryptoosl" -> {
                binding.marketIv.setImageResource(R.drawable.ic_quote_cryptos)
            }

            else -> {
                binding.marketIv.visibility = GONE
            }
        }

        // Crypto coins never show a level badge, so the level logic is skipped for them.
        if (!stock.isCryptosCoin) {
            refreshLevelLabel(quoteInfo)
        } else {
            binding.quoteLevelIv.visibility = GONE
        }
    }

    private fun refreshStockPrice(quoteInfo: QuoteInfo) {
        val quoteLevel = SingleManager.getUserInfo().usIndexQuotePermission

        // Returning here leaves the previous price and change text on screen unchanged.
        if (quoteInfo.stock.isUSIndex && quoteLevel < 2) {
            return
        }

        // 最新价格
        val nowPriceText = getNowPriceText(quoteInfo)
        // 涨跌金额
        val changePriceText = quoteInfo.getChangePriceText()
        // 涨跌幅度
        val rocRateText = quoteInfo.getRocRateText()
        QuoteUtil.setTextIfChanged(binding.tvPriceNow, nowPriceText)
        binding.tvPriceNow.setTextColor(getNowPriceColor(quoteInfo))
        // Amount text X and rate text Y are joined as "X (Y)".
        QuoteUtil.setTextIfChanged(
            binding.tvPriceChange,
            "$changePriceText ($rocRateText)"
        )
        binding.tvPriceChange.setTextColor(getNowPriceColor(quoteInfo))
        val change = QuoteUtil.getQuoteChange(quoteInfo)
        var iconRes: Drawable? = null
        // A null or zero change leaves iconRes null, which clears any arrow left from an earlier
        // update.
        if (change != null) {
            if (change > 0) {
                iconRes = StockUtils.getPriceRiseIcon()
            } else if (change < 0) {
                iconRes = StockUtils.getPriceFallIcon()
            }
        }
        binding.tvPriceChange.setCompoundDrawablesWithIntrinsicBounds(iconRes, null, null, null)
    }

    private fun refreshStockStatus(quoteInfo: QuoteInfo) {
        // 股票状态(可交易、停牌等)
        val stockStatusText = quoteInfo.getStockStatusText()
        // 股票状态时间（更新时间或停盘时间）
        val stockTimeText = quoteInfo.getStockTimeText()
        // 美股标签
        val usFlagText = getUsFlagText(quoteInfo)
        // 延时提示
        var delayStr = ""
        // The delay hint appears only for level-0 quotes that are not IPOs: 15 minutes by default,
        // and 10 for SG stocks.
        if (quoteInfo.quote_level == 0 && !quoteInfo.isIpo()) {
            var minute = 15

            // 新SG市场需要特殊处理，都是10分钟
            if (quoteInfo.stock.isSGStock) {
                minute = 10
            }

            delayStr = ResUtils.getFormattedString(R.string.stock_tip_delay, minute)
        }
        // The parts are joined with single spaces, so an empty part still leaves its separator
        // behind.
        QuoteUtil.setTextIfChanged(
            binding.stockStatusTv,
            "$stockStatusText $stockTimeText $usFlagText $delayStr"
        )
    }

    private fun showStatusDetailDialog() {
        // The dialog builder needs an Activity; with any other context the tap does nothing.
        if (context !is Activity) {
            return
        }
        val textView = binding.stockStatusTv
        val textLayout = textView.layout
        // Only the first line is checked. Before layout the text has no Layout, which counts as
        // zero, so no dialog opens.
        val ellipsisCount = textLayout?.getEllipsisCount(0) ?: 0
        if (ellipsisCount != 0) {
            InputDialog.createBuilder(context as Activity)
                .setMessage(textView.text)
                .setTitle(null)
                .setMessageGravity(Gravity.CENTER)
                .create().show()
        }
    }

    fun setOnLabelsClickListener(onClickListener: View.OnClickListener?) {
        binding.labelsContainer.setOnClickListener(onClickListener)
    }

}
