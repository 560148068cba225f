/*
 * Draws the separators between option-chain rows, plus a taller bar labelled with the underlying
 * quote summary at the row where strike prices cross the current price. getItemOffsets reserves
 * the space and onDraw paints into that same space, so both must pick the same row, side and
 * height for each position. Both read the shared dataList and the price taken from quoteInfo.
 * isStrikeBoundary decides the crossing row for both. In compact mode the price bar is dropped and
 * every row gets the same one-pixel-high divider.
 */
package com.fentalor.stock.module.option

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseApplication
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import app.quote.format.QuoteTextUtil
import com.fentalor.stock.utils.DensityUtils

/**
 * dataList is indexed directly by adapter position, so the adapter must show rows in this list's
 * sorted order, assumed here to be ascending strike.
 */
class OptionDecoration(private val dataList: SortedList<OptionChainData>) : RecyclerView.ItemDecoration() {

    /**
     * 当前期权的股票信息
     */
    var quoteInfo: QuoteInfo? = null

    private val bounds = Rect()
    private val dividerColor = ResUtils.getColor(R.color.dividerColor)
    private val textColor = ResUtils.getColor(R.color.dark_fourth_text_color)
    /**
     * Converted from dp once at construction; getItemOffsets and onDraw both use these same
     * values, so offsets and painted rectangles stay the same size.
     */
    private val dividerHeight = DensityUtils.dpToPx(1f)
    private val headerHeight = DensityUtils.dpToPx(20f)
    private val dividerPaint = Paint()
    private val textPaint = TextPaint()

    /**
     * When true, only thin dividers are drawn, without the current-price bar.
     */
    var compact = false

    init {
        dividerPaint.color = ResUtils.getColor(R.color.popupBackground)

        textPaint.color = ResUtils.getColor(R.color.white)
        textPaint.textSize = DensityUtils.spToPx(10f).toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface =
            ResourcesCompat.getFont(BaseApplication.getInstance(), R.font.dinpro_medium)
    }

    /**
     * 是否为当前期权的执行价的分隔行边界
     */
    private fun isStrikeBoundary(adapterPosition: Int): Boolean {
        // Positions outside the list, such as a negative one, are never a boundary. Example with
        // strikes 10, 12, 14 and nowPrice 13: position 1 is the boundary, because 12 <= 13 and the
        // next strike 14 > 13.
        return if (adapterPosition in 0 until dataList.size()) {
            when {
                // If even the first strike is above the price, the bar belongs above row 0 rather
                // than below any row.
                adapterPosition == 0 && dataList.get(adapterPosition).strikePrice > nowPrice -> {
                    true
                }
                // If even the last strike is below the price, the bar goes under the last row.
                adapterPosition == (dataList.size() - 1) && dataList.get(adapterPosition).strikePrice < nowPrice -> {
                    true
                }
                else -> {
                    val currentData = dataList.get(adapterPosition)
                    // The last row has no successor, so nowPrice + 1 stands in as a next strike
                    // that is always above the price. A last strike exactly equal to nowPrice is
                    // therefore still a boundary.
                    val nextStrike = if (adapterPosition < (dataList.size() - 1)) {
                        dataList.get(adapterPosition + 1).strikePrice
                    } else nowPrice + 1
                    currentData.strikePrice <= nowPrice && nextStrike > nowPrice
                }
            }
        } else false
    }

    /**
     * Falls back to 0.0 when there is no quote or no quote data; the strike comparisons then run
     * against zero.
     */
    val nowPrice: Double
        get() = quoteInfo?.quote_data?.now ?: 0.0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views being removed can report a position outside the list; the range check below skips
        // them.
        val adapterPosition = parent.getChildAdapterPosition(view)

        val isBoundary = isStrikeBoundary(adapterPosition)

        if (adapterPosition in 0 until dataList.size()) {
            if (compact) {
                outRect.bottom = dividerHeight
            } else when {
                // Checked before isBoundary because this row is also a boundary. It takes the bar
                // as a top offset and gets no bottom divider.
                adapterPosition == 0 && dataList.get(adapterPosition).strikePrice > nowPrice -> {
                    outRect.top = headerHeight
                }
                isBoundary -> {
                    outRect.bottom = headerHeight
                }
                else -> {
                    outRect.bottom = dividerHeight
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Paired with restore at the end, so the loop cannot leave clip or matrix changes on the
        // shared canvas.
        canvas.save()
        val right: Int = parent.width
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition in 0 until dataList.size()) {
                // These bounds include the offsets from getItemOffsets, so the bottom edge lies at
                // the bottom of the reserved gap.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                if (compact) {
                    // Always paint background divider color
                    dividerPaint.color = dividerColor
                    val bottom = bounds.bottom
                    canvas.drawRect(
                        0f,
                        (bottom - dividerHeight).toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                } else {
                    // For the row-0 case, the bar lives in the top offset, so its bottom edge is
                    // top + headerHeight instead of the row's bottom.
                    val bottom = if (adapterPosition == 0 && dataList.get(adapterPosition).strikePrice > nowPrice) {
                        bounds.top + headerHeight
                    } else {
                        bounds.bottom
                    }
                    val isBoundary = isStrikeBoundary(adapterPosition)
                    val height = if (isBoundary) headerHeight else dividerHeight
                    dividerPaint.color = if (isBoundary) textColor else dividerColor
                    canvas.drawRect(
                        0f,
                        (bottom - height).toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )

                    if (isBoundary) {
                        // fontMetrics.top is negative, so this centres the glyphs vertically in
                        // the bar. Example: bottom 100 and height 20 give centre 90; with top -12
                        // and bottom 3 the baseline is 90 + 6 - 1.5 = 94.5.
                        val baseline =
                            bottom - height / 2f - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f
                        val centerX = (0 + right) / 2f
                        canvas.drawText(
                            QuoteTextUtil.getQuoteSummaryText(quoteInfo),
                            centerX,
                            baseline,
                            textPaint
                        )
                    }
                }
            }
        }
        canvas.restore()
    }
}
