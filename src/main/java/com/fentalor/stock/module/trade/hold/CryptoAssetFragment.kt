/*
 * Shows the crypto account's assets by reusing MultiAssetFragment and its layout, overriding only
 * what differs. Assets load with useCache = true and ignore the selected market. The header shows
 * the crypto fund account in parentheses, and the currency is fixed to USD with account and
 * currency switching turned off.
 */
package com.fentalor.stock.module.trade.hold

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentMultiAssetBinding
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.invisible
import com.fentalor.stock.utils.setCompoundDrawables
import com.fentalor.stock.utils.setVisible
import com.yx.basic.common.SingleManager
import pen.MarketActivityMenu

class CryptoAssetFragment : MultiAssetFragment() {
    override fun loadAssets(selectMarket: String?) {
        viewModel.loadAssets(useCache = true)
    }

    @SuppressLint("SetTextI18n")
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.cryptosAccountTypeIv.gone()
        mViewBinding.titleTv.text = String.format("%s%s", getString(R.string.virtual_asset), getString(R.string.accounts))
        mViewBinding.accountTypeIv.invisible()
        mViewBinding.fundAccountTv.text = "(${SingleManager.getUserInfo().cryptosFundAccount})"
        mViewBinding.ivSwitchTradeAccount.setVisible(false)
        // Removes the right-hand drawable and disables the label, so the currency stays at USD.
        mViewBinding.assetsCollapse.moneyTypeTv.setCompoundDrawables(right = null)
        mViewBinding.assetsCollapse.moneyTypeTv.text = AccountInvoker.getMarketName("USD")
        mViewBinding.assetsCollapse.moneyTypeTv.isEnabled = false
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Inflated without attaching to container; the returned root is added by the caller.
        mViewBinding = FragmentMultiAssetBinding.inflate(inflater, container, false)
        initBaseView(mViewBinding.root)
        return mViewBinding.root
    }

    override fun createTradeProvider(): MarketActivityMenu {
        // Passes the fixed key cryptoosl, so the trade menu is built for this account.
        return MarketActivityMenu(requireActivity(), "cryptoosl")
    }
}
