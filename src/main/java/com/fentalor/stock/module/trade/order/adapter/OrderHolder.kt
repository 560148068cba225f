/*
 * Fills one order row from an OrderItem, and wires each action button to that item's nullable
 * callbacks. The fixed button labels are set once, at creation. Each bind call rewrites
 * visibility, text, colours, compound drawables and listeners. Because RecyclerView reuses rows,
 * every optional element is also reset to hidden or cleared when its data is absent. A button is
 * shown only when its callback is non-null. The adapter decides, through showOp, whether the
 * button bar is expanded, and it supplies the fallback row-click callback.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.TodayOrderItemBinding
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.res2Drawable
import com.fentalor.stock.utils.res2String
import com.fentalor.stock.utils.res2color
import com.fentalor.stock.utils.setGone
import com.yx.basic.base.BaseApplication
import quote.config.FeatureChecks
import app.feature.FeatureType
import item.OrderItem
import trade.TradeTypeUtils
import ui.dp

class OrderHolder(private val binding: TodayOrderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These labels never depend on the item, so they are set once per holder rather than on every
     * bind.
     */
    init {
        BaseApplication.getInstance()
        binding.layoutQuote.text = R.string.quotes.res2String()
        binding.layoutEdit.text = R.string.order_edit.res2String()
        binding.layoutRevoke.text = R.string.order_cancel.res2String()
        binding.layoutRevokeAll.text = R.string.order_cancel_all.res2String()
        binding.layoutTrade.text = R.string.trade.res2String()
        binding.layoutOrderDetail.text = R.string.orders_detail.res2String()
        binding.layoutShare.text = R.string.share.res2String()
    }

    private fun onEditClick(data: OrderItem, it: View) {
        data.modifyAction?.invoke()

    }

    /**
     * The item's own click action wins. The adapter's fallback, which toggles selection, runs only
     * when that action is null.
     */
    private fun onItemClick(data: OrderItem, itemClickAction: () -> Unit, it: View) {
        data.itemClickAction?.invoke() ?: itemClickAction.invoke()
    }

    /**
     * The Boolean tells the shared cancel callback to cancel all orders (true), not just this one;
     * onCancelClick passes false.
     */
    private fun onCancelAllClick(data: OrderItem, it: View) {
        data.cancelAction?.invoke(true)
    }

    private fun onCancelClick(data: OrderItem, it: View) {
        data.cancelAction?.invoke(false)
    }

    private fun onShareClick(data: OrderItem, it: View) {
        data.shareAction?.invoke()
    }

    private fun onDetailClick(data: OrderItem, it: View) {
        data.detailAction?.invoke()
    }

    /**
     * Tapping the status text runs statusAction; whether the text accepts taps at all is set in
     * bind.
     */
    private fun onSymbolClick(data: OrderItem, it: View) {
        data.statusAction?.invoke()
    }

    private fun onTradeClick(data: OrderItem, it: View) {
        data.tradeAction?.invoke()
    }

    private fun onQuoteClick(data: OrderItem, it: View) {
        data.quoteAction?.invoke()
    }

    /**
     * showOp expands the operation bar; itemClickAction is the fallback used when the item has no
     * click action of its own.
     */
    fun bind(data: OrderItem, showOp: Boolean, itemClickAction: () -> Unit) {
        val application = BaseApplication.getInstance()
        // The market is the text before the first dot, e.g. "us.AAPL" gives "us". A symbol with no
        // dot yields the whole string.
        val market = data.marketSymbol.split(".").first()
        binding.layoutOp.isVisible = showOp
        binding.tvDate.text = data.dateText
        binding.tvDate.isVisible = data.showDateText
        binding.tvName.text = data.stockName
        binding.tvMarket.text = data.marketSymbol
        binding.tvPriceEntrust.text = data.entrustPrice
        binding.tvAvg.text = data.tradedAvgPrice
        binding.tvAmountEntrust.text = data.entrustQty
        binding.tvAmountSuccess.text = data.tradedQty
        binding.tvTradeStatus.text = data.statusName
        binding.tvTradeType.text = data.directionText
        // Listeners below are attached even when the button is hidden; a hidden button cannot be
        // tapped, so visibility alone gates each action.
        binding.layoutQuote.isVisible = data.quoteAction != null
        binding.layoutQuote.setOnClickListener {
            onQuoteClick(data, it)
        }
        binding.layoutEdit.isVisible = data.modifyAction != null
        binding.layoutEdit.setOnClickListener {
            onEditClick(data, it)
        }
        binding.layoutRevoke.isVisible = data.cancelAction != null
        binding.layoutRevoke.setOnClickListener {
            onCancelClick(data, it)
        }
        // Cancel-all needs three things: a cancel callback, the ORDER_CANCEL_ALL feature power,
        // and a market of hk, us, usoption or A-share, all case-insensitive. For example,
        // "HK.00700" with the feature enabled shows the button, while a crypto market never does.
        binding.layoutRevokeAll.isVisible = if (data.cancelAction != null) {
            val isSupportedMarket = "hk".equals(market, true) || "us".equals(market, true) ||
                    "usoption".equals(market, true) || MarketUtils.isAShareMarket(market)
            FeatureChecks.isFunctionPowerEnabled(FeatureType.ORDER_CANCEL_ALL) && isSupportedMarket
        } else {
            false
        }
        binding.layoutRevokeAll.setOnClickListener {
            onCancelAllClick(data, it)
        }
        binding.layoutTrade.isVisible = data.tradeAction != null
        binding.layoutTrade.setOnClickListener {
            onTradeClick(data, it)
        }
        binding.layoutOrderDetail.isVisible = data.detailAction != null
        binding.layoutOrderDetail.setOnClickListener {
            onDetailClick(data, it)
        }
        binding.layoutShare.isVisible = data.shareAction != null
        binding.layoutShare.setOnClickListener {
            onShareClick(data, it)
        }
        // With no end drawable the compound drawables are cleared, so that a recycled row does not
        // keep a previous item's status icon.
        data.statusDrawableEnd?.let {
            ResUtils.setRightDrawableRes(
                application,
                binding.tvTradeStatus,
                it,
                10f.dp(),
                10f.dp()
            )
        } ?: binding.tvTradeStatus.setCompoundDrawables(null, null, null, null)
        binding.tvTradeStatus.setOnClickListener {
            onSymbolClick(data, it)
        }
        // setOnClickListener makes a view clickable, so this line must come after it to switch
        // taps off when statusAction is null.
        binding.tvTradeStatus.isClickable = data.statusAction != null
        binding.tvName.setTextColor(data.statusNameColor.res2color())
        binding.tvMarket.setTextColor(data.marketSymbolColor.res2color())
        binding.tvPriceEntrust.setTextColor(data.entrustPriceColor.res2color())
        binding.tvAvg.setTextColor(data.tradedAvgPriceColor.res2color())
        binding.tvAmountEntrust.setTextColor(data.entrustQtyColor.res2color())
        binding.tvAmountSuccess.setTextColor(data.tradedQtyColor.res2color())
        binding.tvTradeStatus.setTextColor(data.statusNameColor.res2color())
        binding.tvTradeType.setTextColor(data.directionColor.res2color())
        data.flag
        // The text flag stays hidden; only the plate flag can be shown.
        if (data.plateFlag != null) {
            binding.ivPlateFlag.background = data.plateFlag
            binding.ivPlateFlag.visibility = View.VISIBLE
            binding.tvFlag.visibility = View.GONE
        } else {
            binding.tvFlag.visibility = View.GONE
            binding.ivPlateFlag.visibility = View.GONE
        }
        // US option and crypto names may wrap to two lines, and nowrap is passed to setGone for
        // the separate market text.
        val nowrap = "usoption".equals(market, true) || MarketUtils.isCryptoMarket(market)
        binding.tvName.maxLines = if (nowrap) 2 else 1
        binding.tvMarket.setGone(nowrap)
        binding.dot.background = data.dotResId?.res2Drawable()
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
        // between items.
        binding.dot.visibility = if (data.dotResId != null) View.VISIBLE else View.INVISIBLE
        binding.topLine.isVisible = data.showTopLine
        binding.bottomLine.isVisible = data.showBottomLine
        // Rebinding replaces the listener, so the captured data and fallback always belong to the
        // current item.
        itemView.setOnClickListener {
            onItemClick(data, itemClickAction, it)
        }

        // The 20dp top icons are reapplied on every bind, even though they never change with the
        // data.
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutQuote,
            R.drawable.quote,
            20f.dp(),
            20f.dp(),
        )
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutEdit,
            R.drawable.order_edit,
            20f.dp(),
            20f.dp(),
        )
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutRevoke,
            R.drawable.revoke,
            20f.dp(),
            20f.dp(),
        )
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutRevokeAll,
            R.drawable.revoke_all,
            20f.dp(),
            20f.dp(),
        )
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutTrade,
            R.drawable.transaction,
            20f.dp(),
            20f.dp(),
        )
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutOrderDetail,
            R.drawable.trade_history,
            20f.dp(),
            20f.dp(),
        )
        ResUtils.setTopDrawableRes(
            application,
            binding.layoutShare,
            R.drawable.ic_share_hold,
            20f.dp(),
            20f.dp(),
        )
        // Grey trade-period orders get the trade-type style. All others clear the drawables, so a
        // recycled row does not keep that style.
        if (data.isGreyTradePeriod) {
            TradeTypeUtils.applyTradeTypeStyle(binding.tvTradeType)
        } else {
            binding.tvTradeType.setCompoundDrawables(null, null, null, null)
        }
    }
}
