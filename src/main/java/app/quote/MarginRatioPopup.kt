/*
 * Shows margin details and the current price for one quote in a full-width PopupWindow.
 * Construction inflates the layout, caches its views, builds the lazy InputDialog, wires the
 * listeners and picks the arrow drawables. bindQuote then rebuilds the GridLayout rows for a quote
 * and margin response, and ends with bindPrice, which paints the price row. The row views are
 * single instances, detached and re-added on every bind, and dismissing the popup disposes any
 * held subscription.
 */
package app.quote

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.quote.format.QuoteTextUtil
import app.ui.dialog2.InputDialog
import app.util2.AppUtils2
import com.gamma.sec.hk.R
import com.fentalor.stock.module.trade.api.response.MarginRatioResp
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UrlUtils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.disposables.Disposable

/**
 * differenceState decides in bindQuote whether the name and code line is shown. Building the popup
 * reads the lazy dialog, which casts context to Activity, so any other Context fails at
 * construction.
 */
class MarginRatioPopup @SuppressLint("ClickableViewAccessibility") constructor(
    private val context: Context,
    private val differenceState: Boolean
) : PopupWindow(context) {

    private val stockName: TextView

    private val lly_mortgage_ratio: View
    private val v_mortgage_ratio_divider: View
    private val tv_mortgage_ratio: TextView
    private val lly_margin_ratio_intro: View
    private val tv_margin_change_ratio: TextView

    private val ll_margin_ratio_range: TextView

    private val ll_maintenance_margin_ratio: View
    private val tv_maintenance_margin_ratio_title: TextView
    private val tv_maintenance_margin_ratio_value: TextView

    // 股价涨跌幅区域
    private val ll_rate: View
    private val iv_rate: ImageView
    private val price: TextView
    private val tv_roc: TextView
    private val tv_turnover: TextView

    /**
     * Created on first access, which happens in init when its close button is wired, so it exists
     * as soon as the popup does.
     */
    private val dialog by lazy {
        InputDialog.createBuilder(context as Activity)
            .setLayoutRes(R.layout.ke)
            .create()
    }


    private val margin_operate_container: GridLayout


    /**
     * Arrow icons for positive and negative change, picked once in init from the user's
     * lineColorHk setting.
     */
    private val upDrawable: Drawable
    private val downDrawable: Drawable


    private var subscription: Disposable? = null

    @SuppressLint("SetTextI18n")
    fun bindQuote(quoteInfo: QuoteInfo, marginRatioResp: MarginRatioResp?) {
        stock = quoteInfo.stock
        if (differenceState) {
            //显示不同状态的股票名称和代码
            stockName.visibility = View.VISIBLE
            // The name and the code are joined with no separator, and each is looked up only when
            // the stock is non-null.
            stockName.text = "${quoteInfo.stock?.let { QuoteTextUtil.getStockNameOrDefault(it) }}${quoteInfo.stock?.let { QuoteTextUtil.getStockCode(it) }}"
        } else {
            stockName.visibility = View.GONE
        }
        //重新布局
        margin_operate_container.removeAllViews()
        // The container was emptied just above, so each bind starts with no rows, and re-adding a
        // row view never meets a view that still has a parent. Rows go in as mortgage, then
        // maintenance, then crypto rate. The mortgage row needs a first list entry with a ratio
        // above zero; a null or empty list, or a null ratio, leaves it out.
        if (marginRatioResp != null
            && marginRatioResp.list != null
            && marginRatioResp.list!!.isNotEmpty()
            && (marginRatioResp.list!!.get(0).mortgageRatio ?: 0.0) > 0
        ) {
            margin_operate_container.addView(lly_mortgage_ratio)
            // The ratio is stored as a fraction: 0.45 is passed to formatFixed as 45.0 with 2
            // digits, and a percent sign is appended after the label text.
            tv_mortgage_ratio.text = "${ResUtils.getString(R.string.hsl)} ${
                AppUtils2.formatFixed(
                    2,
                    marginRatioResp.list!!.get(0).mortgageRatio!! * 100
                )
            }${"%"}"
        }
        // The row is added whenever isGgtStock accepts the quote, but its texts are set only when
        // the quote has a stock.
        if(QuoteTextUtil.isGgtStock(quoteInfo)){
            margin_operate_container.addView(ll_maintenance_margin_ratio)
            if(quoteInfo.stock!=null){
                tv_maintenance_margin_ratio_title.setText(R.string.lu6)
                tv_maintenance_margin_ratio_value.setText(R.string.f0n)
            }
        }
        // A null stock counts as not crypto, so the price row stays out.
        if(quoteInfo.stock?.isCryptosCoin == true){
           margin_operate_container.addView(ll_rate)
        }

        bindPrice(quoteInfo)
    }

    /**
     * Touches only the price row views, so it can run again on its own after bindQuote. For a
     * crypto stock the crypto quote's change is converted to Double, otherwise quote_data.change
     * is used. A missing value counts as 0.0, which clears the arrow. All three texts share the
     * color from getChangeColorValue.
     */
    @SuppressLint("SetTextI18n")
    fun bindPrice(quoteInfo: QuoteInfo) {
        val change = if (quoteInfo.stock?.isCryptosCoin == true) {
            quoteInfo.cryptos_quote_data?.change?.toDouble() ?: 0.0
        } else {
            quoteInfo.quote_data?.change ?: 0.0
        }

        if (change > 0) {
            iv_rate.setImageDrawable(upDrawable)
        } else if (change < 0) {
            iv_rate.setImageDrawable(downDrawable)
        } else {
            iv_rate.setImageDrawable(null)
        }

        price.setText(QuoteTextUtil.getNowPriceText(quoteInfo))
        price.setTextColor(
            QuoteTextUtil.getChangeColorValue(quoteInfo)
        )
        tv_roc.text = QuoteTextUtil.getRocText(quoteInfo)
        tv_roc.setTextColor(
            QuoteTextUtil.getChangeColorValue(quoteInfo)
        )
        tv_turnover.text = QuoteTextUtil.getChangeText(quoteInfo)
        tv_turnover.setTextColor(
            QuoteTextUtil.getChangeColorValue(quoteInfo)
        )

    }

    private var stock: Stock? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // ACTION_OUTSIDE is reported because isOutsideTouchable is set in init; the popup
        // dismisses itself and consumes that event, and every other event passes on unhandled.
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                true
            } else false
        }

        lly_mortgage_ratio.setOnClickListener {
            // Every click builds a new message dialog; the empty title and cancel text are passed
            // as given.
            InputDialog.createBuilder(context as Activity)
                .setTitle("")
                .setMessage(ResUtils.getString(R.string.luv))
                .setConfirmText(ResUtils.getString(R.string.hxi))
                .setCancelText("")
                .setMessageGravity(Gravity.START)
                .create()
                .show()
        }


        lly_margin_ratio_intro.setOnClickListener {
            // The intro page path and its key query are resolved against the main URL and opened
            // with an empty title.
            val url = UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Day_Margin_Introduction"
            )
            CommonWebViewActivity.startWithTitleAndUrl(
                context,
                "",
                url
            )
        }

        // Skips the dispose when subscription is null or already disposed.
        setOnDismissListener {
            if (subscription != null && !subscription!!.isDisposed) {
                subscription!!.dispose()
            }
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.g0, null)
        setContentView(view)
        margin_operate_container = view.findViewById<GridLayout>(R.id.h9d)
        stockName = view.findViewById<TextView>(R.id.lq2)
        lly_mortgage_ratio = view.findViewById<View>(R.id.hzm)
        v_mortgage_ratio_divider = view.findViewById<View>(R.id.l_0)
        tv_mortgage_ratio = view.findViewById<TextView>(R.id.hzx)
        lly_margin_ratio_intro = view.findViewById<View>(R.id.rk)
        tv_margin_change_ratio = view.findViewById<TextView>(R.id.rx)
        ll_margin_ratio_range = view.findViewById<TextView>(R.id.re)
        ll_maintenance_margin_ratio = view.findViewById<View>(R.id.h2z)
        tv_maintenance_margin_ratio_title = view.findViewById<TextView>(R.id.h2y)
        tv_maintenance_margin_ratio_value = view.findViewById<TextView>(R.id.h2d)
        ll_rate = view.findViewById<View>(R.id.r4)
        iv_rate = view.findViewById<ImageView>(R.id.t4)
        price = view.findViewById<TextView>(R.id.lq7)
        tv_roc = view.findViewById<TextView>(R.id.lqq)
        tv_turnover = view.findViewById<TextView>(R.id.lw9)

        // Full width and content height. The transparent background is set together with
        // isOutsideTouchable so that outside touches reach the interceptor.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true

        // The view with this id inside the dialog's layout closes the dialog.
        dialog.findViewById<View>(R.id.h2g).setOnClickListener {
            dialog.dismiss()
        }
        bindListeners()
        // 涨跌图标随港股颜色设置切换
        val lineColorHk: Int = SingleManager.getUserInfo().lineColorHk
        // A lineColorHk of 2 selects one pair of up and down drawables, and any other value
        // selects the other pair.
        val downRes = if (lineColorHk == 2) R.drawable.hxb else R.drawable.hxu
        upDrawable = ResUtils.getDrawable(if (lineColorHk == 2) R.drawable.hxg else R.drawable.hxj)
        downDrawable = ResUtils.getDrawable(downRes)
    }
}
