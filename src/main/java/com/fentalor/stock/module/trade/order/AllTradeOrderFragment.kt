/*
 * Builds one order-list page for a set of accounts. newInstance packs the account codes, the
 * preselected code, the condition flag and optional stock and date filters into arguments.
 * setupPages lets the base class decode the accounts, then creates one child record page per
 * account, installs the adapter and moves to the preselected account. Only that account's page
 * receives the stock and date filters.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import androidx.core.os.bundleOf
import app.trade.CurrencyAsset
import app.trade.MoneyTypes
import com.fentalor.stock.databinding.FragmentAllOrderBinding

class AllTradeOrderFragment : BaseAllOrderFragment<FragmentAllOrderBinding>() {

    companion object {
        fun newInstance(
            accountList: List<CurrencyAsset>,
            accountType: Int,
            isCondition: Boolean,
            stockId: String?,
            dateFlag: String?,
            startDate: String?,
            endDate: String?
        ): AllTradeOrderFragment {
            val fragment = AllTradeOrderFragment()

            // Accounts travel as integer codes, and BaseAllOrderFragment.setupPages maps them
            // back.
            val accountCodeList = accountList.map { it.code }

            val args = bundleOf(
                "key_account_list" to accountCodeList,
                "key_account_type" to accountType,
                "key_is_condition" to isCondition
            )
            // Optional filters are stored only when non-null.
            stockId?.let { args.putString("key_stock_id", it) }
            dateFlag?.let { args.putString("key_date_flag", it) }
            startDate?.let { args.putString("key_start_date", it) }
            endDate?.let { args.putString("key_end_date", it) }
            
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupPages() {
        // Must run first: it fills the account list the loop below reads, and it selects the first
        // account as a fallback.
        super.setupPages()
        val filterBundle = Bundle()
        // Copies only the filter keys into a fresh bundle, so child pages never receive the
        // account list or the condition flag.
        arguments?.let { args ->
            args.getString("key_stock_id")?.let { filterBundle.putString("key_stock_id", it) }
            args.getString("key_date_flag")?.let { filterBundle.putString("key_date_flag", it) }
            args.getString("key_start_date")?.let { filterBundle.putString("key_start_date", it) }
            args.getString("key_end_date")?.let { filterBundle.putString("key_end_date", it) }
        }
        val isCondition = arguments?.getBoolean("key_is_condition") ?: false
        var selectedAccount: CurrencyAsset? = null
        var selectedIndex = 0
        getAccountList()?.forEachIndexed { index, account ->
            var args: Bundle? = null
            // Only the first account whose code matches is selected. For example, accounts [HKD,
            // USD] with the USD code requested give selectedIndex 1.
            if (selectedAccount == null && account.code == arguments?.getInt("key_account_type", MoneyTypes.hkd().code)) {
                selectedAccount = account
                selectedIndex = index
            }
            // Only the selected account's page gets the filters; every other page gets null
            // arguments.
            if (account == selectedAccount) {
                args = filterBundle
            }

            if (isCondition) {
                // Condition pages exist only for HKD, USD and CNY; other accounts get no page in
                // this mode.
                if (account == MoneyTypes.hkd() || account == MoneyTypes.usd() || account == MoneyTypes.cny()) {
                    getFragments().add(ConditionStockOrderRecordFrag.newInstance(account.market, args))
                }
            } else {
                getFragments().add(StockOrderRecordFrag.newInstance(account.market, args))
            }
        }

        // The adapter wraps the same list the pages were just added to.
        setPagerAdapter(PagerAdapter(childFragmentManager, getFragments()))
        mViewBinding.viewpager.adapter = getPagerAdapter()

        // If no code matched, the first account chosen by the base class stays selected.
        selectedAccount?.let {
            selectAccount(it, selectedIndex)
        }
    }
}
