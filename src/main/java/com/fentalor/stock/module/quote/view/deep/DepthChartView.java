/*
 * Draws a depth chart from a list of price levels, each with a bid volume and an ask volume.
 * setData caches the list and the largest single volume on either side, so both curves share one
 * vertical scale. onDraw draws the bid side in the rise color and the ask side in the fall color.
 * Each side is a line over a translucent fill that reaches down to the bottom edge. A level's x
 * position is its price placed between the prices of the first and last levels.
 */
package com.fentalor.stock.module.quote.view.deep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.utils.StockUtils;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;

import java.util.Collections;
import java.util.List;

import app.util2.UIUtil;

/**
 * Depth chart: the accumulated bid volume falls towards the middle price from the left, the
 * accumulated ask volume rises from it to the right; x follows the price.
 */
public class DepthChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    /**
     * Never null; an empty list means nothing is drawn.
     */
    private List<DepthChartQuoteData.DepthData> data = Collections.emptyList();
    /**
     * The largest bid or ask volume over all levels, or 0 for empty data.
     */
    private double maxVolume;

    public DepthChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(UIUtil.dpToPx(1f));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setData(DepthChartQuoteData chartData) {
        // A null response or a null list becomes the empty list, so onDraw never sees null.
        data = chartData == null || chartData.getDepthDataList() == null
                ? Collections.emptyList() : chartData.getDepthDataList();
        maxVolume = 0;
        for (DepthChartQuoteData.DepthData d : data) {
            maxVolume = Math.max(maxVolume, Math.max(d.getBidVolume(), d.getAskVolume()));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two or more levels keep data.size() − 1 above zero for the index fallback, and a
        // positive maxVolume keeps the y scale from dividing by zero.
        if (data.size() < 2 || maxVolume <= 0) {
            return;
        }
        drawSide(canvas, true, StockUtils.getRiseColor());
        drawSide(canvas, false, StockUtils.getFallColor());
    }

    private void drawSide(Canvas canvas, boolean bid, int color) {
        float left = getPaddingLeft(), bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = bottom - getPaddingTop();
        // The price range runs from the first level to the last, so the list is read as sorted by
        // price; both sides use this same x scale.
        double minPrice = data.get(0).getPrice(), priceRange = data.get(data.size() - 1).getPrice() - minPrice;
        linePath.reset();
        fillPath.reset();
        float firstX = 0, lastX = 0;
        boolean started = false;
        for (int i = 0; i < data.size(); i++) {
            DepthChartQuoteData.DepthData d = data.get(i);
            double volume = bid ? d.getBidVolume() : d.getAskVolume();
            // Levels with no volume on this side are skipped, so each path covers only the levels
            // of its own side.
            if (volume <= 0) {
                continue;
            }
            // x is the price's fraction of the range times the width: a min of 10, a max of 12, a
            // price of 11 and a width of 200 give left + 100. When the first and last prices are
            // equal, levels are spread by index: level 2 of 5 gives 0.5.
            float x = left + (float) (priceRange > 0 ? (d.getPrice() - minPrice) / priceRange : (double) i / (data.size() - 1)) * width;
            // Volume over maxVolume scales to the plot height: a volume of 50 out of 200 with a
            // height of 400 puts y 100 above the bottom.
            float y = bottom - (float) (volume / maxVolume) * height;
            if (!started) {
                linePath.moveTo(x, y);
                // The fill starts on the bottom edge below the first point, so the closed area
                // sits under the curve.
                fillPath.moveTo(x, bottom);
                firstX = x;
                started = true;
            } else {
                linePath.lineTo(x, y);
            }
            fillPath.lineTo(x, y);
            lastX = x;
        }
        if (!started) {
            return;
        }
        // Drops to the bottom below the last point, then runs back to the first point, closing the
        // area under the line.
        fillPath.lineTo(lastX, bottom);
        fillPath.lineTo(firstX, bottom);
        fillPath.close();
        fillPaint.setColor(color);
        // setColor also sets alpha from the color, so alpha must be set after it; 0x33 makes the
        // fill about 20% opaque.
        fillPaint.setAlpha(0x33);
        canvas.drawPath(fillPath, fillPaint);
        linePaint.setColor(color);
        canvas.drawPath(linePath, linePaint);
    }
}
