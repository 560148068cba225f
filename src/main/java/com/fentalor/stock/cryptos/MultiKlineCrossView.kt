/*
 * Shows a readout for up to three stocks on a rounded, shadowed card. The layout is inflated
 * straight into this ConstraintLayout. dispatchDraw paints the card behind the children, using a
 * rectangle that onSizeChanged keeps inset by the shadow size. Callers push values through
 * setData, which fills one row of price, change and roc per list entry.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.optional.TextWidthUtils
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutMultiCrossViewBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import collection.ListUtils

class MultiKlineCrossView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * Inflated with this view as parent, so the layout's children become children of this
     * ConstraintLayout before init runs.
     */
    val binding = LayoutMultiCrossViewBinding.inflate(LayoutInflater.from(context), this)

    private val shadowPaint = Paint()
    private val shadowColor = Color.parseColor("#33000000")
    /**
     * Serves as both the shadow blur radius and the card's inset on every side, so the blur stays
     * inside the view bounds.
     */
    private val shadowSize = DensityUtils.dpToPx(3f)
        .toFloat()
    private val cornerRadius = DensityUtils.dpToPx(4f)
        .toFloat()
    /**
     * Card bounds; they stay zero-sized until the first onSizeChanged, so nothing visible is drawn
     * before layout.
     */
    private val rectF = RectF()

    init {
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true
        shadowPaint.color = ResUtils.getColor(R.color.dialogBackground)
        shadowPaint.setShadowLayer(shadowSize, 0f, 0f, shadowColor)

    }

    override fun dispatchDraw(canvas: Canvas) {
        if (shadowSize > 0) {
            // Shadow layers are only rendered with a software layer
            if (layerType != View.LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
            // Drawn before super.dispatchDraw so the children paint over the card rather than
            // under it.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint)
        }
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each edge is inset by shadowSize. For example, a 300 x 100 px view with a 9 px shadow
        // gives a card from (9, 9) to (291, 91), leaving 9 px of room on each side.
        rectF.left = shadowSize
        rectF.right = width - shadowSize
        rectF.top = shadowSize
        rectF.bottom = height - shadowSize
    }

    /**
     * Fills rows from the first three list entries and ignores any further ones. A null or empty
     * list returns at once and leaves the previous contents shown.
     */
    fun setData(klineData: List<MultiKlineView.KlineStockCrossData>?) {
        if (klineData.isNullOrEmpty()) return
        // Every entry with data writes tvDateTime, so the date shown comes from the last of the
        // first three entries that has data.
        ListUtils.getItemAt(klineData, 0)?.let {
            it.data?.apply {
                // Price and change are formatted with precision 3, and roc with 2 plus a percent
                // sign. Price and change take the colour StockUtils gives for change.
                binding.tvDateTime.text = DateUtil.formatQuoteTimeToYYYYMMDD(time)
                binding.tvPrice1.text = AppUtils2.formatFixed(3, price)
                binding.tvPrice1.setTextColor(StockUtils.getPriceColor(change))
                binding.tvChange1.text = AppUtils2.formatSignedFixed(3, change)
                binding.tvChange1.setTextColor(StockUtils.getPriceColor(change))
                binding.tvRoc1.text = "${AppUtils2.formatSignedFixed(2, roc)}%"
                binding.tvRoc1.setTextColor(StockUtils.getPriceColor(roc))
            } ?: run {
                binding.tvPrice1.text = "--"
                binding.tvPrice1.setTextColor(StockUtils.getPriceColor(0.0))
                binding.tvChange1.text = "--"
                binding.tvChange1.setTextColor(StockUtils.getPriceColor(0.0))
                binding.tvRoc1.text = "--"
                binding.tvRoc1.setTextColor(StockUtils.getPriceColor(0.0))
            }
            // The name is truncated with an ellipsis using 16 as the width argument, whether or
            // not data is present.
            binding.tvStockName1.text = TextWidthUtils.truncateToWidthWithEllipsis(it.stockName, 16, true)
        }
        // Same filling as the first row, applied to the second entry and the views suffixed 2.
        ListUtils.getItemAt(klineData, 1)?.let {
            it.data?.apply {
                binding.tvDateTime.text = DateUtil.formatQuoteTimeToYYYYMMDD(time)
                binding.tvPrice2.text = AppUtils2.formatFixed(3, price)
                binding.tvPrice2.setTextColor(StockUtils.getPriceColor(change))
                binding.tvChange2.text = AppUtils2.formatSignedFixed(3, change)
                binding.tvChange2.setTextColor(StockUtils.getPriceColor(change))
                binding.tvRoc2.text = "${AppUtils2.formatSignedFixed(2, roc)}%"
                binding.tvRoc2.setTextColor(StockUtils.getPriceColor(roc))
            } ?: run {
                binding.tvPrice2.text = "--"
                binding.tvPrice2.setTextColor(StockUtils.getPriceColor(0.0))
                binding.tvChange2.text = "--"
                binding.tvChange2.setTextColor(StockUtils.getPriceColor(0.0))
                binding.tvRoc2.text = "--"
                binding.tvRoc2.setTextColor(StockUtils.getPriceColor(0.0))
            }
            binding.tvStockName2.text = TextWidthUtils.truncateToWidthWithEllipsis(it.stockName, 16, true)
        }
        // Same filling again, applied to the third entry and the views suffixed 3.
        ListUtils.getItemAt(klineData, 2)?.let {
            it.data?.apply {
                binding.tvDateTime.text = DateUtil.formatQuoteTimeToYYYYMMDD(time)
                binding.tvPrice3.text = AppUtils2.formatFixed(3, price)
                binding.tvPrice3.setTextColor(StockUtils.getPriceColor(change))
                binding.tvChange3.text = AppUtils2.formatSignedFixed(3, change)
                binding.tvChange3.setTextColor(StockUtils.getPriceColor(change))
                binding.tvRoc3.text = "${AppUtils2.formatSignedFixed(2, roc)}%"
                binding.tvRoc3.setTextColor(StockUtils.getPriceColor(roc))
            } ?: run {
                binding.tvPrice3.text = "--"
                binding.tvPrice3.setTextColor(StockUtils.getPriceColor(0.0))
                binding.tvChange3.text = "--"
                binding.tvChange3.setTextColor(StockUtils.getPriceColor(0.0))
                binding.tvRoc3.text = "--"
                binding.tvRoc3.setTextColor(StockUtils.getPriceColor(0.0))
            }
            binding.tvStockName3.text = TextWidthUtils.truncateToWidthWithEllipsis(it.stockName, 16, true)
        }

        // groupOther is visible only when the list has at least three entries. A two-entry list
        // hides it, even though its views may keep text from an earlier call.
        binding.groupOther.visibility = if (klineData.size >= 3) View.VISIBLE else View.GONE
    }
}
