/*
 * Shows a stock's quote cells in a three-column grid under a basic-info view, with a collapsible
 * height that is saved in settings. Setting viewModel picks a cell strategy from the stock, which
 * supplies the ordered cell ids. notifyStrategyChanged then rebuilds the cell map, and
 * notifyDataChanged reuses, inflates or removes PankouInfoView children to match it. Observers for
 * quote, ADR and currency-ratio data fill cells through the strategy, or update one child found by
 * its position in itemIds. The grid's tag holds the current expanded flag, which toggle and
 * updateHeight keep in step with the stored setting and the arrow icon.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.api.response.CurrencyRatioResponse
import com.fentalor.stock.module.quote.stockquote.views.PankouInfoView
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import quote.hk.StockModelFactory
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import app.quote.cell.CellActions
import app.quote.cell.QuoteCell
import app.quote.calc.QuoteTextFormatter
import app.quote.format.QuoteTextUtil
import app.util2.DecimalMath
import app.util2.AppUtils2
import collection.ArrayUtils
import org.json.JSONObject
import kotlin.math.ceil
import kotlin.math.min

/**
 * Owners must call updateHeight or set viewModel before the first click, because toggle casts the
 * grid tag to Boolean and that tag is only filled by updateHeight.
 */
class StockPankouView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    val logTag = "StockPankouView"
    private val inflater = LayoutInflater.from(context)
    private val gridLayout: GridLayout
    private val arrowView: ImageView
    private val basicView: StockBasicView
    val stockBasicView get() = basicView
    private val itemHeight = resources.getDimension(R.dimen.handicap_item_height)
    /**
     * Each cell gets a third of the screen width less 12dp; for example, 1080px at density 3 gives
     * (1080 - 36) / 3 = 348px per cell.
     */
    private val itemWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(12f)) / 3
    /**
     * Insertion order follows itemIds, and children are laid out in that order, so a cell's child
     * index is its position in itemIds plus getStaticCount. Duplicate ids would collapse into one
     * entry and shift every later position.
     */
    private val pankouItems = LinkedHashMap<Int, QuoteCell>()
    private var itemIds = intArrayOf()
    private var strategy: CellActions? = null

    /**
     * The order matters. The strategy is chosen first, its ids rebuild the cell map, the views are
     * then created from that map with no quote yet, and finally the height is set from the stored
     * flag. If the factory returns null, the old cells stay.
     */
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            strategy = StockModelFactory.createQuoteModel(field?.stock)
            notifyStrategyChanged()
            notifyDataChanged(null)
            updateHeight(true)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_stock_pankou, this, true)
        gridLayout = findViewById(R.id.pankou_grid_layout)
        arrowView = findViewById(R.id.pankou_arrow_iv)
        basicView = findViewById(R.id.stock_basic_view)
        setOnClickListener { toggle() }
    }

    @Keep
    private fun getGridHeight() = gridLayout.layoutParams.height.toFloat()

    /**
     * The view is measured with both specs UNSPECIFIED, so the result is its natural height
     * whatever the parent limits are.
     */
    private fun getBasicViewHeight(): Int {
        basicView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return basicView.measuredHeight
    }

    fun getGridHeight(expand: Boolean): Float {
        // Rows are the cell count divided by three, rounded up: 9 cells give 3 rows, and 10 cells
        // give 4 rows. Collapsed mode caps this at 3 rows, and the
        // unconstrained basic view height is added on top.
        val row = ceil(pankouItems.size.div(3F))
        val totalRow = if (expand) row else min(3f, row)
        return (totalRow * itemHeight) + getBasicViewHeight()
    }

    /**
     * This is the setter that the "gridHeight" ObjectAnimator calls on each frame. The float is
     * cut to whole pixels.
     */
    @Keep
    fun setGridHeight(value: Float) {
        val layoutParams = gridLayout.layoutParams
        layoutParams.height = value.toInt()
        gridLayout.layoutParams = layoutParams
    }

    /**
     * Returns how many leading grid children are not cells: 1 while basicView sits in the grid, 0
     * when the stock is grey-flagged with greyStyle 2, in which case notifyDataChanged takes
     * basicView out.
     */
    private fun getStaticCount(): Int {
        val stock = viewModel?.stock
        return if (stock != null && stock.isGrey_flag() && stock.greyStyle == 2) {
            0
        } else {
            1
        }
    }

    /**
     * Every third position is aligned to the end. With basicView present, children 1, 2 and 3 get
     * START, START and END. Without it, index 2 is shifted to 3, so children 0, 1 and 2 get the
     * same pattern.
     */
    private fun getChildGravity(index: Int): Int {
        val newIndex = index + if (getStaticCount() == 0) 1 else 0
        return if (newIndex % 3 == 0) {
            Gravity.END
        } else {
            Gravity.START
        }
    }

    private fun toggle() {
        // With fewer than nine children, clicks do nothing, so short grids never collapse or
        // expand.
        if (gridLayout.childCount < 9) return
        val expand = !(gridLayout.tag as Boolean)
        arrowView.setImageDrawable(ResUtils.getDrawable(if (expand) R.drawable.ic_market_arrow_up else R.drawable.ic_market_arrow_down))
        // The animation runs between the computed heights of the two states, not from the current
        // layout height, so a run that is cut short starts again from the full old height.
        ObjectAnimator.ofFloat(this, "gridHeight", getGridHeight(!expand), getGridHeight(expand)).start()
        gridLayout.tag = expand
        // The new state is saved so that updateHeight restores it for the next stock shown.
        SettingsCache.getSettings().putBoolean("key_handicap_expand", expand)
    }

    /**
     * Without force, nothing is laid out again when the tag already matches the stored flag. A
     * null tag, meaning no state has been set yet, always applies the flag.
     */
    fun updateHeight(force: Boolean = false) {
        val expand = SettingsCache.getSettings().getBoolean("key_handicap_expand")
        if (force || gridLayout.tag == null || expand != gridLayout.tag) {
            gridLayout.tag = expand
            arrowView.setImageDrawable(ResUtils.getDrawable(if (expand) R.drawable.ic_market_arrow_up else R.drawable.ic_market_arrow_down))
            setGridHeight(getGridHeight(expand))
        }
    }

    @SuppressLint("SetTextI18n")
    val quoteInfoObserver = Observer<QuoteInfo> { info ->
        if (info != null && info.stock != null) {
            val newStrategy = StockModelFactory.createQuoteModel(info.stock)
            // The strategy is replaced only when its class changes, so quotes for the same kind of
            // stock keep the existing cells and views.
            if (newStrategy.javaClass != strategy?.javaClass) {
                strategy = newStrategy
                notifyStrategyChanged()
            }
        }

        val usIndexQuotePermission = SingleManager.getUserInfo().usIndexQuotePermission
        val isFreePermissionUsIndex =
            QuoteTextUtil.isUsIndex(info?.stock) && usIndexQuotePermission < 2 //是美股指数且没有权限
        // Returning here skips both processing and the view refresh, so the cells keep whatever
        // they showed before.
        if (isFreePermissionUsIndex) {
            return@Observer
        }
        // The strategy writes into the shared cell map. notifyDataChanged then copies title,
        // value, colour, icon and listener onto the children.
        strategy?.processData(info, pankouItems)
        notifyDataChanged(info)
    }

    /**
     * Only the cell for stock_detail_ent_ratio is updated here, by writing its value straight onto
     * its child, rather than refreshing the whole grid.
     */
    val adrObserver = Observer<ADRHStockData> { adrData ->
        val cellModel = strategy?.processData(adrData, pankouItems);
        if (cellModel != null) {
            val index = ArrayUtils.indexOf(itemIds, R.string.stock_detail_ent_ratio)
            val pos = index + getStaticCount();
            // The child is looked up by the id's place in itemIds, so it relies on the grid being
            // built from the same ids. Positions outside the children, and position 0, are
            // skipped.
            if (pos > 0 && pos < gridLayout.childCount) {
                val view = gridLayout.getChildAt(pos) as PankouInfoView
                view.setValue(cellModel.value)
            }
        }
    }

    val currencyRatioObserver = Observer<CurrencyRatioResponse> {
        setupMktCapClick(it)
    }

    /**
     * Changing the strategy drops every old cell and creates empty QuoteCells keyed by the new
     * ids, in their order, then forces a height update for the new row count.
     */
    private fun notifyStrategyChanged() {
        strategy?.let {
            itemIds = it.initModel()
            pankouItems.clear()
            itemIds.forEach { index ->
                pankouItems[index] = QuoteCell(index)
            }
            updateHeight(true)
        }
    }

    /**
     * Existing children from getStaticCount onward are reused in map order, and new ones are
     * inflated with a fixed third-width when the map has more cells than the grid.
     */
    private fun notifyDataChanged(info: QuoteInfo?) {
        if (getStaticCount() == 0) {
            gridLayout.removeView(basicView)
        }
        val size = pankouItems.size
        // The arrow shows only from 11 cells upward, while toggle already reacts from nine
        // children.
        arrowView.visibility = if (size < 11) GONE else VISIBLE
        val originCount = gridLayout.childCount;
        // cellCount is taken before any child is added, so the removal below only fires when the
        // map has shrunk.
        val cellCount = gridLayout.childCount.minus(getStaticCount())
        var index = getStaticCount();
        for (entry in pankouItems) {
            val item = entry.value
            val childView: PankouInfoView
            if (index < originCount) {
                childView = gridLayout.getChildAt(index) as PankouInfoView
                childView.setContentGravity(getChildGravity(index))
            } else {
                childView =
                    inflater.inflate(R.layout.item_pankou, gridLayout, false) as PankouInfoView
                childView.setContentGravity(getChildGravity(index))
                val params: GridLayout.LayoutParams =
                    childView.layoutParams as GridLayout.LayoutParams
                params.width = itemWidth
                childView.layoutParams = params
                gridLayout.addView(childView);
            }
            childView.setTitle(item.title)
            childView.setValue(item.value)
            childView.setColor(item.color)
            childView.setIcon(item.iconRes)
            // A cell without a listener leaves any earlier listener on a reused child in place.
            if (item.clickListener != null) {
                childView.keyTv.setOnClickListener(item.clickListener)
            }
            index += 1
        }
        if (pankouItems.size < cellCount) {
            // Surplus children are cut from the end. For example, with basicView present, 12 old
            // cells and 9 new ones, removeViews(10, 3) drops the last three.
            gridLayout.removeViews(pankouItems.size + getStaticCount(), cellCount - pankouItems.size)
        }
    }

    private fun setupMktCapClick(data: CurrencyRatioResponse) {
        val i = ArrayUtils.indexOf(itemIds, R.string.stock_detail_mkt_cap)
        val pos = i + getStaticCount()
        if (pos > 0 && pos < gridLayout.childCount) {
            val view = gridLayout.getChildAt(pos) as PankouInfoView
            // An existing listener, such as one set from the cell, is left alone, so this only
            // adds the currency dialog when nothing else handles the click.
            if (!view.keyTv.hasOnClickListeners()) {
                // The method reference matches View.OnClickListener's single View? parameter.
                view.keyTv.setOnClickListener(::onCurrencyClick)
            }
        }
    }

    private fun onCurrencyClick(v: View?) {
        showCurrencyDialog()
    }

    /**
     * market cap clicks always end with viewModel.onMarketCapClick, even when no dialog is shown
     * because there is no quote or no rates. The only exception is when dialog creation returns
     * null: the early return then skips that call.
     */
    private fun showCurrencyDialog() {
        val currencyRatioResponse = viewModel?.currencyRatioLiveData?.value
        val quoteInfo = viewModel?.quoteInfoLiveData?.value
        if (quoteInfo != null) {
            val rates = currencyRatioResponse?.list
            // An Activity context is required because DialogHelper.createDialog takes one.
            if (!rates.isNullOrEmpty() && context is Activity) {
                // These starting rates stay in use for any currency whose entry is missing or
                // unreadable.
                var rateUSD = 6.4494
                var rateHKD = 0.8291
                // One try wraps the whole loop, so a bad JSON entry stops all later entries from
                // being read, and their rates keep their starting values.
                try {
                    rates.forEach {
                        val rate = JSONObject(it.rate)
                        if (TextUtils.equals(it.currency, "USD")) {
                            val pjRate = rate.optJSONArray("pjUSD")
                            // The array needs more than three elements. Element 2 is read and
                            // divided by 100, and a missing element reads as 0.0.
                            if (pjRate != null && pjRate.length() > 3) {
                                rateUSD = pjRate.optDouble(2, 0.0) / 100
                            }
                        } else if (TextUtils.equals(it.currency, "HKD")) {
                            val pjRate = rate.optJSONArray("pjHKD")
                            if (pjRate != null && pjRate.length() > 3) {
                                rateHKD = pjRate.optDouble(2, 0.0) / 100
                            }
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.logException(logTag, e)
                }
                val dialog = DialogHelper.createDialog(context as Activity, R.layout.dialog_currency_ratio, false)
                    ?: return
                dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
                    dismissDialog(dialog, it)
                }
                // formatMktCap multiplies this market value by the given rate, so each row shows
                // the market value converted at that row's rate.
                val mktCap = QuoteTextFormatter.getMarketValue(quoteInfo)
                fun formatMktCap(rate: Double): String {
                    return QuoteTextFormatter.formatAmountOrDash(DecimalMath.multiply(mktCap, rate))
                }

                val ivTopCurrency = dialog.findViewById<ImageView>(R.id.iv_top_currency)
                val tvTopAmount = dialog.findViewById<TextView>(R.id.tv_top_amount)
                val ivMidCurrency = dialog.findViewById<ImageView>(R.id.iv_middle_currency)
                val tvMidAmount = dialog.findViewById<TextView>(R.id.tv_middle_amount)
                val tvMidDesc = dialog.findViewById<TextView>(R.id.tv_middle_desc)
                val ivBotCurrency = dialog.findViewById<ImageView>(R.id.iv_bottom_currency)
                val tvBotAmount = dialog.findViewById<TextView>(R.id.tv_bottom_amount)
                val tvBotDesc = dialog.findViewById<TextView>(R.id.tv_bottom_desc)

                val stock = quoteInfo.stock?.info

                // Without stock info, the dialog is still shown, with the layout's default
                // contents.
                if (stock != null) {
                    when (stock.currency) {
                        // Currency 2 shows US dollars on top. The Hong Kong row uses rateUSD /
                        // rateHKD; for example, 7.0 / 0.9 gives about 7.7778 per dollar. The yuan
                        // row uses rateUSD as it is.
                        2 -> {
                            ivTopCurrency.setImageResource(R.drawable.ic_currency_us)
                            tvTopAmount.text = String.format(
                                "%s %s", QuoteTextFormatter.formatMarketValue(quoteInfo), ResUtils.getString(R.string.us_dollar)
                            )

                            ivMidCurrency.setImageResource(R.drawable.ic_currency_hk)
                            val usdHkd = DecimalMath.divide(rateUSD, rateHKD)
                            tvMidDesc.text = String.format(
                                "1 %s=%s %s", ResUtils.getString(R.string.us_dollar), AppUtils2.formatGrouped(4, usdHkd), ResUtils.getString(R.string.hk_dollar)
                            )
                            tvMidAmount.text = String.format(
                                "%s %s", formatMktCap(usdHkd), ResUtils.getString(R.string.hk_dollar)
                            )

                            ivBotCurrency.setImageResource(R.drawable.ic_currency_cn)
                            val usdCny = rateUSD
                            tvBotDesc.text = String.format(
                                "1 %s=%s %s", ResUtils.getString(R.string.us_dollar), AppUtils2.formatGrouped(4, usdCny), ResUtils.getString(R.string.stock_unit_cny)
                            )
                            tvBotAmount.text = String.format(
                                "%s %s", formatMktCap(usdCny), ResUtils.getString(R.string.stock_unit_cny)
                            )
                        }
                        // Currency 1 shows yuan on top. The two rows use the reciprocals 1 /
                        // rateHKD and 1 / rateUSD; for example, 1 / 0.9 is about 1.1111.
                        1 -> {
                            ivTopCurrency.setImageResource(R.drawable.ic_currency_cn)
                            tvTopAmount.text = String.format(
                                "%s %s", QuoteTextFormatter.formatMarketValue(quoteInfo), ResUtils.getString(R.string.stock_unit_cny)
                            )
                            ivMidCurrency.setImageResource(R.drawable.ic_currency_hk)
                            val cnyUsd = DecimalMath.divide(1.0, rateHKD)
                            tvMidDesc.text = String.format(
                                "1 %s=%s %s", ResUtils.getString(R.string.stock_unit_cny), AppUtils2.formatGrouped(4, cnyUsd), ResUtils.getString(R.string.hk_dollar)
                            )
                            tvMidAmount.text = String.format(
                                "%s %s", formatMktCap(cnyUsd), ResUtils.getString(R.string.hk_dollar)
                            )
                            ivBotCurrency.setImageResource(R.drawable.ic_currency_us)
                            val cnyHkd = DecimalMath.divide(1.0, rateUSD)
                            tvBotDesc.text = String.format(
                                "1 %s=%s %s", ResUtils.getString(R.string.stock_unit_cny), AppUtils2.formatGrouped(4, cnyHkd), ResUtils.getString(R.string.us_dollar)
                            )
                            tvBotAmount.text = String.format(
                                "%s %s", formatMktCap(cnyHkd), ResUtils.getString(R.string.us_dollar)
                            )
                        }
                        else -> {
                            ivTopCurrency.setImageResource(R.drawable.ic_currency_hk)
                            tvTopAmount.text = String.format(
                                "%s %s", QuoteTextFormatter.formatMarketValue(quoteInfo), ResUtils.getString(R.string.hk_dollar)
                            )
                            ivMidCurrency.setImageResource(R.drawable.ic_currency_us)
                            val hkdUsd = DecimalMath.divide(rateHKD, rateUSD)
                            tvMidDesc.text = String.format(
                                "1 %s=%s %s", ResUtils.getString(R.string.hk_dollar), AppUtils2.formatGrouped(4, hkdUsd), ResUtils.getString(R.string.us_dollar)
                            )
                            tvMidAmount.text = String.format(
                                "%s %s", formatMktCap(hkdUsd), ResUtils.getString(R.string.us_dollar)
                            )
                            ivBotCurrency.setImageResource(R.drawable.ic_currency_cn)
                            val hkdCny = rateHKD
                            tvBotDesc.text = String.format(
                                "1 %s=%s %s", ResUtils.getString(R.string.hk_dollar), AppUtils2.formatGrouped(4, hkdCny), ResUtils.getString(R.string.stock_unit_cny)
                            )
                            tvBotAmount.text = String.format(
                                "%s %s", formatMktCap(hkdCny), ResUtils.getString(R.string.stock_unit_cny)
                            )
                        }
                    }
                }
                dialog.show()
            }
        }
        viewModel?.onMarketCapClick()
    }

    /**
     * The view argument exists only so the signature fits the confirm button's click lambda.
     */
    private fun dismissDialog(alertDialog: InputDialog, v: View?) {
        alertDialog.dismiss()
    }

}
