/*
 * Binds one warrant card. bindData records the type and source, colours the tag and background
 * from the type, and fills the name, code and three price rows from the bean; the rows it shows
 * depend on the type. It stores the bean and type in fields that the click handlers read later. A
 * tap on the card opens the stock detail screen for the stored bean, a tap on tvMore posts the
 * current type on the app's event bus, and a tap on the code shows the statement dialog, but only
 * when the ad icon is shown.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantTypeBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.ThrottleGate
import com.yx.basic.common.SingleManager
import app.ui.util.DialogHelper
import app.event.WarrantTypeEvent
import app.quote.calc.QuoteTextFormatter
import java.util.Locale
import kotlin.math.pow

class ItemWarrantTypeView(context: Context, set: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, set, defStyleAttr) {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Lazy, but the init block reads it at construction, so the layout is inflated before any
     * bind.
     */
    private val binding: ItemWarrantTypeBinding by lazy {
        ItemWarrantTypeBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * The last bean passed to bindData; onDetailClick reads market and symbol from it, and a null
     * bind leaves the card tap doing nothing.
     */
    var mData: WarrantTopResponse.WarrantBean? = null
    /**
     * Set by bindData and read both by its own row-label branches and by onAdClick.
     */
    var mWarrantType = 0
    private var mSource: String? = null
    /**
     * HTML shown in the statement dialog; it defaults to a resource string, and a caller can
     * replace it before the code is tapped.
     */
    var cbAdDes: String? = ResUtils.getString(R.string.warrant_ad_cb_tip)

    init {
        binding.tvMore.setOnClickListener(::onAdClick)
        setOnClickListener { v -> onDetailClick(v) }
    }

    fun bindData(
        bean: WarrantTopResponse.WarrantBean?,
        type: Int,
        source: String?,
        trendVisible: Boolean
    ) {
        mSource = source
        // Stored before the when and before the branches further down, since both the row labels
        // and onAdClick depend on it.
        mWarrantType = type
        // Types 1 and 3 use rising colors and types 2 and 4 use falling colors; the card takes a tint
        // of the line colour, as the tag is drawn in it at full strength. Any other value
        // leaves the tag and background from the previous bind.
        when (type) {
            1 -> {
                val tag = ResUtils.getString(R.string.long_call)
                binding.tvType.run {
                    text = tag
                    setTextColor(QuoteTextFormatter.getSignColor(1.0))
                }
                setBackgroundColor(warrantCardTint(QuoteTextFormatter.getHkLineColor(1.0)))
            }

            2 -> {
                val tag = ResUtils.getString(R.string.long_put)
                binding.tvType.run {
                    text = tag
                    setTextColor(QuoteTextFormatter.getSignColor(-1.0))
                }
                setBackgroundColor(warrantCardTint(QuoteTextFormatter.getHkLineColor(-1.0)))
            }

            3 -> {
                val tag = ResUtils.getString(R.string.ibbc_bull)
                binding.tvType.run {
                    text = tag
                    setTextColor(QuoteTextFormatter.getSignColor(1.0))
                }
                setBackgroundColor(warrantCardTint(QuoteTextFormatter.getHkLineColor(1.0)))
            }

            4 -> {
                val tag = ResUtils.getString(R.string.ibbc_bear)
                binding.tvType.run {
                    text = tag
                    setTextColor(QuoteTextFormatter.getSignColor(-1.0))
                }
                setBackgroundColor(warrantCardTint(QuoteTextFormatter.getHkLineColor(-1.0)))
            }
        }

        // Assigned before the null check, so binding null also clears the target of the card tap.
        mData = bean
        if (bean != null) {
            binding.tvWarrantName.text = bean.name
            // A symbol "12345" with market "hk" shows as "12345.HK".
            binding.tvWarrantCode.text = bean.symbol + "." + bean.market.uppercase(Locale.getDefault())
            // The ad icon and the statement tap appear only when the trend row is visible and the
            // bean's ad flag is set.
            if (trendVisible && bean.isCitibankAd) {
                ResUtils.setRightDrawableRes(
                    context, binding.tvWarrantCode,
                    R.drawable.ic_cb_ad, DensityUtils.dp(22.0f), DensityUtils.dp(15.0f)
                )
                binding.tvWarrantCode.setOnClickListener {
                    onStatementClick(it)
                }
            } else {
                // Both the icon and the listener are cleared, so rebinding with a non-ad bean
                // drops what an earlier ad bind left.
                binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
                binding.tvWarrantCode.setOnClickListener(null)
            }
            // Prices come as integers scaled by 10^priceBase: an exercisePrice of 12345 with
            // priceBase 3 becomes 12.345, formatted to priceBase places; a value of zero shows
            // "--".
            binding.tvExercisePrice.text = ResUtils.getString(R.string.underlying_exercise_price) +
                    if (bean.exercisePrice != 0) AppUtils2.formatOrDefault(
                        bean.priceBase, bean.exercisePrice / (10.0.pow(bean.priceBase.toDouble())), "--"
                    ) else "--"
            // Types 1 and 2 show implied volatility and effective gearing; every other type shows
            // recovery price and gearing.
            if (mWarrantType == 1 || mWarrantType == 2) {
                binding.tvCallPrice.text = ResUtils.getString(R.string.implied_volatility_key) +
                        if (bean.impliedVolatility != 0) AppUtils2.formatOrDefault(
                            bean.priceBase,
                            bean.impliedVolatility / (10.0.pow(bean.priceBase.toDouble())),
                            "--"
                        ) else "--"
                // Gearing is scaled by priceBase but always shown to two places, so 5230 with
                // priceBase 3 shows as 5.23.
                binding.tvActualLever.text = ResUtils.getString(R.string.actual_lever) +
                        if (bean.effectiveGearing != 0) AppUtils2.formatFixed(
                            2,
                            bean.effectiveGearing / (10.0.pow(bean.priceBase.toDouble()))
                        ) else "--"
            } else {
                binding.tvCallPrice.text = ResUtils.getString(R.string.recycle_price) +
                        if (bean.recoveryPrice != 0) AppUtils2.formatOrDefault(
                            bean.priceBase, bean.recoveryPrice / (10.0.pow(bean.priceBase.toDouble())), "--"
                        ) else "--"
                binding.tvActualLever.text = ResUtils.getString(R.string.lever_rate) +
                        if (bean.gearing != 0) AppUtils2.formatFixed(
                            2,
                            bean.gearing / (10.0.pow(bean.priceBase.toDouble()))
                        ) else "--"
            }
        } else {
            // With no bean every value is "--", but the row labels still follow the stored type.
            binding.tvWarrantName.text = "--"
            binding.tvWarrantCode.text = "--"
            binding.tvWarrantCode.setCompoundDrawables(null, null, null, null)
            binding.tvWarrantCode.setOnClickListener(null)
            binding.tvExercisePrice.text = ResUtils.getString(R.string.underlying_exercise_price) + "--"
            binding.tvCallPrice.text = ResUtils.getString(R.string.recycle_price) + "--"
            if (mWarrantType == 1 || mWarrantType == 2) {
                binding.tvActualLever.text = ResUtils.getString(R.string.actual_lever) + "--"
                binding.tvCallPrice.text = ResUtils.getString(R.string.implied_volatility_key) + "--"
            } else {
                binding.tvCallPrice.text = ResUtils.getString(R.string.recycle_price) + "--"
                binding.tvActualLever.text = ResUtils.getString(R.string.lever_rate) + "--"
            }
        }

    }

    private fun onDetailClick(v: View) {
        mData?.let {
            // Opens the detail screen only when market and symbol are both non-null and
            // ThrottleGate.isIntervalElapsed() returns true.
            if (it.market != null && it.symbol != null && ThrottleGate.isIntervalElapsed()) {
                StockDetailActivity.startActivity(context, it.market, it.symbol)
            }
        }
    }

    private fun onStatementClick(v: View) {
        // The dialog body is cbAdDes parsed as HTML, and the view's context is cast to Activity
        // for it.
        DialogHelper.dialog(
            context as Activity, ResUtils.getString(R.string.statement),
            Html.fromHtml(cbAdDes), ResUtils.getString(R.string.i_know),
            null, "", null, 0, false, Gravity.START
        )
    }

    private fun onAdClick(v: View) {
        // The event carries the type from the last bindData, so a tap before any bind posts 0.
        SingleManager.getRxBus().post(
            WarrantTypeEvent(mWarrantType)
        )
    }
}
