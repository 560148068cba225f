/*
 * Fills a rise or fall trend card: bindTrend takes the rising or falling line colour from isRise,
 * tints the background with it, labels the trend, recolours every child text, and then writes the
 * ratio and turnover from the bean, or dashes when there is no bean.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantTrendBinding
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse
import com.fentalor.stock.utils.ResUtils
import app.quote.calc.QuoteTextFormatter

class ItemWarrantTrendView(context: Context?, set: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, set, defStyleAttr) {

    constructor(context: Context?, set: AttributeSet?) : this(context, set, 0)

    private val binding: ItemWarrantTrendBinding by lazy {
        ItemWarrantTrendBinding.inflate(LayoutInflater.from(this.context), this)
    }

    /**
     * Reading the lazy binding here inflates the layout at construction, so the children that
     * bindTrend loops over already exist.
     */
    init {
        binding.root
    }

    fun bindTrend(bean: WarrantTopResponse.TrendBean?, isRise: Boolean) {
        val color = if (isRise) QuoteTextFormatter.getHkLineColor(1.0)
        else QuoteTextFormatter.getHkLineColor(-1.0)
        // The line colour tints the card: the texts below are drawn in the same colour at full strength.
        setBackgroundColor(warrantCardTint(color))
        binding.tvTrendType.text = if (isRise) ResUtils.getString(R.string.trend_rise)
        else ResUtils.getString(R.string.trend_fall)

        // The same ±1.0 that picked the line colour picks the text colour, so the card and its
        // text show one direction.
        val number = if (isRise) 1.0 else -1.0
        // Every direct child is cast to TextView and recoloured, so the inflated layout must
        // contain only text views at its top level.
        for (i in 0 until childCount) {
            val tv: TextView = getChildAt(i) as TextView
            tv.setTextColor(QuoteTextFormatter.getSignColor(number))
        }

        bean?.let {
            // A ratio of 1234 is divided by 100 and shown to two places as 12.34%; a ratio of zero
            // shows "--".
            binding.tvPercent.text =
                if (it.ratio != 0) AppUtils2.formatFixed(2, it.ratio / 100.0) + "%" else "--"
            // The amount is divided by 10,000 before formatting, so 50000 reaches formatAmount as
            // 5.0.
            binding.tvTurnover.text = QuoteTextFormatter.formatAmount(it.amount / 10000.0)
        } ?: kotlin.run {
            binding.tvPercent.text = "--"
            binding.tvTurnover.text = "--"
        }
    }
}

/** A warrant card's background: a light tint of its rise/fall colour, in which its words are drawn at full strength. */
internal fun warrantCardTint(color: Int): Int = ColorUtils.setAlphaComponent(color, 0x26)
