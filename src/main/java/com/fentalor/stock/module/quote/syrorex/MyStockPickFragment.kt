/*
 * Shows the user's saved stock-pick strategies for one market as a refreshable list, and lets each
 * entry be opened, edited, renamed or deleted. The market string comes from the fragment arguments
 * set by newInstance and is passed to the list query. loadData fetches the list into items and
 * redraws the adapter. It runs whenever the fragment becomes visible, on pull-to-refresh, on
 * state-layout reload and after any rename or delete. One request at a time is tracked in
 * pendingRequest; each new load or edit disposes it before starting, and hiding the fragment
 * disposes it too.
 */
package com.fentalor.stock.module.quote.syrorex

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.base.BaseRecyclerFragment
import com.fentalor.stock.module.quote.syrorex.view.StrategyFunctionPop
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.views.recycler.CommenDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.stock.picker.SyroRexLoader
import com.yx.basic.model.http.api.stock.picker.request.EditStockPickRequest
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean
import com.yx.basic.model.http.api.stock.picker.response.UserStockPickResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.AppLogger
import com.yx.basic.common.rx.NextObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.disposables.Disposable

class MyStockPickFragment : BaseRecyclerFragment() {

    /**
     * Rows shown by the adapter. loadData replaces them in place, and the binder reads the size to
     * tell which row is last.
     */
    val items = ArrayList<UserStockPickResponse.ListBeanX>()
    /**
     * Handle to the latest list load or edit, kept so it can be cancelled before the next request
     * or when the fragment goes out of view.
     */
    private var pendingRequest: Disposable? = null
    /**
     * Read lazily, once, from the arguments; it is null if newInstance was given null or no
     * arguments were set.
     */
    private val marketHolder by lazy { arguments?.getString(KEY_MARKET, null) }
    private val adapterHolder by lazy {
        // Binds each strategy row: its title, one line of text per condition group, the overflow
        // menu, and a row click that is gated on quote permission.
        SlimAdapter.create()
            .register(R.layout.layout_pick_strategy, UserStockPickResponse.ListBeanX::class.java) { data, holder ->
                val params = holder.getItemView().layoutParams as? RecyclerView.LayoutParams
                // Gives the first row 14dp of top space and the last row 14dp of bottom space.
                // With a single row, position 0 matches the first branch, so that row gets only
                // the top margin. Middle rows are reset to zero because a recycled view may carry
                // margins from an earlier position.
                if (params != null) {
                    val pos = holder.getAdapterPosition()
                    if (pos == 0) {
                        params.setMargins(0, UIUtil.dpToPx(14f), 0, 0)
                    } else if (pos == items.size - 1) {
                        params.setMargins(0, 0, 0, UIUtil.dpToPx(14f))
                    } else {
                        params.setMargins(0, 0, 0, 0)
                    }
                    holder.getItemView().layoutParams = params
                }
                holder.text(R.id.tv_title, data.name)
                val options = holder.findViewById<LinearLayout>(R.id.layout_options)
                // Clears lines added when this recycled view was bound to another row; otherwise
                // group lines would pile up.
                options.removeAllViews()
                // A null group list leaves the options area empty.
                data.group?.forEach { group ->
                    val tv = TextView(mActivity)
                    tv.setPadding(0, UIUtil.dpToPx(4f), 0, UIUtil.dpToPx(4f))
                    tv.ellipsize = TextUtils.TruncateAt.END
                    tv.maxLines = 1
                    tv.textSize = 14f
                    tv.setTextColor(ResUtils.getColor(R.color.dark_second_text_color))
                    tv.text = formatStrategyOption(group)
                    options.addView(tv)
                }
                // Popup choice 0 opens the strategy editor, 1 asks for a new name, and any other
                // value asks to confirm deletion. Rename and delete both go through doEdit.
                holder.clicked(R.id.iv_more) { more ->
                    StrategyFunctionPop(mActivity) { i, any ->
                        when (i) {
                            0 -> {//编辑选股
                                // The group list is copied into a new ArrayList before it is
                                // handed to the editor.
                                SyroRexActivity.start(
                                    mActivity,
                                    data.market,
                                    ArrayList(data.group),
                                    data.Id,
                                    data.name
                                )
                            }

                            1 -> { //重命名
                                // The confirm callback receives the entered text and sends it as
                                // the new name with edit type 1.
                                DialogHelper.showDetailDialog(mActivity,
                                    getString(R.string.rename),
                                    data.name, getString(R.string.hint_input_name),
                                    ResUtils.getString(R.string.stock_pick_record_tips),
                                    12, {
                                        doEdit(1, data.market, data.Id, it)
                                    }, null, null, false, ResUtils.getString(R.string.name_can_not_be_empty)
                                )
                                    .findView<TextView>(R.id.tv_confirm).setText(ResUtils.getString(R.string.save))
                            }
                            else -> { // 删除
                                // Only the confirm button sends the delete, as edit type 2 with
                                // the current name.
                                DialogHelper.showTwoButtonDialog(
                                    mActivity,
                                    "",
                                    getString(R.string.stock_picker_delete),
                                    getString(R.string.confirm),
                                    {
                                        doEdit(2, data.market, data.Id, data.name)
                                    },
                                    getString(R.string.cancel),
                                    null,
                                    false
                                )
                            }
                        }
                    }.showAsDropDown(more)
                }

                // Permission level 0 offers an upgrade through the marketing web page, level 1
                // offers the quotes page, and any other value opens the results of this strategy.
                holder.getItemView().setOnSafeClick {
                    if (SingleManager.getUserInfo()
                            .getQuotePermission(data.market) == 0
                    ) {
                        InputDialog.createBuilder(mActivity)
                            .setMessage("")
                            .setTitle(ResUtils.getString(R.string.stock_picker_level))
                            .setConfirmText(ResUtils.getString(R.string.upgrade_now_1))
                            .setConfirmListener {
                                requestMarketingPage()
                            }
                            .setCancelText(ResUtils.getString(R.string.stock_picker_level_cancel))
                            .setGravity(Gravity.START)
                            .create()
                            .show()
                    } else if (SingleManager.getUserInfo()
                            .getQuotePermission(data.market) == 1
                    ) {
                        InputDialog.createBuilder(mActivity)
                            .setMessage("")
                            .setTitle(ResUtils.getString(R.string.stock_picker_level_bmp))
                            .setConfirmText(ResUtils.getString(R.string.upgrade_now_1))
                            .setConfirmListener {
                                StockUtils.openQuotesPage(mActivity)
                            }
                            .setCancelText(ResUtils.getString(R.string.cancel))
                            .setGravity(Gravity.START)
                            .create()
                            .show()
                    } else {
                        StockPickResultActivity.start(
                            mActivity,
                            ArrayList(data.group),
                            data.Id,
                            data.name,
                            data.market,
                            false
                        )
                    }
                }
            }.updateData(items)
    }

    val mAdapter: SlimAdapter get() = adapterHolder

    /**
     * The type selects the edit: callers use 1 to rename to name and 2 to delete. Any earlier load
     * or edit is cancelled first, so that only this request is tracked.
     */
    private fun doEdit(type: Int, strategyType: String?, id: Int, name: String?) {
        pendingRequest?.dispose()
        pendingRequest = SyroRexLoader()
            .queryEdit(EditStockPickRequest(type, strategyType, id, name, null))
            .compose(TipTransformer(mActivity))
            .compose(bindToLifecycle())
            .doAfterTerminate {
                // Runs after success or error, so the list is reloaded whatever the
                // edit's outcome; a cancelled edit does not reload.
                loadData()
            }.subscribe(
                { t: BaseResponse<*> ->
                    if (type == 1) {
                        // Only a rename reports the server's result; a delete shows a toast only
                        // when the request errors.
                        DialogHelper.showErrorToastById(if (t.isSuccess) R.string.save_success else R.string.save_fail)
                    }
                },
                { throwable: Throwable ->
                    DialogHelper.showErrorToastById(R.string.save_fail)
                }
            )
    }

    /**
     * Fetches the strategies for market. The filter drops responses that are not successful, so in
     * that case items keeps its previous rows.
     */
    private fun loadData() {
        pendingRequest?.dispose()
        SyroRexLoader().userQueries(market)
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .doFinally {
                refreshLayout.finishRefresh()
                if (items.isNotEmpty()) {
                    stateLayout.showContent()
                } else {
                    stateLayout.showEmpty()
                }
            }.subscribe(object : NextObserver<BaseResponse<UserStockPickResponse>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppLogger.logError(TAG, e.localizedMessage)
                }

                override fun onSubscribe(d: Disposable) {
                    // Stores this load's disposable so that the next load, an edit or hiding the
                    // fragment can cancel it.
                    pendingRequest = d
                }

                override fun onNext(t: BaseResponse<UserStockPickResponse>) {
                    // Clears before adding so that repeated loads do not duplicate rows.
                    items.clear()
                    items.addAll(t.data.list)
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Builds one summary line for a group: the bracketed group name, then each condition as
     * name:values. Conditions are joined by " | ", value lists by "," and values within a list by
     * "、". For example, group A with condition X holding lists [a, b] and [c], and condition Y
     * holding [d], gives 【A】X:a、b,c | Y:d.
     */
    private fun formatStrategyOption(group: GroupsBean): String {
        return buildString {
            append('【')
            append(group.name)
            append('】')
            var index = 0
            // Each counter puts its separator before every element except the first.
            group.items.forEach { item ->
                append(if (index++ == 0) "" else " | ").append(item.name).append(':')
                var indexOr = 0
                item.queryValueList.forEach { orList ->
                    append(if (indexOr++ == 0) "" else ",").append(buildString {
                        var index2 = 0
                        orList.list.forEach {
                            append(if (index2++ == 0) "" else '、').append(it.name)
                        }
                    })
                }
            }
        }
    }

    /**
     * Load-more is turned off because loadData has no paging. Pull-to-refresh and state-layout
     * reload both call loadData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setBackgroundColor(ResUtils.getColor(R.color.mainBackground))
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? -> loadData() }
        stateLayout.setOnReloadListener { loadData() }
        recyclerView.setPadding(UIUtil.dpToPx(12f), 0, UIUtil.dpToPx(12f), 0)
        recyclerView.addItemDecoration(
            CommenDecoration(UIUtil.dpToPx(10f), 0)
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
    }

    /**
     * Loading here means the list is fetched again each time the page is shown, and hiding the
     * page cancels any request still in flight.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            loadData()
        } else {
            pendingRequest?.dispose()
        }
    }

    /**
     * Market code used for the list query; it is the argument value and may be null.
     */
    val market: String?
        get() {
            return marketHolder
        }

    /**
     * Opens the quotes marketing page in the in-app web view, with the path resolved by
     * UrlUtils.buildMainUrl.
     */
    private fun requestMarketingPage() {
        CommonWebViewActivity.startWithTitleAndUrl(
            context,
            "",
            UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")
        )
    }

    companion object {
        const val KEY_MARKET = "key_market"
        /**
         * Puts the market into the arguments under KEY_MARKET, so it survives fragment recreation
         * and is read by marketHolder.
         */
        fun newInstance(marketBean: String?): MyStockPickFragment {
            val args = Bundle()
            args.putString(KEY_MARKET, marketBean)
            val fragment = MyStockPickFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
