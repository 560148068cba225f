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
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeDisplayUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.fentalor.stock.utils.setVisible
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import app.util2.AppUtils2

class NewAssetsBasicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    (View) -> Unit {
    /**
     * Must be set through bind before refreshGrid, observeData or any click runs.
     */
    lateinit var mAccountActivity: AccountActivity

    /**
     * Although lazy, this inflates during construction because init reads it. The layout is
     * attached to this view.
     */
    private val binding by lazy { LayoutNewAssetsBasicBinding.inflate(LayoutInflater.from(context), this) }

    init {
        // Unlike the other two, this uses a plain listener, so repeated taps each toggle the
        // state.
        binding.moreImage.setOnClickListener {
            onMoreClick(it)
        }
        // This view itself is the click handler; invoke dispatches on which view was clicked.
        setOnSafeClick(binding.accountDetailLayout, click = this)
        setOnSafeClick(binding.showStateImage, click = this)
    }

    /**
     * This is initialized after the init block, so init must not use it. One instance is shared by
     * every grid item, giving equal-weight columns.
     */
    val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

    // 使用懒加载初始化indexModel
    private val indexModel: HoldGridPanel by lazy {
        // The market is read once, on first access, so the panel keeps the items of the first
        // bound market even if bind is called again.
        HoldGridPanel(context, mAccountActivity.market)
    }

    private fun refreshGrid(){
        binding.marginLogoImage.setImageResource(TradeDisplayUtils.getMarketId(mAccountActivity.market))
        when {
            // 虚拟货币
            MarketUtils.isCryptoMarket(mAccountActivity.market) -> {
                // Both rows are cleared first because the same item views move between rows, and a
                // view that still has a parent cannot be added again.
                binding.desirableAmountLayout.removeAllViews()
                binding.desirableAmount2Layout.removeAllViews()
                binding.desirableAmountLayout.addView(indexModel.marketItem, lp)
                binding.desirableAmountLayout.addView(indexModel.helpItem, lp)
                binding.desirableAmountLayout.addView(indexModel.secondItem, lp)
                binding.desirableAmount2Layout.addView(indexModel.thirdItem, lp)
                // Crypto forces the second row open, and hiding moreImage leaves no control to
                // collapse it.
                mAccountActivity.assetsStateModel.hideState.value = false
                binding.moreImage.isVisible = false
                setVisible(binding.totalTodayProfitLayout)
            }
            /* 授信账户 */
            SingleManager.getUserInfo().isMarginAccount(mAccountActivity.market) -> {
                binding.desirableAmountLayout.removeAllViews()
                binding.desirableAmount2Layout.removeAllViews()
                // For usoption nothing is added, so both rows stay empty and the expand controls
                // are hidden.
                if (!"usoption".equals(mAccountActivity.market, ignoreCase = true)) {
                    binding.desirableAmountLayout.addView(indexModel.marketItem
                        .apply { setTitleText(R.string.stock_market_value) }, lp)
                    binding.desirableAmountLayout.addView(indexModel.helpItem, lp)
                    binding.desirableAmountLayout.addView(indexModel.firstItem, lp)
                    binding.desirableAmount2Layout.addView(indexModel.lastItem, lp)
                    binding.desirableAmount2Layout.addView(indexModel.thirdItem, lp)
                    binding.moreImage.isVisible = true
                    binding.arrowRightImage.isVisible = true
                } else {
                    binding.moreImage.isVisible = false
                    binding.arrowRightImage.isVisible = false
                }
                binding.totalHoldLayout.isVisible = true
            }
            else -> {
                binding.desirableAmountLayout.removeAllViews()
                binding.desirableAmount2Layout.removeAllViews()
                if (!"usoption".equals(mAccountActivity.market, ignoreCase = true)) {
                    binding.desirableAmountLayout.addView(indexModel.firstItem, lp)
                    binding.desirableAmountLayout.addView(indexModel.secondItem, lp)
                    binding.desirableAmountLayout.addView(indexModel.marketItem, lp)
                    binding.desirableAmount2Layout.addView(indexModel.thirdItem, lp)
                    binding.desirableAmount2Layout.addView(indexModel.helpItem, lp)
                    binding.arrowRightImage.isVisible = true
                    binding.moreImage.isVisible = true
                } else {
                    binding.arrowRightImage.isVisible = false
                    binding.moreImage.isVisible = false
                }
                binding.totalHoldLayout.isVisible = true
            }
        }
    }

    private fun onHideChanged(isHidden: Boolean) {
        binding.moreImage.isSelected = !isHidden
        binding.desirableAmount2Layout.isVisible = !isHidden
    }

    private fun onShowStateChanged(activity: AccountActivity, isShowable: Boolean) {
        binding.showStateImage.isSelected = isShowable
        // The latest response may still be null, in which case placeholders are shown.
        val assets = activity.assetsModel.assetsResponse.value
        updateAssetValues(assets, isShowable)
        // This fires on every showState change, including the value delivered when the observer is
        // first registered.
        SingleManager.getRxBus().post(ShowStatusChange(isShowable))
    }

    private fun onMoreClick(v: View) {
        // moreImage.isSelected is the inverse of hideState (see onHideChanged), so writing it back
        // flips the state: a selected, expanded image collapses the second row.
        mAccountActivity.assetsStateModel.hideState.value = binding.moreImage.isSelected
    }

    private fun observeData() {
        with(mAccountActivity) {
            assetsStateModel.hideState.observe(this) { isHidden ->
                onHideChanged(isHidden)
            }

            assetsStateModel.showState.observe(this) { isShowable ->
                onShowStateChanged(this, isShowable)
            }

            assetsModel.assetsResponse.observe(this) { assets ->
                onAssetsChanged(this, assets)
            }
        }
    }

    private fun onAssetsChanged(activity: AccountActivity, result: AccountAssetsResponse?) {
        // showState must already hold a value when the first assets response arrives, otherwise
        // the !! throws.
        val isShow = activity.assetsStateModel.showState.value!!
        updateAssetValues(result, isShow)
    }

    private fun updateAssetValues(result: AccountAssetsResponse?, isShow: Boolean) {
        // A true showState masks every figure with maskValue. Actual numbers are written only when
        // showState is false and a response exists.
        if (isShow) {
            with(binding) {
                totalAssetText.text = mAccountActivity.maskValue
                positionProfitText.text = mAccountActivity.maskValue
                todayProfitText.text = mAccountActivity.maskValue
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
                // TextUtils.isEmpty also covers null, so a missing total shows the placeholder.
                totalAssetText.text = if (TextUtils.isEmpty(result.totalAssetLocal)) mAccountActivity.emptyValue
                    else result.totalAssetLocal
                positionProfitText.text = AppUtils2.formatSigned(2, result.totalHoldingBalanceLocal, true)
                todayProfitText.text = AppUtils2.formatSigned(2, result.totalTodayProfitLocal, true)
            }
            with(indexModel) {
                marketItem.setValueOneText(AppUtils2.formatSigned(2, result.marketValue, false))
                secondItem.setValueOneText(AppUtils2.formatSigned(2, result.availableBalance, false))
                thirdItem.setValueOneText(AppUtils2.formatSigned(2, result.frozenBalance, false))
                firstItem.setValueOneText(AppUtils2.formatSigned(2, result.withdrawBalance, false))
                lastItem.setValueOneText(AppUtils2.formatSigned(2, result.debitBalance, false))
                // When the purchase-power item returns null, every field already filled from this
                // response is overwritten with emptyValue. The return only skips that fallback.
                if (helpItem.setValueOneText(AppUtils2.formatSigned(2, result.purchasePower, false)) != null) {
                    return@with
                }
                // 最后一项未能设置时全部显示占位值
                binding.totalAssetText.text = mAccountActivity.emptyValue
                binding.positionProfitText.text = mAccountActivity.emptyValue
                binding.todayProfitText.text = mAccountActivity.emptyValue
                marketItem.setValueOneText(mAccountActivity.emptyValue)
                secondItem.setValueOneText(mAccountActivity.emptyValue)
                thirdItem.setValueOneText(mAccountActivity.emptyValue)
                firstItem.setValueOneText(mAccountActivity.emptyValue)
                lastItem.setValueOneText(mAccountActivity.emptyValue)
                helpItem.setValueOneText(mAccountActivity.emptyValue)
            }
        } else {
            with(binding) {
                totalAssetText.text = mAccountActivity.emptyValue
                positionProfitText.text = mAccountActivity.emptyValue
                todayProfitText.text = mAccountActivity.emptyValue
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

    fun bind(activity: AccountActivity) {
        mAccountActivity = activity
        with(binding) {
            moneyTypeText.text = when (mAccountActivity.market) {
                "hs" -> ResourceUtils.getFormattedString(R.string.total_asset, ResourceUtils.getString(R.string.cn_shares_all), ResourceUtils.getString(R.string.chinese_yuan))
                "us" -> ResourceUtils.getFormattedString(R.string.total_asset, ResourceUtils.getString(R.string.hold_us_stock), ResourceUtils.getString(R.string.us_dollar))
                "hk" -> ResourceUtils.getFormattedString(R.string.total_asset, ResourceUtils.getString(R.string.hold_hk_stock), ResourceUtils.getString(R.string.hk_dollar))
                "usoption" -> ResourceUtils.getFormattedString(R.string.market_value_pattern, context.getString(R.string.net_liquidation_value), ResourceUtils.getString(R.string.us_dollar))
                "cryptohash", "cryptobn", "cryptoosl" -> ResourceUtils.getString(R.string.virtual_asset) + ResourceUtils.getString(R.string.us_dollar2)
                else -> ResourceUtils.getFormattedString(R.string.total_asset, ResourceUtils.getString(R.string.cn_shares_all), ResourceUtils.getString(R.string.chinese_yuan))
            }
        }
        refreshGrid()
        // Each call adds another set of observers to the activity, so calling bind repeatedly
        // repeats every update.
        observeData()
    }

    override fun invoke(v: View) {
        when (v) {
            binding.showStateImage -> {
                // showStateImage.isSelected mirrors showState (see onShowStateChanged), so this
                // toggles the current state.
                mAccountActivity.assetsStateModel.showState.value = !v.isSelected
            }
            binding.accountDetailLayout -> {
                // All crypto markets share one page. replace("hs", "cn") changes every "hs"
                // occurrence, so "hs" becomes "cn" and "us" or "hk" pass through unchanged.
                val market = if (MarketUtils.isCryptoMarket(mAccountActivity.market)) "crypto" else
                    mAccountActivity.market.replace("hs", "cn")
                CommonWebViewActivity
                    .startWithTitleAndUrl(
                        context, "",
                        UrlUtils.buildMainUrl("/acct/open-account/index.html#/assets-detail-sg?market=%s".format(market))
                    )
            }
        }
    }
}
