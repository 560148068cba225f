/*
 * Draws an option's implied volatility as one percent line, read straight from the bars into the
 * iv array. The array is rebuilt in the constructor and on every range change. onRangeChanged then
 * sets maxValue, minValue and priceScale over the visible bars, and draw plots one point per bar.
 * Every loop and the header are bounded by iv.length.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;

import java.util.List;

/**
 * The implied volatility of an option, bar by bar, as one line in percent. It needs no indicator:
 * the value comes with each bar.
 */
public class IvTechChart extends AbstractTechChart {
  /**
   * Starts empty, so the bounded loops and the header do nothing until readValues fills it.
   */
  private double[] iv = new double[0];

  public IvTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    readValues();
  }

  /**
   * Copies each bar's value scaled to percent: 0.253 becomes 25.3.
   */
  private void readValues() {
    iv = new double[data.size()];
    for (int i = 0; i < iv.length; i++) {
      iv[i] = data.get(i).impliedVolatility * 100;
    }
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    Path[] path = new Path[1];
    // The i < iv.length bound stops the line where the bars end, even if the visible range reaches
    // further.
    for (int i = startIndex; i <= endIndex && i < iv.length; i++) {
      plotPoint(path, 0, iv, i, x + candleWidth / 2f, dispRect.bottom);
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
  }

  @Override
  protected Indicator getData() {
    // Returns null, since the values come from the bars and no indicator computes them.
    return null;
  }

  @Override
  protected TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    // Shows the first visible bar's value with two decimals and a percent sign, or -- when
    // startIndex is past the data.
    String value = startIndex < iv.length ? ChartRenderUtils.reBuildNum(2, iv[startIndex]) + "%" : "--";
    return new TopTextItem[]{new TopTextItem("IV:" + value, ChartRenderUtils.getLineColor(0))};
  }

  @Override
  protected void onRangeChanged(int startIndex, int endIndex) {
    super.onRangeChanged(startIndex, endIndex);
    lastStart = startIndex;
    lastEnd = endIndex;
    // Rereads the bars on every range change, so the values follow the current contents of data.
    readValues();
    for (int i = startIndex; i <= endIndex && i < iv.length; i++) {
      // The first bar of the range seeds max and min. If startIndex is already past the data, both
      // keep their previous values.
      maxValue = i == startIndex ? iv[i] : Math.max(maxValue, iv[i]);
      minValue = i == startIndex ? iv[i] : Math.min(minValue, iv[i]);
    }
    // A flat range would divide by zero, so priceScale then keeps its previous value.
    if (maxValue - minValue != 0) {
      priceScale = dispRect.height() / (maxValue - minValue);
    }
  }
}
