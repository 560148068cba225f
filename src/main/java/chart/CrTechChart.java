package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import app.indicator.Indicator;
import app.indicator.RsiIndicator2;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;

import java.util.List;

/**
 * The CR (energy) line and its enabled moving averages, from RsiIndicator2. An average has values
 * from its period plus its warm-up shift on.
 */
public class CrTechChart extends AbstractTechChart {
  private final RsiIndicator2 crData;

  public CrTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    crData = new RsiIndicator2(nodes);
  }

  /**
   * Index of the first bar at which average m has a value. For example, a period of 6 and a
   * warm-up of 2 give 6 + 2 - 1 = 7, so bars 0..6 are skipped for that line.
   */
  private int firstIndex(int line) {
    return crData.periods[line] + crData.warmups[line] - 1;
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    // One path slot per line: slot 0 for CR and slot m+1 for average m, matching the colour index
    // used in the header.
    Path[] path = new Path[crData.periods.length + 1];
    for (int i = startIndex; i <= endIndex; i++) {
      // Each point sits at the horizontal centre of its candle.
      int centerX = x + candleWidth / 2;
      if (crData.rsiEnabled) {
        plotPoint(path, 0, crData.rsi, i, centerX, bottomY);
      }
      for (int m = 0; m < crData.periods.length; m++) {
        // Bars before firstIndex(m) are left out, so the average line starts where it has values.
        if (crData.smoothEnabled[m] && i >= firstIndex(m)) {
          plotPoint(path, m + 1, crData.rsiValues[m], i, centerX, bottomY);
        }
      }
      // Steps one candle width plus the gap per bar, so point i stays over candle i.
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
  }

  @Override
  protected Indicator getData() {
    return crData;
  }

  @Override
  protected TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    // Counts one item for the title, one for CR when enabled, and one per enabled average. For
    // example, CR on and two of three averages on give 4 items.
    int count = 1 + (crData.rsiEnabled ? 1 : 0);
    for (boolean enabled : crData.smoothEnabled) {
      count += enabled ? 1 : 0;
    }
    TopTextItem[] textItems = new TopTextItem[count];
    // With labelMarginEnabled the title drops the CR name and shows only the period in
    // parentheses.
    textItems[0] = new TopTextItem((labelMarginEnabled ? "" : "CR") + "(" + crData.period + ")",
        ChartRenderUtils.getTextColorDefault());
    int slot = 1;
    if (crData.rsiEnabled) {
      textItems[slot++] = new TopTextItem("CR:" + ChartRenderUtils.reBuildNum(decimalPlaces,
          crData.rsi[startIndex]), ChartRenderUtils.getLineColor(0));
    }
    for (int m = 0; m < crData.periods.length; m++) {
      if (crData.smoothEnabled[m]) {
        // The header shows values at startIndex. An average that has no value yet at that bar
        // shows --.
        String value = startIndex >= firstIndex(m)
            ? ChartRenderUtils.reBuildNum(decimalPlaces, crData.rsiValues[m][startIndex]) : "--";
        textItems[slot++] = new TopTextItem("MA" + crData.periods[m] + ":" + value,
            ChartRenderUtils.getLineColor(m + 1));
      }
    }
    return textItems;
  }

  @Override
  protected void onRangeChanged(int startIndex, int endIndex) {
    super.onRangeChanged(startIndex, endIndex);
    lastStart = startIndex;
    lastEnd = endIndex;
    // first lets the first counted value seed both max and min, instead of comparing against
    // values left from an earlier range. If no line is enabled, both keep their previous values.
    boolean first = true;
    for (int i = startIndex; i <= endIndex; i++) {
      if (crData.rsiEnabled) {
        maxValue = first ? crData.rsi[i] : Math.max(maxValue, crData.rsi[i]);
        minValue = first ? crData.rsi[i] : Math.min(minValue, crData.rsi[i]);
        first = false;
      }
      for (int m = 0; m < crData.periods.length; m++) {
        // Applies the same firstIndex cut as draw, so the scale covers only the points that are
        // actually plotted.
        if (crData.smoothEnabled[m] && i >= firstIndex(m)) {
          double v = crData.rsiValues[m][i];
          maxValue = first ? v : Math.max(maxValue, v);
          minValue = first ? v : Math.min(minValue, v);
          first = false;
        }
      }
    }
    // A flat range would divide by zero, so priceScale then keeps its previous value.
    if (maxValue - minValue != 0) {
      priceScale = dispRect.height() / (maxValue - minValue);
    }
  }
}
