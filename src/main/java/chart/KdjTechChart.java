/*
 * Draws the K, D and J lines of a KdjIndicator in its own panel, with header text naming their
 * periods and their values at the first visible index. onRangeChanged scans the visible range of
 * each shown line to set minValue, maxValue and priceScale. draw walks the same indices, hands
 * each shown line to plotPoint with its own Path, and finishes with drawPaths. All three methods
 * read showK, showD and showJ, so a hidden line is left out of the scale, the plot and the header
 * alike.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.Indicator;
import app.indicator.KdjIndicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;

import java.util.List;

public class KdjTechChart extends AbstractTechChart {
  private KdjIndicator kdjData;

  public KdjTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    kdjData = new KdjIndicator(nodes);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    ChartRenderUtils.logOut("KLineTechChartKDJ", "KTechChartKDJ draw start");
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    Path[] path = new Path[3];
    // No period check here: every visible index gets a point for each shown line, including the
    // earliest candles.
    for (int i = startIndex; i <= endIndex; i++) {
      int centerX = x + candleWidth / 2;
      // Path slots stay fixed per line, K 0, D 1, J 2, whichever lines are shown.
      if (kdjData.showK) {
        plotPoint(path, 0, kdjData.kLine, i, centerX, bottomY);
      }
      if (kdjData.showD) {
        plotPoint(path, 1, kdjData.dLine, i, centerX, bottomY);
      }
      if (kdjData.showJ) {
        plotPoint(path, 2, kdjData.jLine, i, centerX, bottomY);
      }
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
    ChartRenderUtils.logOut("KLineTechChartKDJ", "KTechChartKDJ draw end");
  }

  @Override
  protected Indicator getData() {
    return kdjData;
  }

  @Override
  public TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    // Slot 0 holds the label with all three periods. K takes slot 1, D follows K or takes its
    // place, and J always goes to the last slot.
    TopTextItem[] items = new TopTextItem[1 + this.kdjData.countLines()];
    String text = (this.labelMarginEnabled ? "" : ResUtils.getString(R.string.hr6))
        + "(" + this.kdjData.period + "," + this.kdjData.kPeriod + "," + this.kdjData.dPeriod + ")";
    items[0] = new TopTextItem(text, ChartRenderUtils.getTextColorDefault());
    if (this.kdjData.showK) {
      items[1] = new TopTextItem("K" + ":" + ChartRenderUtils.reBuildNum(this.decimalPlaces,
          this.kdjData.kLine[startIndex]), ChartRenderUtils.getLineColor(0));
    }

    if (this.kdjData.showD) {
      // E.g. with K hidden and D and J shown, D goes to slot 1 and J to slot length - 1.
      items[this.kdjData.showK ? 2 : 1] = new TopTextItem(
          "D" + ":" + ChartRenderUtils.reBuildNum(this.decimalPlaces, this.kdjData.dLine[startIndex]),
          ChartRenderUtils.getLineColor(1));
    }

    if (this.kdjData.showJ) {
      items[items.length - 1] = new TopTextItem(
          "J" + ":" + ChartRenderUtils.reBuildNum(this.decimalPlaces, this.kdjData.jLine[startIndex]),
          ChartRenderUtils.getLineColor(2));
    }

    return items;
  }

  @Override
  protected void onRangeChanged(int startIndex, int endIndex) {
    super.onRangeChanged(startIndex, endIndex);
    lastStart = startIndex;
    lastEnd = endIndex;
    // maxValue starts at 0, so the top of the scale is at least 0. minValue is seeded from the
    // first shown line in K, D, J order and stays unchanged when none is shown.
    maxValue = 0.0;
    if (kdjData.showK || kdjData.showD || kdjData.showJ) {
      if (kdjData.showK) {
        minValue = kdjData.kLine[startIndex];
      } else if (kdjData.showD) {
        minValue = kdjData.dLine[startIndex];
      } else {
        minValue = kdjData.jLine[startIndex];
      }
    }
    // Each shown line widens the bounds; e.g. K spanning 20 to 80 and J spanning -10 to 110 give a
    // min of -10 and a max of 110.
    for (int i = startIndex; i <= endIndex; i++) {
      if (kdjData.showK) {
        maxValue = Math.max(maxValue, this.kdjData.kLine[i]);
        minValue = Math.min(minValue, this.kdjData.kLine[i]);
      }
      if (kdjData.showD) {
        maxValue = Math.max(maxValue, this.kdjData.dLine[i]);
        minValue = Math.min(minValue, this.kdjData.dLine[i]);
      }
      if (kdjData.showJ) {
        maxValue = Math.max(maxValue, this.kdjData.jLine[i]);
        minValue = Math.min(minValue, this.kdjData.jLine[i]);
      }
    }
    // When all visible values are equal the old priceScale is kept; e.g. a height of 240 over a
    // span of 120 gives 2.0.
    if (maxValue - minValue != 0) {
      priceScale = dispRect.height() / (maxValue - minValue);
    }
  }
}
