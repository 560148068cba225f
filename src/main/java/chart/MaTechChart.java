/*
 * Overlays one moving-average line per configured period on the candle chart and lists their
 * values in the header. draw maps each value to y itself with bottomY - (value - minValue) *
 * priceScale, using the bounds the parent keeps, and skips periods that are zero or negative.
 * getTopTextItems uses zero, one or two leading label slots depending on labelMarginEnabled and
 * the adjust type, then places each MA value after them by period index. Both methods stop at
 * KLineView.minCandleWidth.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.Indicator;
import app.indicator.MovingAverageIndicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.kline.KLineView;
import app.quote.calc.QuoteTextFormatter;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class MaTechChart extends KLineChartCandle {
  private MovingAverageIndicator maData;

  public MaTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    maData = new MovingAverageIndicator(nodes);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    if (candleWidth == KLineView.minCandleWidth) {
      return;
    }
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    // One Path per period slot, indexed like maData.periods, so a skipped period leaves its slot
    // untouched.
    Path[] path = new Path[maData.periods.length];
    for (int i = startIndex; i <= endIndex; i++) {
      int centerX = x + candleWidth / 2;
      for (int period = 0; period < maData.averages.length; period++) {
        int p = maData.periods[period];
        // A period of 0 or less marks an unused slot; otherwise points start at index p - 1.
        if (p > 0 && i >= p - 1) {
          // E.g. bottomY 300, minValue 10, priceScale 5 and an average of 14 give y = 280.
          float y = (float) (bottomY - (maData.valueAt(period, i) - minValue) * priceScale);
          addPathPoint(path, period, centerX, y);
        }
      }
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
  }

  @Override
  protected Indicator getData() {
    return maData;
  }

  @Override
  protected TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    if (candleWidth == KLineView.minCandleWidth) {
      return null;
    }
    TopTextItem[] textItems;
    boolean adjustType = isAdjustType();
    // labelMarginEnabled drops the leading labels entirely; otherwise the adjust type adds one
    // slot before the MA label.
    if (labelMarginEnabled) {
      textItems = new TopTextItem[maData.periods.length];
    } else if (adjustType) {
      textItems = new TopTextItem[maData.periods.length + 2];
    } else {
      textItems = new TopTextItem[maData.periods.length + 1];
    }
    if (adjustType && !labelMarginEnabled) {
      textItems[0] = new TopTextItem(QuoteTextFormatter.getLabelForCode(
          KLineSettingsRegistry.getAdjustedSettings().getAdjustType()),
          ChartRenderUtils.getTextColorDefault());
      textItems[1] = new TopTextItem(ResUtils.getString(R.string.him),
          ChartRenderUtils.getTextColorDefault());
    } else if (!labelMarginEnabled) {
      textItems[0] = new TopTextItem(ResUtils.getString(R.string.him),
          ChartRenderUtils.getTextColorDefault());
    }
    for (int i = 0; i < maData.periods.length; i++) {
      if (maData.periods[i] > 0) {
        String item = "MA" + maData.periods[i] + ":" + ChartRenderUtils.reBuildNum(decimalPlaces,
            maData.valueAt(i, startIndex));
        // E.g. periods {5,10,0} with the adjust type on and no label margin give length 5, MA5 at
        // 2 and MA10 at 3, and slot 4 stays null.
        textItems[labelMarginEnabled ? i : adjustType ? i + 2 : i + 1] =
            new TopTextItem(item, ChartRenderUtils.getLineColor(i));
      }
    }
    return textItems;
  }
}
