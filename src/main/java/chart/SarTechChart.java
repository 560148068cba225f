/*
 * Overlays parabolic SAR dots on the candle chart and shows the SAR settings and current value in
 * the header. draw strokes one circle per visible candle from sarData.sar. Each circle is coloured
 * by whether the SAR sits above that candle's close and placed using the bounds the parent keeps.
 * Nothing is overlaid at KLineView.minCandleWidth or when sarData.enabled is false. When SAR is
 * disabled the header still shows the settings label, but at the minimum width the header is null.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.Indicator;
import app.indicator.ParabolicSar;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.kline.KLineView;
import app.quote.calc.QuoteTextFormatter;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class SarTechChart extends KLineChartCandle {
  private ParabolicSar sarData;

  public SarTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    sarData = new ParabolicSar(nodes);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    if (candleWidth == KLineView.minCandleWidth) {
      return;
    }
    if (!sarData.enabled) {
      return;
    }
    canvas.save();
    canvas.clipRect(dispRect);
    // textPaint is set up for outlined, path-effected circles; canvas.restore() does not reset a
    // Paint, so these settings stay on it afterwards.
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setPathEffect(pathEffect);
    textPaint.setStrokeWidth(1);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    // The radius is 35% of the candle width, capped at 3.2 dp; e.g. a 6 px candle gives 2.1 px
    // unless 3.2 dp converts to fewer pixels.
    float radius = candleWidth * 0.35f;
    if (radius > DensityUtils.dpToPx(3.2f)) {
      radius = DensityUtils.dpToPx(3.2f);
    }
    for (int i = startIndex; i <= endIndex; i++) {
      int centerX = x + candleWidth / 2;
      // A SAR above the close uses the fall colour, and one equal to or below it uses the rise
      // colour; the colour is set even for indices that get no dot.
      textPaint.setColor(sarData.sar[i] > data.get(i).close ? ChartRenderUtils.getFallColor() :
          ChartRenderUtils.getRiseColor());
      if (i >= sarData.period - 1) {
        float y = (float) (bottomY - (sarData.sar[i] - minValue) * priceScale);
        canvas.drawCircle(centerX, y, radius, textPaint);
      }
      // The first circle is stroked at width 1 and every later one at 1.2.
      textPaint.setStrokeWidth(1.2f);
      x += candleWidth + spacing;
    }
    canvas.restore();
  }

  @Override
  protected Indicator getData() {
    return sarData;
  }

  @Override
  protected TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    if (candleWidth == KLineView.minCandleWidth) {
      return null;
    }
    TopTextItem[] textItems;
    boolean adjustType = isAdjustType();
    // The size counts the optional adjust-type slot, the settings label and, when enabled, the BB
    // value, which always takes the last slot.
    if (adjustType) {
      textItems = new TopTextItem[sarData.enabled ? 3 : 2];
    } else {
      textItems = new TopTextItem[sarData.enabled ? 2 : 1];
    }
    if (adjustType) {
      String adjType = QuoteTextFormatter.getLabelForCode(
          KLineSettingsRegistry.getAdjustedSettings().getAdjustType());
      textItems[0] = new TopTextItem(adjType, ChartRenderUtils.getTextColorDefault());
    }
    String sarLabel = (labelMarginEnabled ? "" : ResUtils.getString(R.string.la7))
        + "(" + sarData.period + "," + sarData.step + "," + sarData.maxStep + ")";
    textItems[adjustType ? 1 : 0] =
        new TopTextItem(sarLabel, ChartRenderUtils.getTextColorDefault());
    if (sarData.enabled) {
      textItems[textItems.length - 1] = new TopTextItem(
          "BB:" + ChartRenderUtils.reBuildNum(decimalPlaces, sarData.sar[startIndex]),
          ChartRenderUtils.getLineColor(0));
    }
    return textItems;
  }
}
