/*
 * Shows a warrant's long and short capital flow as two signed, colored amounts, or as dashes when
 * there is no data. The layout is inflated lazily, so the first setData call or binding access
 * attaches it.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.quote.calc.QuoteTextFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantFlowBinding
import com.fentalor.stock.module.quote.api.response.WarrantCapflow
import com.fentalor.stock.utils.ResUtils

class WarrantFlowView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val bindingLazy = lazy {
        ItemWarrantFlowBinding.inflate(LayoutInflater.from(context), this)
    }
    val binding: ItemWarrantFlowBinding by bindingLazy

    fun setData(flowItem: WarrantCapflow?) {
        if (flowItem == null) {
            // When the item is null, both values show dashes in the flat color.
            binding.tvIndexValue1.text = "--"
            binding.tvIndexValue1.setTextColor(ResUtils.getColor(R.color.flat))
            binding.tvIndexValue2.text = "--"
            binding.tvIndexValue2.setTextColor(ResUtils.getColor(R.color.flat))
        } else {
            // Formats with 2 decimals and a sign. A value that rounds to zero would show as -0.00
            // or +0.00, so both are shown unsigned as 0.00, while the color still follows the sign
            // of the raw value.
            var value = QuoteTextFormatter.formatScaledAmount(flowItem.long, 2, true)
            value = if (value == "-0.00" || value == "+0.00") "0.00" else value

            binding.tvIndexValue1.text = value
            binding.tvIndexValue1.setTextColor(QuoteTextFormatter.getSignColor(flowItem.long))

            value = QuoteTextFormatter.formatScaledAmount(flowItem.short, 2, true)
            value = if (value == "-0.00" || value == "+0.00") "0.00" else value

            binding.tvIndexValue2.text =
                value
            binding.tvIndexValue2.setTextColor(QuoteTextFormatter.getSignColor(flowItem.short))
        }
    }
}
