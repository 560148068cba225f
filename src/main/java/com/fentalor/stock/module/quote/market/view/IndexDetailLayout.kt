/*
 * Shows an index's name, price, change, change rate, open, high and low, plus a bar split into
 * rise, flat and fall segments sized by the counts in the quote's index data. setQuoteData is the
 * entry point: it rebuilds the bar through setPartStockDetail, then fills the text fields, or sets
 * them to "--" when the quote is null. Each bar segment is resized by editing its
 * ConstraintLayout.LayoutParams in place and assigning them back, so segment sizes come from
 * constraint weights rather than fixed pixel widths.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutIndexDetailBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.setOnSafeClick
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.quote.calc.QuoteTextFormatter

/**
 * description ：指数对应的详细信息布局
 */
class IndexDetailLayout : ConstraintLayout {
    /**
     * Inflated with this view as parent on first access. That first access happens in the
     * constructor, while the click listener is set up, so every child view exists before
     * setQuoteData runs.
     */
    private val binding: LayoutIndexDetailBinding by lazy {
        LayoutIndexDetailBinding
                .inflate(LayoutInflater.from(context), this)
    }


    /**
     * Both constructors end in the three-argument one, so the name click handler is installed
     * either way; there is no context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // The name tap always opens the detail screen with the fixed arguments "hk" and "HSI",
        // whatever quote is currently bound.
        binding.tvStockName.setOnSafeClick {
            StockDetailActivity.startActivity(context, "hk", "HSI")
        }
    }

    /**
     * Each weight is a count over the total: rise 30, flat 10 and fall 60 give 0.3, 0.1 and 0.6. A
     * count of 0 gives weight 0, width 0 and minimum width 0, which collapses that segment.
     */
    private fun setPartStockDetail(quoteInfo: QuoteInfo?) {
        val indexData = quoteInfo?.quote_data?.indexData
        if (indexData != null && indexData.rise_num + indexData.draw_num + indexData.fall_num > 0) {
            // Float total makes the Long / Float division fractional. When all three counts are 0,
            // the else branch is taken, so total is never 0 here.
            val total = (indexData.rise_num + indexData.draw_num + indexData.fall_num).toFloat()
            (binding.vRise.layoutParams as ConstraintLayout.LayoutParams).apply {
                binding.vRise.setBackgroundColor(QuoteTextFormatter.getSignColor(1.0))
                binding.vRise.text = "${indexData.rise_num}"
                // A zero count yields 0 here. Any other count gets a 6dp floor, so a tiny share
                // stays visible.
                binding.vRise.minWidth = if (indexData.rise_num == 0) {
                    indexData.rise_num.toInt()
                } else {
                    DensityUtils.dp2px(6f)
                }
                // Counts from 1 to 9 wrap their text instead of taking a weighted share, because a
                // constraint weight only applies at width 0 (match constraint). With rise 5 out of
                // 1000, this segment still fits its digit.
                width = if (indexData.rise_num >= 1 && indexData.rise_num < 10)  {
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                }else{
                    0
                }
                horizontalWeight = indexData.rise_num / total
                // Assigning the edited params back makes the view request a new layout; changing
                // the fields alone would not do that.
                binding.vRise.layoutParams = this
            }
            (binding.vFlat.layoutParams as ConstraintLayout.LayoutParams).apply {
                binding.vFlat.setBackgroundColor(QuoteTextFormatter.getSignColor(0.0))
                binding.vFlat.text = "${indexData.draw_num}"
                binding.vFlat.minWidth = if (indexData.draw_num == 0) {
                    indexData.draw_num.toInt()
                }else{
                    DensityUtils.dp2px(6f)
                }
                width =  if (indexData.draw_num >= 1 && indexData.draw_num < 10)  {
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                }else{
                    0
                }
                horizontalWeight = indexData.draw_num / total
                binding.vFlat.layoutParams = this
            }

            (binding.vFall.layoutParams as ConstraintLayout.LayoutParams).apply {
                binding.vFall.setBackgroundColor(QuoteTextFormatter.getSignColor(-1.0))
                binding.vFall.text = "${indexData.fall_num}"
                binding.vFall.minWidth = if (indexData.fall_num == 0) {
                    indexData.fall_num.toInt()
                }else{
                    DensityUtils.dp2px(6f)
                }
                width = if (indexData.fall_num >= 1 && indexData.fall_num < 10)  {
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                }else{
                    0
                }
                horizontalWeight = indexData.fall_num / total
                binding.vFall.layoutParams = this
            }
        } else {
            (binding.vRise.layoutParams as ConstraintLayout.LayoutParams).apply {
                // With no index data or no counts, rise and fall get weight 0 and the empty flat
                // segment fills the bar.
                binding.vRise.text = ""
                binding.vRise.minWidth = 0
                width = 0
                horizontalWeight = 0f
                binding.vRise.layoutParams = this
            }
            (binding.vFlat.layoutParams as ConstraintLayout.LayoutParams).apply {
                binding.vFlat.text = ""
                width = 0
                horizontalWeight = 1f;
                binding.vFlat.layoutParams = this
            }
            (binding.vFall.layoutParams as ConstraintLayout.LayoutParams).apply {
                binding.vFall.text = ""
                binding.vFall.minWidth = 0
                width = 0
                horizontalWeight = 0f
                binding.vFall.layoutParams = this
            }
        }
    }

    /**
     * The bar is rebuilt first, so it is reset even when info is null. The change and rate texts
     * share the color returned for the quote, and in the null case both take the flat color
     * resource.
     */
    fun setQuoteData(info: QuoteInfo?) {
        setPartStockDetail(info)
        if (info != null) {
            binding.tvStockName.text = info.stock.name
            binding.tvPrice.text = QuoteTextFormatter.formatNow(info)
            binding.tvChange.text = QuoteTextFormatter.formatChange(info)
            binding.tvChange.setTextColor(QuoteTextFormatter.getQuoteRocColor(info))
            binding.tvRoc.text = "(${QuoteTextFormatter.formatRoc(info)})"
            binding.tvRoc.setTextColor(QuoteTextFormatter.getQuoteRocColor(info))
            binding.tvOpen.text = QuoteTextFormatter.formatOpen(info)
            binding.tvHigh.text = QuoteTextFormatter.formatHigh(info)
            binding.tvLow.text = QuoteTextFormatter.formatLow(info)
        } else {
            binding.tvStockName.text = "--"
            binding.tvPrice.text = "--"
            binding.tvChange.text = "--"
            binding.tvChange.setTextColor(ResUtils.getColor(R.color.flat))
            binding.tvRoc.text = "--"
            binding.tvRoc.setTextColor(ResUtils.getColor(R.color.flat))
            binding.tvOpen.text = "--"
            binding.tvHigh.text = "--"
            binding.tvLow.text = "--"
        }
    }
}
