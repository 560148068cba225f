/*
 * Shows an account's holdings as a sortable list with an empty state, backed by a
 * StockHoldAdapter. setAccountData copies the holdings into datas, pushes the mode flags into the
 * adapter and sets the header texts, while onStateChanged maps an index and state to a sort. Both
 * end in applySort, which rebuilds sortDatas, the same list the adapter reads, and refreshes the
 * rows.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.util.AttributeSet
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.HoldInfo
import com.fentalor.stock.module.trade.hold.AccountActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.utils.toDoubleOrZero
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import app.trade.CurrencyAsset
import app.trade.MoneyTypes

class StockHoldRecordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHoldView(context, attrs, defStyleAttr) {
    private var accountData: CurrencyAsset? = null
    /**
     * Passes sortDatas itself, so applySort's in-place changes reach the adapter; the "more" row
     * opens AccountActivity on tab 0 for the account's market and does nothing before an account
     * is set.
     */
    override fun getHVSAdapter(): HVSRecyclerAdapter<Any?> {
        return StockHoldAdapter(context, false, sortDatas, 0, moreClickListener = Runnable {
            val data = accountData
            if (data != null) {
                AccountActivity.startWithTab(context, data.market, 0, true)
            }
        })
    }

    /**
     * A null account or holdings list leaves datas unchanged; the adapter fields are set before
     * applySort because its refresh rebinds every row with them.
     */
    fun setAccountData(accountData: CurrencyAsset?, isSelectModel: Boolean, expanded: Boolean) {
        this.accountData = accountData
        accountData?.holdItem?.holdInfos?.let {
            datas.clear()
            datas.addAll(it)
        }
        val adapter = viewBinding.recyclerView.adapter as StockHoldAdapter
        hide = isSelectModel
        adapter.selectionMode = isSelectModel
        // maxCount equals the holdings count, so a collapsed list of 8 holdings shows min(8, 6) =
        // 6 rows.
        adapter.maxCount = this.accountData?.holdItem?.holdInfos?.size ?: 0
        adapter.expanded = expanded
        // Today's profit shows unless the account exists and is not enabled.
        adapter.showTodayProfit = if (accountData == null) true else accountData.enabled
        applySort()
        if (datas.isNotEmpty()) {
            viewBinding.recyclerView.visibility = VISIBLE
            viewBinding.recyclerViewTitle.root.visibility = VISIBLE
            viewBinding.tvEmpty.visibility = GONE
        } else {
            viewBinding.recyclerView.visibility = GONE
            viewBinding.recyclerViewTitle.root.visibility = GONE
            viewBinding.tvEmpty.visibility = VISIBLE
        }

        viewBinding.recyclerViewTitle.tvTodayProfit.setGone(this.accountData == MoneyTypes.crypto())
        val titleLayout = viewBinding.recyclerViewTitle
        titleLayout.tvTodayProfit.setGone(!(accountData?.enabled ?: true))
        if (accountData == MoneyTypes.fund()) {
            titleLayout.nameTv.text = ResUtils.getString(R.string.fund_name)
            titleLayout.tvValueAndAmount.text = ResUtils.getString(R.string.value_and_qty)
            titleLayout.tvNowAndCost.text = ResUtils.getString(R.string.nav_and_cost)
        } else {
            titleLayout.nameTv.text =
                ResUtils.getString(R.string.optionalStockManager_nameCode)
            titleLayout.tvValueAndAmount.text = ResUtils.getString(R.string.value_and_amount)
            titleLayout.tvNowAndCost.text = ResUtils.getString(R.string.now_and_cost)
        }
    }

    /**
     * Index 0 sorts by market value (type 2), index 2 by holding profit (type 1), any other index
     * keeps the list order; state 0 is unsorted, 2 ascending, others descending.
     */
    override fun onStateChanged(index: Int, state: Int) {
        currentSort = state
        sortType = when (index) {
            0 -> 2
            2 -> 1
            else -> 0
        }
        applySort()
    }

    fun applySort() {
        // sortDatas is rebuilt from datas on every call, and a sorted state then reorders it.
        // Unparseable values count as zero, and ties keep their order in datas.
        sortDatas.clear()
        sortDatas.addAll(datas)
        // Example, descending by market value: "300", "abc" and "100" become 300, 100, then "abc"
        // as 0.
        if (currentSort != 0) sortDatas.sortWith { info1: HoldInfo, info2: HoldInfo ->
            when (sortType) {
                1 -> if (currentSort == 2) info1.holdingBalance.toDoubleOrZero().compareTo(
                    info2.holdingBalance.toDoubleOrZero()
                ) else info2.holdingBalance.toDoubleOrZero().compareTo(
                    info1.holdingBalance.toDoubleOrZero()
                )

                2 -> if (currentSort == 2) info1.absMarketValueLocal.toDoubleOrZero()
                    .compareTo(info2.absMarketValueLocal.toDoubleOrZero()) else info2.absMarketValueLocal.toDoubleOrZero()
                    .compareTo(info1.absMarketValueLocal.toDoubleOrZero())

                else -> 0
            }
        }
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
