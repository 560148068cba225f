/*
 * Shows a warrant net flow line chart with fixed time labels and max, min and zero markers.
 * Construction inflates the layout by touching binding, sets the chart's mBezierable flag and
 * fills in the axis labels. setData then feeds the chart a NetFlowData built from the long and
 * short series and chooses which markers to show.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.quote.calc.QuoteTextFormatter
import util.DateUtils
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutWarrantNetFlowBinding
import com.fentalor.stock.module.quote.api.response.WarrantInflowTimeLine
import netflow.NetFlowData

class WarrantNetFlowLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    private val bindingLazy = lazy {
        LayoutWarrantNetFlowBinding.inflate(LayoutInflater.from(context), this)

    }
    private val binding: LayoutWarrantNetFlowBinding by bindingLazy

    init {
        // Reading binding here inflates the layout first, and the findViewById calls below depend
        // on that.
        binding.netFlow.mBezierable = true
        // The axis labels for 9:30, 12:00/13:00 and 16:00 pass through reformatDate with HH:mm as
        // both the input and the output pattern.
        findViewById<TextView>(R.id.tv_time_start).text = DateUtils.reformatDate("9:30", "HH:mm", "HH:mm")
        findViewById<TextView>(R.id.tv_time_center).text =
            DateUtils.reformatDate("12:00", "HH:mm", "HH:mm") + "/" +
        DateUtils.reformatDate("13:00", "HH:mm", "HH:mm")
        findViewById<TextView>(R.id.tv_time_end).text = DateUtils.reformatDate("16:00", "HH:mm", "HH:mm")
    }

    fun setData(bean: WarrantInflowTimeLine?) {
        if (bean != null) {
            val longPosData = bean.longPos
            // The price base comes from the long series only; the short series contributes just
            // its data.
            val data = NetFlowData(
                longPosData.priceBase,
                longPosData.data,
                bean.shortPos.data
            )
            binding.netFlow.setData(data)
            binding.max.setText(QuoteTextFormatter.formatAmount(data.getMaxValue()))
            binding.min.setText(QuoteTextFormatter.formatAmount(data.getMinValue()))

            // A zero net value shows only the zero marker. If max or min is exactly 0.0, the zero
            // marker is hidden and both bounds are shown; otherwise all three are shown.
            if (data.getNetValue() == 0.0) {
                binding.max.setVisibility(GONE)
                binding.min.setVisibility(GONE)
                binding.zero.setVisibility(VISIBLE)
            } else if (data.getMaxValue() == 0.0) {
                binding.zero.setVisibility(GONE)
                binding.max.setVisibility(VISIBLE)
                binding.min.setVisibility(VISIBLE)
            } else if (data.getMinValue() == 0.0) {
                binding.zero.setVisibility(GONE)
                binding.max.setVisibility(VISIBLE)
                binding.min.setVisibility(VISIBLE)
            } else {
                binding.zero.setVisibility(VISIBLE)
                binding.max.setVisibility(VISIBLE)
                binding.min.setVisibility(VISIBLE)
            }

        } else {
            // Null data shows only the zero marker and clears the chart.
            binding.max.setVisibility(GONE)
            binding.min.setVisibility(GONE)
            binding.zero.setVisibility(VISIBLE)
            binding.netFlow.setData(null)
        }


    }

}
