/*
 * Loads server-defined categories of hot stocks and strategies, shows them in a four-column grid
 * where each entry can be toggled, and, on confirmation, hands the selected entries to the
 * strategy and watchlist managers before moving on to InitSettingActivity. The response is
 * flattened by bindCategories into the single `items` list, which the adapter, the item
 * decoration, the span lookup and selectedCount all read. Row clicks flip the bean's enabled flag
 * in place, rebind that row and recount the selection label. A failed or empty load, the skip
 * button and the add button all leave through skipToSetting.
 */
package com.fentalor.stock.module.quote.optional

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.optional.StrategyManager
import app.ui.util.DialogHelper
import app.util2.AppUtils2
import app.util2.SharedPrefsHolder
import app.util2.ValueUtils
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.HotStockLoader
import com.fentalor.stock.module.quote.api.bean.QuoteBaseBean
import com.fentalor.stock.module.quote.api.bean.QuoteHeaderBean
import com.fentalor.stock.module.quote.api.bean.QuoteItemBean
import com.fentalor.stock.module.quote.api.bean.QuoteRankBean
import com.fentalor.stock.module.quote.api.response.HotStockDtoResponse
import com.fentalor.stock.module.quote.optional.views.HotStockDecoration
import com.fentalor.stock.module.user.InitSettingActivity
import com.fentalor.stock.utils.HVScrollUtils
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.basic.common.rx.NextObserver
import com.fentalor.stock.views.recycler.SlimViewHolder
import collection.ListUtils
import com.trello.rxlifecycle4.android.ActivityEvent

/**
 * The selection state lives only in the beans inside `items`, so it is rebuilt from the server's
 * selected flags on every successful load.
 */
class HotStockActivity: BaseActivity() {

    private var skipView: TextView? = null
    private var stateLayout: StateLayout? = null
    private var listView: RecyclerView? = null
    private var addView: TextView? = null
    private var adapter: SlimAdapter? = null
    /**
     * Holds each category as a header bean followed by its entries; a bean's `type` doubles as its
     * span width out of the four grid columns.
     */
    private val items = ArrayList<QuoteBaseBean>()

    /**
     * Finishing here removes this screen from the back stack, so returning from the settings
     * screen does not reopen it.
     */
    private fun skipToSetting() {
        val intent = Intent(this, InitSettingActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun initBaseView() {
        super.initBaseView()

        skipView = findViewById(R.id.tv_skip)
        skipView?.setOnClickListener {
            skipToSetting()
        }
        stateLayout = findViewById(R.id.layout_state)
        stateLayout?.let {
            // A reload issues a new request and switches the layout to its loading state; the
            // result later replaces that state through showContent or showError.
            it.setOnReloadListener {
                loadHotStocks()
                stateLayout?.showLoading()
            }
        }
        listView = findViewById(R.id.list_view)
        HVScrollUtils.setup(listView)
        // The decoration receives the same list object, and bindCategories clears and refills it
        // rather than replacing it, so the decoration always sees the current entries.
        listView?.addItemDecoration(HotStockDecoration(items))
        val layoutManager = GridLayoutManager(this, 4)
        // Span size is read straight from `items`, so the adapter data must stay identical to this
        // list; a stock (type 1) takes a quarter row, four per line, a strategy in a multi-entry
        // category (type 2) half a row, and a lone strategy (type 4) a full row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return listItems()[position].type
            }
        }

        listView?.layoutManager = layoutManager
        adapter = SlimAdapter.create()
            .register(R.layout.item_hot_stock_title, QuoteHeaderBean::class.java) { item, holder -> bindHeader(item, holder) }
            .register(R.layout.item_hot_stock_stock, QuoteItemBean::class.java) { item, holder -> bindStock(this, item, holder) }
            .register(R.layout.item_hot_stock_strategy, QuoteRankBean::class.java) { item, holder -> bindStrategy(this, item, holder) }
            .attachTo(listView)

        addView = findViewById(R.id.tv_add)
        // Before any data arrives `items` is empty, so the label starts with a count of 0.
        addView?.text = getString(R.string.select_ok_count, selectedCount())
        addView?.setOnClickListener {
            addSelectedStocks()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared on every creation, before the outcome of the load is known.
        SharedPrefsHolder.getPrefs().putBoolean("first_in", false)
        loadHotStocks()
    }

    /**
     * Counts every bean whose enabled flag is set, whatever its type; for example, two enabled
     * stocks and one enabled strategy give 3.
     */
    fun selectedCount(): Int {
        var total = 0
        items.forEach {
            total += if (it.enabled) 1 else 0
        }
        return total
    }

    fun loadHotStocks() {
        // Binding to the DESTROY event drops the response if the activity is destroyed before it
        // arrives, so the callbacks never touch a dead screen.
        HotStockLoader().queryHotStock()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : NextObserver<BaseResponse<HotStockDtoResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After showing the error state the activity still leaves for the settings
                    // screen at once.
                    getStateLayout()?.showError()
                    skipToSetting()
                }

                override fun onNext(t: BaseResponse<HotStockDtoResponse>) {
                    super.onNext(t)

                    // Content is shown only for a successful response with non-null data and at
                    // least one category; anything else is handled like a network error.
                    if (t.isSuccess && t.data != null &&
                        !t.data.self_stock_category_list.isNullOrEmpty()) {
                        bindCategories(t.data.self_stock_category_list)
                        getStateLayout()?.showContent()
                    } else {
                        getStateLayout()?.showError()
                        skipToSetting()
                    }
                }
            })
    }

    /**
     * Rebuilds `items` from scratch; a category with an empty content list contributes nothing,
     * not even its header.
     */
    fun bindCategories(infoList: List<HotStockDtoResponse.SelfStockCategoryListBean>) {
        items.clear()
        infoList.forEach { info->
            if (!ValueUtils.isEmpty(info.content_list)) {
                items.add(QuoteHeaderBean(info.category_title, info.category_subtitle))

                info.content_list.forEach {content->
                    if (info.category_type == 1) {
                        // An entry is preselected when the server marks it with selected == 1.
                        items.add(QuoteItemBean(content.code, content.name, content.selected == 1, 1))
                    } else {
                        if (info.content_list.size > 1) {
                            items.add(QuoteRankBean(content.code, content.name, content.version, content.logo_url, content.annual_return, content.selected == 1, 2))
                        } else {
                            items.add(QuoteRankBean(content.code, content.name, content.version, content.logo_url, content.annual_return, content.selected == 1, 4))
                        }
                    }
                }
                // Runs after each non-empty category and passes the whole list gathered so far, so
                // the final call carries every entry.
                adapter?.updateData(items)
            }
        }
        // Refreshes the label so server-preselected entries are counted.
        addView?.text = getString(R.string.select_ok_count, selectedCount())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_stock
    }

    fun getStateLayout() = stateLayout
    fun listItems() = items
    fun addSelectedStocks() {
        var hasStrategy = false
        var hasStock = false

        // The copy is reversed so entries are handed over starting from the last one shown, while
        // `items` itself keeps its display order.
        val list = ArrayList<QuoteBaseBean>()
        list.addAll(items)
        ListUtils.reverse(list)

        list.forEach {info->
            if (info is QuoteRankBean && info.enabled) {
                hasStrategy = true
                StrategyManager.getInstance().addStrategyId(info.code, info.rank)
            } else if (info is QuoteItemBean && info.enabled) {
                hasStock = true
                val item = info.id
                val stock = Stock.newStock(item)
                stock.name = info.name
                // Each selected stock is passed to the watchlist manager with index 0 as its first
                // argument.
                SingleManager.getOptStockManager().addStock(0, stock)
            }
        }
        // Saving and the hot-stock subscription run even when nothing was selected.
        StrategyManager.getInstance().saveAsync()
        StrategyManager.getInstance().subscribeHotStocks()

        // Both branches leave for the settings screen; the toast is shown only when at least one
        // entry was added.
        if (hasStrategy || hasStock) {
            DialogHelper.showErrorToastById(R.string.tip_add_success)
            skipToSetting()
        } else {
            skipToSetting()
        }
    }

    /**
     * The binders take the activity explicitly because companion members have no instance of their
     * own.
     */
    companion object {
        private fun bindHeader(item: QuoteHeaderBean, holder: SlimViewHolder<*>) {
            holder.text(R.id.tv_title, item.title)
            holder.text(R.id.tv_sub_title, item.subTitle)
        }
        private fun bindStock(activity: HotStockActivity, item: QuoteItemBean, holder: SlimViewHolder<*>) {
            // The selected state and both text colors follow the bean's enabled flag, so a rebind
            // after a toggle restyles the cell.
            holder.selected(R.id.content, item.enabled)
            holder.textColor(
                R.id.tv_code,
                ResUtils.getColor(
                    activity,
                    if (item.enabled) R.color.default_text_color_light else R.color.dark_fourth_text_color
                )
            )
            holder.textColor(
                R.id.tv_name,
                ResUtils.getColor(
                    activity,
                    if (item.enabled) R.color.default_text_color_light else R.color.dark_fourth_text_color
                )
            )

            holder.text(R.id.tv_code, item.idSuffix)
            holder.text(R.id.tv_name, item.name)
            holder.clicked(R.id.content) { itemView: View? ->
                onStockClick(
                    item,
                    activity,
                    holder,
                    itemView
                )
            }
        }
        private fun bindStrategy(activity: HotStockActivity, item: QuoteRankBean, holder: SlimViewHolder<*>) {
            holder.selected(R.id.content, item.enabled)

            ImageLoadUtil.loadSimple(
                activity,
                item.logo_url,
                holder.findViewById<ImageView?>(R.id.iv_type)
            )
            holder.textColor(
                R.id.tv_yearly_profit,
                ResUtils.getColor(
                    activity,
                    if (item.enabled) R.color.default_text_color_light else R.color.dark_fourth_text_color
                )
            )
            holder.textColor(
                R.id.tv_name,
                ResUtils.getColor(
                    activity,
                    if (item.enabled) R.color.default_text_color_light else R.color.dark_fourth_text_color
                )
            )

            // A non-numeric rate colors as 0.0 and displays as "--"; a numeric one is scaled by
            // 100 before formatting, e.g. "0.1234" is passed as 12.34 to formatSignedFixed with 2
            // as its first argument and followed by "%".
            val rate =if (AppUtils2.isNumeric(item.annualRate)) item.annualRate.toDouble() else 0.0
            holder.findViewById<TextView>(R.id.tv_rate).setTextColor(StockUtils.getPriceColor(rate))
            holder.text(R.id.tv_rate, if (AppUtils2.isNumeric(item.annualRate)) AppUtils2.formatSignedFixed(2, item.annualRate.toDouble() * 100) + "%" else "--")
            holder.text(R.id.tv_name, item.name)

            holder.clicked(R.id.content) { itemView: View? ->
                onStrategyClick(
                    item,
                    activity,
                    holder,
                    itemView
                )
            }
        }
        private fun onStrategyClick(
            item: QuoteRankBean,
            activity: HotStockActivity,
            holder: SlimViewHolder<*>,
            itemView: View?
        ) {
            // The bean is shared with `items`, so flipping it here changes what selectedCount and
            // addSelectedStocks see; only the clicked row is rebound.
            item.enabled = !item.enabled
            activity.adapter?.notifyItemChanged(holder.getAdapterPosition())
            activity.addView?.text = activity.getString(R.string.select_ok_count, activity.selectedCount())

        }

        private fun onStockClick(
            it: QuoteItemBean,
            activity: HotStockActivity,
            holder: SlimViewHolder<*>,
            itemView: View?
        ) {
            // Same toggle as for strategies: flip the shared bean, rebind the row at the holder's
            // adapter position, then recount all entries for the label.
            it.enabled = !it.enabled
            activity.adapter?.notifyItemChanged(holder.getAdapterPosition())
            activity.addView?.text = activity.getString(R.string.select_ok_count, activity.selectedCount())

        }
    }
}
