/*
 * Lets the user move money between two of their fund accounts in one currency. Launcher maps a
 * market code to a currency and starts the activity. onCreate reads those extras, wires up the
 * views and the three AccountPopup drop-downs, then calls loadFundAllocateInfo. That call resets
 * the form, fetches the accounts for the currency and picks a default source and target. The
 * source and target popups hold the current selection, and each one hides the account the other
 * has selected. Submitting goes through requireTradePassword, then submitApplication, and ends on
 * FundAllocateApplyResultActivity when the request succeeds.
 */
package com.fentalor.stock.module.trade

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundAllotBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.FundAllocateInfoResponse.FundAllocateAccount
import com.fentalor.stock.module.trade.api.response.extractFundAccount
import com.fentalor.stock.module.trade.views.ListDropDown
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.LoginUtils
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.ResponseCallbacks
import com.fentalor.stock.utils.getMarketName
import com.fentalor.stock.utils.removeMatching
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.api.user.request.ApplyAllocateRequest
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.http.api.user.response.TradeTokenResponse
import quote.config.FeatureChecks
import app.feature.FeatureType
import model.secutype.Pair2
import app.ui.util.DialogHelper
import java.text.DecimalFormat
import java.math.BigDecimal

class FundAllocationActivity : BaseBindActivity<ActivityFundAllotBinding>() {
    /**
     * Lists the currency codes from currencies and shows each one through getMarketName; picking
     * one reloads the accounts for that currency.
     */
    private val currencyPopup by lazy { FundAllocationActivity.AccountPopup<String>(this) }

    private val fromAccountPopup by lazy { FundAllocationActivity.AccountPopup<FundAllocateAccount>(this) }

    private val toAccountPopup by lazy { FundAllocationActivity.AccountPopup<FundAllocateAccount>(this) }

    /**
     * Filled once in onCreate: only USD for a crypto market, otherwise HKD, USD and CNY.
     */
    private val currencies = mutableListOf<String>()

    /**
     * Declared var because swapAccounts exchanges this list with toAccounts; it is cleared and
     * refilled on every loadFundAllocateInfo.
     */
    private var fromAccounts =
        mutableListOf<FundAllocateAccount>()

    private var toAccounts =
        mutableListOf<FundAllocateAccount>()

    /**
     * Defaults only; onCreate replaces both with the intent extras, and the currency popup can
     * change currency later.
     */
    private var currency: String = "HKD"

    private var market: String = "hk"

    private val tradeLoader by lazy { TradeLoader.get() }

    /**
     * Groups thousands and keeps at most two decimals, so 1234567.891 shows as "1,234,567.89" and
     * 0.0 shows as "0".
     */
    private val amountFormat = DecimalFormat("#,###.##")

    /**
     * Used when the user has no trade password yet. A successful set-up goes straight on to
     * submitApplication, and a failure reports the error and runs callback so the caller can
     * re-enable its button.
     */
    private fun showSetTradePwdDialog(callback: () -> Unit) {
        LoginUtils.showSetTradePwdDialogDefault(this, object : LoginUtils.TradePwdCallback {
            override fun onSuccess() {
                submitApplication(callback)
            }

            override fun onFailed(code: Int, msg: String) {
                ResponseCallbacks.onFailure(this, code, msg)
                callback()
            }

            override fun onTokenReceived(tokenInfo: BaseResponse<TradeTokenResponse>?) {
                ResponseCallbacks.onSuccess(this, tokenInfo)
            }

            override fun shouldShowError(): Boolean = ResponseCallbacks.canHandle(this)
        })
    }

    /**
     * Verifies the trade password where needed, then submits the application.
     * The callback runs once the submission finishes or the verification fails.
     */
    private fun requireTradePassword(callback: () -> Unit) {
        when {
            // When the feature check passes, the request is sent without any password prompt.
            FeatureChecks.hasAllFeatures(FeatureType.ACCOUNT_LOGIN) -> {
                submitApplication(callback)
            }
            // The prompt is tied to the current source fund account, and callback runs on failure
            // here or after submitApplication finishes.
            SingleManager.getUserInfo().isTradePassword -> {
                LoginUtils.showFundAllocatePwdDialog(this, this.selectedFromAccount?.fundAccount, object : LoginUtils.TradePwdCallback {
                    override fun onSuccess() {
                        ResponseCallbacks.onComplete(this)
                        submitApplication(callback)
                    }

                    override fun onFailed(code: Int, msg: String) {
                        ResponseCallbacks.onFailure(this, code, msg)
                        callback()
                    }

                    override fun onTokenReceived(tokenInfo: BaseResponse<TradeTokenResponse>?) {
                        ResponseCallbacks.onSuccess(this, tokenInfo)
                    }

                    override fun shouldShowError(): Boolean = ResponseCallbacks.canHandle(this)
                })
            }
            else -> {
                // Without a trade password, the user is first offered the set-password flow, and a
                // successful set-up submits through showSetTradePwdDialog.
                LoginUtils.showNoTradePasswordDialog(this) {
                    showSetTradePwdDialog { callback() }
                }
            }
        }
    }

    /**
     * Sends the transfer using the current popup selections; a missing account is sent as an empty
     * string. callback runs after both success and failure, which is how the submit button gets
     * re-enabled.
     */
    private fun submitApplication(callback: () -> Unit) {
        val param = ApplyAllocateRequest().apply {
            // readAmount drops the grouping commas, and toPlainString avoids exponent form: 1.0E7
            // is sent as "10000000" and 1234.5 as "1234.5".
            amount = BigDecimal.valueOf(readAmount(mViewBinding.etInput)).toPlainString()
            inAccountNo = selectedToAccount?.fundAccount ?: ""
            inAccountType = selectedToAccount?.assetProp ?: ""
            outAccountNo = selectedFromAccount?.fundAccount ?: ""
            outAccountType = selectedFromAccount?.assetProp ?: ""
            currencyLocal = currency
        }
        tradeLoader.applyFundAllocate(param)
            .compose(bindToLifecycle())
            .compose(TipTransformer(this))
            .subscribe({ it ->
                if (!it.isSuccess) {
                    DialogHelper.showErrorToast(it.msg)
                } else {
                    FundAllocateApplyResultActivity.start(this, it.data)
                    // On success the result screen takes over, so this screen closes.
                    finish()
                }
                callback()
            }, {
                callback()
            })
    }

    /**
     * Exchanges source and target, both the account lists and the selections. The amount is
     * cleared first because it was checked against the old source balance. Nothing happens until
     * both lists have loaded.
     */
    private fun swapAccounts() {
        if (fromAccounts.isEmpty() || toAccounts.isEmpty()) return
        mViewBinding.etInput.setText("")
        mViewBinding.etInput.clearFocus()
        // Swaps the list references and does not copy them. In a crypto market the crypto-only
        // source list therefore becomes the target list.
        val tempAccounts = fromAccounts
        fromAccounts = toAccounts
        toAccounts = tempAccounts

        // Both selections are read before either popup is changed. Each popup's new selection is
        // the other's old one, and each hides the other's new selection: if A→B was selected, it
        // becomes B→A.
        val oldTo = toAccountPopup.getSelected()
        val oldFrom = fromAccountPopup.getSelected()
        fromAccountPopup.setData(fromAccounts)
        fromAccountPopup.setSelected(oldTo)
        fromAccountPopup.excludeItem(oldFrom)

        toAccountPopup.setData(toAccounts)
        toAccountPopup.setSelected(oldFrom)
        toAccountPopup.excludeItem(oldTo)
        mViewBinding.tvFromAccount.text =
            selectedFromAccount?.extractFundAccount() ?: "--"
        mViewBinding.tvToAccount.text =
            selectedToAccount?.extractFundAccount() ?: "--"
        // A source account with a missing or unparsable balance shows 0.
        mViewBinding.tvBalance.text =
            amountFormat.format(selectedFromAccount?.withdrawBalance?.toDoubleOrNull() ?: 0.0)
    }

    @SuppressLint("SetTextI18n")
    private fun loadFundAllocateInfo() {
        // Clears everything before the request so that no accounts from the previous currency stay
        // selectable. Submit stays disabled unless the response fills both sides.
        fromAccounts.clear()
        toAccounts.clear()
        fromAccountPopup.setData(fromAccounts)
        toAccountPopup.setData(toAccounts)
        fromAccountPopup.setSelected(null)
        toAccountPopup.setSelected(null)
        mViewBinding.tvBalance.text = "--"
        mViewBinding.tvToAccount.text = "--"
        mViewBinding.tvFromAccount.text = "--"
        mViewBinding.btnSubmit.isEnabled = false
        mViewBinding.etInput.setText("")
        mViewBinding.etInput.clearFocus()

        // These labels come from the currency, so they update at once, before the request returns.
        mViewBinding.tvFromCurrency.text = "(${currency.getMarketName()})"
        mViewBinding.tvToCurrency.text = "(${currency.getMarketName()})"
        mViewBinding.tvCurrencyName.text = currency.getMarketName()
        tradeLoader.requestFundAllocateInfo(currency)
            .compose(bindToLifecycle())
            .compose(TipTransformer(this))
            .subscribe {
                if (it.isSuccess) {
                    // With fewer than two accounts, no transfer is possible and the form stays in
                    // its reset state.
                    if (it.data.list.size < 2) return@subscribe
                    if (MarketUtils.isCryptoMarket(market)) {
                        // In a crypto market only crypto accounts can be the source, while every
                        // account can be the target.
                        fromAccounts.addAll(it.data.list.filter { it.isCrypto() })
                    } else {
                        fromAccounts.addAll(it.data.list)
                    }
                    toAccounts.addAll(it.data.list)
                    // Crypto accounts are offered only for USD, so for any other currency they are
                    // removed from both sides.
                    if (!"USD".equals(currency, ignoreCase = true)) {
                        fromAccounts.removeMatching { it.isCrypto() }
                        toAccounts.removeMatching { it.isCrypto() }
                    }
                    // A crypto market defaults to the first crypto account moving to the first
                    // non-crypto account. Otherwise it is the first account moving to the second,
                    // for example list [A, B, C] gives A→B.
                    val defaultFrom = if (MarketUtils.isCryptoMarket(market)) {
                        fromAccounts.firstOrNull { it.isCrypto() }
                    } else {
                        fromAccounts.getOrNull(0)
                    }
                    val defaultTo = if (MarketUtils.isCryptoMarket(market)) {
                        toAccounts.firstOrNull { !it.isCrypto() }
                    } else {
                        toAccounts.getOrNull(1)
                    }
                    // After filtering, one side may have no candidate, such as a non-USD list
                    // whose second entry was crypto. The form then stays reset.
                    if (defaultFrom == null || defaultTo == null) return@subscribe
                    fromAccountPopup.setData(fromAccounts)
                    fromAccountPopup.setSelected(defaultFrom)
                    fromAccountPopup.excludeItem(defaultTo)

                    toAccountPopup.setData(toAccounts)
                    toAccountPopup.setSelected(defaultTo)
                    toAccountPopup.excludeItem(defaultFrom)

                    mViewBinding.tvFromAccount.text =
                        selectedFromAccount?.extractFundAccount()
                            ?: "--"
                    mViewBinding.tvToAccount.text =
                        selectedToAccount?.extractFundAccount() ?: "--"
                    mViewBinding.tvBalance.text =
                        amountFormat.format(selectedFromAccount?.withdrawBalance?.toDoubleOrNull() ?: 0.0)
                    // The count is taken from the unfiltered response. With exactly two accounts
                    // the pair is fixed, so the drop-downs are made unclickable and lose their
                    // arrow; only swapping can change the direction.
                    val showDropDown = it.data.list.size > 2
                    val dropDownIcon = if (showDropDown) {
                        ResUtils.getDrawable(R.drawable.ic_drop_down)
                    } else {
                        null
                    }
                    mViewBinding.tvFromAccount.isClickable = showDropDown
                    mViewBinding.tvToAccount.isClickable = showDropDown

                    mViewBinding.tvFromAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, dropDownIcon, null)
                    mViewBinding.tvToAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, dropDownIcon, null)
                    updateSubmitEnabled()
                } else {
                    DialogHelper.showErrorToast(it.msg)
                }
            }
    }

    /**
     * Submit needs both accounts and an amount above zero that does not exceed the source's
     * withdrawable balance. For example, "1,500" against a balance of "1000" leaves it disabled.
     */
    private fun updateSubmitEnabled() {
        val amount = readAmount(mViewBinding.etInput)
        val balance = selectedFromAccount?.withdrawBalance?.toDoubleOrNull() ?: 0.0
        mViewBinding.btnSubmit.isEnabled =
            selectedFromAccount != null && selectedToAccount != null && amount > 0.0 && amount <= balance
    }

    /**
     * The popups are the only place the selection is stored, and these getters read it from there.
     */
    private val selectedFromAccount: FundAllocateAccount?
        get() = fromAccountPopup.getSelected()

    private val selectedToAccount: FundAllocateAccount?
        get() = toAccountPopup.getSelected()

    companion object Launcher {
        fun startActivity(context: Context, market: String) {
            // Unlisted markets fall back to HKD: "us" gives USD, "sz" gives CNY and "hk" gives
            // HKD.
            val currency = when (market) {
                "us", "usoption", "cryptoosl" -> "USD"
                "sh", "sz", "hs" -> "CNY"
                else -> "HKD"
            }

            // The extra keys must match the ones onCreate reads.
            context.startActivity(
                Intent(
                    context,
                    FundAllocationActivity::class.java
                )
                    .putExtra("PARAMS_CURRENCY", currency)
                    .putExtra("PARAMS_MARKET", market)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currency = intent.getStringExtra("PARAMS_CURRENCY") ?: "HKD"
        market = intent.getStringExtra("PARAMS_MARKET") ?: "hk"
        mViewBinding.run {
            // The loadFundAllocateInfo call at the end of onCreate disables this again until
            // accounts arrive.
            btnSubmit.isEnabled = true
            btnRecords.setOnClickListener {
                CommonWebViewActivity.startWithTitleAndUrl(
                    this@FundAllocationActivity,
                    ResUtils.getString(R.string.funds_transfer_records),
                    UrlUtils.buildMainUrl(
                        "/hqzx/market/fund-transfer-record.html",
                        Pair2("fundAccount", selectedFromAccount?.fundAccount ?: "")
                    )
                )
            }

            currencyPopup.setCallback { position, item ->
                currency = item
                currencyPopup.setSelected(currency)
                tvCurrency.text = currency.getMarketName()
                loadFundAllocateInfo()
            }
            // The new source is hidden from the target list. Clearing the amount runs the text
            // watcher, which re-checks submit against the new balance.
            fromAccountPopup.setCallback { position, item ->
                fromAccountPopup.setSelected(item)
                toAccountPopup.excludeItem(item)
                mViewBinding.tvFromAccount.text = item.extractFundAccount()
                mViewBinding.tvBalance.text =
                    amountFormat.format(item.withdrawBalance.toDoubleOrNull() ?: 0.0)
                mViewBinding.etInput.setText("")
                mViewBinding.etInput.clearFocus()
            }
            // Changing the target does not clear the amount, because only the source balance
            // limits it.
            toAccountPopup.setCallback { position, item ->
                toAccountPopup.setSelected(item)
                fromAccountPopup.excludeItem(item)
                mViewBinding.tvToAccount.text = item.extractFundAccount()
            }

            // Each drop-down opens only once it has data to show.
            tvCurrency.setOnClickListener { view ->
                if (currencies.isEmpty()) return@setOnClickListener
                currencyPopup.showAsDropDown(view)
            }
            tvFromAccount.setOnClickListener { view ->
                if (fromAccounts.isEmpty()) return@setOnClickListener
                fromAccountPopup.showAsDropDown(view)
            }
            tvToAccount.setOnClickListener { view ->
                if (toAccounts.isEmpty()) return@setOnClickListener
                toAccountPopup.showAsDropDown(view)
            }
            btnSwap.setOnClickListener {
                swapAccounts()
            }

            btnSubmit.setOnClickListener {
                // Disabled at once to block double taps; the callback re-enables it once the flow
                // ends.
                btnSubmit.isEnabled = false
                requireTradePassword {
                    btnSubmit.isEnabled = true
                }
            }

            // Each edit is cleaned up and shown again with grouping. Both the field and
            // tvLocalAmount are updated, and submit is re-checked.
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    if (text.isEmpty()) {
                        tvLocalAmount.text = "0"
                        updateSubmitEnabled()
                        return
                    }
                    // The listener is removed while its own setText runs, so that it is not called
                    // again for that change. It is added back before updateSubmitEnabled.
                    etInput.removeTextChangedListener(this)

                    // More than one decimal point: drop all of them
                    val decimalCount = text.count { it == '.' }
                    // For example, "1.2.3" becomes "123".
                    if (decimalCount > 1) {
                        val newText = text.replace(".", "")
                        etInput.setText(newText)
                        etInput.setSelection(newText.length)
                    } else if (text.lastOrNull() == '.') {
                        // Allow typing decimal point
                        etInput.setText(text)
                        etInput.setSelection(text.length)
                    } else if (text.contains('.') && text.lastOrNull() == '0') {
                        // Allow typing a zero after the decimal point
                        etInput.setText(text)
                        // Keeps "1.50" as typed, so formatting does not cut it to "1.5" while the
                        // user is still entering digits; only tvLocalAmount shows "1.5".
                        etInput.setSelection(text.length)
                        tvLocalAmount.text = amountFormat.format(readAmount(etInput))
                    } else {
                        // Format as human-readable using DecimalFormat with grouping separators
                        val amount = readAmount(etInput)
                        // Formatting rounds to two decimals and puts the caret at the end, so
                        // "1234.567" becomes "1,234.57" and "12345" becomes "12,345".
                        val formatted = amountFormat.format(amount)
                        etInput.setText(formatted)
                        etInput.setSelection(formatted.length)
                        tvLocalAmount.text = amountFormat.format(amount)
                    }

                    etInput.addTextChangedListener(this)
                    updateSubmitEnabled()
                }
            })
        }

        if (MarketUtils.isCryptoMarket(market)) {
            currencies.add("USD")
        } else {
            currencies.add("HKD")
            currencies.add("USD")
            currencies.add("CNY")
        }
        currencyPopup.setData(currencies)
        currencyPopup.setSelected(currency)
        mViewBinding.tvCurrency.text = currency.getMarketName()
        // For a crypto market only USD is offered, so the currency selector is disabled and its
        // arrow removed.
        if (currencies.size == 1) {
            mViewBinding.tvCurrency.isEnabled = false
            mViewBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        loadFundAllocateInfo()
    }

    private fun readAmount(text: EditText): Double {
        // Keeps only digits and dots, so "1,234.5" reads as 1234.5; empty text, "." or a malformed
        // number reads as 0.0.
        val str = text.text.toString().replace(Regex("[^0-9.]"), "")
        return str.toDoubleOrNull() ?: 0.0
    }

    /**
     * A drop-down that keeps the full list in allItems and shows it minus one excluded item. The
     * row with the selected item shows a check mark.
     */
    class AccountPopup<T : Any>(context: Context) : ListDropDown<T>(context) {

        /**
         * Equality is checked with equals, and the value may be an item that is currently excluded
         * from the shown list.
         */
        private var selected: T? = null
        private val allItems = mutableListOf<T>()

        /**
         * The click handlers cast the item to T without a check. Each registration takes either
         * FundAllocateAccount or String rows, to match the two kinds of popup.
         */
        @Suppress("UNCHECKED_CAST")
        private val adapter: SlimAdapter by lazy {
            SlimAdapter.create()
                .register(
                    R.layout.item_fund_allocate_pop,
                    FundAllocateAccount::class.java
                ) { item, injector ->
                    injector.visibility(
                        R.id.iv_check,
                        when (selected) {
                            // The check is shown when the selection equals the item at this row's
                            // adapter position, which is looked up with getOrNull.
                            mData.getOrNull(injector.bindingAdapterPosition) -> View.VISIBLE
                            else -> View.INVISIBLE
                        }
                    )
                    injector.text(R.id.tv_name, item.extractFundAccount())
                    injector.clicked(R.id.tv_name) {
                        mCallback?.onItemSelected(injector.bindingAdapterPosition, item as T)
                        dismiss()
                    }
                }
                .register(
                    R.layout.item_fund_allocate_pop,
                    String::class.java
                ) { item, injector ->
                    injector.visibility(
                        R.id.iv_check,
                        when (selected) {
                            mData.getOrNull(injector.bindingAdapterPosition) -> View.VISIBLE
                            else -> View.INVISIBLE
                        }
                    )
                    injector.text(R.id.tv_name, item.getMarketName())
                    injector.clicked(R.id.tv_name) {
                        mCallback?.onItemSelected(injector.bindingAdapterPosition, item as T)
                        dismiss()
                    }
                }
                .updateData(mData)
        }

        init {
            mRecyclerView.adapter = adapter
        }

        /**
         * Rebuilds the shown list from allItems each time, so only one item is hidden at a time;
         * passing null shows everything.
         */
        fun excludeItem(item: T?) {
            mData.clear()
            mData.addAll(allItems.filter { it != item })
            adapter.notifyDataSetChanged()
        }

        fun getSelected() = selected
        fun setSelected(item: T?) {
            selected = item
            adapter.notifyDataSetChanged()
        }

        /**
         * Keeps its own copy of the full list so that excludeItem can bring back an item it hid
         * earlier.
         */
        override fun setData(data: List<T>) {
            super.setData(data)
            allItems.clear()
            allItems.addAll(data)
        }
    }
}
