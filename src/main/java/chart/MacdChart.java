/*
 * Draws a MACD panel: the diff and signal series as lines scaled to the visible min/max, and the
 * histogram as bars centred on the panel's vertical middle with their own scale. onRangeChanged,
 * triggered from the inherited draw, computes both scales before the per-cell loop runs. The show
 * flags on MacdIndicator decide which series enter the range, the drawing and the legend.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.Indicator;
import app.indicator.MacdIndicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class MacdChart extends AbstractTechChart {

	public MacdChart(Stock stock, List<KLinePoint> data, Rect dispRect, Rect topTextRect, int fontSize,
			int topTextSize, int decimalPlaces) {
		super(stock, data, dispRect, topTextRect, fontSize, topTextSize, decimalPlaces);
		macdData = new MacdIndicator(data);
	}
	
	/**
	 * The bar runs from startY (the panel middle) to startY - value * priceScale: positive values
	 * rise above the middle, negative ones drop below, and drawRect gets top and bottom put in
	 * order. Example: scale 20 and value 3 give y = mid - 60; value -3 gives mid + 60. Cells one
	 * pixel wide get a line instead.
	 */
	private void drawMacdBar(Canvas canvas, double value, int x, int startY, int cellWidth, double priceScale) {
		textPaint.setPathEffect(null);
		textPaint.setStyle(Paint.Style.FILL);
        int y = startY - (int)(priceScale * value);
        textPaint.setColor(ChartRenderUtils.getCandleColor(value));
        if (cellWidth > 1) { 
        	canvas.drawRect(x, y > startY ? startY : y, x + cellWidth, y > startY ? y : startY, textPaint);
        } else {
        	canvas.drawLine(x, y, x, startY, textPaint);
        }
	}
	
	@Override
	public void draw(Canvas canvas, int offsetX, int start, int end, int cellWidth, int cellSpacing, int hoverIndex, int topTextBase) {
		super.draw(canvas, offsetX, start, end, cellWidth, cellSpacing, hoverIndex, topTextBase);
		ChartRenderUtils.logOut("KLineTechChartMACD", "KTechChartMACD draw start");
		canvas.save();
		canvas.clipRect(dispRect);
		int x = dispRect.left + offsetX;
		int baseY = dispRect.bottom;
		int basePriceY = dispRect.top + dispRect.height() / 2;
		// Slot 0 holds diff and slot 1 signal, so drawPaths strokes them with line colours 0 and
		// 1.
		Path[] path = new Path[2];
		while (start <= end) {
			int px = x + cellWidth / 2;
			if (macdData.showDiff) {
				plotPoint(path, 0, macdData.diff, start, px, baseY);
			}
			if (macdData.showSignal) {
				plotPoint(path, 1, macdData.signal, start, px, baseY);
			}
			if (macdData.showHistogram) {
				// Bars use macdScale, not priceScale, so the largest visible histogram value fills
				// half the height on its side of the middle.
				drawMacdBar(canvas, macdData.histogram[start], x, basePriceY, cellWidth, macdScale);
			}
			x += cellWidth + cellSpacing;
			start ++;
		}
		drawPaths(canvas, path);
		canvas.restore();
		ChartRenderUtils.logOut("KLineTechChartMACD", "KTechChartMACD draw end");
	}
	
	@Override
	protected void onRangeChanged(int start, int end) {
		super.onRangeChanged(start, end);
		// The base draw compares against these to decide whether the range must be recomputed.
		lastStart = start;
		lastEnd = end;
	  // maxValue starts at 0, so the range always reaches up to at least zero. minValue starts
	  // from the first shown series at start and stays unchanged if no series is shown.
	  maxValue = 0;
      if (macdData.showDiff)
          minValue = macdData.diff[start];
      else if (macdData.showSignal)
    	  minValue = macdData.signal[start];
      else if (macdData.showHistogram)
    	  minValue = macdData.histogram[start];
      maxAbsValue = 0;
      while (start <= end) {
          if (macdData.showDiff) {
              maxValue = Math.max(maxValue, macdData.diff[start]);
              minValue = Math.min(minValue, macdData.diff[start]);
          }
          if (macdData.showSignal) {
        	  maxValue = Math.max(maxValue, macdData.signal[start]);
        	  minValue = Math.min(minValue, macdData.signal[start]);
          }
          if (macdData.showHistogram) {
	          maxAbsValue = Math.max(maxAbsValue, Math.abs(macdData.histogram[start]));
	          maxValue = Math.max(maxValue, macdData.histogram[start]);
	          minValue = Math.min(minValue, macdData.histogram[start]);
          }
          start ++;
      }
      // A flat range would divide by zero, so priceScale keeps its previous value in that case.
      if (maxValue - minValue != 0) {
    	  priceScale = dispRect.height() / (maxValue - minValue);
      }
      // Example: height 200 and a largest |histogram| of 5 give 200 / 2 / 5 = 20 px per unit, so
      // the tallest bar reaches the top or bottom edge.
      if (maxAbsValue > 0)
          macdScale = dispRect.height() / 2.0f / maxAbsValue;
	}
	
	@Override
	public TopTextItem[] getTopTextItems(int cellWidth, int index, int topTextBase) {
		// Slot 0 is the parameter header. DIF takes slot 1, DEA takes slot 2 (or 1 when DIF is
		// hidden), and MACD takes the last slot, count - 1.
		int count = macdData.countLines() + 1;
		TopTextItem[] items = new TopTextItem[count];
		// With labelMarginEnabled the title text is dropped and only the (fast,slow,signal)
		// periods remain.
		items[0] = new TopTextItem((labelMarginEnabled ? "" : ResUtils.getString(R.string.hix)) + "(" + macdData.fastPeriod + "," + macdData.slowPeriod + "," + macdData.signalPeriod + ")", ChartRenderUtils.getTextColorDefault());
		if (macdData.showDiff) {
			items[1] = new TopTextItem("DIF:" + ChartRenderUtils.reBuildNum(decimalPlaces, macdData.diff[index]), ChartRenderUtils.getLineColor(0));
		}
		if (macdData.showSignal) {
			items[macdData.showDiff ? 2 : 1] = new TopTextItem("DEA:" + ChartRenderUtils.reBuildNum(decimalPlaces, macdData.signal[index]), ChartRenderUtils.getLineColor(1));
		}
		if (macdData.showHistogram)
			items[count - 1] = new TopTextItem("MACD:" + ChartRenderUtils.reBuildNum(decimalPlaces, macdData.histogram[index]), ChartRenderUtils.getLineColor(2));
		return items;
	}
	
	@Override
	protected Indicator getData() {
		return macdData;
	}

	private MacdIndicator macdData;
	/**
	 * Pixels per histogram unit, derived from maxAbsValue. It keeps its old value when the visible
	 * histogram is all zero.
	 */
	private double macdScale;
	private double maxAbsValue;
}
