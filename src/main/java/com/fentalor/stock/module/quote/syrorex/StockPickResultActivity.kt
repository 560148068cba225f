/*
 * Shows the results of a stock-picking query as a paged, sortable list and lets the user save the
 * query as a strategy or add chosen stocks to a watchlist group. start() packs the query groups
 * and settings into intent extras. initBaseData turns them into the shared queryRequest and the
 * column list items, and initBaseView wires the views and issues the first loadData. Each query
 * response fills stocks, and onQueryDone then moves queryRequest.from forward for the next page.
 * The mode field switches between browsing (1) and selecting (2), and the adapter, buttons and
 * title layout all follow it.
 */
package com.fentalor.stock.module.quote.syrorex

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockPickResultBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.stock.picker.SyroRexLoader
import com.yx.basic.model.http.api.stock.picker.request.EditStockPickRequest
import com.yx.basic.model.http.api.stock.picker.request.SyroRexQueryRequest
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse
import com.yx.basic.utils.log.AppLogger
import com.yx.quote.domainmodel.model.Stock

import callback.Callback
import app.ui.util.DialogHelper
import com.fentalor.stock.utils.DensityUtils
import app.syrorex.format.getRealKey
import app.syrorex.format.populateTitleGroup
import app.optional.OptionalGroupDialog
import app.setting.GlobalSettingManager

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.rxjava3.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.util.ArrayList

class StockPickResultActivity : BaseBindActivity<ActivityStockPickResultBinding>(),
    LandTitleContainer.StateChangeListener,
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Created lazily on its first use in initBaseView, after initBaseData has filled items and set
     * queryRequest.market, so the adapter gets the final columns and market. A row click reads the
     * live mode each time, so the same adapter serves both modes.
     */
    private val adapter: SyroRexResultAdapter by lazy {
        SyroRexResultAdapter(this, stocks, items, queryRequest.market).apply {
            mode = this@StockPickResultActivity.mode
            onItemClick = { position ->
                if (mode == 1) {
                    // Passes the whole loaded list as market+code strings plus the tapped index,
                    // so the detail screen can page through the results.
                    StockDetailActivity.startActivity(
                        this@StockPickResultActivity,
                        ArrayList(stocks.map { it.market + it.code }),
                        position
                    )
                } else {
                    // Toggling one row does not change isAllSelected, so later pages still take
                    // the previous select-all value.
                    stocks[position].selected = !stocks[position].selected
                    this@StockPickResultActivity.adapter.notifyDataSetChanged()
                    refreshSelectButton()
                }
            }
        }
    }
    /**
     * Holds either the running list query or the save request, so starting one cancels the other.
     */
    private var queryDisposable: Disposable? = null
    /**
     * Column definitions; after initBaseData the first three are price, pctchng and netchng, in
     * that order.
     */
    private val items = ArrayList<ItemsBean>()
    private val stocks = ArrayList<QueryResponse.StockItem>()
    private val dialogHelper by lazy {
        OptionalGroupDialog(this, null)
    }
    /**
     * Server-reported total, compared with the loaded count to decide whether more pages exist.
     */
    private var totalCount: Int = 0
    /**
     * Copied onto each newly loaded page, so rows loaded after "select all" arrive already
     * selected.
     */
    private var isAllSelected = false

    // 1: browsing results, 2: selecting stocks to add to a group
    private var mode = 1
    private var strategyId = 0
    private var strategyName: String? = null
    /**
     * Reads the extras and builds the columns. Example: groups give [a, pctchng, b]. Inserting
     * netchng gives [netchng, a, pctchng, b]. Moving pctchng to the front gives [pctchng, netchng,
     * a, b]. price is absent, so it is inserted, giving [price, pctchng, netchng, a, b].
     */
    override fun initBaseData() {
        super.initBaseData()
        saveable = intent.getBooleanExtra("Saveable", true)
        strategyId = intent.getIntExtra("StrategyId", 0)
        strategyName = intent.getStringExtra("StrategyName")
        // A missing extra leaves groups null, and the elvis below then adds no group columns.
        queryRequest.groups = intent.getParcelableArrayListExtra("options")
        items.addAll(queryRequest.groups?.flatMap {
            it.items
        } ?: emptyList())
        items.add(0, ItemsBean("netchng", ResUtils.getString(R.string.optionalStockManager_change)))
        items.find {
            it.key == "pctchng"
        }?.let {
            items.remove(it)
            items.add(0, it)
        } ?: run {
            items.add(0, ItemsBean("pctchng", ResUtils.getString(R.string.optionalStockManager_roc)))
        }

        items.find {
            it.key == "price"
        }?.let {
            items.remove(it)
            items.add(0, it)
        } ?: run {
            items.add(0, ItemsBean("price", ResUtils.getString(R.string.latest_price)))
        }

        queryRequest.run {
            market = intent.getStringExtra("key_market") ?: "hk"
            // After the reordering above, index 1 is always pctchng, so the first query sorts by
            // it; this matches updateSortState(1, …) in initBaseView.
            sortKey = items[1].key
            size = pageSize
            from = 0
        }
    }

    /**
     * Evaluated on each read: 20 rows when the market permission is 1, otherwise 30; with
     * permission 1 load-more is also disabled, so only the first 20 are ever shown.
     */
    private val pageSize: Int
        get() {
            return if (SingleManager.getUserInfo().getQuotePermission(queryRequest.market) == 1) {
                20
            } else
                30
        }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(
            if (strategyId > 0) strategyName else ResUtils.getString(R.string.check_result))
        mViewBinding.titleBar.rightView.text = ResUtils.getString(R.string.cancel)
        mViewBinding.titleBar.rightView.visibility = View.GONE
        mViewBinding.stateView.emptyTextView.apply {
            setText(R.string.result_empty)
            ResUtils.setTopDrawableRes(
                this@StockPickResultActivity,
                this,
                R.drawable.ic_search_empty,
                DensityUtils.dpToPx(120f),
                DensityUtils.dpToPx(120f)
            )
        }
        // Reload from the error state reuses the current offset rather than starting over.
        mViewBinding.stateView.setOnReloadListener {
            loadData()
        }
        mViewBinding.refreshLayout.setEnableLoadMore(
            SingleManager.getUserInfo().getQuotePermission(queryRequest.market) != 1
        )
        // Shows zero until the first response arrives and onQueryDone writes the real total.
        mViewBinding.stockCountText.text = HtmlCompat.fromHtml(
            ResUtils.getFormattedString(R.string.total_stock_count_with_unit, 0),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        mViewBinding.recyclerViewTitle.titleContainer.run {
            populateTitleGroup(items, this)
            setDoubleStatus(true)
            initTags()
            // Marks column 1 as the sorted one; state 2 means ascending, the same mapping
            // onStateChanged uses.
            updateSortState(1, if (queryRequest.isAsc) 2 else 1)
            setChangeListener(this@StockPickResultActivity)
        }
        mViewBinding.recyclerView.run {
            setBackgroundColor(ResUtils.getColor(R.color.mainBackground))
            layoutManager =
                LinearLayoutManager(this@StockPickResultActivity)
            addItemDecoration(
                SimpleListDividerDecorator(
                    ResUtils.getDrawable(this@StockPickResultActivity, R.drawable.line_divider),
                    true
                )
            )
            adapter = this@StockPickResultActivity.adapter
        }
        bindListeners()
        // Must come after the adapter is attached, since setMode pushes mode into it and sets up
        // the bottom buttons.
        setMode(1)
        loadData()
    }

    private var saveable = true
    /**
     * Cancels any query still running first. Disposing fires doFinally, and onQueryDone then
     * overwrites from with stocks.size, so from is saved and restored around the dispose. Example:
     * 40 rows loaded and a refresh sets from to 0; without the restore, from would become 40
     * again.
     */
    private fun loadData() {
        val disposable = queryDisposable
        if (disposable != null) {
            val from = queryRequest.from
            disposable.dispose()
            queryRequest.from = from
        }
        queryDisposable = SyroRexLoader().query(queryRequest)
            .compose(bindToLifecycle())
            .doFinally {
                onQueryDone()
            }.subscribe({
                if (it.isSuccess) {
                    totalCount = it.data.count
                    // An offset of 0 means a first page or a refresh, so the new rows replace the
                    // old ones instead of being appended.
                    if (queryRequest.from == 0) {
                        stocks.clear()
                    }

                    // Asserts that a successful response carries a list.
                    val queryResponses = it.data.list!!
                    queryResponses.forEach { item ->
                        item.selected = isAllSelected
                    }
                    stocks.addAll(queryResponses)
                    adapter.notifyDataSetChanged()
                    if (stocks.isNotEmpty()) {
                        mViewBinding.stateView.showContent()
                    } else
                        mViewBinding.stateView.showEmpty()
                } else if (stocks.isEmpty()) {
                    mViewBinding.stateView.showError()
                }
            }) {
                DialogHelper.showErrorToastById(R.string.network_error)
                AppLogger.logError(TAG, it.localizedMessage)
                if (stocks.isEmpty()) {
                    mViewBinding.stateView.showError()
                }
            }
    }

    /**
     * Relies on onQueryDone having already advanced from to the number of loaded rows.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Resets paging and recomputes the page size, since the permission may have changed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        queryRequest.from = 0
        queryRequest.size = pageSize
        loadData()
    }

    /**
     * Runs after success, failure and dispose alike. Example: total 45 and page size 30; the first
     * page leaves from at 30, so loading continues; the second adds 15, from becomes 45, equals
     * the total, and load-more is closed.
     */
    private fun onQueryDone() {
        if (mode == 2) {
            refreshSelectButton()
        }
        mViewBinding.stockCountText.text =
            HtmlCompat.fromHtml(
                ResUtils.getFormattedString(R.string.total_stock_count_with_unit, totalCount),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        queryRequest.from = stocks.size
        if (queryRequest.from == totalCount)
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        else
            mViewBinding.refreshLayout.finishLoadMore()
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * The label carries the selected count, and the button is enabled and accent-coloured only
     * when at least one stock is selected.
     */
    private fun refreshSelectButton() {
        mViewBinding.rightButton.let {
            val selectedCount = stocks.count { it.selected }
            it.text = ResUtils.getFormattedString(R.string.add_to_group_unit, selectedCount)
            it.visibility = View.VISIBLE
            it.isEnabled = selectedCount > 0
            it.setTextColor(ResUtils.getColor(if (it.isEnabled) R.color.colorAccent else R.color.textColorSecondary))
        }
    }

    /**
     * A single mutable request object that paging, sorting and saving all edit in place;
     * initialised at construction, before initBaseData runs.
     */
    @Volatile
    private var queryRequest =
        SyroRexQueryRequest()

    /**
     * index points into items, the same list the title row was built from, so the sort key matches
     * the tapped column; sorting always restarts from the first page.
     */
    override fun onStateChanged(index: Int, state: Int) {
        queryRequest.run {
            isAsc = state == 2
            sortKey = getRealKey(items[index])
        }
        onRefresh(mViewBinding.refreshLayout)
    }

    /**
     * Applies one flag to every loaded row and remembers it for pages loaded later.
     */
    private fun setAllSelected(isSelected: Boolean) {
        isAllSelected = isSelected
        stocks.forEach {
            it.selected = isAllSelected
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Mode 1 clears the selection and turns the right button into Save, hidden unless saveable and
     * disabled once saved. Mode 2 indents the title row by 35dp and turns the buttons into
     * select-all and add-to-group.
     */
    private fun setMode(newMode: Int) {
        mode = newMode
        (mViewBinding.recyclerViewTitle.root.layoutParams as RelativeLayout.LayoutParams).run {
            when (mode) {
                1 -> {
                    leftMargin = 0
                    mViewBinding.titleBar.rightView.visibility = View.GONE
                    mViewBinding.leftButton.text =
                        ResUtils.getString(R.string.select_stock_to_opstock)
                    setAllSelected(false)
                    mViewBinding.rightButton.run {
                        text = ResUtils.getString(if (saved) R.string.saved else R.string.save)
                        setTextColor(ResUtils.getColor(R.color.white))
                        visibility = if (saveable) View.VISIBLE else View.GONE
                        this.updateButtonState(!saved)
                    }
                }

                else -> {
                    leftMargin = DensityUtils.dpToPx(35f)
                    mViewBinding.leftButton.text =
                        ResUtils.getString(R.string.addstock_photo_select_all)
                    mViewBinding.titleBar.rightView.visibility = View.VISIBLE
                    // Mode 2 clears the button background; returning to mode 1 restores it through
                    // updateButtonState.
                    mViewBinding.rightButton.setBackgroundColor(ResUtils.getColor(R.color.transparent))
                    refreshSelectButton()
                }
            }

            mViewBinding.recyclerViewTitle.root.layoutParams = this
            adapter.mode = mode
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * In mode 1 the right button saves the strategy: an existing id (above 0) is saved directly
     * with type 1, otherwise a name is asked for and saved with type 0 and id 0. In mode 2 it
     * turns the selected rows into Stock objects for the group dialog.
     */
    private fun bindListeners() {
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        mViewBinding.refreshLayout.setOnLoadMoreListener(this)
        mViewBinding.rightButton.setOnClickListener {
            if (mode == 1) {
                if (strategyId > 0)
                    saveEdit(
                        1,
                        queryRequest.market,
                        strategyId,
                        strategyName,
                        queryRequest.groups
                    )
                else
                    DialogHelper.showDetailDialog(
                        this,
                        getString(R.string.stock_picker_title),
                        null,
                        getString(R.string.hint_input_name),
                        ResUtils.getString(R.string.stock_pick_record_tips),
                        12,
                        { result ->
                            saveEdit(0, queryRequest.market, 0, result, queryRequest.groups)
                        }, null, null, false,
                        ResUtils.getString(R.string.name_can_not_be_empty)
                    ).findViewById<TextView>(R.id.tv_confirm).text =
                        ResUtils.getString(R.string.save)
            } else {
                stocks.filter { it.selected }
                    .run {
                        val list = map {
                            Stock.newStock(it.market, it.code, it.name)
                        }.toMutableList()
                        // The group dialog opens only when adding these stocks stays within the
                        // watchlist limit.
                        if (checkSelectLimit(list))
                            dialogHelper.showStockListWithCallback(list, 0, saveCallback)
                    }
            }

        }
        // In mode 2 the label is set before the toggle, so it names the action the next tap will
        // take.
        mViewBinding.leftButton.setOnClickListener {
            if (mode == 1) {
                setMode(2)
            } else {
                mViewBinding.leftButton.text = ResUtils.getString(
                    if (!isAllSelected) R.string.cancel_select_all else R.string.addstock_photo_select_all
                )
                setAllSelected(!isAllSelected)
            }
            refreshSelectButton()
        }
        // The title's cancel view leaves selection mode; saveCallback also clicks it to return to
        // browsing.
        mViewBinding.titleBar.rightView.setOnClickListener {
            setMode(1)
        }
    }

    /**
     * Counts only stocks not already in the watchlist against the cap. Example: cap 100, group 0
     * holds 95, 8 selected of which 2 are already held, so 6 are new; 101 exceeds 100, a toast
     * shows and false is returned.
     */
    private fun checkSelectLimit(list: List<Stock>): Boolean {
        val allStocks = SingleManager.getOptStockManager()
        val selectedStockCount = list.count {
            !allStocks.containsStock(it)
        }
        val maxCount = GlobalSettingManager.getInstance().optStocksMaxNum
        val count = allStocks.getGroupCount(0)
        return if (selectedStockCount + count > maxCount) {
            DialogHelper.showSuccessToast(R.string.addstock_photo_too_much)
            false
        } else true
    }

    /**
     * Runs after the group dialog reports success, then returns to mode 1, which clears the
     * selection.
     */
    private val saveCallback: Callback<Any> by lazy {
        Callback<Any> {
            DialogHelper.showSuccessToast(R.string.save_success)
            mViewBinding.titleBar.rightView.performClick()
        }
    }

    private fun saveEdit(
        type: Int,
        market: String,
        strategyId: Int,
        strategyName: String?,
        groups: List<GroupsBean>?
    ) {
        // Disposing a running list query triggers its doFinally, so onQueryDone still finishes the
        // refresh indicators.
        queryDisposable?.dispose()
        queryDisposable = SyroRexLoader().queryEdit(
            EditStockPickRequest(
                type, market, strategyId, strategyName, groups
            )
        )
            .compose(TipTransformer(this)).compose(bindToLifecycle())
            .subscribe({
                if (it.isSuccess) {
                    DialogHelper.showSuccessToast(R.string.save_success)
                    // Setting saved before setMode(1) makes the right button show the saved label
                    // and stay disabled.
                    saved = true
                    setMode(1)
                } else {
                    DialogHelper.showSuccessToast(R.string.save_fail)
                }
            }, {
                DialogHelper.showSuccessToast(R.string.save_fail)
            })
    }

    /**
     * Once true, the Save button is disabled in mode 1 for the rest of this screen.
     */
    private var saved = false

    /**
     * Ties the background colour to the enabled state, so a disabled button also looks disabled.
     */
    private fun View.updateButtonState(enable: Boolean) {
        isEnabled = enable
        setBackgroundColor(ResUtils.getColor(if (isEnabled) R.color.colorAccent else R.color.btnTextColorDisable))
    }


    companion object {
        /**
         * Packs the query groups, strategy id and name, market and saveable flag under the keys
         * that initBaseData reads back; a null market falls back to "hk" there.
         */
        fun start(
            context: Context,
            options: ArrayList<GroupsBean>,
            strategyId: Int,
            strategyName: String?,
            market: String?,
            saveable: Boolean
        ) {
            val extras = Intent(
                context,
                StockPickResultActivity::class.java
            ).putParcelableArrayListExtra("options", options)
                .putExtra("StrategyId", strategyId)
                .putExtra("StrategyName", strategyName)
                .putExtra("key_market", market)
                .putExtra("Saveable", saveable)
            context.startActivity(extras)
        }
    }
}
