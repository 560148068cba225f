/*
 * Shows one row per supported currency account, plus a trailing placeholder row, in a
 * RecyclerView. Each emission of the shared view model's assets LiveData is filtered to the
 * allowed account types and matched to MoneyTypes entries. Each matched entry gets its response
 * item attached as holdItem, and then the adapter is refreshed. Row binding reads hideAmounts and
 * refreshing, so those flags must be set before notifyDataSetChanged runs. A UserState bus event
 * recomputes the allowed types, and they apply from the next assets emission.
 */
package com.fentalor.stock.module.trade.hold

import android.os.Bundle
import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.trade.CurrencyAsset
import app.trade.MoneyTypes
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentAccountListBinding
import com.fentalor.stock.module.trade.hold.model.MultiAssetViewModel
import com.fentalor.stock.module.trade.hold.view.MarginHoldAndTodayOrderLayout
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.views.MoneyTextView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import app.util2.AppUtils2
import java.math.BigDecimal
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.fentalor.stock.views.recycler.SlimViewHolder

class AccountListFragment : BaseBindFragment<FragmentAccountListBinding>() {


    /**
     * Copied from assetsHidden on every assets emission; when true, amounts show as "***" in a
     * muted color.
     */
    private var hideAmounts = false
    /**
     * Cleared on every view creation and passed through to MarginHoldAndTodayOrderLayout.setData.
     */
    private var refreshing = false

    /**
     * Scoped to a CryptoAssetFragment or MultiAssetFragment parent so that sibling fragments share
     * one instance; any other parent falls back to the hosting activity. Being lazy, it must first
     * be read while attached.
     */
    val viewModel: MultiAssetViewModel by lazy {
        when (val parent = parentFragment) {
            is CryptoAssetFragment -> {
                ViewModelProvider(parent)[MultiAssetViewModel::class.java]
            }

            is MultiAssetFragment -> {
                ViewModelProvider(parent)[MultiAssetViewModel::class.java]
            }

            else -> {
                ViewModelProvider(mActivity as BaseActivity)[MultiAssetViewModel::class.java]
            }
        }
    }
    /**
     * Codes of the MoneyTypes that pass isAtLeastVersion. It is lateinit, so it must be filled
     * before the assets observer's filter runs.
     */
    lateinit var validAccountType: IntArray

    /**
     * Rebinds every row so colors fetched through ResUtils are read again.
     */
    override fun onSkinChanged(isChanged: Boolean) {
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshing = false

        // Computed before observing, because LiveData can deliver its current value to the
        // observer right away.
        validAccountType = MoneyTypes.all()
            .filter {
                SingleManager.getFeatureStrategy().isAtLeastVersion(
                    it.code
                )
            }
            .map { it.code }
            .toIntArray()

        // Keeps any layout manager already set, for example by the layout XML.
        if (mViewBinding.recyclerView.layoutManager == null) {
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        // First read of adapter: creating it lazily also attaches it to recyclerView with the
        // items list.
        adapter.notifyDataSetChanged()

        viewModel.assetsLiveData.observe(
            viewLifecycleOwner,
        ) { response ->
            val hide = viewModel.assetsHidden.value ?: false
            // Set before the rebind below so every row masks its values consistently.
            hideAmounts = hide
            // Cleared even when the response or its list is null; in that case the list stays
            // empty, with no placeholder row.
            items.clear()
            response?.holdAssetRespVOS
                ?.filter {
                    // An account whose appCardType is not an allowed code is dropped here.
                    validAccountType.contains(it.appCardType)
                }
                ?.map { account ->
                    val currency = MoneyTypes.all()
                        .firstOrNull {
                            // Takes the first MoneyTypes entry whose code matches; an account with
                            // no matching code maps to null and is removed by filterNotNull.
                            it.code == account.appCardType
                        }
                        ?.apply {
                            // Writes the account onto the entry object itself, which the adapter
                            // later reads as data.holdItem.
                            holdItem = account
                        }
                    currency
                }?.filterNotNull()?.let {
                    // Runs whenever the list was non-null, so even zero matches still add the
                    // single placeholder row.
                    items.addAll(it)
                    // trailing placeholder row
                    items.add(Any())
                }
            if (mViewBinding != null) {
                adapter.notifyDataSetChanged()
            }
        }
        // Bound to this fragment's lifecycle and delivered on the main thread. It only recomputes
        // validAccountType and does not rebuild items.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            UserManager.UserState::class.java
        )
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : NextObserver<UserManager.UserState>() {
                override fun onNext(t: UserManager.UserState) {
                    super.onNext(t)

                    validAccountType = MoneyTypes.all()
                        .filter {
                            SingleManager.getFeatureStrategy().isAtLeastVersion(
                                it.code
                            )
                        }
                        .map { it.code }
                        .toIntArray()
                }
            })
    }



    /**
     * CurrencyAsset rows followed by one plain Any placeholder. The adapter receives this same
     * list, so changes need notifyDataSetChanged.
     */
    val items = mutableListOf<Any>()

    /**
     * CurrencyAsset items bind to margin_account; the plain Any placeholder binds to place_holder
     * with no content.
     */
    val adapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.margin_account,
                CurrencyAsset::class.java
            ) { data, viewHolder ->

                val holdItem = data.holdItem
                // Fund and bond rows ignore taps on the info area instead of opening
                // AccountActivity.
                val isFund = data == MoneyTypes.fund()
                val isBond = data == MoneyTypes.bond()
                viewHolder.clicked(R.id.v_assets_info) {
                    if (!isFund && !isBond)
                        AccountActivity.start(mActivity, data.market)
                }
                bindHoldAsset(viewHolder, data)

                // True only if holdInfos or todayOrders has at least one entry; null lists count
                // as empty.
                val showMarqueeView =
                    holdItem?.holdInfos?.isNotEmpty() == true ||
                            holdItem?.todayOrders?.isNotEmpty() == true

                viewHolder.findViewById<MarginHoldAndTodayOrderLayout>(R.id.layout_hold_today).apply {
                    this.visibility = if (!showMarqueeView) View.GONE else View.VISIBLE
                    if (this.visibility == View.VISIBLE) {
                        setData(data, hideAmounts, refreshing)
                        setClickCallBack {

                            // The market picks the key passed to queryTodayOrders; for example
                            // "usoption" gives "key_today_us_option", and any unlisted market
                            // gives "key_today_hs".
                            when (data.market) {
                                "hk" -> viewModel.queryTodayOrders(
                                    data.market,
                                    "key_today_hk"
                                )

                                "us" -> viewModel.queryTodayOrders(
                                    data.market,
                                    "key_today_us"
                                )

                                "usoption" -> viewModel.queryTodayOrders(
                                    data.market,
                                    "key_today_us_option"
                                )

                                "cryptoosl" -> viewModel.queryTodayOrders(
                                    data.market,
                                    "key_today_crypto"
                                )

                                else -> viewModel.queryTodayOrders(
                                    data.market,
                                    "key_today_hs"
                                )
                            }
                        }
                    }
                }

            }
            .register(R.layout.place_holder, Any::class.java) { _, _ -> }
            .attachTo(mViewBinding.recyclerView)
            .updateData(items)
    }

    /**
     * Returns before touching any view when holdItem is null, leaving that row's views as they
     * were.
     */
    private fun bindHoldAsset(holder: SlimViewHolder<*>, asset: CurrencyAsset) {
        val holdItem = asset.holdItem ?: return
        holder.image(R.id.account_type_iv, asset.iconRes)
        holder.text(R.id.account_name_tv, asset.label)

        holder.findViewById<MoneyTextView>(R.id.total_asset_tv)
            .setText(
                if (hideAmounts) "***" else holdItem.assetLocal ?: "--"
            )
        holder.findViewById<MoneyTextView>(R.id.total_asset_tv)
            .setTextColor(
                ResUtils.getColor(
                    if (hideAmounts)
                        R.color.dark_third_text_color else R.color.dark_default_text_color
                )
            )
        val holdProfitView = holder.findViewById<TextView>(R.id.hold_profit_tv)
        val todayProfitView = holder.findViewById<TextView>(R.id.today_profit_tv)

        val holdProfit = holdItem.totalHoldingBalanceLocal
        val layoutProfit = holder.findViewById<TableLayout>(R.id.layout_profit)
        if (holdProfit != null) {
            // The value must be a numeric string, since the BigDecimal(String) constructor throws
            // otherwise.
            val currentProfit = BigDecimal(holdProfit)

            holdProfitView.apply {
                // compareTo ignores scale, so "0.00" counts as zero and gets the flat color, where
                // equals would not.
                if (currentProfit.compareTo(BigDecimal.ZERO) == 0 || hideAmounts) {
                    setTextColor(ResUtils.getColor(R.color.flat))
                } else {
                    StockUtils.setPriceTextColor(currentProfit.toDouble(), this)
                }
                // Only strictly positive values get a "+" prefix; zero gets none.
                text =
                    if (hideAmounts) "***"
                    else (if (currentProfit > BigDecimal.ZERO) "+" else "") +
                            AppUtils2.formatGrouped(2, currentProfit.toDouble())
            }
        } else {
            holdProfitView.setTextColor(ResUtils.getColor(R.color.flat))
            holdProfitView.text = "--"
        }

        // For a disabled asset, column 0 of the profit table is collapsed. Enabled rows expand it
        // again, which matters because rows are recycled.
        if (!asset.enabled) {
            layoutProfit.setColumnCollapsed(0, true)
        } else {
            val todayProfit = holdItem.totalTodayProfitLocal
            if (todayProfit != null) {
                layoutProfit.setColumnCollapsed(0, false)
                val currentProfit = BigDecimal(todayProfit)
                todayProfitView.apply {
                    if (currentProfit.compareTo(BigDecimal.ZERO) == 0 || hideAmounts) {
                        setTextColor(ResUtils.getColor(R.color.flat))
                    } else {
                        StockUtils.setPriceTextColor(currentProfit.toDouble(), this)
                    }
                    text =
                        if (hideAmounts) "***"
                        else (if (currentProfit > BigDecimal.ZERO) "+" else "") +
                                AppUtils2.formatGrouped(2, currentProfit.toDouble())
                }
            } else {
                // The column stays visible for an enabled asset even without a today-profit value
                // and shows "--" in the flat color.
                layoutProfit.setColumnCollapsed(0, false)
                todayProfitView.setTextColor(ResUtils.getColor(R.color.flat))
                todayProfitView.text = "--"
            }
        }
    }

}
