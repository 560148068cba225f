/*
 * Shows a risk-disclosure dialog before letting the caller proceed through its callback.
 * showIfNeeded first reads a per-user timestamp from encrypted storage, and if DateUtils treats it
 * as the same day as now, the callback runs at once. Otherwise it queries TradeLoader and builds
 * the dialog when showTips is true, when the response is unsuccessful or empty, or when the
 * request fails. Inside the dialog, the first checkbox enables the confirm button. On confirm, the
 * second checkbox, when visible and checked, stores the current time under the user-scoped key.
 * Every confirm dismisses, calls back and reports that checkbox state.
 */
package app.trade.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.gamma.sec.hk.R
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.QueryNeedShowTipsResp
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.basic.common.UrlUtils
import com.yx.basic.common.rx.TipTransformer
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.common.rx.NextObserver
import app.ui.util.DialogHelper
import util.DateUtils
import app.util2.UIUtil

/**
 * Holds only companion functions and keeps no dialog reference, so each call builds a fresh
 * dialog.
 */
class RiskTipsDialog {

    companion object {

        @SuppressLint("SetTextI18n", "AutoDispose")
        private fun buildDialog(
            activity: Activity,
            callback: () -> Unit
        ) {
            // A null dialog skips everything, and a missing window returns before any view is
            // bound; in both cases the callback never runs.
            val dialog = DialogHelper.createDialog(activity, R.layout.my, false)
            dialog?.let {
                val window = dialog.window ?: return
                val windowLp = window.attributes
                // Width is the screen width minus twice UIUtil.dpToPx(32f); if that returns 96 on
                // a 1080px screen, the dialog is 888px wide.
                windowLp.width = UIUtil.getScreenWidth(activity) - UIUtil.dpToPx(32f) * 2
                window.attributes = windowLp
                val traceInput = dialog.requireViewById<TextView>(R.id.flr)
                traceInput.text = ResUtils.getFormattedString(
                    R.string.f71,
                    TradeConfigManager.getOrganizationInfo().shortName
                )
                // Closing here dismisses without running the callback and without reporting
                // anything.
                setOnSafeClick(dialog.requireViewById<View>(R.id.xw)) {
                    dialog.dismiss()
                }

                //区块1的checkbox
                val one = dialog.requireViewById<TextView>(R.id.l6v)
                val oneCheck = dialog.requireViewById<CheckBox>(R.id.l42)
                val leadText = ResUtils.getString(R.string.lmt)
                val oneText = SpannableStringBuilder(leadText)
                val linkStr = ResUtils.getString(R.string.ja)
                val spannableString = SpannableString(linkStr)
                val leadingMarginSpan = LeadingMarginSpan.Standard(UIUtil.dpToPx(20f), 0)
                spannableString.setSpan(leadingMarginSpan, 0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                oneText.append(spannableString)
                val clickCheckBox = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        oneCheck.isChecked = !oneCheck.isChecked
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
                // The link's position is the first match of its text in the joined string. A lead
                // of 12 characters and a link of 9 give start 12 and end 21, unless the lead
                // itself contains the link text.
                val start = oneText.toString().indexOf(spannableString.toString())
                val linkIntent = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        CommonWebViewActivity.startWithTitleAndUrl(
                            activity,
                            "",
                            UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR0161")
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = ResUtils.getColor(R.color.f3)
                    }
                }
                val end = spannableString.length + start
                // Tapping the lead text toggles the first checkbox, so the sentence acts as the
                // box's label while the link part opens the agreement page.
                oneText.setSpan(
                    clickCheckBox,
                    0,
                    leadText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                oneText.setSpan(
                    linkIntent,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the
                // text is not clickable.
                one.movementMethod = LinkMovementMethod.getInstance()
                one.highlightColor = ResUtils.getColor(R.color.zd)
                one.text = oneText

                //区块2 的checkbox
                val two = dialog.requireViewById<TextView>(R.id.lat)
                val twoCheck = dialog.requireViewById<CheckBox>(R.id.ln3)
                dialog.requireViewById<TextView>(R.id.luh).text = ResUtils.getFormattedString(
                    R.string.jx,
                    TradeConfigManager.getOrganizationInfo().shortName
                )
                val item1 = ResUtils.getFormattedString(
                    R.string.f73,
                    TradeConfigManager.getOrganizationInfo().shortName
                )
                val item2 = ResUtils.getString(R.string.f72)
                val item3 =
                    "${item1}${item2}${ResUtils.getString(R.string.f74)}"
                val twoText = SpannableStringBuilder(item3)
                val link3 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 跳转到衍生品风险提示教育,传入一个webview的url
                        CommonWebViewActivity.startWithTitleAndUrl(
                            activity,
                            "", UrlUtils.buildMainUrl("/webapp/hz-stock/derivative.html")
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResUtils.getColor(R.color.lt)
                        ds.isUnderlineText = false
                    }
                }
                // item2 is found by its first occurrence in the joined text, normally right after
                // item1. With a 10-character item1 and a 6-character item2, the link covers 10 to
                // 16.
                val start3 = item3.indexOf(item2!!)
                twoText.setSpan(
                    link3,
                    start3,
                    item2.length + start3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                two.text = twoText
                two.movementMethod = LinkMovementMethod.getInstance()
                val confirm = dialog.requireViewById<TextView>(R.id.pb)
                setOnSafeClick(confirm) {
                    // The callback runs before the preference is written and before the report
                    // request is sent.
                    var checked = false
                    dialog.dismiss()
                    callback()
                    // Only a visible and checked second box suppresses later prompts, and only
                    // while showIfNeeded sees the same day.
                    if (twoCheck.visibility == View.VISIBLE && twoCheck.isChecked) {
                        checked = true
                        // 记录今日不再提示的时间，同一天内不再弹出
                        UserScopedPrefs.prefs().putLongObject(
                            UserScopedPrefs.scopedKey("key_today_not_show_"),
                            System.currentTimeMillis()
                        )
                    }
                    // The report goes out on every confirm, sending false when the box was hidden
                    // or unchecked; its result is not observed.
                    TradeLoader.get().checkRiskTips(checked).subscribe()
                }
                // The confirm button tracks the first checkbox; until the box first changes, the
                // button keeps whatever enabled state it started with.
                oneCheck.setOnCheckedChangeListener { _, isChecked ->
                    confirm.isEnabled = isChecked
                }
            }

        }

        /**
         * 当天已勾选不再提示则直接回调，否则查询是否需要展示风险提示弹窗
         */
        fun showIfNeeded(
            activity: Activity,
            callback: () -> Unit
        ) {
            // A missing key yields null. A present key reads its stored time through
            // getLongOrZero, which feeds the same-day check below.
            val todayNoShow = UserScopedPrefs.prefs().let { p ->
                val key = UserScopedPrefs.scopedKey( "key_today_not_show_")
                if (p.containsKey(key)) p.getLongOrZero( key) else null
            }
            val isSameDay = todayNoShow != null && DateUtils.isSameDay(
                todayNoShow.toLong(),
                System.currentTimeMillis()
            )
            if (isSameDay) {
                callback()
                return
            }
            // 不一样的
            TradeLoader.get().queryNeedShowTips().compose(TipTransformer(activity))
                .subscribe(object : NextObserver<BaseResponse<QueryNeedShowTipsResp>>() {

                    // A failed query still builds the dialog, so an error never skips the prompt.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        buildDialog(activity, callback)
                    }

                    // Only a successful response carrying data with showTips false skips the
                    // dialog; unsuccessful or empty responses show it.
                    override fun onNext(resp: BaseResponse<QueryNeedShowTipsResp>) {
                        super.onNext(resp)
                        if (resp.isSuccess && resp.data != null) {
                            if (resp.data.showTips) {
                                buildDialog(activity, callback)
                            } else {
                                callback()
                            }
                        } else {
                            buildDialog(activity, callback)
                        }
                    }
                })
        }
    }
}
