/*
 * Shows the trading account's asset summary: totals, a per-kind breakdown list and a grid of
 * operation shortcuts. Loads come from the view model through loadAssets. They start on
 * pull-to-refresh, currency selection, bus events, becoming visible and a one-minute poll. The
 * assetsLiveData observer then runs renderAssets, which filters the kind list and refreshes the
 * adapter and the trade menu. The assetsHidden flag masks every amount as "***". Toggling it
 * re-posts the current assets, so the same render path redraws the screen.
 */
package com.fentalor.stock.module.trade.hold

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentMultiAssetBinding
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.hold.model.MultiAssetViewModel
import com.fentalor.stock.module.trade.hold.view.MoneyTypePopup
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.onSingleClick
import com.fentalor.stock.utils.setCompoundDrawables
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import account.AccountSwitchedEvent
import quote.config.FeatureChecks
import app.event.AssetChangeEvent
import app.event.ShowStatusChange
import app.feature.FeatureType
import app.model2.MenuItem2
import app.resource.ResourceLoader
import pen.MarketActivityMenu
import app.util2.AppUtils2
import app.util2.UIUtil
import app.listener.NetStateListener
import app.ui.util.DialogHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import com.trello.rxlifecycle4.android.FragmentEvent
import com.yx.basic.model.http.engine.base.RxSchedulers

open class MultiAssetFragment : BaseBindFragment<FragmentMultiAssetBinding>(), NetStateListener {

    /**
     * Scoped to this fragment, so the loading, assets, currency and hidden-flag LiveData read
     * below all come from one instance.
     */
    protected val viewModel: MultiAssetViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(MultiAssetViewModel::class.java)
    }
    /**
     * Lazy, so the open factory runs only at first use, inside initBaseView, when requireActivity
     * can succeed.
     */
    private val tradeProvider by lazy(LazyThreadSafetyMode.NONE) { createTradeProvider() }

    /**
     * Kept so onSkinChanged can remove this exact decoration before adding one with the new
     * divider colour.
     */
    private var dividerDecoration: HorizontalDividerItemDecoration? = null

    /**
     * Backing list handed to assetAdapter; renderAssets clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    private val assetKindDetails = mutableListOf<AssetsResponse.AssetKindDetail>()

    private var pollingDisposable: Disposable? = null

    private var firstVisible = true

    /**
     * Set by renderAssets when any shown detail has a negative value; while true, every row hides
     * its percent label.
     */
    private var hasPositiveAsset = false

    private val refreshRunnable = Runnable {
        loadAssets()
    }

    /**
     * Picking a currency reloads with that type; the response's currency then becomes currencyType
     * in renderAssets.
     */
    private val moneyTypePopup: MoneyTypePopup by lazy {
        MoneyTypePopup(requireContext()) { _, moneyType ->
            loadAssets(moneyType.type)
        }
    }

    /**
     * Binds one breakdown row. Kinds 5 and 6 take their colour and name from the account-wide
     * currencyType, and other kinds use the row's own currency.
     */
    private val assetAdapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.asset_item,
                AssetsResponse.AssetKindDetail::class.java
            ) { assetInfo, holder ->
                val isEyeClose = viewModel.assetsHidden.value!!
                // A missing total is read as "0", which keeps the percent label hidden.
                val totalAssetLocal = viewModel.assetsLiveData.value?.totalData?.totalAssetLocal ?: "0"
                val totalAssetLocalDecimal = BigDecimal(totalAssetLocal)
                val percentTv = holder.findViewById(R.id.percent_tv) as TextView
                // Background colour and percent text are set only for a positive total; otherwise
                // the label keeps its last state but is hidden below.
                if (totalAssetLocalDecimal > BigDecimal.ZERO) {
                    val drawable = GradientDrawable()
                    if (assetInfo.assetKind == 5 || assetInfo.assetKind == 6) {
                        drawable.setColor(
                            AccountInvoker.getAssetColor(
                                viewModel.currencyType.value,
                                assetInfo.assetKind
                            )
                        )
                    } else {
                        drawable.setColor(
                            AccountInvoker.getAssetColor(assetInfo.currency, assetInfo.assetKind)
                        )
                    }
                    drawable.setCornerRadius(UIUtil.dpToPx(2f).toFloat())
                    percentTv.background = drawable
                    percentTv.text = if (isEyeClose) "***" else "${assetInfo.assetPercentLocal}%"
                }
                // Example: total "1000" with rows "800" and "200" shows percents. If any row is
                // "-50", hasPositiveAsset is true and every row hides its percent.
                percentTv.visibility =
                    if (!hasPositiveAsset && totalAssetLocalDecimal > BigDecimal.ZERO) View.VISIBLE else View.GONE
                if (assetInfo.assetKind == 5 || assetInfo.assetKind == 6) {
                    holder.text(
                        R.id.name_tv,
                        AccountInvoker.getAssetName(viewModel.currencyType.value, assetInfo.assetKind)
                    )
                } else {
                    holder.text(
                        R.id.name_tv,
                        AccountInvoker.getAssetName(assetInfo.currency, assetInfo.assetKind)
                    )
                }
                // A null or non-numeric value gives a null string, shown as "--" unless amounts
                // are hidden.
                val value = assetInfo.assetLocal
                val number = value?.toDoubleOrNull()
                val valueStr = if (value != null && number != null) {
                    AppUtils2.formatGrouped(2, number)
                } else {
                    null
                }


                holder.text(
                    R.id.asset_tv, if (isEyeClose) "***" else valueStr ?: "--"
                )
            }
            .attachTo(mViewBinding.assetsCollapse.accountList)
            .updateData(assetKindDetails)
    }

    /**
     * Menu items come from tradeProvider.visibleItems; an item without a click listener leaves its
     * row without one.
     */
    private val opAdapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(R.layout.layout_op_item2, MenuItem2::class.java) { data, injector ->
                injector.text(R.id.name_tv, data.label)
                injector.image(R.id.img_iv, data.iconRes)
                data.clickListener?.let { injector.getItemView().setOnClickListener(it) }
            }
            .attachTo(mViewBinding.assetsCollapse.operationRv)
    }

    /**
     * Open, so subclasses can change how loads are issued; a null currency is passed through to
     * the view model unchanged.
     */
    open fun loadAssets(currency: String? = null) {
        viewModel.loadAssets(currency)
    }

    /**
     * Wires all views and observers. The LiveData observers use the fragment as owner, and the
     * ShowStatusChange subscription ends on DESTROY.
     */
    override fun initBaseView(root: View) {
        super.initBaseView(root)
        val appAuthorize = SingleManager.getUserInfo()
        val isMargin = appAuthorize.isMarginAccount(null)
        mViewBinding.titleTv.text = getString(
            if (isMargin) {
                R.string.account_type_margin
            } else {
                R.string.account_type_cash
            }
        )

        mViewBinding.accountTypeIv.text = ResUtils.getString(
            if (isMargin) R.string.margin_account_name
            else R.string.cash_account_name
        )
        // The fund account number is shown in parentheses only when non-empty; otherwise the text
        // view keeps its layout default.
        if (!SingleManager.getUserInfo().fundAccount.isNullOrEmpty()) {
            mViewBinding.fundAccountTv.text = "(${SingleManager.getUserInfo().fundAccount})"
        }
        // With one or no currencies the drop-down arrow is removed, and the click below does
        // nothing.
        val arrowVisibleDrawable =
            if (moneyTypePopup.itemCount > 1) ResUtils.getDrawable(R.drawable.more_down_white) else null
        arrowVisibleDrawable
            .also {
                mViewBinding.assetsCollapse.moneyTypeTv.setCompoundDrawables(right = it)
            }
        mViewBinding.assetsCollapse.moneyTypeTv.text =
            AccountInvoker.getCurrencyName(viewModel.currencyType.value)
        mViewBinding.assetsCollapse.moneyTypeTv.onSingleClick {
            if (moneyTypePopup.itemCount > 1) {
                moneyTypePopup.showWithSelection(
                    this,
                    AccountInvoker.getCurrencyName(viewModel.currencyType.value)
                )
            }
        }
        mViewBinding.assetsCollapse.accountList.also { rv ->
            dividerDecoration =
                HorizontalDividerItemDecoration.Builder(mActivity)
                    .color(ResUtils.getColor(R.color.dividerColor))
                    .size(UIUtil.dpToPx(1f))
                    .margin(0)
                    .build()
            rv.addItemDecoration(dividerDecoration!!)
            rv.layoutManager = LinearLayoutManager(mActivity)
            rv.adapter = assetAdapter
        }
        mViewBinding.refreshLayout.run {
            setBackgroundColor(ResUtils.getColor(R.color.grayBackground))
            setOnRefreshListener {
                loadAssets()
            }
        }
        // Only the end of loading is acted on: it stops the pull-to-refresh spinner.
        viewModel.loading.observe(this) {
            if (!it) {
                mViewBinding.refreshLayout.finishRefresh()
            }
        }
        viewModel.assetsLiveData.observe(this) { assets ->
            renderAssets(assets)
        }
        // Expands or collapses the breakdown list; the bottom asset layout copies the list's new
        // visibility so both change together.
        mViewBinding.assetsCollapse.downMoreIv.setOnClickListener {
            val icon = it as ImageView
            if (mViewBinding.assetsCollapse.accountList.visibility == View.GONE) {
                icon.setImageResource(R.drawable.more_up_white)
                mViewBinding.assetsCollapse.accountList.visibility = View.VISIBLE
            } else {
                icon.setImageResource(R.drawable.more_down_white)
                mViewBinding.assetsCollapse.accountList.visibility = View.GONE
            }
            mViewBinding.assetsCollapse.layoutBottomAsset.visibility =
                mViewBinding.assetsCollapse.accountList.visibility
        }
        // Operation shortcuts are laid out five per row.
        val layoutManager = GridLayoutManager(mActivity, 5)
        mViewBinding.assetsCollapse.operationRv
            .also { rv ->
                rv.layoutManager = layoutManager
                rv.adapter = opAdapter
            }
        mViewBinding.notificationBar.setMarqueeMaxLine(1)
        mViewBinding.assetsCollapse.ivShowState.isSelected = viewModel.assetsHidden.value == true
        mViewBinding.assetsCollapse.ivShowState.onSingleClick {
            viewModel.assetsHidden.value = !(viewModel.assetsHidden.value ?: false)
        }
        // Re-assigning assetsLiveData to its own value re-runs renderAssets, so totals and rows
        // are masked or unmasked without a new load.
        viewModel.assetsHidden.observe(this) {
            viewModel.assetsLiveData.value = viewModel.assetsLiveData.value
            mViewBinding.assetsCollapse.ivShowState.isSelected = it!!
        }

        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            ShowStatusChange::class.java,
            FragmentEvent.DESTROY
        ).compose(RxSchedulers.ioSchedulers())
            .subscribe(object : NextObserver<ShowStatusChange>() {
                // A show/hide change posted elsewhere updates this screen's flag, which the
                // observer above applies.
                override fun onNext(t: ShowStatusChange) {
                    super.onNext(t)
                    viewModel.assetsHidden.value = t.hide
                }
            })
        opAdapter.updateData(tradeProvider.visibleItems)
        
        // The account switch button is shown only when the user has more than one available fund
        // account.
        val isHasMoreThanOneAccount =
            SingleManager.getUserInfo().availableFundAccountList.size > 1
        mViewBinding.ivSwitchTradeAccount.setGone(!isHasMoreThanOneAccount)
        mViewBinding.ivSwitchTradeAccount.setOnClickListener {
            // Only a successful dialog result posts AccountSwitchedEvent; a failed one changes
            // nothing here.
            DialogHelper.showFundAccountDialog(requireActivity()) { isOpenSuccess ->
                if (isOpenSuccess!!) {
                    SingleManager.getRxBus().post(AccountSwitchedEvent())
                }
            }
        }
    }

    /**
     * A null response leaves the screen unchanged. Otherwise it writes the three totals, adopts
     * the response currency, rebuilds the filtered kind list and recomputes the negative-row flag.
     * It then notifies the adapter and passes the response to the trade menu.
     */
    private fun renderAssets(assets: AssetsResponse?) {
        if (assets == null) return
        val isEyeClose = viewModel.assetsHidden.value == true
        val totalAsset =
            if (!isEyeClose) assets.totalData?.totalAssetLocal ?: "--" else "***"
        val cashAsset =
            if (!isEyeClose) assets.totalData?.cashBalance ?: "--" else "***"
        val totalStockAsset =
            if (!isEyeClose) assets.totalData?.totalStockMarketValueLocal ?: "--" else "***"
        mViewBinding.assetsCollapse.totalAssetTv.text = totalAsset
        mViewBinding.assetsCollapse.tvTotalCashBalance.text = cashAsset
        mViewBinding.assetsCollapse.tvTotalStockMarketValue.text = totalStockAsset
        // Stored before the rows are rebound, so kinds 5 and 6 use this response's currency for
        // colour and name.
        viewModel.currencyType.value = assets.currency
        mViewBinding.assetsCollapse.moneyTypeTv.text =
            AccountInvoker.getCurrencyName(assets.currency)
        // Both are reset first, so a response with an empty or null list clears the rows and
        // allows percent labels again.
        assetKindDetails.clear()
        hasPositiveAsset = false
        val details = assets.assetKindDetailList
        if (!details.isNullOrEmpty()) {
            val hkSupport = FeatureChecks.isEnabled(FeatureType.TRADE_ACCOUNT_HK)
            val usSupport = FeatureChecks.isEnabled(FeatureType.TRADE_ACCOUNT_US)
            val cnSupport = FeatureChecks.isEnabled(FeatureType.TRADE_ACCOUNT_CN)
            val optionSupport = FeatureChecks.isEnabled(FeatureType.OPTION_ACCOUNT_OPEN)
            val oslSupport = FeatureChecks.isEnabled(FeatureType.TRADE_ACCOUNT_OSL)
            val offSupport = FeatureChecks.isEnabled(FeatureType.TRADE_ACCOUNT_OF)
            val bondsSupport = FeatureChecks.isEnabled(FeatureType.TRADE_ACCOUNT_BONDS)
            // Each row is kept only if its currency and kind match a supported case. Kind 2 needs
            // HKD, USD or CNY plus that market's feature flag, and kinds 3 and 4 need USD plus
            // their flags. Any other pair is dropped: kind 2 in "EUR" falls to else and is
            // removed.
            val filteredDetails = details.filter {
                when {
                    "HKD".equals(it.currency, true) && it.assetKind == 2 -> hkSupport
                    "USD".equals(it.currency, true) && it.assetKind == 2 -> usSupport
                    "CNY".equals(it.currency, true) && it.assetKind == 2 -> cnSupport
                    "USD".equals(it.currency, true) && it.assetKind == 3 -> optionSupport
                    "USD".equals(it.currency, true) && it.assetKind == 4 -> oslSupport
                    // kind 1 is hidden only when its value parses to exactly zero
                    it.assetKind == 1 -> it.assetLocal?.toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO) != 0
                    it.assetKind == 5 -> offSupport
                    it.assetKind == 6 -> bondsSupport
                    else -> false
                }
            }
            assetKindDetails.addAll(filteredDetails)
            // Only filtered rows are checked, so a negative value in a dropped row does not hide
            // the percents.
            if (!hasPositiveAsset) {
                // A detail with no numeric value counts as 0.0, which is not negative.
                val hasMoreThanTotal = filteredDetails.firstOrNull {
                    (it.assetLocal?.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal.ZERO
                } != null
                hasPositiveAsset = hasMoreThanTotal
            } else hasPositiveAsset = false
        }
        assetAdapter.notifyDataSetChanged()
        // The trade menu gets the full response, not the filtered list.
        tradeProvider.updateFromAssets(assets)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UIUtil.setStatusBarColor2(mActivity, android.R.color.transparent)
        // Asset changes trigger a reload only while the fragment is showing; otherwise the next
        // visibility change reloads anyway.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            AssetChangeEvent::class.java
        ).compose(RxSchedulers.ioSchedulers())
            .subscribe(object : NextObserver<AssetChangeEvent>() {
                override fun onNext(t: AssetChangeEvent) {
                    super.onNext(t)
                    if (isShowing) {
                        loadAssets()
                    }
                }
            })
        // A user state change, such as login or logout, reloads assets under the same showing
        // check.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            UserManager.UserState::class.java,
            FragmentEvent.DESTROY
        )
            .subscribe(object : NextObserver<UserManager.UserState>() {
                override fun onNext(t: UserManager.UserState) {
                    super.onNext(t)
                    if (isShowing) {
                        loadAssets()
                    }
                }
            })
    }

    override fun onNetStateChanged(connected: Boolean) {
        if (connected) {
            mViewBinding.notificationBar.hideNetNotice()
        } else {
            mViewBinding.notificationBar.showNetNotice()
        }
    }

    /**
     * The divider colour is baked into the decoration, so it is removed and rebuilt; rows are
     * rebound to pick up theme colours.
     */
    override fun onSkinChanged(isDarkMode: Boolean) {
        super.onSkinChanged(isDarkMode)
        mViewBinding.refreshLayout.setBackgroundColor(
            ResUtils.getColor(R.color.grayBackground)
        )
        if (dividerDecoration != null) {
            mViewBinding.assetsCollapse.accountList.removeItemDecoration(dividerDecoration!!)
        }
        dividerDecoration =
            HorizontalDividerItemDecoration.Builder(mActivity)
                .color(
                    ResUtils.getColor(
                        R.color.dividerColor
                    )
                ).size(UIUtil.dpToPx(1f)).margin(0).build()
        mViewBinding.assetsCollapse.accountList.addItemDecoration(dividerDecoration!!)
        assetAdapter.notifyDataSetChanged()
        mViewBinding.assetsCollapse.viewCardTopBg.alpha = if (isDarkMode) 0.75f else 1f
    }

    /**
     * Becoming visible re-reads the hidden flag, loads at once and starts polling. Becoming hidden
     * stops view-model work, polling and the notification marquee.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            viewModel.refreshAssetsHidden()
            loadAssets()
            startPolling()
            firstVisible = false
            // Dark status bar icons are used when a non-default resource set is active, light ones
            // with the default set.
            if (!ResourceLoader.getInstance().isUsingDefault()) {
                UIUtil.setStatusBarDarkFont(mActivity)
            } else {
                UIUtil.setStatusBarLightFont(mActivity)
            }
        } else {
            viewModel.dispose()
            pollingDisposable?.dispose()
            mViewBinding.notificationBar.stopMarquee()
        }
    }

    /**
     * The first tick comes one minute after subscribing, then one every minute. The disposable is
     * captured in onSubscribe so onVisibleChange can cancel it.
     */
    private fun startPolling() {
        Observable.interval(1, 1, TimeUnit.MINUTES)
            .subscribe(object : NextObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    pollingDisposable = d
                }

                override fun onNext(t: Long) {
                    super.onNext(t)
                    refreshRunnable.run()
                }
            })
    }

    /**
     * Open so subclasses can supply their own menu; the base one is built from the current
     * activity and the feature strategy's "hk" string.
     */
    open fun createTradeProvider(): MarketActivityMenu {
        return MarketActivityMenu(
            requireActivity(),
            SingleManager.getFeatureStrategy().getStringByKey("hk")
        )
    }


}
