/*
 * Draws one line per period of a MultiEma indicator on top of whatever super.draw renders, and
 * builds the top legend with each period's value at the hovered or last visible index. Both the
 * lines and the legend are skipped when cells are at KLineView.minCandleWidth. Periods of zero or
 * less are left out of both.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.Indicator;
import app.indicator.MultiEma;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.kline.KLineView;
import app.quote.calc.QuoteTextFormatter;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class MaChart extends KLineChartCandle {
	
    public MaChart(Stock stock, List<KLinePoint> data, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
		super(stock, data, dispRect, topTextRect, fontSize, topTextSize, decimalPlaces);
		maData = new MultiEma(data);
	}

	@Override
	public void draw(Canvas canvas, int offsetX, int start, int end, int cellWidth, int cellSpacing, int hoverIndex, int topTextBase) {
		super.draw(canvas, offsetX, start, end, cellWidth, cellSpacing, hoverIndex, topTextBase);
		// At the narrowest cell width only the superclass output is drawn, with no MA lines.
		if (cellWidth == KLineView.minCandleWidth) {
			return;
		}
		canvas.save();
		canvas.clipRect(dispRect);
		int x = dispRect.left + offsetX;
		int baseY = dispRect.bottom;
		// There is one Path per period slot, left null until its first point, so addPathPoint
		// starts each with moveTo. Slots for skipped periods stay null, so drawPaths ignores them
		// while colours still follow the slot index.
		Path[] paths = new Path[maData.periods.length];
		while (start <= end) {
			int px = x + cellWidth / 2;
			for (int i = 0; i < maData.periods.length; i++) {
				if (maData.periods[i] <= 0) {
					continue;
				}
				// Example: baseY 300, minValue 10, priceScale 20 and an MA value of 12 give y =
				// 300 - 2 * 20 = 260. px is the cell centre, e.g. left + offsetX + 4 for cellWidth
				// 8.
				addPathPoint(paths, i, px, (float)(baseY - (maData.valueAt(i, start) - minValue) * priceScale));
			}
			x += cellWidth + cellSpacing;
			start ++;
		}
		drawPaths(canvas, paths);
		canvas.restore();
	}
	
	@Override
	protected TopTextItem[] getTopTextItems(int cellWidth, int index, int topTextBase) {
		if (cellWidth != KLineView.minCandleWidth) {
			TopTextItem[] items;
			boolean adjust = isAdjustType();
			// These are the legend slots before the EMA entries: the adjust label plus the title
			// when adjusted, the title alone otherwise. With labelMarginEnabled no leading entries
			// are added and EMA entries start at slot 0.
			int leadingSlots = adjust ? 2 : 1;
			if (labelMarginEnabled) {
				items = new TopTextItem[maData.periods.length];
			} else if (adjust) {
				items = new TopTextItem[maData.periods.length + leadingSlots];
				items[0] = new TopTextItem(QuoteTextFormatter.getLabelForCode(KLineSettingsRegistry.getAdjustedSettings().getAdjustType()), ChartRenderUtils.getTextColorDefault());
				items[1] = new TopTextItem(ResUtils.getString(R.string.h3s), ChartRenderUtils.getTextColorDefault());
			} else {
				items = new TopTextItem[maData.periods.length + leadingSlots];
				items[0] = new TopTextItem(ResUtils.getString(R.string.h3s), ChartRenderUtils.getTextColorDefault());
			}
			for (int i = 0; i < maData.periods.length; i++) {
				if (maData.periods[i] <= 0) {
					continue;
				}
				// Entries for skipped periods stay null, and drawTopText and fitTextSize skip null
				// items.
				items[labelMarginEnabled ? i : i + leadingSlots] = new TopTextItem("EMA" + maData.periods[i] + ":" + ChartRenderUtils.reBuildNum(decimalPlaces, maData.valueAt(i, index)), ChartRenderUtils.getLineColor(i));
			}
			return items;
		}
		// A null result means no legend, so drawTopText then draws only the adjust label when the
		// adjust type is on.
		return null;
	}
	
	@Override
	protected Indicator getData() {
		return maData;
	}
 
	/**
	 * Built in the constructor from the same point list passed to the superclass, and returned by
	 * getData so updateLastNode can feed new bars to it.
	 */
	private MultiEma maData;
}
