/*
 * Decorates the option chain list, whose rows are strikes held in a SortedList, with 1dp dividers
 * and a taller band showing the quote summary where the current price falls among the strikes.
 * getItemOffsets reserves the space and onDraw paints into it. Both pick the band row through
 * isNowPrice and getNowPrice, so they agree only while quoteInfo stays the same between layout and
 * draw. When quoteInfo or its quote data is missing, the current price reads as 0.0.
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
import app.optionchain.OptionTChain
import app.quote.format.QuoteTextUtil
import app.util2.UIUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseApplication
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class OptionAllDecoration(private val dataList: SortedList<OptionTChain>) :
    RecyclerView.ItemDecoration() {

    /**
     * Reused on every draw pass to receive each child's decorated bounds, so no Rect is allocated
     * per row.
     */
    private val itemRect = Rect()
    private val dividerColor = ResUtils.getColor(R.color.dividerColor)
    private val nowPriceColor = ResUtils.getColor(R.color.dark_fourth_text_color)
    private val dividerHeight = UIUtil.dpToPx(1f)
    private val dateHeight = UIUtil.dpToPx(20f)

    private val paint = Paint().also {
        it.color = ResUtils.getColor(R.color.popupBackground)
    }
    private val textPaint: Paint = TextPaint().also {
        it.color = ResUtils.getColor(R.color.white)
        it.textSize = UIUtil.spToPx(10f).toFloat()
        it.textAlign = Paint.Align.CENTER
        it.typeface = ResourcesCompat.getFont(BaseApplication.getInstance(), R.font.dinpro_medium)
    }
    private var quoteInfo: QuoteInfo? = null

    /**
     * When true, every row gets only the plain divider, and no price band is reserved or drawn.
     */
    private var hideLine: Boolean = false

    fun setQuoteInfo(quoteInfo: QuoteInfo?) {
        this.quoteInfo = quoteInfo
    }

    fun getQuoteInfo() = quoteInfo

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val isNowPrice = isNowPrice(position)
        // The first row, when its strike is above the price, gets the band as a top offset. The
        // row the price sits just above gets it as a bottom offset, and all other rows get a
        // divider. Positions outside the list, such as NO_POSITION (-1), get nothing.
        if (position in 0 until dataList.size()) {
            if(hideLine){
                outRect.bottom = dividerHeight
            }else if (position == 0 && dataList[position].strikePrice > getNowPrice()) {
                outRect.top = dateHeight
            } else if (isNowPrice) {
                outRect.bottom = dateHeight
            } else {
                outRect.bottom = dividerHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        canvas.save()
        val parentWidth: Int = parent.width
        val childCount = parent.childCount
        var top: Int
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position in 0 until dataList.size()) {
                parent.getDecoratedBoundsWithMargins(child, itemRect)
                if(hideLine) {
                    paint.color = dividerColor
                    canvas.drawRect(
                        0f,
                        (itemRect.bottom - dividerHeight).toFloat(),
                        parentWidth.toFloat(),
                        itemRect.bottom.toFloat(),
                        paint
                    )
                }else {
                    // In the first-row case the band lives in the top offset, so its lower edge is
                    // the row's top plus dateHeight; otherwise the band or divider hangs below the
                    // row.
                    top = if (position == 0 && dataList[position].strikePrice > getNowPrice()) {
                        itemRect.top + dateHeight
                    } else {
                        itemRect.bottom
                    }
                    val isHigh = isNowPrice(position)
                    val offset = if (isHigh) {
                        dateHeight
                    } else {
                        dividerHeight
                    }
                    // The single Paint is recoloured before every rectangle because the band and
                    // the divider share it.
                    paint.color = if (isHigh) {
                        nowPriceColor
                    } else {
                        dividerColor
                    }
                    canvas.drawRect(
                        0f, (top - offset).toFloat(),
                        parentWidth.toFloat(), top.toFloat(), paint
                    )
                    if (isHigh) {
                        // Puts the baseline at the band's midpoint minus half of fontMetrics.top
                        // plus bottom. For example, a band from 100 to 160 with top -30 and bottom
                        // 8 gives 130 + 15 - 4 = 141.
                        val y =
                            (top + (top - offset)) / 2f - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f
                        canvas.drawText(
                            QuoteTextUtil.getQuoteSummaryText(quoteInfo),
                            (0 + parentWidth) / 2f,
                            y,
                            textPaint
                        )
                    }
                }
            }
        }
        canvas.restore()
    }

    // Whether the current-price band belongs to the row at this position
    private fun isNowPrice(position: Int): Boolean {
        val nowPrice = getNowPrice()
        if (position in 0 until dataList.size()) {
            // A price below every strike puts the band above the first row, and a price above
            // every strike puts it below the last row.
            if (position == 0) {
                if (dataList[position].strikePrice > nowPrice) {
                    return true
                }
            }
            if (position == dataList.size() - 1) {
                if (dataList[position].strikePrice < nowPrice) {
                    return true
                }
            }
            // Otherwise the band goes under the row whose strike is at or below the price while
            // the next strike is above it. For example, strikes 10, 12, 14 with price 12.5 pick
            // position 1.
            val curPrice = dataList[position].strikePrice
            // For the last row the comparison uses nowPrice + 1, which always exceeds the price,
            // so a last strike equal to the price also qualifies.
            val nextPrice = if (position < dataList.size() - 1) {
                dataList[position + 1].strikePrice
            } else {
                nowPrice + 1
            }
            if (curPrice <= nowPrice && nextPrice > nowPrice) {
                return true
            }
        }
        return false
    }


    /**
     * Returns 0.0 without a quote or quote data, which puts the band above the first row whenever
     * that strike is positive.
     */
    fun getNowPrice(): Double {
        quoteInfo?.quote_data?.let {
            return it.now
        }
        return 0.0
    }

}
