/*
 * Draws two indicator lines, AR and BR, from an UpDownRatio built over the K-line points, plus the
 * header text that shows their values. onRangeChanged fits minValue, maxValue and priceScale to
 * the visible index range. draw then walks the same indices and passes each shown series to
 * plotPoint with its own Path. getTopTextItems reads the same arrays at startIndex. The showUp and
 * showDown flags gate each of these steps on their own.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.Indicator;
import app.indicator.UpDownRatio;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;

import java.util.List;

public class ArBrTechChart extends AbstractTechChart {
  /**
   * Computed once in the constructor from the same node list the base class receives; all three
   * overrides read its arrays by candle index.
   */
  private UpDownRatio arBrData;

  public ArBrTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    arBrData = new UpDownRatio(nodes);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    ChartRenderUtils.logOut("KLineTechChartARBR", "KLineTechChartARBR draw start");
    // save, clipRect and restore keep the lines inside dispRect and remove the clip before any
    // later drawing on this canvas.
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    Path[] path = new Path[2];
    // x is the left edge of candle i; e.g. drawStartX 10, dispRect.left 5, candleWidth 8 and
    // spacing 2 give centers 19, 29, 39.
    for (int i = startIndex; i <= endIndex; i++) {
      int centerX = x + candleWidth / 2;
      // Neither line gets a point before index period - 1, although x still advances for those
      // candles.
      if (i >= arBrData.period - 1) {
        if (arBrData.showUp) {
          plotPoint(path, 0, arBrData.upRatio, i, centerX, bottomY);
        }
        if (arBrData.showDown) {
          plotPoint(path, 1, arBrData.downRatio, i, centerX, bottomY);
        }
      }
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
    ChartRenderUtils.logOut("KLineTechChartARBR", "KLineTechChartARBR draw end");
  }

  @Override
  protected Indicator getData() {
    return arBrData;
  }

  @Override
  protected TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    // Slot 0 holds the period label. AR always goes to slot 1 and BR always to the last slot, so
    // with AR hidden, BR lands wherever countLines() ends the array.
    TopTextItem[] textItems = new TopTextItem[1 + arBrData.countLines()];
    String arBrLabel = (labelMarginEnabled ? "" : ResUtils.getString(R.string.mj))
        + "(" + arBrData.period + ")";
    textItems[0] = new TopTextItem(arBrLabel, ChartRenderUtils.getTextColorDefault());
    if (arBrData.showUp) {
      textItems[1] = new TopTextItem("AR:" + ChartRenderUtils.reBuildNum(decimalPlaces,
          arBrData.upRatio[startIndex]), ChartRenderUtils.getLineColor(0));
    }
    if (arBrData.showDown) {
      textItems[textItems.length - 1] = new TopTextItem("BR:" + ChartRenderUtils.reBuildNum(
          decimalPlaces, arBrData.downRatio[startIndex]), ChartRenderUtils.getLineColor(1));
    }
    return textItems;
  }

  @Override
  protected void onRangeChanged(int startIndex, int endIndex) {
    super.onRangeChanged(startIndex, endIndex);
    lastStart = startIndex;
    lastEnd = endIndex;
    // maxValue starts at 0 rather than at a data value, so the top of the scale never falls below
    // 0. minValue is seeded from the first shown series and keeps its old value when neither
    // series is shown.
    maxValue = 0.0;
    if (arBrData.showUp) {
      minValue = arBrData.upRatio[startIndex];
    } else if (arBrData.showDown) {
      minValue = arBrData.downRatio[startIndex];
    }
    for (int i = startIndex; i <= endIndex; i++) {
      if (arBrData.showUp) {
        maxValue = Math.max(maxValue, arBrData.upRatio[i]);
        minValue = Math.min(minValue, arBrData.upRatio[i]);
      }
      if (arBrData.showDown) {
        maxValue = Math.max(maxValue, arBrData.downRatio[i]);
        minValue = Math.min(minValue, arBrData.downRatio[i]);
      }
    }
    // A flat range keeps the previous priceScale instead of dividing by zero; e.g. a height of 200
    // over values from 50 to 150 gives 2.0 px per unit.
    if (maxValue - minValue != 0) {
      priceScale = dispRect.height() / (maxValue - minValue);
    }
  }
}
