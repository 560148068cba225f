/*
 * A banner that points a logged-in user whose US quote permission is below 2 either to the quote
 * statement screen or to the quote purchase web page. setDepositData decides whether the banner is
 * wired at all, sets its texts and routes both the view and its button to toDeposit. At click
 * time, bit 2 of extendStatus chooses between the two targets. When the statement screen returns,
 * refreshView re-reads the status and swaps the texts. levelType is the state shared between these
 * methods, and it is appended to the purchase link.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutStockOpenBinding
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 深度屏障权益-行情报价声明界面
 */
class StallGuideView : SkinCompatConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    private val binding = LayoutStockOpenBinding.inflate(LayoutInflater.from(context), this)
    private var inflated = true
    private var disposable: Disposable? = null
    // 拼入行情购买页链接的 levelType 参数
    private var levelType = 0
    /**
     * Both early returns leave the texts and listeners untouched, so for a logged-out user, or for
     * a permission level of 2 or more, the banner keeps its layout defaults and does nothing on
     * click.
     */
    fun setDepositData() {
        if (!SingleManager.getUserInfo().isLogin()) return
        if (SingleManager.getUserInfo().getUSDAQuotePermission() >= 2) return
        setOnClickListener { v: View? -> toDeposit() }
        binding.dealGuideButton.setOnClickListener { v: View? -> toDeposit() }
        // extendStatus 含位 2 表示已完成行情声明
        if ((SingleManager.getUserInfo().extendStatus and 2) == 2) {
            binding.dealGuideText.setText(ResUtils.getString(R.string.no_deep_arca_permision))
            binding.dealGuideButton.setText(ResUtils.getString(R.string.quote_get))
            // levelType becomes 2 only on this path, so the purchase link carries levelType=2
            // until refreshView resets it to 0.
            levelType = 2
        } else {
            binding.dealGuideText.setText(ResUtils.getString(R.string.quote_declare_tips))
            binding.dealGuideButton.setText(ResUtils.getString(R.string.quote_declare))
        }
    }

    /**
     * The target is chosen from extendStatus at click time, not from the text shown. For example,
     * a status of 6 (6 and 2 = 2) opens the web page, while a status of 4 (4 and 2 = 0) opens the
     * statement screen.
     */
    private fun toDeposit() {
        if ((SingleManager.getUserInfo().extendStatus and 2) != 2) {
            // The result callback ignores all four arguments and only re-renders, so the banner
            // switches to the declared texts once the statement flow returns.
            UsQuoteStatementActivity.startForResult(context) { _, _, _, _ -> refreshView() }
        } else {
            // The title is empty, and the URL is built on the main host with market=us and the
            // current levelType.
            CommonWebViewActivity.startWithTitleAndUrl(
                context, "", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=$levelType")
            )
        }
    }

    /**
     * Unlike setDepositData, this does not check the US quote permission level, so it rewires the
     * listeners for any logged-in user.
     */
    fun refreshView() {
        if (!SingleManager.getUserInfo().isLogin()) return
        val hasDeclared = (SingleManager.getUserInfo().extendStatus and 2) == 2
        setOnClickListener { v: View? -> toDeposit() }
        binding.dealGuideButton.setOnClickListener { v: View? -> toDeposit() }
        if (!hasDeclared) {
            binding.dealGuideText.setText(ResUtils.getString(R.string.quote_declare_tips))
            binding.dealGuideButton.setText(ResUtils.getString(R.string.quote_declare))
        } else {
            SingleManager.getUserInfo().isAllUSQuoteAccess
            binding.dealGuideText.setText(ResUtils.getString(R.string.us_nasdaq_guide))
            binding.dealGuideButton.setText(ResUtils.getString(R.string.quote_get))
            // After this, a click opens the purchase page with levelType=0.
            levelType = 0
        }
    }

    override fun onDetachedFromWindow() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }
        super.onDetachedFromWindow()
    }
}
