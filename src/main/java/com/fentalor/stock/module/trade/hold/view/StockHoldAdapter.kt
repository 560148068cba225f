/*
 * Shows a list of stock holdings, up to five holdings plus a "more" row while collapsed, where
 * tapping a row reveals its quote, buy and sell actions. getItemCount and getItemViewType decide
 * which rows exist, onCreateViewHolder picks MoreHolder or StockHolder, and StockHolder.bind fills
 * a row from the HoldInfo at that position. selectionMode switches every row to a masked form
 * showing "***". expanded, maxCount and showTodayProfit are set from outside and take effect on
 * the next rebind. selectedPosition is shared by all holders, so only one row's action bar is open
 * at a time.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import trade.asset.AssetTextUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutAccountMoreBinding
import com.fentalor.stock.databinding.StockHoldRecordItemBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.setInvisible
import com.fentalor.stock.utils.setLabelVisible
import com.fentalor.stock.utils.toDoubleOrZero
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.base.BaseApplication
import com.yx.quote.domainmodel.model.Stock
import app.util2.UIUtil
import app.util2.AppUtils2.formatGrouped
import app.util2.AppUtils2.formatSignedFixed
import app.trade.dialogs.formatPattern
import app.trade.dialogs.formatGroupedWhole
import app.quote.calc.QuoteTextFormatter
import java.math.RoundingMode

/**
 * The base adapter is given an empty list; rows are read from datas, which the caller may reorder
 * in place, and positions index straight into it.
 */
class StockHoldAdapter(
    val context: Context,
    var selectionMode: Boolean,
    val datas: List<HoldInfo>,
    var maxCount: Int,
    var expanded: Boolean = false,
    moreClickListener: Runnable?
) : HVSRecyclerAdapter<Any?>(
    context, ArrayList(), R.layout.stock_hold_record_item, R.id.scroll_layout
) {

    /**
     * Inflates only the "more" row; holding rows come from the base adapter's
     * stock_hold_record_item layout.
     */
    private val inflater3 = LayoutInflater.from(context)
    private val moreClickListener: Runnable? = moreClickListener
    /**
     * Adapter position of the row whose action bar is open, or -1 when none is; onClick toggles it
     * and each bound row compares itself against it.
     */
    private var selectedPosition: Int = -1
    var showTodayProfit: Boolean = true
    /**
     * A collapsed list of five or more shows min(maxCount, 6) rows, the last being the "more" row:
     * 8 holdings with maxCount 8 give 6 rows (holdings 0 to 4 plus "more"), 3 holdings give 3
     * rows, and an expanded list of 8 gives all 8.
     */
    override fun getItemCount(): Int {
        return if (expanded || datas.size < 5) {
            datas.size
        } else Math.min(maxCount, 6)
    }

    /**
     * Type 1 is the "more" row at position 5, used only while collapsed; every other position is a
     * holding row of type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 5 && !expanded) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        return if (viewType == 1) {
            val binding = LayoutAccountMoreBinding.inflate(inflater3, parent, false)
            MoreHolder(binding, moreClickListener)
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun createViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        val binding = StockHoldRecordItemBinding.bind(itemView)
        return StockHolder(binding)
    }

    /**
     * The base binding runs first; MoreHolder rows stop there because they carry no HoldInfo, so
     * datas is not indexed at the "more" position.
     */
    override fun onBindViewHolder(holder: HVSRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder !is StockHolder) {
            return
        }
        holder.bind(datas[position])
    }

    inner class StockHolder(viewBinding: StockHoldRecordItemBinding) :
        HVSRecyclerViewHolder(viewBinding.root) {
        /**
         * Kept so the click handlers know which holding the row currently shows.
         */
        private var holdInfo: HoldInfo? = null
        private var binding: StockHoldRecordItemBinding
        fun bind(data: HoldInfo) {
            holdInfo = data
            binding.layoutTodayProfitLayout.setGone(!showTodayProfit)
            bindSymbolData(data)
        }

        /**
         * Holders are recycled between masked and unmasked states, so each branch sets the
         * visibility, text and colour of the views the other branch changes.
         */
        private fun bindSymbolData(data: HoldInfo) {

            if (!selectionMode) {
                ResUtils.setTopDrawableRes(
                    BaseApplication.getInstance(),
                    binding.layoutQuoteText, R.drawable.quote,
                    UIUtil.dpToPx(16f),
                    UIUtil.dpToPx(16f)
                )
                ResUtils.setTopDrawableRes(
                    BaseApplication.getInstance(),
                    binding.layoutTradeBuyText, R.drawable.ic_buy,
                    UIUtil.dpToPx(16f),
                    UIUtil.dpToPx(16f)
                )
                ResUtils.setTopDrawableRes(
                    BaseApplication.getInstance(),
                    binding.layoutTradeSellText, R.drawable.ic_sell,
                    UIUtil.dpToPx(16f),
                    UIUtil.dpToPx(16f)
                )
                ResUtils.setTopDrawableRes(
                    BaseApplication.getInstance(),
                    binding.layoutWarrantText,
                    R.drawable.icon_op_warrant,
                    UIUtil.dpToPx(16f),
                    UIUtil.dpToPx(16f)
                )
                binding.layoutOpLayout.visibility = View.VISIBLE
                binding.tvAmount.visibility = View.VISIBLE
                binding.tvBuy.visibility = View.VISIBLE
                binding.tvHoldProfitRate.visibility = View.VISIBLE
                binding.tvName.text = data.symbolName

                binding.tvName.setTextColor(
                    ResUtils.getColor(R.color.dark_default_text_color)
                )
                binding.tvCode.text = "${data.symbol}.${data.market?.uppercase()}"
                binding.tvMarketValue.setTextColor(
                    ResUtils.getColor(R.color.dark_default_text_color)
                )
                binding.tvNow.setTextColor(
                    ResUtils.getColor(R.color.dark_default_text_color)
                )
                binding.tvAmount.text =
                    data.currentAmount?.toDouble()?.formatPattern("###,##0.####", RoundingMode.HALF_UP)
                        ?: "--"
                binding.tvBuy.text = data.costPrice.formatGroupedWhole()
                // A price that is null, empty or parses to zero shows "--"; a non-numeric string
                // such as "abc" is not zero and is shown as is.
                val isNoData = data.latestPrice.isNullOrEmpty() ||
                        data.latestPrice?.toDoubleOrNull() == 0.0
                binding.tvNow.text = if (isNoData) "--" else data.latestPrice
                // Only strictly positive amounts get a "+" prefix, so zero and unparseable values,
                // both read as 0.0, show no added sign and take the zero colour.
                binding.tvHoldProfitV.text = (if (data.holdingBalance.toDoubleOrZero() > 0) "+" else "") + formatGrouped(
                    2,
                    data.holdingBalance
                )
                // holdingBalancePercent is scaled by 100, so 0.0345 appears as 3.45 with a percent
                // sign, whereas today's percent further down gets its percent sign without
                // scaling.
                binding.tvHoldProfitRate.text =
                    if (data.holdingBalancePercent == null) "--" else formatSignedFixed(
                        2,
                        data.holdingBalancePercent!!.toDouble() * 100
                    ) + "%"
                binding.tvHoldProfitV.setTextColor(
                    QuoteTextFormatter.getSignColor(data.holdingBalance.toDoubleOrZero())
                )
                binding.tvHoldProfitRate.setTextColor(
                    QuoteTextFormatter.getSignColor(data.holdingBalancePercent.toDoubleOrZero())
                )
                binding.tvMarketValue.text = if (data.marketValue == null) "--" else formatGrouped(
                    2,
                    data.marketValueRaw
                )
                // Option and crypto holdings hide the code line; option, fund and bond names may
                // wrap to two lines.
                binding.tvCode.setGone(
                    "usoption".equals(data.market, true) || MarketUtils.isCryptoMarket(data.market)
                )
                binding.tvName.maxLines =
                    if (data.market.equals("usoption", true) ||
                        data.market.equals("fund", true) ||
                        data.market.equals("bond", true)
                    ) 2 else 1
                if (data.todayProfitLocal != null) {
                    binding.tvProfit.text = (if (data.todayProfitLocal.toDoubleOrZero() > 0) "+" else "") + formatGrouped(
                        2,
                        data.todayProfitLocal
                    )
                    binding.tvProfit.setTextColor(QuoteTextFormatter.getSignColor(data.todayProfitLocal.toDoubleOrZero()))
                } else {
                    binding.tvProfit.text = "--"
                    binding.tvProfit.setTextColor(QuoteTextFormatter.getSignColor(0.0))
                }
                if (data.todayProfitPercentLocal != null) {
                    binding.tvProfitPercent.text = (if (data.todayProfitPercentLocal.toDoubleOrZero() > 0) "+" else "") + formatGrouped(
                        2,
                        data.todayProfitPercentLocal
                    ) + "%"
                    binding.tvProfitPercent.setTextColor(QuoteTextFormatter.getSignColor(data.todayProfitPercentLocal.toDoubleOrZero()))
                } else {
                    binding.tvProfitPercent.text = "--"
                    binding.tvProfitPercent.setTextColor(QuoteTextFormatter.getSignColor(0.0))
                }
                // Label precedence: options never show one, a quote level of 0 shows the delay
                // text, then pre-market or after-market, otherwise the label is hidden.
                if ("usoption".equals(data.market, true)) {
                    binding.tvLabel.setInvisible()
                } else if (data.quoteLevelLocal == 0) {
                    binding.tvLabel.text = ResUtils.getString(R.string.delay)
                    binding.tvLabel.setLabelVisible()
                } else if (data.isBefore() || data.isAfter()) {
                    val strId = if (data.isBefore()) R.string.before_plate else R.string.after_plate
                    binding.tvLabel.text = ResUtils.getString(strId)
                    binding.tvLabel.setLabelVisible()
                } else {
                    binding.tvLabel.setInvisible()
                }

                // 基金 标签显示为币种 文字
                if ("fund".equals(data.market, true) || "bond".equals(data.market, true)) {
                    AssetTextUtils.setCurrencyText(binding.tvCode, data.currency ?: "")
                } else {
                    AssetTextUtils.applyDefaultStyle(binding.tvCode)
                }
                // Replaces the VISIBLE set above, so after any rebind only the row at
                // selectedPosition keeps its action bar open.
                binding.layoutOpLayout.visibility =
                    if (selectedPosition == adapterPosition) View.VISIBLE else View.GONE
            } else {
                // Masked branch: hides the secondary fields and the action bar, and shows "***" in
                // the third text colour.
                binding.layoutOpLayout.visibility = View.GONE
                binding.tvCode.visibility = View.GONE
                binding.tvLabel.visibility = View.GONE
                binding.tvAmount.visibility = View.GONE
                binding.tvBuy.visibility = View.GONE
                binding.tvHoldProfitRate.visibility = View.GONE

                binding.tvName.text = "***"
                binding.tvMarketValue.text = "***"
                binding.tvNow.text = "***"
                binding.tvHoldProfitV.text = "***"
                binding.tvHoldProfitV.setCompoundDrawables(null, null, null, null)
                binding.tvProfit.text = "***"
                binding.tvProfitPercent.text = "***"
                applyDarkThirdTextColor(binding.tvName)
                applyDarkThirdTextColor(binding.tvMarketValue)
                applyDarkThirdTextColor(binding.tvNow)
                applyDarkThirdTextColor(binding.tvHoldProfitV)
            }
            // Divider under each holding except the last one shown: expanded, rows below itemCount
            // - 1 get it; collapsed, rows below min(5, datas.size - 1) do, so 3 holdings give rows
            // 0 and 1 a divider and 8 holdings give rows 0 to 4 one.
            if (expanded) binding.vLine.visibility =
                if (adapterPosition < itemCount - 1) View.VISIBLE else View.GONE else binding.vLine.visibility =
                if (adapterPosition < Math.min(
                        5,
                        datas.size - 1
                    )
                ) View.VISIBLE else View.GONE
        }

        /**
         * The root and the three action views all route here, and the clicked view decides the
         * action.
         */
        override fun onClick(v: View) {
            if (v === binding.root) {
                // Tapping a row toggles its action bar, but not in selection mode or for holdings
                // whose market is exactly the lowercase "fund" or "bond".
                if (!selectionMode && holdInfo != null && !arrayOf("fund", "bond").contains(holdInfo!!.market)) {
                    val pos = adapterPosition
                    // adapterPosition is -1 while the holder has no position, so such taps are
                    // ignored.
                    if (pos < 0 || pos >= datas.size) return
                    selectedPosition = if (selectedPosition == pos) -1 else pos
                    // Rebinds every row so the previously opened row closes when another one
                    // opens.
                    notifyDataSetChanged()
                }
            } else if (v === binding.layoutQuoteText) {
                if (holdInfo != null) {
                    StockDetailActivity.startActivity(
                        context,
                        holdInfo!!.stockMarket, holdInfo!!.symbol.orEmpty()
                    )
                }
            } else if (v === binding.layoutTradeBuyText
                || v === binding.layoutTradeSellText
            ) {
                if (holdInfo != null) {
                    val stock = Stock.newStock(holdInfo!!.stockMarket, holdInfo!!.symbol)
                    // Sell opens the order screen with trade type 2, buy with type 1.
                    val tradeType = if (v === binding.layoutTradeSellText) 2 else 1
                    TradeOrderActivity.launch(context, stock!!, tradeType)
                }
            }
        }

        /**
         * Runs once per holder: fixed action labels, click wiring to onClick, a 55dp action bar,
         * and the AI order, share and warrant actions hidden.
         */
        init {
            binding = viewBinding
            binding.layoutQuoteText.setText(R.string.quotes)
            binding.layoutTradeBuyText.setText(R.string.buy)
            binding.layoutTradeSellText.setText(R.string.sale)
            binding.root.setOnClickListener(this)
            binding.layoutQuoteText.setOnClickListener(this)
            binding.layoutTradeBuyText.setOnClickListener(this)
            binding.layoutTradeSellText.setOnClickListener(this)
            binding.layoutOpLayout.getLayoutParams().height = UIUtil.dpToPx(55f)
            binding.layoutAiOrderText.visibility = View.GONE
            binding.layoutShareText.setVisibility(View.GONE)
            binding.layoutWarrantText.setVisibility(View.GONE)
        }
    }
}
