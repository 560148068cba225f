/*
 * Hosts one row of account sub-pages. initBaseView wires the account chooser and then calls
 * setupPages, which decodes account codes from the arguments and selects the first account.
 * Subclasses extend setupPages to fill the page list through getFragments and install an adapter,
 * so page positions follow the account list order. selectAccount is the single place that updates
 * the label, its icons, the pager position and the stored selection, and both the popup and
 * subclasses go through it.
 */
package com.fentalor.stock.module.trade.order

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.trade.CurrencyAsset
import app.trade.MoneyTypes
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentAllOrderBinding
import com.fentalor.stock.module.trade.views.AssetAccountPopup
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.base.BaseBindFragment

open class BaseAllOrderFragment<T : FragmentAllOrderBinding> :
    BaseBindFragment<T>() {
    /**
     * Owned here but filled by subclasses through getFragments; an item's index is its pager
     * position.
     */
    private val fragments = mutableListOf<Fragment>()

    private var accountList: List<CurrencyAsset>? = null
    private var selectedAccount: CurrencyAsset? = null

    private var pagerAdapter: PagerAdapter? = null

    private var filterPopup: AssetAccountPopup? = null

    protected fun getAccountList(): List<CurrencyAsset>? {
        return accountList
    }

    protected fun getSelectedAccount(): CurrencyAsset? {
        return selectedAccount
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Only registers the click handler; the popup is built on the first tap.
        showFilterPopup()
        setupPages()
    }

    private fun showFilterPopup() {
        mViewBinding.accountTv.setOnSafeClick {
            // Created once and reused. Its listener passes the chosen position straight to the
            // pager, so the popup's list order must match the page order.
            if (filterPopup == null) {
                filterPopup = AssetAccountPopup(context)
                filterPopup?.setOnAccountSelectedListener { position, value -> selectAccount(value, position) }
            }

            // Refreshed on every tap, so the popup always shows the current list and selection.
            filterPopup?.setAccounts(getAccountList(), getSelectedAccount())
            filterPopup?.showAsDropDown(mViewBinding.line)
        }
    }

    protected open fun setupPages() {
        val accounts = mutableListOf<CurrencyAsset>()
        arguments?.let { args ->
            val accountCodes = args.getIntegerArrayList("key_account_list")
            // Codes with no matching case are dropped, and the rest keep their order; for example,
            // codes [USD, 999, HKD] give [USD, HKD].
            accountCodes?.forEach { accountCode ->
                when (accountCode) {
                    MoneyTypes.hkd().code -> accounts.add(MoneyTypes.hkd())
                    MoneyTypes.usd().code -> accounts.add(MoneyTypes.usd())
                    MoneyTypes.usOption().code -> accounts.add(MoneyTypes.usOption())
                    MoneyTypes.cny().code -> accounts.add(MoneyTypes.cny())
                    MoneyTypes.crypto().code -> accounts.add(MoneyTypes.crypto())
                }
            }
        }

        this@BaseAllOrderFragment.accountList = accounts
        // With no accounts this does nothing, because selectAccount ignores null.
        selectAccount(account = accounts.firstOrNull(), 0)
    }

    protected fun setFilterPopup(filterPopup: AssetAccountPopup?) {
        this.filterPopup = filterPopup
    }

    protected fun setPagerAdapter(pagerAdapter: PagerAdapter?) {
        this.pagerAdapter = pagerAdapter
    }

    protected fun selectAccount(account: CurrencyAsset?, position: Int) {
        // A null account, as from an empty list, leaves the label, pager and selection unchanged.
        if (account == null) return
        mViewBinding.accountTv.text = account.fullLabel
        // Places the account icon on the left and a dropdown arrow on the right.
        mViewBinding.accountTv.setCompoundDrawablesWithIntrinsicBounds(
            ResUtils.getDrawable(account.iconRes),
            null,
            ResUtils.getDrawable(R.drawable.arrow_down),
            null
        )
        // Jumps to the page without the scroll animation.
        mViewBinding.viewpager.setCurrentItem(position, false)
        this.selectedAccount = account
    }

    protected fun getFilterPopup(): AssetAccountPopup? {
        return filterPopup
    }

    protected fun getFragments(): MutableList<Fragment> {
        return fragments
    }

    protected fun getPagerAdapter(): PagerAdapter? {
        return pagerAdapter
    }

    /**
     * Keeps a reference to the given list rather than a copy, so getCount reflects pages added to
     * that list.
     */
    protected class PagerAdapter(
        fragmentManager: FragmentManager,
        private val fragments: List<Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }
    }
}
