/*
 * Shows how turnover splits between warrants, CBBCs and the remainder, as three ratio texts, three
 * amount texts and a pie chart. The binding is inflated into this layout on first access, which
 * happens during init when the chart styling runs. Init then ends by drawing the empty placeholder
 * state. Callers pass a WarrantAmount to setData, which refills the texts and replaces the chart
 * data in place.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutWarrantOverviewBinding
import com.fentalor.stock.module.quote.api.response.WarrantAmount
import com.fentalor.stock.utils.ResUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * 概览层
 *
 */
class WarrantOverviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Deferred so that the first read of binding, inside resetChart during init, is what inflates
     * the layout into this view.
     */
    private val bindingLazy = lazy {
        LayoutWarrantOverviewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val binding: LayoutWarrantOverviewBinding by bindingLazy

    /**
     * Slice colors in entry order: warrant, CBBC, other. setColors applies them by index, so this
     * order must match the entries built in setData.
     */
    private val colors = listOf(
        ResUtils.getColor(R.color.warrant_rate),
        ResUtils.getColor(R.color.cbbc_rate),
        ResUtils.getColor(R.color.market_total_rate)
    )

    /**
     * Property initialisers above run first in declaration order, so bindingLazy and colors are
     * ready here; moving init above them would reach uninitialised fields.
     */
    init {
        resetChart()
    }

    private fun resetChart() {
        with(binding.pieChart) {
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleRadius(0f)
            setRotationEnabled(false)
            setUsePercentValues(true)
            setDrawEntryLabels(false) //不展示label
            description.setEnabled(false) // 删除图表备注
            setHighlightPerTapEnabled(false) //不可点击
            legend.setEnabled(false) // 不展示图例
        }
        // Null draws the placeholder ring, so the chart never shows empty before real data
        // arrives.
        setData(null)
    }

    /**
     * Each text falls back to "--" when its part of the amount is missing, and the amounts are
     * formatted with the response's priceBase.
     */
    fun setData(amount: WarrantAmount?) {
        val pieData = amount?.let {
            binding.rateWarrantTurnover.text = (
                amount.warrant?.getRatioStr() ?: "--"
                )
            binding.rateCbbcTurnover.text = (
                amount.cbbc?.getRatioStr() ?: "--"
                )
            binding.rateTotalTurnover.text = (
                amount.other?.getRatioStr() ?: "--"
                )
            binding.valueWarrantTurnover.text =
                amount.warrant?.getAmountStr(it.priceBase) ?: "--"
            binding.valueCbbcTurnover.text = amount.cbbc?.getAmountStr(it.priceBase) ?: "--"
            binding.valueTotalTurnover.text =
                amount.other?.getAmountStr(it.priceBase) ?: "--"
            // Missing ratios become 0. For example, warrant 0.6, cbbc null and other 0.4 give
            // slices of 60% and 40%, with a zero CBBC slice.
            val entries = listOf(
                PieEntry((amount.warrant?.ratio) ?: 0f),
                PieEntry((amount.cbbc?.ratio) ?: 0f),
                PieEntry((amount.other?.ratio) ?: 0f)
            )
            val dataSet = PieDataSet(entries, "")
            dataSet.setColors(colors)
            dataSet.setDrawValues(false)
            val pieData = PieData(dataSet)
            return@let pieData
        } ?: run {
            binding.valueWarrantTurnover.text = "--"
            binding.valueCbbcTurnover.text = "--"
            binding.valueTotalTurnover.text = "--"

            // A single entry of 100 in the background color fills the whole ring as a neutral
            // placeholder.
            val dataSet = PieDataSet(listOf(PieEntry(100f)), "")
            dataSet.setColors(listOf(ResUtils.getColor(R.color.mainBackground)))
            dataSet.setDrawValues(false)
            val pieData = PieData(dataSet)
            return@run pieData
        }
        // invalidate triggers a redraw, since assigning data alone does not repaint the chart.
        binding.pieChart.data = pieData
        binding.pieChart.invalidate()
    }
}
