/*
 * Draws one row of an outstanding-ratio chart: a price range, a bar whose width is this row's
 * outstanding amount as a share of the largest row's, and the value with its change. The row reads
 * mBean only when it is attached to a window, so the bean must be set before attach. Companion
 * state is shared by every row: setMaxBean records the largest bean and clears the cached bar
 * room, sPriceBase feeds the range text, and the first row that can measure its parent caches the
 * width that all bars scale into.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.AppUtils2
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse
import com.fentalor.stock.utils.ResUtils
import app.quote.calc.QuoteTextFormatter

class OutStandingRatioView(context: Context?, set: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, set, defStyleAttr) {
    var mRange: TextView? = null
    var mValue: TextView? = null
    var mFlag: TextView? = null
    var mCount: TextView? = null

    /**
     * Read only in onAttachedToWindow, so changing it after attach has no effect until the view
     * attaches again.
     */
    var mBean: OutStandingResponse.CellBean? = null

    constructor(context: Context?, set: AttributeSet?) : this(context, set, 0)

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.outstanding_ratio_item, this)
        mRange = findViewById(R.id.tv_price_range)
        mCount = findViewById(R.id.tv_count)
        mValue = findViewById(R.id.tv_value_and_add)
        mFlag = findViewById(R.id.tv_flag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBean?.let { bean ->
            mRange?.text = bean.getRange(sPriceBase)
            // A callPutFlag of 4 takes the falling colour; any other value takes the rising one,
            // for both the tag and the bar.
            mFlag?.setTextColor(QuoteTextFormatter.getSignColor(if (bean.callPutFlag == 4) -1.0 else 1.0))
            mCount?.setBackgroundColor(QuoteTextFormatter.getSignColor(if (bean.callPutFlag == 4) -1.0 else 1.0))

            val params = mCount?.layoutParams
            params?.width = barWidth(bean.outstanding)
            mCount?.layoutParams = params
            // The outside tag is cleared first because it is refilled only when the tag does not
            // fit inside the bar.
            mFlag?.text = ""
            mValue?.text = formatOutstanding(bean);
            val tag = buildTagText(bean)
            // The tag goes inside the bar only when the bar is wide enough to hold it
            if (mCount!!.paint.measureText(tag) <= params!!.width) {
                mCount?.text = tag
            } else {
                mFlag?.text = tag
            }
        }
    }

    // Width left for the bar, measured once from the largest bean and shared by all rows
    private val limitWidth: Int
        get() {
            // Zero means not yet measured; if the parent is not wider than the value text, the
            // cache stays zero and the next row measures again.
            if (sLimitWidth == 0 && sMaxBean != null) {
                mValue?.text = formatOutstanding(sMaxBean)
                val measureSpec =
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                // An UNSPECIFIED spec measures the natural text widths.
                mValue!!.measure(measureSpec, measureSpec)
                mRange!!.measure(measureSpec, measureSpec)
                val valueWidth = mValue!!.measuredWidth
                val parentW = if (parent != null) (parent as ViewGroup).measuredWidth else 0
                if (parentW > valueWidth) {
                    // With a parent of 1000 px, a range of 200, a value of 150 and 25dp at density
                    // 2 (50 px), the bars get 600 px.
                    sLimitWidth = parentW - mRange!!.measuredWidth - valueWidth - UIUtil.dpToPx(25f)
                }
            }
            return sLimitWidth
        }

    private fun formatOutstanding(bean: OutStandingResponse.CellBean?): String {
        return if (bean != null) {
            // Both figures are divided by 100 and shown to one place, with the change passed
            // through formatSigned and put in brackets after the value.
            val valStr = AppUtils2.formatFixed(1, bean.outstanding / 100.0)
            valStr + "[" + AppUtils2.formatSigned(
                1,
                AppUtils2.formatFixed(1, bean.change / 100.0),
                true
            ) + "]"
        } else ""
    }

    private fun buildTagText(bean: OutStandingResponse.CellBean?): String {
        return if (bean != null) when {
            bean.heavyCargo && bean.maxIncrease -> ResUtils.getString(R.string.hightest) + "/" + ResUtils.getString(
                R.string.top_increase
            )

            bean.maxIncrease -> ResUtils.getString(R.string.top_increase)
            bean.heavyCargo -> ResUtils.getString(R.string.hightest)
            else -> ""
        } else ""
    }

    private fun barWidth(outstanding: Int): Int {
        // An outstanding amount of 300 against a maximum of 1200, with 600 px of room, gives a 150
        // px bar.
        return (outstanding.toDouble() / sMaxOutstanding * limitWidth).toInt()
    }

    companion object {
        private var sLimitWidth = 0
        private var sMaxBean: OutStandingResponse.CellBean? = null
        private var sMaxOutstanding = 0

        @JvmStatic
        var sPriceBase = 0

        @JvmStatic
        fun setMaxBean(bean: OutStandingResponse.CellBean) {
            sMaxBean = bean
            sMaxOutstanding = bean.outstanding
            // Clearing the cache makes the next row remeasure against the new largest bean.
            sLimitWidth = 0
        }
    }
}
