/*
 * Draws a volume panel: one bar per visible cell rising from the bottom of dispRect, coloured per
 * point, with a one-line legend for the hovered or last point. For stocks flagged by
 * ChartRenderUtils.isHkIndex, amount replaces volume throughout and the unit suffix is dropped.
 * There is no indicator object, so values come straight from the point list.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class VolumeChart2 extends AbstractTechChart {
    /**
     * Set once in the constructor from the stock, and later setStock calls do not change it.
     */
    protected boolean hkIndex;
    
    public VolumeChart2(Stock stock, List<KLinePoint> data, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
		super(stock, data, dispRect, topTextRect, fontSize, topTextSize, decimalPlaces);
		hkIndex = ChartRenderUtils.isHkIndex(stock);
	}
    
    private void drawVolumeBar(Canvas canvas, KLinePoint node, int x, int baseY, int cellWidth, double priceScale) {
		textPaint.setPathEffect(null);
		textPaint.setStyle(Paint.Style.FILL);
        int y = baseY - (int)((hkIndex ? node.amount : node.volume - minValue) * priceScale);
        // A zero-height bar is lifted by one pixel so every cell still shows a mark.
        if (y == baseY) {
        	y --;
        }
        textPaint.setColor(ChartRenderUtils.getCandleColor(node));
        if (cellWidth > 1) {
        	canvas.drawRect(x, y, x + cellWidth, baseY, textPaint);
        } else {
        	canvas.drawLine(x, y, x, baseY, textPaint);
        }
	}
    
	@Override
	public void draw(Canvas canvas, int offsetX, int start, int end, int cellWidth, int cellSpacing, int hoverIndex, int topTextBase) {
        super.draw(canvas, offsetX, start, end, cellWidth, cellSpacing, hoverIndex, topTextBase);
        ChartRenderUtils.logOut("KLineTechChartVolume", "KTechChartVolume draw start");
        canvas.save();
        canvas.clipRect(dispRect);
        int x = dispRect.left + offsetX;
        int baseY = dispRect.bottom;
        while (start <= end) {
        	KLinePoint node = getNode(start);
        	drawVolumeBar(canvas, node, x, baseY, cellWidth, priceScale);
            x += cellWidth + cellSpacing;
            start ++;
        }
        // Leaves the shared paint in stroke mode with the corner effect for whatever draws next.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setPathEffect(pathEffect);
        textPaint.setStrokeWidth(1.2f);
        canvas.restore();
        ChartRenderUtils.logOut("KLineTechChartVolume", "KTechChartVolume draw end");
	}
	
	@Override
	  public String getMaxValueString() {
	    // The maximum uses a unit-aware format, and the suffix string is added only for unflagged
	    // stocks.
	    return ChartRenderUtils.formatNumWithUnit(maxValue) + (hkIndex ? "" : ResUtils.getString(R.string.f11));
	  }
	
	@Override
	public TopTextItem[] getTopTextItems(int cellWidth, int index, int topTextBase) {
		// getNode returns null outside the list, so index must point at an existing point.
		KLinePoint node = getNode(index);
		TopTextItem[] items = new TopTextItem[1];
		String volumeSuffix = hkIndex ? "" : ResUtils.getString(R.string.f11);
		double volumn = hkIndex ? node.amount : node.volume;
		int volColor = ChartRenderUtils.getTextColorDefault();
		if (!hkIndex)
			items[0] = new TopTextItem(ResUtils.getString(R.string.lbz) + ":" + ChartRenderUtils.formatNumWithUnit(volumn) + volumeSuffix, volColor);
		else
			items[0] = new TopTextItem(ChartRenderUtils.formatNumWithUnit(volumn) + volumeSuffix, volColor);
		return items;
	}
    
	@Override
	protected void onRangeChanged(int start, int end) {
		super.onRangeChanged(start, end);
		lastStart = start;
		lastEnd = end;
		KLinePoint node;
		double volume;
        node = getNode(start);
        // minValue starts at 0 and so stays at or below 0, which means bars are scaled from zero
        // up to the highest value.
        minValue = 0;
        maxValue = hkIndex ? node.amount : node.volume;
        while (start <= end) {
        	node = getNode(start);
        	volume = hkIndex ? node.amount : node.volume;
            maxValue = Math.max(maxValue, volume);
            minValue = Math.min(minValue, volume);
            start ++;
        }
        // Example: height 100, max 5000 and min 0 give 0.02 px per unit. A zero range keeps the
        // old scale.
        if (maxValue - minValue != 0) {
        	priceScale = dispRect.height() / (maxValue - minValue);
        }
	}
	
	protected double getUnitDivisor() {
		// Returns 1e8 for flagged stocks and 1e4 otherwise.
		return hkIndex ? 1e8 : 1e4;
	}
	
	@Override
	protected Indicator getData() {
		// With no indicator, updateLastNode only swaps the data and marks the range dirty.
		return null;
	}
}
