/*
 * Shows one guide row (text, button and image) on a skinnable layout that prompts the user about
 * quote permissions, opening an account or making a deposit. A caller passes a Stock to refresh,
 * which picks one setter from the stock's guide flags in a fixed priority order. Each setter
 * rewrites the button's click listener and the texts on the shared binding, so the last setter
 * called decides what the row shows. setDepositData is a separate public entry point that points
 * the button at toDeposit. Clicks either open a page built by UrlUtils.buildMainUrl in
 * CommonWebViewActivity or pass a deep link to GotoIntentResolver.
 */
package com.fentalor.stock.cryptos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutStockOpenCryptosBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ImageLoadUtil
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.misavex.GotoIntentResolver
import app.util2.UIUtil

class StallGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to it, and
     * every setter below writes to this one binding.
     */
    private val binding =
        LayoutStockOpenCryptosBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The guide image is loaded only once, at construction, with a 3dp transform; setArcaData
        // hides it and no code here makes it visible again.
        ImageLoadUtil.loadResourceWithTransform(
            context,
            R.drawable.open_account_guide,
            UIUtil.dpToPx(3f), binding.guideImage
        )
    }

    /**
     * 激活行情卡
     */
    private fun setActivateData() {
        // Setting the listener replaces whatever listener an earlier setter installed.
        binding.dealGuideButton.setOnClickListener {
                   CommonWebViewActivity.startWithTitleAndUrl(
                        getContext(),
                        "",
                        UrlUtils.buildMainUrl("/webapp/marketing/award-center.html#/ch")
                    )
        }
        binding.dealGuideText.text = ResUtils.getString(R.string.quote_activate_quote_card)
        binding.dealGuideButton.text = ResUtils.getString(R.string.activate1)
    }
    /**
     * 仅开通Arca行情
     */
    private  fun setArcaData(mStock: Stock) {
        binding.dealGuideButton.setOnClickListener {
            // The page opens only when the context is an Activity; with any other context the
            // click does nothing.
            if (context is Activity) {
                CommonWebViewActivity.startWithTitleAndUrl(
                    context,
                    "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?tab=0&levelType=2")
                )
            }
        }
        binding.dealGuideText.setText(R.string.no_deep_arca_permision)
        binding.dealGuideButton.setText(R.string.quote_get)
        binding.guideImage.visibility = View.GONE
    }

    /**
     * 未开户去开户，已开户去入金
     */
    private fun setBMPData() {
        binding.dealGuideButton.setOnClickListener {
            // A user without an opened account gets the trade deep link, and the return skips the
            // deposit page.
            if (!SingleManager.getUserInfo().isOpenedAccount) {
                GotoIntentResolver.canOpen(context, "fentaLor-goto://main_trade")
                return@setOnClickListener
            }
            if (context is Activity) {
                CommonWebViewActivity.startWithTitleAndUrl(
                    context,
                    "",
                    UrlUtils.buildMainUrl("/transaction/open-account-sg/deposit.html#/")
                )
            }
        }
        binding.dealGuideText.setText(R.string.permission_hk_tip_2)
        binding.dealGuideButton.setText(R.string.quote_get)
    }

    /**
     * 延迟行情
     */
    private fun setDelayData(mStock: Stock) {
        binding.dealGuideButton.setOnClickListener {
            if (context is Activity) {
                // HS stocks always use the fixed market=cn query; any other stock appends its own
                // market value to the same path.
                val url: String = if (mStock.isHSStock) {
                    "/transaction/marketing/quotes.html#/index?market=cn"
                } else {
                    "/transaction/marketing/quotes.html#/index?market=" + mStock.market
                }
                CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl(url))
            }
        }
        // The text is chosen by checking the SG, HK, US and HS flags in that order; a stock
        // matching none of them hides the whole view.
        if (mStock.isSGStock) {
            binding.dealGuideText.setText(R.string.tip_quote_permission_delay_quote)
        } else if (mStock.isHKStock) {
            binding.dealGuideText.setText(R.string.permission_hk_tip_2)
        } else if (mStock.isUSStock) {
            binding.dealGuideText.setText(R.string.tip_quote_permission_delay_quote_us)
        } else if (mStock.isHSStock) {
            binding.dealGuideText.setText(R.string.tip_quote_permission_delay_quote_hs)
        } else {
            // This assigns the view's own visibility property, not a local variable.
            visibility = GONE
        }
        binding.dealGuideButton.setText(R.string.quote_get)
    }

    /**
     * 开户
     */
    private fun setOpenAccountData() {
        binding.dealGuideButton.setOnClickListener {
            GotoIntentResolver.canOpen(context, "fentaLor-goto://main_trade")
        }
        binding.dealGuideText.setText(R.string.tip_quote_permission_open_account)
        binding.dealGuideButton.setText(R.string.open_account)
    }

    /**
     * 入金
     */
    private fun toDeposit() {

        // Financial professionals get an external ACTION_VIEW intent; the URL depends on the
        // environment type, and any value other than 1 or 3 keeps the default.
        if (SingleManager.getUserInfo().isFinancialProfessional) {
            var url = "https://www.broker.example/zh-hk/market"
            when (GlobalConfig.getEnvironmentType()) {
                1 -> url = "https://www.broker.example/zh-cn/market"
                3 -> url = "https://www.broker.example/en/market"
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                UrlUtils.buildMainUrl(
                    String.format(
                        "/transaction/open-account-sg/deposit.html#/",
                        ""
                    )
                )
            )
        }
    }

    /**
     * 按市场显示行情权限引导，无需引导时隐藏
     */
    fun refresh(mStock: Stock) {
        // This local shadows the View's visibility property and is applied only once, by
        // setVisibility at the end.
        var visibility = VISIBLE
        // The first matching flag wins: the SG, US, HK and HS guides all use setDelayData, and the
        // Arca guide is used only when none of those match.
        if (mStock.getShowSGGuide()) {
            setDelayData(mStock)
        } else if (getShowUSGuide(mStock)) {
            setDelayData(mStock)
        } else if (mStock.getShowHKGuide()) {
            setDelayData(mStock)
        } else if (getShowHSGuide(mStock)) {
            setDelayData(mStock)
        } else if (mStock.getShowArcaGuide()) {
            setArcaData(mStock)
        } else {
            visibility = GONE
        }
        setVisibility(visibility)
    }

    /**
     * This changes only the listener and texts; visibility and the image stay as they were.
     */
    fun setDepositData() {
        this.binding.dealGuideButton.setOnClickListener {
           toDeposit()
        }
        // The texts branch on the same isFinancialProfessional check that toDeposit uses when the
        // button is clicked.
        if (!SingleManager.getUserInfo().isFinancialProfessional) {
            this.binding.dealGuideText.setText(ResUtils.getString(R.string.quote_us_upgrade_tips2))
            this.binding.dealGuideButton.setText(ResUtils.getString(R.string.type_deposit))
        } else {
            this.binding.dealGuideText.setText(ResUtils.getString(R.string.quote_us_upgrade_tips))
            this.binding.dealGuideButton.setText(ResUtils.getString(R.string.quote_get))
        }
    }
}
