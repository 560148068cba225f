/*
 * Draws a simplified option profit/loss chart: a horizontal price axis, a payoff line that stays
 * flat up to the strike and then slopes at a fixed rate, the shaded band between them, markers for
 * strike and break-even, a dashed line at the current stock price, and a max-loss or max-profit
 * label. setData copies prices and profit/loss extremes from the response, picks one of four
 * layouts and a gap size, then posts a redraw. onDraw reads only those fields. Layouts 0 and 1 run
 * left to right and 2 and 3 mirror them; in 0 and 2 the payoff line's far end is above the axis,
 * in 1 and 3 below. Marker positions come from pixel constants, `ratio` and `spacing`, not from
 * the prices; only the current-price line is placed from the prices, via priceToX.
 */
package com.fentalor.stock.module.quote.view.option

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.kline.ChartRenderUtils
import app.util2.AppUtils2
import com.fentalor.stock.R
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse
import kotlin.math.absoluteValue

class OptionAnalyzeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Only 0..3 come from resolveStrategyType; the geometry `when` in onDraw treats any value
     * other than 0, 1 and 2 like 3.
     */
    private var strategyType: Int = 0
    /**
     * The four extremes feed the max-loss/max-profit labels and also serve as the previous values
     * that computeSpacing compares against on the next setData.
     */
    private var profitMax: Double = 0.0
    private var profitMin: Double = 0.0
    private var lossMax: Double = 0.0
    private var lossMin: Double = 0.0
    private var overlayStock: Boolean = false
    private var darkTextColor: Int = ResUtils.getColor(R.color.dark_third_text_color)
    private var defaultTextColor: Int = ResUtils.getColor(R.color.textColorDefault)
    private var primaryTextColor: Int = ResUtils.getColor(R.color.textColorPrimary)
    private var thirdTextColor: Int = ResUtils.getColor(R.color.textColorThird)
    private var secondTextColor: Int = ResUtils.getColor(R.color.textColorSecond)
    private var textSize: Float = DensityUtils.spToPx(10F).toFloat()
    private var gridColor: Int = Color.parseColor("#CCCCCC")
    private var fillColor: Int = Color.parseColor("#4DD8D8D8")
    private val defaultGap: Float = DensityUtils.dpToPx(8F).toFloat()
    /**
     * Used only by layouts 1 and 3, where it sets how far above the bottom edge the flat part of
     * the payoff line sits.
     */
    private var headerHeight: Float = DensityUtils.dpToPx(52F).toFloat()
    /**
     * Used only by layouts 0 and 2, as the top end of the sloped part of the payoff line.
     */
    private var topPadding: Float = DensityUtils.dpToPx(40F).toFloat()
    private var bottomPadding: Float = DensityUtils.dpToPx(35F).toFloat()
    private var leftPadding: Float = DensityUtils.dpToPx(50F).toFloat()
    private val path = Path()
    /**
     * Vertical gap in pixels between the price axis and the flat part of the payoff line; setData
     * replaces it each time.
     */
    private var spacing: Float = defaultGap
    private val paint: Paint
    private val textPaint: TextPaint
    /**
     * Dashes of 8px drawn, 8px skipped, used only for the current-price line.
     */
    private val linearDashPathEffect = DashPathEffect(floatArrayOf(8F, 8F, 8F, 8F), 0F)
    private var pointRadius = DensityUtils.dpToPx(2.4F).toFloat()
    private var stockPrice: Double = 0.0
    private var strikePrice: Double = 0.0
    private var breakEvenPoint: Double = 0.0
    /**
     * Slope of the payoff line in vertical pixels per horizontal pixel; dividing a vertical
     * distance by it gives the matching horizontal distance.
     */
    private var ratio = 0.46.toFloat()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = DensityUtils.dpToPx(1F).toFloat()
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    // Maps the current stock price to an x position, using the strike and break-even x positions as reference points.
    private fun priceToX(viewX: Float, viewY: Float): Double {
        // onDraw passes the strike x (midX) as viewX and the break-even x as viewY; prices are
        // placed by linear interpolation or extrapolation against those two points.
        var pixelXAxis = 0.0
        if (strikePrice <= breakEvenPoint) {
            pixelXAxis = if (strikePrice <= stockPrice && stockPrice <= breakEvenPoint) {
                // Example: strike 100 at x 200, break-even 110 at x 300, stock 105 gives 300 - 100
                // * 5 / 10 = 250, halfway between the markers.
                viewY - (viewY - viewX) * (breakEvenPoint - stockPrice) / (breakEvenPoint - strikePrice)
            } else if (stockPrice < strikePrice) {
                // Below the strike, price 0 maps to the left plot edge and the strike to viewX;
                // e.g. left edge 50, strike x 200, strike 100, stock 50 gives 50 + 150 * 0.5 =
                // 125.
                paddingStart + leftPadding.toFloat() + (viewX - paddingStart - leftPadding) * stockPrice / strikePrice
            } else {
                // Beyond break-even the same pixels-per-price rate as between the two markers is
                // extended outward.
                viewY + (viewY - viewX) * (stockPrice - breakEvenPoint) / (breakEvenPoint - strikePrice)
            }
        } else {
            if (breakEvenPoint <= stockPrice && stockPrice <= strikePrice) {
                // Mirrored ordering with the break-even below the strike: interpolates from the
                // break-even x toward the strike x.
                pixelXAxis = viewY + (viewX - viewY) * (stockPrice - breakEvenPoint) / (strikePrice - breakEvenPoint)
            } else if (stockPrice > strikePrice) {
                // Above the strike the same left-edge-to-strike scale is used, so the result lands
                // past viewX.
                pixelXAxis = paddingStart + leftPadding.toFloat() + stockPrice * (viewX - paddingStart - leftPadding) / strikePrice
            } else {
                // Below the break-even the marker-to-marker rate is extended the other way.
                pixelXAxis = viewY - (viewX - viewY) * (breakEvenPoint - stockPrice) / (strikePrice - breakEvenPoint)
            }
        }
        return pixelXAxis
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dashed effect set further down stays on the shared paint across draws, so it is
        // cleared first.
        paint.pathEffect = null
        var startX: Float = 0F
        var leftZeroY: Float = 0F
        var middleY: Float = 0F
        var rightProfitY: Float = 0F
        var endX: Float = 0F
        var midX: Float = 0F
        var breakEvenX: Float = 0F
        when (strategyType) {
            0 -> {
                startX = paddingStart + leftPadding.toFloat()
                endX = (width - paddingEnd).toFloat()
                leftZeroY = height - paddingBottom - bottomPadding
                middleY = leftZeroY - spacing
                rightProfitY = paddingTop.toFloat() + topPadding
                // Placed so that a line of slope `ratio` ending at (endX, rightProfitY) crosses
                // middleY here; e.g. middleY 257 and rightProfitY 40 put it 217 / 0.46 ≈ 472px
                // left of endX.
                breakEvenX = endX - (middleY - rightProfitY) / ratio
                // The strike x sits spacing / ratio before the break-even, so the sloped line
                // starting at (midX, leftZeroY) passes exactly through (breakEvenX, middleY).
                midX = breakEvenX - spacing / ratio
            }
            1 -> {
                startX = paddingStart + leftPadding.toFloat()
                endX = (width - paddingEnd).toFloat()
                // Layout 1 flips the vertical order: the line's far end is at the bottom, the flat
                // part sits above it, and the axis lies `spacing` below the flat part.
                rightProfitY = height - paddingBottom - bottomPadding
                leftZeroY = rightProfitY - headerHeight - defaultGap
                middleY = leftZeroY + spacing
                breakEvenX = endX - (rightProfitY - middleY) / ratio
                midX = breakEvenX - spacing / ratio
            }
            2 -> {
                // Layout 2 mirrors layout 0 horizontally: drawing starts at the right edge, and
                // break-even and strike x are measured rightward from the left plot edge.
                startX = (width - paddingEnd).toFloat()
                endX = paddingStart + leftPadding.toFloat()
                leftZeroY = height - paddingBottom - bottomPadding
                middleY = leftZeroY - spacing
                rightProfitY = paddingTop.toFloat() + topPadding
                breakEvenX = (middleY - rightProfitY) / ratio + endX
                midX = breakEvenX + spacing / ratio
            }
            else -> {
                // Layout 3 mirrors layout 1 in the same way.
                startX = (width - paddingEnd).toFloat()
                endX = paddingStart + leftPadding.toFloat()
                rightProfitY = height - paddingBottom - bottomPadding
                leftZeroY = rightProfitY - headerHeight - defaultGap
                middleY = leftZeroY + spacing
                breakEvenX = (rightProfitY - middleY) / ratio + endX
                midX = spacing / ratio + breakEvenX
            }
        }

        paint.color = thirdTextColor
        paint.style = Paint.Style.STROKE
        // The axis is split at the break-even into two colours: one up to the break-even and
        // another after it.
        canvas.drawLine(startX, middleY, breakEvenX, middleY, paint)
        paint.color = secondTextColor
        canvas.drawLine(breakEvenX, middleY, endX, middleY, paint)

        paint.color = ResUtils.getColor(R.color.fall)

        canvas.drawLine(startX, leftZeroY, midX, leftZeroY, paint)


        canvas.drawLine(midX, leftZeroY, endX, rightProfitY, paint)
        paint.style = Paint.Style.FILL
        paint.color = fillColor

        // Closed polygon between the axis and the payoff line, filled with the translucent fill
        // colour.
        path.reset()
        path.moveTo(startX, middleY)
        path.lineTo(endX, middleY)
        path.lineTo(endX, rightProfitY)
        path.lineTo(midX, leftZeroY)
        path.lineTo(startX, leftZeroY)
        path.close()
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.STROKE
        paint.pathEffect = linearDashPathEffect
        var stockPriceX = priceToX(midX, breakEvenX).toFloat()
        paint.color = gridColor
        // The dashed line runs from 21dp below the top padding to 15dp above the bottom padding in
        // every layout.
        canvas.drawLine(stockPriceX, paddingTop.toFloat() + DensityUtils.dpToPx(21F),
            stockPriceX, (
                    (height - paddingBottom).toFloat() -  DensityUtils.dpToPx(15F)
                 ),
            paint
        )

        textPaint.color = darkTextColor
        textPaint.textSize = textSize.toFloat()
        val presentPriceStr = ResUtils.getString(R.string.stock_present_price) + " " + AppUtils2.formatFixed(3, stockPrice)
        var textWidth = ChartRenderUtils.getTextWidth(presentPriceStr, textPaint)
        // Centred text that would pass the right edge is right-aligned at that edge instead, and
        // text that would pass the left plot edge is left-aligned there.
        if (stockPriceX + textWidth / 2 > width - paddingEnd) {
            textPaint.textAlign = Paint.Align.RIGHT
            stockPriceX = width.toFloat() - paddingEnd
        } else if (stockPriceX - textWidth / 2 < paddingStart + leftPadding) {
            textPaint.textAlign = Paint.Align.LEFT
            stockPriceX = paddingStart + leftPadding.toFloat()
        } else {
            textPaint.textAlign = Paint.Align.CENTER
        }
        canvas.drawText(
            presentPriceStr,
            stockPriceX,
            height.toFloat() - paddingBottom - DensityUtils.dpToPx(2F),
            textPaint
        )
        paint.color = ResUtils.getColor(R.color.colorAccent)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.pathEffect = null
        // Strike marker: drawn on the axis at midX, where the flat part of the payoff line ends.
        canvas.drawCircle(midX, middleY, pointRadius, paint)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = defaultTextColor
        val offsetHeight = ChartRenderUtils.getTextHeight(textPaint.fontMetrics)
        // In layouts 0 and 2 the flat part lies below the axis, so the strike label goes above it;
        // in 1 and 3 the label goes below.
        if (strategyType == 0 || strategyType == 2) {
            canvas.drawText(AppUtils2.formatFixed(3, strikePrice), midX, middleY - offsetHeight / 2, textPaint)
        } else {
            canvas.drawText(AppUtils2.formatFixed(3, strikePrice), midX, offsetHeight + middleY, textPaint)
        }
        paint.color = defaultTextColor
        canvas.drawCircle(breakEvenX, middleY, pointRadius, paint)
        if (strategyType == 0 || strategyType == 2) {
            // The alignment makes the break-even label extend away from the strike: rightward in
            // layouts 0 and 1, leftward in 2 and 3.
            textPaint.textAlign = if (strategyType == 0) Paint.Align.LEFT else Paint.Align.RIGHT
            canvas.drawText(AppUtils2.formatFixed(3, breakEvenPoint), breakEvenX, offsetHeight + middleY, textPaint)
        } else {
            textPaint.textAlign = if (strategyType == 1) Paint.Align.LEFT else Paint.Align.RIGHT
            canvas.drawText(AppUtils2.formatFixed(3, breakEvenPoint), breakEvenX, middleY - offsetHeight / 2, textPaint)
        }

        // The profit/loss hint texts below are only built and measured, not drawn.
        if (strategyType != 0 && strategyType != 2) {
            textPaint.color = primaryTextColor
            textPaint.textAlign = Paint.Align.LEFT

            var maxLossStr = if (strategyType == 1) {
                ResUtils.getFormattedString(R.string.stock_price_str, AppUtils2.formatFixed(3, breakEvenPoint * 1.15))
            } else {
                ResUtils.getFormattedString(R.string.stock_price_str, AppUtils2.formatFixed(3, breakEvenPoint * 0.85))
            }
            var textWidth5 = ChartRenderUtils.getTextWidth(maxLossStr, textPaint)
            maxLossStr = ResUtils.getFormattedString(R.string.loss_str, "15.00")
        } else {
            textPaint.color = primaryTextColor
            textPaint.textAlign = Paint.Align.LEFT

            var maxLossStr = ResUtils.getFormattedString(R.string.profit_str, "15.00")
            var textWidth5 = ChartRenderUtils.getTextWidth(maxLossStr, textPaint)
            maxLossStr = if (strategyType == 0) {
                ResUtils.getFormattedString(R.string.stock_price_str, AppUtils2.formatFixed(3, breakEvenPoint * 1.15))
            } else {
                ResUtils.getFormattedString(R.string.stock_price_str, AppUtils2.formatFixed(3, breakEvenPoint * 0.85))
            }
            maxLossStr = ResUtils.getFormattedString(R.string.profit_str, "30.00")
            textWidth5 = ChartRenderUtils.getTextWidth(maxLossStr, textPaint)
            maxLossStr = if (strategyType == 0) {
                ResUtils.getFormattedString(R.string.stock_price_str, AppUtils2.formatFixed(3, breakEvenPoint * 1.3))
            } else {
                ResUtils.getFormattedString(R.string.stock_price_str, AppUtils2.formatFixed(3, breakEvenPoint * 0.7))
            }
        }
        var maxLossStr: String
        var textY = 0.toFloat()
        var textX = paddingStart.toFloat()
        // Layouts 0 and 3 show max loss with the value under the caption; 1 and 2 show max profit
        // with the caption above the value.
        if (strategyType == 0 || strategyType == 3) {
            maxLossStr = ResUtils.getString(R.string.max_loss)
            if (strategyType == 0) {
                // Each textY is where the payoff line meets the left side of the view: the flat
                // part in layouts 0 and 1, the sloped end in 2 and 3.
                textY = (leftZeroY + offsetHeight / 2)
            } else {
                textY = rightProfitY
            }
            canvas.drawText(maxLossStr, textX, textY, textPaint)
            canvas.drawText(AppUtils2.formatFixed(2, lossMax) , textX, (textY + offsetHeight * 0.9f), textPaint)
            // This colour also applies to the title drawn after the branch.
            textPaint.color = darkTextColor
            if (profitMin != 0.0) {
                val minProfitStr = AppUtils2.formatFixed(2, profitMin)!!
            }
        } else {
            maxLossStr = ResUtils.getString(R.string.max_profit)
            textY  = (if (strategyType == 1) leftZeroY + offsetHeight / 2 else rightProfitY + offsetHeight / 2)
            canvas.drawText(AppUtils2.formatFixed(2, profitMax), textX, textY, textPaint)
            canvas.drawText(maxLossStr, textX, (textY - offsetHeight * 0.9f), textPaint)
            textPaint.color = darkTextColor

            if (lossMin != 0.0) {
                val minLossStr = AppUtils2.formatFixed(2, lossMin)!!
            }

        }
        // Chart title at the top left, still left-aligned by the hint-text block above.
        canvas.drawText(ResUtils.getString(R.string.exp_profit_loss), textX, paddingTop.toFloat() + 0.75f * offsetHeight, textPaint)
        textPaint.textAlign = Paint.Align.RIGHT
        // startX in layouts 2 and 3 and endX in 0 and 1 are both the right edge, so this caption
        // always ends at the right; it sits below the axis in 0 and 3 and above it in 1 and 2.
        canvas.drawText(ResUtils.getString(R.string.stock_price),
            (if (strategyType == 0 || strategyType == 1) endX else startX),
            (if (strategyType == 0 || strategyType == 3) middleY + offsetHeight else middleY - offsetHeight / 2),
            textPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * A null bean is ignored. Prices are stored first because resolveStrategyType reads
     * breakEvenPoint and strikePrice. Spacing is computed before strategyType, overlayStock and
     * the extremes are updated, so computeSpacing compares the new data with the previous call's.
     */
    fun setData(bean: OptionProfitLossResponse.ListBean?, mode: Int?) {
        bean?.let {
            stockPrice = it.stockPrice
            strikePrice = it.strikePrice
            breakEvenPoint = it.breakEvenPoint
            val newStrategyType = resolveStrategyType(mode, it.tradingType, it.isOverlayStock)
            // Missing loss or profit data falls back to the default gap.
            spacing = if (it.loss == null || it.porfit == null) {
                defaultGap
            } else {
                computeSpacing(newStrategyType, it.loss, it.porfit, it.isOverlayStock)
            }
            strategyType = newStrategyType
            profitMax = it.porfit?.max ?: 0.0
            profitMin = it.porfit?.min ?: 0.0
            lossMax = it.loss?.max ?: 0.0
            lossMin = it.loss?.min ?: 0.0
            overlayStock = it.isOverlayStock
            postInvalidate()
        }
    }

    private fun computeSpacing(
        strategyType: Int,
        loss: OptionProfitLossResponse.ListBean.LossBean,
        porfit: OptionProfitLossResponse.ListBean.PofitBean,
        overlayStock: Boolean
    ): Float {
        // All four conditions together mean every previous extreme is zero, which is the case on
        // the first setData, so that call gets the default gap.
        if (lossMax == lossMin && profitMax == profitMin && lossMin == profitMax && profitMin == 0.0) {
            return defaultGap.toFloat()
        }
        // A change of layout or overlay flag resets the gap, because the old range is not
        // comparable.
        if (this.strategyType != strategyType || this.overlayStock != overlayStock) {
            return defaultGap.toFloat()
        }
        return when (strategyType) {
            1, 2 -> {
                if (profitMax - lossMin == 0.0) {
                    return defaultGap.toFloat()
                }
                // Scales the gap by new range over previous range; e.g. previous profitMax 100 and
                // lossMin -50 (150), new 300 and 0 (300), gives 8dp * 2.
                val absValue = (porfit.max - loss.min).absoluteValue / (profitMax - lossMin).absoluteValue
                var defaultValue = (defaultGap * absValue).toFloat()
                // A zero result, from a zero new range, falls back to the default gap.
                defaultValue.takeIf { defValue ->
                    defValue != 0F
                } ?: defaultGap.toFloat()
            }
            3, 0 -> {
                if (lossMax - profitMin == 0.0) {
                    return defaultGap.toFloat()
                }
                // Same scaling as above, but the range runs from the maximum loss to the minimum
                // profit.
                val absValue = (loss.max - porfit.min).absoluteValue / (lossMax - profitMin).absoluteValue
                var defaultValue = (defaultGap * absValue).toFloat()
                defaultValue.takeIf { defValue ->
                    defValue != 0F
                } ?: defaultGap.toFloat()
            }
            else -> defaultGap.toFloat()
        }
    }

    // Picks one of the four chart layouts (0..3) from the mode, the trading type and the overlay-stock flag.
    private fun resolveStrategyType(
        mode: Int?,
        tradingType: Int?,
        overlayStock: Boolean
    ): Int {
        // A null or other mode or tradingType gives layout 0. With overlay set, the choice
        // compares breakEvenPoint and strikePrice, which must already hold the new bean's values.
        return when {
            mode == 1 && tradingType == 0 && !overlayStock -> 0
            mode == 1 && tradingType == 1 && !overlayStock -> 1
            mode == 2 && tradingType == 0 && !overlayStock -> 2
            mode == 2 && tradingType == 1 && !overlayStock -> 3
            // Example: mode 1, tradingType 0, overlay, break-even 95 below strike 100 gives layout
            // 2. At equality, mode 1 keeps 0 or 1 and mode 2 keeps 2 or 3.
            mode == 1 && tradingType == 0 && overlayStock -> if (breakEvenPoint < strikePrice) 2 else 0
            mode == 1 && tradingType == 1 && overlayStock -> if (breakEvenPoint < strikePrice) 3 else 1
            mode == 2 && tradingType == 0 && overlayStock -> if (breakEvenPoint > strikePrice) 0 else 2
            mode == 2 && tradingType == 1 && overlayStock -> if (breakEvenPoint > strikePrice) 1 else 3
            else -> 0
        }
    }

}
