/*
 * Shows one market's asset summary header: total assets, holding and today's profit, and a grid of
 * HoldGridPanel items laid out differently for crypto, margin and other markets. bind must be
 * called first, because it sets mAccountActivity, fills the title, builds the grid and subscribes
 * to the activity's LiveData. Clicks only write values into assetsStateModel's fold and hide
 * LiveData, and the observers then update the views. Shown values are masked, formatted from the
 * response, or replaced by placeholders, depending on hideLiveData and on whether the response is
 * null.
 */
package com.fentalor.stock.module.trade.hold.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.event.ShowStatusChange
import app.trade.HoldGridPanel
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutNewAssetsBasicBinding
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.trade.hold.AccountActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.MarketUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.utils.setVisible
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import app.util2.AppUtils2

/**
 * Implements (View) -> Unit so the layout itself can be passed as the click handler to
 * setOnSafeClick, and invoke then dispatches on the clicked view.
 */
class NewAssetsBasicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    (View) -> Unit {
    /**
     * Assigned only in bind; a click, refreshGrid or indexModel access before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAccountActivity: AccountActivity

    /**
     * Inflates into this layout on first access, which happens in init, so the children exist from
     * construction.
     */
    private val binding by lazy { LayoutNewAssetsBasicBinding.inflate(LayoutInflater.from(context), this) }

    init {
        // ivMore uses a plain listener, while the other two views below go through setOnSafeClick
        // with this layout as handler.
        binding.ivMore.setOnClickListener {
            onMoreClick(it)
        }
        setOnSafeClick(binding.layoutAccountDetail, click = this)
        setOnSafeClick(binding.imgShowState, click = this)
    }

    /**
     * One shared params object with width 0 and weight 1, so every item in a row gets an equal
     * share of the width.
     */
    val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

    // 使用懒加载初始化indexModel
    private val indexModel: HoldGridPanel by lazy {
        // Reads mAccountActivity.market once, so the panel keeps the market seen on first access
        // even if bind is called again later.
        HoldGridPanel(context, mAccountActivity.market)
    }

    private fun refreshGrid(){
        binding.ivMarginLogo.setImageResource(AccountInvoker.getMarketId(mAccountActivity.market))
        when {
            // 虚拟货币
            MarketUtils.isCryptoMarket(mAccountActivity.market) -> {
                // Both rows are cleared first because the panel items are reused, and adding a
                // view that still has a parent throws IllegalStateException.
                binding.layoutDesirableAmount.removeAllViews()
                binding.layoutDesirableAmount2.removeAllViews()
                binding.layoutDesirableAmount.addView(indexModel.marketItem, lp)
                binding.layoutDesirableAmount.addView(indexModel.helpItem, lp)
                binding.layoutDesirableAmount.addView(indexModel.secondItem, lp)
                binding.layoutDesirableAmount2.addView(indexModel.thirdItem, lp)
                // Forces the unfolded state, which the fold observer turns into a visible second
                // row, and the fold button is then hidden so crypto cannot be folded.
                mAccountActivity.assetsStateModel.foldLiveData.value = false
                binding.ivMore.isVisible = false
                binding.layoutTotalTodayProfit.setVisible(true)
            }
            /* 授信账户 */
            SingleManager.getUserInfo().isMarginAccount(mAccountActivity.market) -> {
                binding.layoutDesirableAmount.removeAllViews()
                binding.layoutDesirableAmount2.removeAllViews()
                // For usoption on a margin account both rows stay empty and the expand arrow and
                // fold button are hidden.
                if (!"usoption".equals(mAccountActivity.market, ignoreCase = true)) {
                    binding.layoutDesirableAmount.addView(indexModel.marketItem
                        .apply { setTitleText(R.string.stock_market_value) }, lp)
                    binding.layoutDesirableAmount.addView(indexModel.helpItem, lp)
                    binding.layoutDesirableAmount.addView(indexModel.firstItem, lp)
                    binding.layoutDesirableAmount2.addView(indexModel.lastItem, lp)
                    binding.layoutDesirableAmount2.addView(indexModel.thirdItem, lp)
                    binding.ivMore.isVisible = true
                    binding.imageArrowRight.isVisible = true
                } else {
                    binding.ivMore.isVisible = false
                    binding.imageArrowRight.isVisible = false
                }
                binding.layoutTotalHold.isVisible = true
            }
            else -> {
                binding.layoutDesirableAmount.removeAllViews()
                binding.layoutDesirableAmount2.removeAllViews()
                if (!"usoption".equals(mAccountActivity.market, ignoreCase = true)) {
                    binding.layoutDesirableAmount.addView(indexModel.firstItem, lp)
                    binding.layoutDesirableAmount.addView(indexModel.secondItem, lp)
                    binding.layoutDesirableAmount.addView(indexModel.marketItem, lp)
                    binding.layoutDesirableAmount2.addView(indexModel.thirdItem, lp)
                    binding.layoutDesirableAmount2.addView(indexModel.helpItem, lp)
                    binding.imageArrowRight.isVisible = true
                    binding.ivMore.isVisible = true
                } else {
                    binding.imageArrowRight.isVisible = false
                    binding.ivMore.isVisible = false
                }
                binding.layoutTotalHold.isVisible = true
            }
        }
    }

    /**
     * isHidden true hides the second row and deselects ivMore, so a selected ivMore always means
     * the rows are expanded.
     */
    private fun onHideChanged(isHidden: Boolean) {
        binding.ivMore.isSelected = !isHidden
        binding.layoutDesirableAmount2.isVisible = !isHidden
    }

    /**
     * Keeps imgShowState's selected flag equal to hideLiveData, redraws the current assets with
     * the new masking, and broadcasts the change on the RxBus.
     */
    private fun onShowStateChanged(activity: AccountActivity, isShowable: Boolean) {
        binding.imgShowState.isSelected = isShowable
        val assets = activity.assetsModel.assets.value
        updateAssetValues(assets, isShowable)
        SingleManager.getRxBus().post(ShowStatusChange(isShowable))
    }

    private fun onMoreClick(v: View) {
        // Writes the current selected flag as the fold value, which toggles it: an expanded state
        // (selected true) writes true, and the observer then collapses the row and clears
        // selection.
        mAccountActivity.assetsStateModel.foldLiveData.value = binding.ivMore.isSelected
    }

    /**
     * Each observer is bound to the activity's lifecycle; calling this twice registers duplicate
     * observers.
     */
    private fun observeData() {
        with(mAccountActivity) {
            assetsStateModel.foldLiveData.observe(this) { isHidden ->
                onHideChanged(isHidden)
            }

            assetsStateModel.hideLiveData.observe(this) { isShowable ->
                onShowStateChanged(this, isShowable)
            }

            assetsModel.assets.observe(this) { assets ->
                onAssetsChanged(this, assets)
            }
        }
    }

    private fun onAssetsChanged(activity: AccountActivity, result: AccountAssetsResponse?) {
        // Requires hideLiveData to hold a value before the first asset emission; a null value
        // throws here.
        val isShow = activity.assetsStateModel.hideLiveData.value!!
        updateAssetValues(result, isShow)
    }

    /**
     * isShow true masks every value, whether or not result is null; otherwise a non-null result is
     * formatted with two decimals, and a null result falls back to emptyValue everywhere.
     */
    private fun updateAssetValues(result: AccountAssetsResponse?, isShow: Boolean) {
        if (isShow) {
            with(binding) {
                tvTotalAsset.text = mAccountActivity.maskValue
                tvPositionProfit.text = mAccountActivity.maskValue
                tvTodayProfit.text = mAccountActivity.maskValue
            }
            with(indexModel) {
                marketItem.setValueOneText(mAccountActivity.maskValue)
                secondItem.setValueOneText(mAccountActivity.maskValue)
                thirdItem.setValueOneText(mAccountActivity.maskValue)
                firstItem.setValueOneText(mAccountActivity.maskValue)
                lastItem.setValueOneText(mAccountActivity.maskValue)
                helpItem.setValueOneText(mAccountActivity.maskValue)
            }
        } else if (result != null) {
            with(binding) {
                // A null or empty total falls back to emptyValue instead of showing a blank.
                tvTotalAsset.text = if (TextUtils.isEmpty(result.totalAssetLocal)) mAccountActivity.emptyValue
                    else result.totalAssetLocal
                tvPositionProfit.text = AppUtils2.formatSigned(2, result.totalHoldingBalanceLocal, true)
                tvTodayProfit.text = AppUtils2.formatSigned(2, result.totalTodayProfitLocal, true)
            }
            with(indexModel) {
                marketItem.setValueOneText(AppUtils2.formatSigned(2, result.marketValue, false))
                secondItem.setValueOneText(AppUtils2.formatSigned(2, result.availableBalance, false))
                thirdItem.setValueOneText(AppUtils2.formatSigned(2, result.frozenBalance, false))
                firstItem.setValueOneText(AppUtils2.formatSigned(2, result.withdrawBalance, false))
                lastItem.setValueOneText(AppUtils2.formatSigned(2, result.debitBalance, false))
                // When the last grid item accepts its value the method ends here; when the call
                // returns null, every value written above is overwritten with emptyValue.
                if (helpItem.setValueOneText(AppUtils2.formatSigned(2, result.purchasePower, false)) != null) {
                    // Leaves only the with block, but since it is the last statement the method
                    // returns.
                    return@with
                }
                // 最后一项未能设置时全部显示占位值
                binding.tvTotalAsset.text = mAccountActivity.emptyValue
                binding.tvPositionProfit.text = mAccountActivity.emptyValue
                binding.tvTodayProfit.text = mAccountActivity.emptyValue
                marketItem.setValueOneText(mAccountActivity.emptyValue)
                secondItem.setValueOneText(mAccountActivity.emptyValue)
                thirdItem.setValueOneText(mAccountActivity.emptyValue)
                firstItem.setValueOneText(mAccountActivity.emptyValue)
                lastItem.setValueOneText(mAccountActivity.emptyValue)
                helpItem.setValueOneText(mAccountActivity.emptyValue)
            }
        } else {
            with(binding) {
                tvTotalAsset.text = mAccountActivity.emptyValue
                tvPositionProfit.text = mAccountActivity.emptyValue
                tvTodayProfit.text = mAccountActivity.emptyValue
            }
            with(indexModel) {
                marketItem.setValueOneText(mAccountActivity.emptyValue)
                secondItem.setValueOneText(mAccountActivity.emptyValue)
                thirdItem.setValueOneText(mAccountActivity.emptyValue)
                firstItem.setValueOneText(mAccountActivity.emptyValue)
                lastItem.setValueOneText(mAccountActivity.emptyValue)
                helpItem.setValueOneText(mAccountActivity.emptyValue)
            }
        }
    }

    /**
     * Order matters: the activity must be set before refreshGrid touches indexModel, and the grid
     * is built before the observers may deliver current values into it.
     */
    fun bind(activity: AccountActivity) {
        mAccountActivity = activity
        with(binding) {
            // Unknown markets fall back to the same title as hs; the three crypto keys share one
            // virtual-asset title.
            tvMoneyType.text = when (mAccountActivity.market) {
                "hs" -> ResUtils.getFormattedString(R.string.total_asset, ResUtils.getString(R.string.cn_shares_all), ResUtils.getString(R.string.chinese_yuan))
                "us" -> ResUtils.getFormattedString(R.string.total_asset, ResUtils.getString(R.string.hold_us_stock), ResUtils.getString(R.string.us_dollar))
                "hk" -> ResUtils.getFormattedString(R.string.total_asset, ResUtils.getString(R.string.hold_hk_stock), ResUtils.getString(R.string.hk_dollar))
                "usoption" -> ResUtils.getFormattedString(R.string.market_value_pattern, context.getString(R.string.net_liquidation_value), ResUtils.getString(R.string.us_dollar))
                "cryptohash", "cryptobn", "cryptoosl" -> ResUtils.getString(R.string.virtual_asset) + ResUtils.getString(R.string.us_dollar2)
                else -> ResUtils.getFormattedString(R.string.total_asset, ResUtils.getString(R.string.cn_shares_all), ResUtils.getString(R.string.chinese_yuan))
            }
        }
        refreshGrid()
        observeData()
    }

    override fun invoke(v: View) {
        when (v) {
            binding.imgShowState -> {
                // Writes the opposite of the icon's selected state, so each click toggles masking
                // and the hide observer updates the icon.
                mAccountActivity.assetsStateModel.hideLiveData.value = !v.isSelected
            }
            binding.layoutAccountDetail -> {
                // Crypto markets all map to crypto; others have every hs replaced with cn, so hs
                // becomes cn while us and usoption pass unchanged.
                val market = if (MarketUtils.isCryptoMarket(mAccountActivity.market)) "crypto" else
                    mAccountActivity.market.replace("hs", "cn")
                // Opens the assets detail page with an empty title and the market in the URL
                // fragment query.
                CommonWebViewActivity
                    .startWithTitleAndUrl(
                        context, "",
                        UrlUtils.buildMainUrl("/acct/open-account/index.html#/assets-detail-sg?market=%s".format(market))
                    )
            }
        }
    }
}
