/*
 * Shows a one-line brief of insight signals that rotates through the response's sign-rank list,
 * one entry per marquee item. onChanged passes each observed response to updateMarquee, which
 * gives the list to the marquee factory that setupMarquee creates during init. Clicks on the card
 * and on any marquee item both go to handleBriefClick, which needs the externally set viewModel
 * and then sends the user to login, the detail web page or an upgrade dialog. A close icon hides
 * the card and stores that choice in settings.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.quote.format.QuoteTextUtil
import app.ui.util.DialogHelper
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockInsightBriefBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.gongwen.marqueen.MarqueeView.OnItemClickListener

/**
 * 个股洞察-简报
 */
class InsightBriefView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), Observer<StockInsightBriefResponse> {

    private val binding = ViewStockInsightBriefBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned in setupMarquee, which init calls, so it is ready before any onChanged or
     * updateMarquee call.
     */
    private lateinit var marqueeFactory: MarqueeFactory<View, StockInsightBriefResponse.SignRankListBean>
    var viewModel: StockDetailViewModel? = null

    init {
        binding.insightBriefTitle.text = ResUtils.getString(R.string.insight_brief_title) + " : "

        setupMarquee()

        // The card hides at once, and false is written under this key in the settings store.
        binding.insightCloseIv.setOnClickListener {
            visibility = GONE
            SettingsCache.getSettings().putBoolean("key_insight_open", false)
        }

        setOnClickListener {
            handleBriefClick()
        }
    }

    private fun setupMarquee() {
        // Each item stays on screen for 3000 ms before the next one flips in.
        binding.marqueeInsightBrief.setFlipInterval(3000)
        marqueeFactory =
            object : MarqueeFactory<View, StockInsightBriefResponse.SignRankListBean>(context) {
                override fun generateMarqueeItemView(bean: StockInsightBriefResponse.SignRankListBean?): View {
                    // attachToRoot is false because the marquee adds the returned view itself; the
                    // parent is still passed so the layout params get resolved.
                    val mv = LayoutInflater.from(context)
                        .inflate(
                            R.layout.marquee_insight_brief,
                            binding.marqueeInsightBrief,
                            false
                        )
                    // A null bean yields the bare inflated layout with neither text filled in.
                    if (bean != null) {
                        mv
                            .findViewById<TextView>(R.id.insight_name)
                            .text = bean.eventTypeName

                        mv.findViewById<TextView>(R.id.insight_desc).apply {
                            text = QuoteTextUtil.getSignRankText(bean)
                            setTextColor(QuoteTextUtil.getTradeTypeColor(bean))
                        }
                    }
                    return mv
                }
            }
        (binding.marqueeInsightBrief as MarqueeView<View, StockInsightBriefResponse.SignRankListBean>).apply {
            setMarqueeFactory(marqueeFactory)
            // Item taps use the same handler as taps on the card.
            setOnItemClickListener(OnItemClickListener { _, _, _ ->
                handleBriefClick()
            })
        }
    }

    private fun handleBriefClick() {
        val stockView = viewModel ?: return
        val stock = stockView.stock ?: return
        // 未登录
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(context)
            return
        }
        val insightLiveData = stockView.insightBriefLiveData

        // Here only an explicit false flag shows the upgrade dialog; true, or a LiveData with no
        // value yet, opens the web detail page.
        val showUpgrade = insightLiveData?.value?.isJumpH5Flag == false
        if (!showUpgrade) {
            val url = String.format("/hqzx/smart/morph.html#/detail/%s", stock.id)
            CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl(url))
        } else {
            // The cast requires an Activity context; the confirm button opens the account centre.
            DialogHelper.showTwoButtonDialog(
                context as Activity,
                null,
                ResUtils.getString(R.string.insight_upgrade),
                ResUtils.getString(R.string.smart_update),
                { openAccountCenter() },
                ResUtils.getString(R.string.cancel),
                null,
                true
            )
        }
    }

    private fun openAccountCenter() {
        val url = String.format("/hqzx/market/pro-account-center.html?source=%s", "XTDC_HK")
        CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl(url))
    }

    /**
     * Each observed response replaces the marquee contents through updateMarquee.
     */
    override fun onChanged(it: StockInsightBriefResponse?) {
        updateMarquee(it)
    }

    fun updateMarquee(data: StockInsightBriefResponse?) {
        // A null response, or a missing or empty list, returns early, so the items already shown
        // stay as they are.
        if (data == null) return
        val signRankList = data.signRankList
        if (signRankList.isNullOrEmpty()) return

        marqueeFactory.setData(signRankList)
        // Flipping runs only with two or more entries: with 3 entries each one shows for 3 s in
        // turn, while a single entry stays still because there is nothing to rotate to.
        if (signRankList.size > 1) {
            binding.marqueeInsightBrief.startFlipping()
        } else {
            binding.marqueeInsightBrief.stopFlipping()
        }
    }
}
