/*
 * Shows up to two rotating notices on a stock detail page inside a marquee: a valuation entry
 * built from a brief pick response and a signal entry built from a channel response. A caller
 * feeds a GoldValueData into bindData, directly or through goldValueObserver. bindData turns it
 * into ItemValue entries and hands them to ValueAdapter, which inflates one row layout per entry;
 * the marquee flips only when there is more than one entry. Tapping an entry opens a web page
 * chosen by its type. The close button drops the shown entry and writes a settings flag so that
 * kind stays hidden on later binds.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gongwen.marqueen.MarqueeFactory
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockGoldValueBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.api.gold.response.StockZaldaVexChannelResponse
import com.yx.basic.utils.log.AppLogger
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.ui.dialog2.InputDialog
import com.gongwen.marqueen.MarqueeView.OnItemClickListener
import java.util.Locale

/**
 * The only constructor takes a non-null AttributeSet, as used when the view is inflated from an
 * XML layout.
 */
class GoldValueView(
    context: Context,
    attr: AttributeSet,
) : SkinCompatConstraintLayout(context, attr) {

    /**
     * Inflated with this view as the parent; the adapter later reads marqueeView from this binding
     * as the parent for each row it inflates.
     */
    private val binding: ViewStockGoldValueBinding = ViewStockGoldValueBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds the current entry list; the close handler indexes into it with the marquee's
     * displayedChild, so its order must match the marquee's child views.
     */
    private val marqueeAdapter = ValueAdapter(context, this)

    /**
     * Read only when an entry is tapped, to put the current stock id into the page path.
     */
    var viewModel: StockDetailViewModel? = null

    init {
        binding.marqueeView.setMarqueeFactory(marqueeAdapter)

        // 点击事件：要么价值发现，要么USmart信号
        binding.marqueeView.setOnItemClickListener(object : OnItemClickListener<View, ItemValue> {
            override fun onItemClick(view: View?, item: ItemValue?, position: Int) {
                // Type 1 is the ZaldaVex signal item and any other type is the gold value item. For
                // type 1, allow picks the stock detail page over the channel index.
                if (item?.type == 1) {
                    val stockId = viewModel?.stock?.id
                    // Example: with allow true and stock id 700 the path becomes
                    // /hqzx/smart/profit-channel.html#/detail/700; with allow false every stock
                    // goes to the same index path.
                    val url = if (item.allow) {
                        String.format("/hqzx/smart/profit-channel.html#/detail/%s", stockId)
                    } else {
                        "/hqzx/smart/profit-channel.html#/index"
                    }
                    // Both branches pass an empty title and hand the relative path to
                    // UrlUtils.buildMainUrl before opening the web screen.
                    CommonWebViewActivity.startWithTitleAndUrl(
                        context,
                        "",
                        UrlUtils.buildMainUrl(url)
                    )
                } else {
                    val stockId = viewModel?.stock?.id
                    // The valuation page takes the stock id as a query parameter before the hash
                    // route, e.g. nuggets.html?stock=700#/.
                    val url = String.format("/hqzx/smart/nuggets.html?stock=%s#/", stockId)
                    CommonWebViewActivity.startWithTitleAndUrl(
                        context,
                        "",
                        UrlUtils.buildMainUrl(url)
                    )
                }
            }
        })

        // 关闭按钮
        binding.marqueeCloseIv.setOnSafeClick {
            // displayedChild is the index of the entry on screen, and the same index is used for
            // both the child view and the data list so the two stay aligned.
            val closeIndex = binding.marqueeView.displayedChild
            val closeItem = marqueeAdapter.getData()
                ?.getOrNull(closeIndex)
            closeItem?.let {
                // bindData reads these same keys, so closing an entry keeps that kind out of every
                // later bind until the flag is set true again.
                if (closeItem.type == 1) {
                    SettingsCache.getSettings().putBoolean("key_channel_open", false)
                } else {
                    SettingsCache.getSettings().putBoolean("key_gold_open", false)
                }
            }
            // The view and the data are removed at the same index; an exception from either
            // removal is logged and the rest of the block is skipped, so visibility is left as it
            // was.
            try {
                binding.marqueeView.removeViewAt(closeIndex)
                marqueeAdapter.getData()
                    ?.removeAt(closeIndex)
                val size = marqueeAdapter.getData()?.size
                // Example: two entries, close the first, size becomes 1 and rotation stops so the
                // remaining entry stays still; closing the last one hides the whole view.
                if (size == 1) {
                    binding.marqueeView.stopFlipping()
                } else if (marqueeAdapter.getData()
                        .isNullOrEmpty()
                ) {
                    visibility = GONE
                }

            } catch (e: Exception) {
                AppLogger.logException("GoldValueView", e)
            }
        }
    }

    /**
     * Carries the two optional responses that bindData turns into marquee entries; either or both
     * may be null.
     */
    data class GoldValueData(
        var briefResponse: StockPickBriefResponse? = null,
        var signalResponse: StockZaldaVexChannelResponse? = null,
    ) {
        /**
         * Prints under the name GoldValue rather than the class name.
         */
        override fun toString(): String =
            "GoldValue(briefResponse=$briefResponse, signalResponse=$signalResponse)"
    }

    /**
     * Keeps the outer view so it can reach its private binding and clickListener while inflating
     * rows.
     */
    class ValueAdapter(
        private val context: Context,
        private val goldValueView: GoldValueView,
    ) : MarqueeFactory<View, ItemValue>(context) {

        /**
         * Builds one row per ItemValue: type 1 uses the channel layout with the icon left of the
         * grade text, and any other type or a null item uses the valuation layout with the icon on
         * the right. Rows are inflated against marqueeView with attachToRoot false.
         */
        override fun generateMarqueeItemView(data: ItemValue?): View {
            val view = if (data?.type == 1) { // USmart量化
                LayoutInflater.from(context).inflate(
                    R.layout.item_stock_zaldavex_channel,
                    goldValueView.binding.marqueeView, false
                )
                    .apply {
                        findViewById<TextView>(R.id.value_label).text =
                            ResUtils.getString(R.string.zaldavex_channel_notice) + " : "
                        findViewById<TextView>(R.id.value_grade).apply {
                            this.text = data.text ?: ""
                            this.setCompoundDrawablesWithIntrinsicBounds(data.drawable, null, null, null)
                        }
                    }
            } else { // 金股价值
                LayoutInflater.from(context).inflate(
                    R.layout.item_stock_gold_value,
                    goldValueView.binding.marqueeView, false
                )
                    .apply {
                        // Only the valuation row's label responds to taps, opening the explanation
                        // dialog in clickListener.
                        findViewById<TextView>(R.id.value_label).setOnClickListener(goldValueView.clickListener)
                        findViewById<TextView>(R.id.value_grade).apply {
                            this.text = data?.text ?: ""
                            this.setCompoundDrawablesWithIntrinsicBounds(null, null, data?.drawable, null)
                        }
                        findViewById<TextView>(R.id.value_rate).apply {
                            this.text = data?.desc ?: ""
                        }
                        // rate_label shows only when desc is non-empty; desc is null for every
                        // signal entry and for valuation entries without permission.
                        findViewById<View>(R.id.rate_label).visibility = if (data?.desc.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
            }
            return view
        }
    }

    /**
     * This is declared after marqueeAdapter but is read only when generateMarqueeItemView runs,
     * which happens during bindData after construction. By then it is already initialised.
     */
    private val clickListener = OnClickListener { view ->
        if (context is Activity) {
            // The dialog needs an Activity context, so from any other context a tap on the label
            // does nothing; it is built with empty title and cancel text and shows only the tip
            // and an acknowledge button.
            InputDialog.createBuilder(context)
                .setTitle("")
                .setMessage(ResUtils.getString(R.string.stock_gold_value_tip))
                .setConfirmText(ResUtils.getString(R.string.i_know))
                .setCancelText("")
                .setMessageGravity(Gravity.START)
                .create()
                .show()
        }
    }

    /**
     * One marquee entry: type 1 is a signal entry and any other value is the valuation entry
     * (bindData uses 0); allow picks the signal page path; text and drawable fill the grade view;
     * desc is the formatted rate or null.
     */
    data class ItemValue(
        val type: Int,
        val allow: Boolean,
        val text: String?,
        val drawable: Drawable?,
        val desc: String?,
    )

    /**
     * Rebuilds the entry list each time, with the valuation entry first and the signal entry
     * second, so there are at most two entries. When data is null or both responses are null, it
     * returns without touching visibility or the current entries.
     */
    fun bindData(data: GoldValueData?) {
        val briefResponse = data?.briefResponse
        val signalResponse = data?.signalResponse
        if (briefResponse != null || signalResponse != null) {
            val marqueeItem = mutableListOf<ItemValue>()

            // 金股价值
            if (briefResponse != null) {
                // The valuation entry needs this setting (default false) and a cleared
                // isNotShowFlag, then info, a valueStatus and an estimate above zero; if any check
                // fails, no entry is added.
                val showProfit = SettingsCache.getSettings().getBoolean("key_gold_open", false)
                if (showProfit && !briefResponse.isNotShowFlag) {
                    briefResponse.info?.let {
                        val valueStatus = it.valueStatus
                        if (valueStatus != null) {
                            if (valueStatus.rateOfReturnEstimate > 0) {
                                var drawable: Drawable? = null
                                var label = "--"
                                var rate: String? = null

                                // An unknown status string keeps the label -- and leaves the icon
                                // null.
                                when (valueStatus.status) {
                                    "under" -> {
                                        label = ResUtils.getString(R.string.stock_valuation_under)
                                        drawable = ResUtils.getDrawable(R.drawable.gold_value_low)
                                    }
                                    "over" -> {
                                        label = ResUtils.getString(R.string.stock_valuation_over)
                                        drawable = ResUtils.getDrawable(R.drawable.gold_value_high)
                                    }
                                    "fair" -> {
                                        label = ResUtils.getString(R.string.stock_valuation_fair)
                                        drawable = ResUtils.getDrawable(R.drawable.gold_value_fair)
                                    }
                                }

                                if (briefResponse.isPermissionFlag) {
                                    // The estimate is a fraction: 0.1234 becomes 12.34%, formatted
                                    // in the device locale, so the decimal mark may be a comma.
                                    rate = String.format(
                                        Locale.getDefault(), "%.2f%%",
                                        valueStatus.rateOfReturnEstimate * 100F
                                    )
                                } else {
                                    // Without permission the label becomes the no-permission text
                                    // and there is no icon. Rate stays null, so generateMarqueeItemView hides
                                    // rate_label.
                                    label = ResUtils.getString(R.string.signal_no_permission_tips)
                                    drawable = null
                                }

                                // Added with type 0, so a tap opens the valuation page and closing
                                // it clears key_gold_open.
                                marqueeItem.add(
                                    ItemValue(
                                        0, briefResponse.isPermissionFlag,
                                        label, drawable, rate
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // USmart信号
            if (signalResponse != null) {
                // The signal entry needs this setting (default false) and isHasSignal. With a
                // signal but no right, a no-permission entry with allow false is added, which
                // links to the channel index page.
                val showChannel = SettingsCache.getSettings().getBoolean("key_channel_open", false)
                if (showChannel && signalResponse.isHasSignal) {
                    if (signalResponse.isHasRight) {
                        // Signal types 1 and 2 map to the buy and sell strings, and a lineColorHk
                        // of 2 swaps which of the low and high drawables each one uses. Example:
                        // type 1 with lineColorHk 2 shows gold_value_low, and with any other value
                        // shows gold_value_high.
                        val labelAndDrawable = when (signalResponse.signalType) {
                            1 -> { // 买入信号
                                if (SingleManager.getUserInfo().lineColorHk == 2) {
                                    Pair(
                                        ResUtils.getString(R.string.zaldavex_channel_signal_buy),
                                        ResUtils.getDrawable(R.drawable.gold_value_low)
                                    )
                                } else {
                                    Pair(
                                        ResUtils.getString(R.string.zaldavex_channel_signal_buy),
                                        ResUtils.getDrawable(R.drawable.gold_value_high)
                                    )
                                }
                            }
                            2 -> { // 卖出信号
                                if (SingleManager.getUserInfo().lineColorHk == 2) {
                                    Pair(
                                        ResUtils.getString(R.string.zaldavex_channel_signal_sell),
                                        ResUtils.getDrawable(R.drawable.gold_value_high)
                                    )
                                } else {
                                    Pair(
                                        ResUtils.getString(R.string.zaldavex_channel_signal_sell),
                                        ResUtils.getDrawable(R.drawable.gold_value_low)
                                    )
                                }
                            }
                            else -> null
                        }
                        // Unknown signal types add no item
                        if (labelAndDrawable != null) {
                            val (label, drawable) = labelAndDrawable
                            // allow is true here because this branch requires isHasRight, so a tap
                            // opens the stock's detail path.
                            marqueeItem.add(
                                ItemValue(
                                    1, signalResponse.isHasRight,
                                    label, drawable, null
                                )
                            )
                        }
                    } else {
                        marqueeItem.add(
                            ItemValue(
                                1, false,
                                ResUtils.getString(R.string.signal_no_permission_tips),
                                null, null
                            )
                        )
                    }
                }
            }

            // Both responses may be present yet produce no entries (settings off, flags set, zero
            // estimate); in that case the view hides.
            if (marqueeItem.isEmpty()) {
                visibility = GONE
                return
            }
            visibility = VISIBLE
            // Flipping is stopped before the new list is set and restarted only when there are two
            // entries, so a single entry stays still.
            binding.marqueeView.stopFlipping()
            marqueeAdapter.setData(marqueeItem)
            if (marqueeItem.size > 1) {
                binding.marqueeView.startFlipping()
            }
        }
    }

    /**
     * Lets a LiveData of GoldValueData drive the view; each emission, including a null value, goes
     * straight to bindData.
     */
    @SuppressLint("SetTextI18n")
    val goldValueObserver = Observer<GoldValueData> { bindData(it) }

}
