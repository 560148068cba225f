/*
 * Shows the stock-insight summary card: a feature score line, four rating bars and a
 * bullish-versus-bearish split, all redrawn when an observed StockInsightBriefResponse arrives
 * through onChanged. Clicking the card goes through the externally set viewModel: without it or
 * its stock nothing happens, a logged-out user is sent to login, and otherwise the response's jump
 * flag chooses between the detail web page and an upgrade dialog. Tapping the title shows an
 * explanatory dialog through TipObserver.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.quote.format.QuoteTextUtil
import app.ui.dialog2.InputDialog
import app.ui.util.DialogHelper
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockInsightAnalyzeBinding
import com.fentalor.stock.cryptos.StockDetailViewModel
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.jakewharton.rxbinding4.view.clicks
import kotlin.Unit
import java.util.concurrent.TimeUnit

/**
 * 个股洞察-分析总览
 */
class InsightAnalyzeView @JvmOverloads constructor(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr), Observer<StockInsightBriefResponse> {

    private val binding = ViewStockInsightAnalyzeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Format string with one placeholder; init fills it with "--", and that text stays until
     * bindSummary receives a summary.
     */
    private val featureFormat = ResUtils.getString(R.string.insight_feature)
    var viewModel: StockDetailViewModel? = null

    init {
        setOnClickListener {
            handleInsightClick(context)
        }

        binding.tvInsightScore.text = String.format(featureFormat, "--")

        // Rise and fall colours follow the user's setting: value 1 makes rise red and fall green,
        // and any other value makes rise green and fall red.
        if (SingleManager.getUserInfo().lineColorHk == 1) {
            binding.insightNumRise.setBackgroundResource(R.drawable.bg_insight_red_fill)
            binding.insightNumFall.setBackgroundResource(R.drawable.bg_insight_green_fill)
        } else {
            binding.insightNumRise.setBackgroundResource(R.drawable.bg_insight_green_fill)
            binding.insightNumFall.setBackgroundResource(R.drawable.bg_insight_red_fill)
        }

        // 点击提示
        binding.tvInsightTitle.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(TipObserver(context))
    }

    private fun bindSummary(data: StockInsightBriefResponse?) {
        // A null response or a missing summary returns here, leaving the previous score, bars and
        // counts on screen.
        val sum = data?.summaryData ?: return
        binding.tvInsightScore.text =
            String.format(featureFormat, QuoteTextUtil.getScoreDescription(sum))

        // Indices 0 to 3 are read below, so the returned array must hold at least four drawable
        // ids.
        val colors = QuoteTextUtil.getScoreColors(sum)
        binding.insightRating1.setBackgroundResource(colors[0])
        binding.insightRating2.setBackgroundResource(colors[1])
        binding.insightRating3.setBackgroundResource(colors[2])
        binding.insightRating4.setBackgroundResource(colors[3])

        (binding.insightNumRise.layoutParams as LinearLayout.LayoutParams).weight =
            sum.bullishCount.toFloat()
        // Each count also becomes its bar's LinearLayout weight, so 3 bullish and 1 bearish make
        // the two bars share their row 3:1.
        binding.insightNumRise.text = sum.bullishCount.toString()

        (binding.insightNumFall.layoutParams as LinearLayout.LayoutParams).weight =
            sum.bearishCount.toFloat()
        binding.insightNumFall.text = sum.bearishCount.toString()
    }

    private fun handleInsightClick(context: Context) {
        // Clicks that arrive before viewModel or its stock is set do nothing.
        val sv = viewModel ?: return
        val stock = sv.stock ?: return
        // 未登录
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(context)
            return
        }
        val livedata = sv.insightBriefLiveData
        // Only an explicit true flag opens the web detail page; a false flag, or a LiveData that
        // has no value yet, shows the upgrade dialog.
        val showH5 = livedata?.value?.isJumpH5Flag == true
        if (showH5) {
            // The stock id goes into the relative page path, which buildMainUrl turns into the
            // full address.
            val url = String.format("/hqzx/smart/morph.html#/detail/%s", stock.id)
            CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl(url))
        } else {
            // The cast requires the view to be inflated with an Activity context; the confirm
            // button opens the account centre, and cancel only closes the dialog.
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
        // The source query parameter is a fixed tag.
        val url = String.format("/hqzx/market/pro-account-center.html?source=%s", "XTDC_HK")
        CommonWebViewActivity.startWithTitleAndUrl(context, "", UrlUtils.buildMainUrl(url))
    }

    /**
     * LiveData calls this on the main thread for each new value; bindSummary does all the
     * rendering.
     */
    override fun onChanged(it: StockInsightBriefResponse?) {
        bindSummary(it)
    }

    /**
     * Receives title clicks throttled by throttleFirst, so at most one dialog opens per 500 ms and
     * later clicks in that window are dropped.
     */
    class TipObserver(private val context: Context) : NextObserver<Unit>() {

        override fun onNext(unit: Unit) {
            super.onNext(unit)
            // The stored context must be an Activity for the builder; the message is built from
            // the app name.
            InputDialog.createBuilder(context as Activity?)
                .setMessage(
                    ResUtils.getFormattedString(
                        R.string.insight_tip_pattern,
                        ResUtils.getAppName()
                    )

                )
                .setTitle(null)
                .setMessageGravity(Gravity.LEFT or Gravity.START)
                .create().show()
        }
    }
}
