/*
 * Draws two lines, WR1 and WR2, from the shortCci and longCci arrays of a CciIndicator, with a
 * header showing both periods and their values at the first visible index. onRangeChanged fits
 * minValue and maxValue to the shown series only at indices where each has a value. draw applies
 * the same index and enabled checks before handing points to plotPoint, so the scale and the
 * plotted points cover the same data. Each series has its own period and its own enabled flag.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.CciIndicator;
import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;

import java.util.List;

public class WrTechChart extends AbstractTechChart {
  /**
   * Built once from the node list; its two arrays are read by index in every override.
   */
  private final CciIndicator wrData;

  public WrTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    wrData = new CciIndicator(nodes);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    ChartRenderUtils.logOut("KLineTechChartWR", "KLineTechChartWR draw start");
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    Path[] path = new Path[2];
    for (int i = startIndex; i <= endIndex; i++) {
      int centerX = x + candleWidth / 2;
      // Each line starts at its own period: WR1 from shortPeriod - 1 and WR2 from longPeriod - 1.
      if (i >= wrData.shortPeriod - 1 && wrData.shortEnabled) {
        plotPoint(path, 0, wrData.shortCci, i, centerX, bottomY);
      }
      if (i >= wrData.longPeriod - 1 && wrData.longEnabled) {
        plotPoint(path, 1, wrData.longCci, i, centerX, bottomY);
      }
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
    ChartRenderUtils.logOut("KLineTechChartWR", "KLineTechChartWR draw end");
  }

  @Override
  protected Indicator getData() {
    return wrData;
  }

  @Override
  protected TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    // Slot 0 holds the label; WR1 always takes slot 1 and WR2 always the last slot.
    TopTextItem[] textItems = new TopTextItem[wrData.countEnabled() + 1];
    textItems[0] = new TopTextItem(
        (labelMarginEnabled ? "" : ResUtils.getString(R.string.fa9))
            + "(" + wrData.shortPeriod + "," + wrData.longPeriod + ")",
        ChartRenderUtils.getTextColorDefault());
    if (wrData.shortEnabled) {
      textItems[1] = new TopTextItem("WR1:" + ChartRenderUtils.reBuildNum(decimalPlaces,
          wrData.shortCci[startIndex]), ChartRenderUtils.getLineColor(0));
    }
    if (wrData.longEnabled) {
      textItems[textItems.length - 1] = new TopTextItem("WR2:" + ChartRenderUtils.reBuildNum(
          decimalPlaces, wrData.longCci[startIndex]), ChartRenderUtils.getLineColor(1));
    }
    return textItems;
  }

  @Override
  protected void onRangeChanged(int startIndex, int endIndex) {
    super.onRangeChanged(startIndex, endIndex);
    lastStart = startIndex;
    lastEnd = endIndex;
    // reset tracks whether min and max have been seeded from real data in this range; if no index
    // qualifies, both keep their previous values.
    boolean reset = false;
    for (int i = startIndex; i <= endIndex; i++) {
      // Reset the range at the first visible index where a series has a value.
      if (!reset && i >= wrData.longPeriod - 1 && wrData.longEnabled) {
        maxValue = wrData.longCci[i];
        minValue = wrData.longCci[i];
        reset = true;
      } else if (!reset && i >= wrData.shortPeriod - 1 && wrData.shortEnabled) {
        maxValue = wrData.shortCci[i];
        minValue = wrData.shortCci[i];
        reset = true;
      }
      if (i >= wrData.shortPeriod - 1 && wrData.shortEnabled) {
        maxValue = Math.max(maxValue, wrData.shortCci[i]);
        minValue = Math.min(minValue, wrData.shortCci[i]);
      }
      if (i >= wrData.longPeriod - 1 && wrData.longEnabled) {
        maxValue = Math.max(maxValue, wrData.longCci[i]);
        minValue = Math.min(minValue, wrData.longCci[i]);
      }
    }
    // Equal bounds keep the previous priceScale, so the division never runs with a zero span.
    if (maxValue - minValue != 0) {
      priceScale = dispRect.height() / (maxValue - minValue);
    }
  }
}
