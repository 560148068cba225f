/*
 * Holds the shared state and drawing helpers for a chart panel that plots values over a rectangle
 * of candle cells. draw records the cell geometry and calls onRangeChanged whenever the visible
 * range changes or dirty is set, then draws a legend row built by getTopTextItems into
 * topTextRect. Subclasses fill minValue, maxValue and priceScale in onRangeChanged, and use
 * addPathPoint, plotPoint and drawPaths to turn values into polylines. One TextPaint is shared by
 * all drawing, so each helper sets its own style, effect and stroke before use.
 */
package chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.CallSuper;

import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.quote.calc.QuoteTextFormatter;
import app.resource.ResourceLoader;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.DensityUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.quote.domainmodel.model.Stock;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

abstract public class TechChartBase {
	
	/**
	 * One legend entry: its text and the colour it is drawn in.
	 */
	public class TopTextItem {
		public final int color;
		public final String text;
		protected TopTextItem(String text, int color) {
			this.color = color;
			this.text = text;
		}
	}
	
	abstract protected Indicator getData();
	
	/**
	 * The about-icon bitmap is chosen by whether the resource loader is using its defaults.
	 */
	protected TechChartBase(Stock stock, List<KLinePoint> data, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
		if (ResourceLoader.getInstance().isUsingDefault()) {
			aboutIcon = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.e_);
		} else {
			aboutIcon = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.he4);
		}
		this.decimalPlaces = decimalPlaces;
		this.data = data;
		setStock(stock);
		setDispRect(dispRect);
		setTopTextRect(topTextRect);
		setFontSize(fontSize, topTextSize);
		// Rounds line corners by 2 dp when paths are stroked in drawPaths.
		pathEffect = new CornerPathEffect(ChartRenderUtils.dip2px(2.0f));
		// dirty forces the first draw to compute the value range.
		dirty = true;
	}
	
	public void setAdjustType(boolean newType) {
		if (this.adjustType != newType) {
			this.adjustType = newType;
		}
	}
	
	public void setShowAboutIcon(boolean show) {
		if (showAboutIcon != show) {
			showAboutIcon = show;
		}
	}
	
	/**
	 * Shrinks the size by one, recursively, until the summed widths fit or size 1 is reached. Each
	 * non-null entry adds its width plus textGap, the first entry also adds the icon when shown,
	 * and one trailing gap is removed. Example: a width of 300 and a total of 320 at size 14 leads
	 * to a retry at 13.
	 */
	protected int fitTextSize(TopTextItem[] items, int textSize, int textGap, int width, Paint paint) {
		paint.setTextSize(textSize);
		int w = 0;
		for (int i = 0; i < getTextCount(items); i++) {
			if (null == items[i]) {
				continue;
			}
			w += ChartRenderUtils.getTextWidth(items[i].text, paint) + textGap;
			if (showAboutIcon) {
				if (i == 0) {
					w += aboutIcon.getWidth() + this.textGap;
				}
			}
		}
		w -= textGap;
		if (w > width && textSize > 1) {
			return fitTextSize(items, textSize - 1, textGap, width, paint);
		}
		return textSize;
	}
	
	protected boolean isAdjustType() {
		return adjustType;
	}
	
	public void setStock(Stock stock) {
	    this.stock = stock;
	}
	
	public void setDispRect(Rect dispRect) {
		this.dispRect = dispRect;
	}
	
	public void setTopTextRect(Rect topTextRect) {
		this.topTextRect = topTextRect;
	}
	
	public void setTopLabelMargin(int margin) {
        setTopLabelMargin(margin != 0, margin);
    }
	
	public void setTopLabelMargin(boolean enabled, int margin) {
		labelMarginEnabled = enabled;
		labelMargin = margin;
	}
	
	public void setFontSize(int fontSize, int topTextSize) {
		this.fontSize = fontSize;
		textPaint.setTextSize(fontSize);
		textPaint.setTypeface(ChartRenderUtils.getTextMediumTypeFace());
		fontMetrics = textPaint.getFontMetrics();
		// textHeight adds 2 px to the top-to-descent height, and textGap is half the font size,
		// e.g. 20 gives 10.
		textHeight = (int)Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
		textGap = this.fontSize / 2;
		this.topTextSize = topTextSize;
	}
	
	/**
	 * Replaces the point list, lets the indicator (if any) extend itself with the new bar, and
	 * marks the range dirty so the next draw recomputes it.
	 */
	public void updateLastNode(List<KLinePoint> data, KLinePoint node) {
		this.data = data;
		Indicator indicator = getData();
		if (null != indicator) {
			indicator.onBarAdded(data, node);
		}
		dirty = true;
	}
	
	/**
	 * draw runs this hook when the range changes. Subclasses must also set lastStart and lastEnd
	 * here, since the base never updates them.
	 */
	protected void onRangeChanged(int start, int end) {
		
	}
	
	boolean isIndexVisible(int index) {
		// Example: left 0, offsetX -3, lastStart 10, index 12, cellWidth 8 and spacing 2 give
		// baseLeft = -3 + 2 * 10 = 17, which is visible if 25 <= right.
		int baseLeft = dispRect.left + offsetX + (index - lastStart) * (cellWidth + cellSpacing); // 应该是整数
		return baseLeft >= dispRect.left && (baseLeft + cellWidth) <= dispRect.right;
	}
	
	/**
	 * v is the baseline y, usually dispRect.bottom, and the value is measured upward from
	 * minValue.
	 */
	protected void plotPoint(Path[] paths, int index, double values[], int i, float x, float v) {
		addPathPoint(paths, index, x, (float)(v - (values[i] - minValue) * priceScale));
	}
	
	@CallSuper
	public void draw(Canvas canvas, int offsetX, int start, int end, int cellWidth, int cellSpacing, int hoverIndex, int topTextBase) {
	    // Stored for isIndexVisible, which can be called outside draw.
	    this.offsetX = offsetX;
        this.cellWidth = cellWidth;
        this.cellSpacing = cellSpacing;
		if (dirty || lastStart != start || lastEnd != end) {
			onRangeChanged(start, end);
			dirty = false;
		}
		// A negative hoverIndex means nothing is hovered, so the legend shows the last visible
		// cell.
		drawTopText(canvas, cellWidth, hoverIndex >= 0 ? hoverIndex : end, topTextBase);
	}
	
	/**
	 * Each non-null slot i is stroked with line colour i. The path effect is cleared afterwards so
	 * later fills are not rounded.
	 */
	protected void drawPaths(Canvas canvas, Path[] paths) {
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setPathEffect(pathEffect);
		textPaint.setStrokeWidth(1.6f);
		for (int i = 0; i < paths.length; i++) {
			if (null != paths[i]) {
				textPaint.setColor(ChartRenderUtils.getLineColor(i));
				canvas.drawPath(paths[i], textPaint);
			}
		}
		textPaint.setPathEffect(null);
	}
	
	abstract protected TopTextItem[] getTopTextItems(int cellWidth, int index, int topTextBase);
	
	protected KLinePoint getNode(int i) {
		// Returns null for a missing list or an index out of bounds.
		return null == data || i < 0 || i >= data.size() ? null : data.get(i);
	}
	
	public Paint getPaint() {
		return textPaint;
	}
	
	protected void drawTopText(Canvas canvas, int cellWidth, int hoverIndex, int topTextBase) {
		canvas.save();
		canvas.clipRect(topTextRect);
		boolean adjust = isAdjustType();
		TopTextItem[] items = getTopTextItems(cellWidth, hoverIndex, topTextBase);
		// A null or empty item array falls back to showing just the adjust label when the adjust
		// type is on.
		if (null != items && items.length > 0) {
			int textX = topTextRect.left;
			int textY = topTextRect.centerY();
			// The fitted size is stored back into topTextSize, so across calls it can only shrink
			// and never grows back.
			topTextSize = fitTextSize(items, topTextSize, textGap, topTextRect.width(), textPaint);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setStrokeWidth(1.2f);
			textPaint.setPathEffect(null);
			textPaint.setTextSize(topTextSize);
			for (int i = 0; i < getTextCount(items); i++) {
				if (null == items[i]) {
					continue;
				}
				textPaint.setColor(items[i].color);
				ChartRenderUtils.drawText(canvas, textPaint, items[i].text, textX, textY, 16);
				textX += ChartRenderUtils.getTextWidth(items[i].text, textPaint) + textGap;
				// The icon follows the second entry in adjust mode (after the adjust label) and
				// the first entry otherwise.
				if (showAboutIcon && ((adjust && i == 1) || (!adjust &&i ==0))) {
					dstRect.set(textX, topTextRect.top, textX + iconWidth, topTextRect.bottom);
					canvas.drawBitmap(aboutIcon, null, dstRect, textPaint);
					textX += iconWidth + textGap;
				}
			}
		} else if (adjust) {
			String text = QuoteTextFormatter.getLabelForCode(KLineSettingsRegistry.getAdjustedSettings().getAdjustType());
			textPaint.setTextSize(topTextSize);
			textPaint.setColor(ChartRenderUtils.getTextColorTitle());
			ChartRenderUtils.drawText(canvas, textPaint, text, topTextRect.left, topTextRect.centerY(), 16);
		}
		canvas.restore();
	}
	
	protected int getTextCount(TopTextItem[] items) {
		// In adjust mode at most 6 entries are measured and drawn, or 5 with the label margin;
		// otherwise all entries are.
		return !isAdjustType() ? items.length : (labelMarginEnabled ? Math.min(5, items.length) : Math.min(6, items.length));
	}
	
	public String getCenterValueString() {
		// Midpoint of the current range, e.g. min 10 and max 20 give 15.
		return ChartRenderUtils.reBuildNum(decimalPlaces, (minValue + maxValue) / 2);
	}
	
	public String getMaxValueString() {
		return ChartRenderUtils.reBuildNum(decimalPlaces, maxValue);
	}
	
	public String getMinValueString() {
		return ChartRenderUtils.reBuildNum(decimalPlaces, minValue);
	}
	
	/**
	 * A null slot means the series has no point yet, so it starts with moveTo, and later points
	 * extend it with lineTo.
	 */
	protected void addPathPoint(Path[] paths, int i, float x, float y) {
		if (null == paths[i]) {
			paths[i] = new Path();
			paths[i].moveTo(x, y);
		} else {
			paths[i].lineTo(x, y);
		}
	}
	
    protected List<KLinePoint> data;
	protected Stock stock;

	protected boolean adjustType;
	protected boolean showAboutIcon;

	/**
	 * Set by updateLastNode and read in draw, hence volatile.
	 */
	protected volatile boolean dirty;
	protected int decimalPlaces;

	protected Rect topTextRect = null;
	protected boolean labelMarginEnabled;
	protected int labelMargin;
	protected TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * The visible value range is written by onRangeChanged, and priceScale is the pixels per unit
	 * across dispRect.
	 */
	protected volatile double minValue = 0, maxValue = 0;
	protected double priceScale;

	protected int topTextSize;
	/**
	 * These start at -1 so the first draw never matches the stored range.
	 */
	protected int lastStart = -1, lastEnd = -1;
	private int cellWidth, cellSpacing, offsetX;
	private final Rect dstRect = new Rect();
	private final int iconWidth = DensityUtils.dp2px(12.0F);
	private final Bitmap aboutIcon;

	protected int textHeight;

	protected CornerPathEffect pathEffect;

	protected int textGap;

	protected Rect dispRect;
	protected int fontSize;

	protected Paint.FontMetrics fontMetrics;
}
