/*
 * Overlays three Bollinger band lines on the candle chart from KLineChartCandle and builds their
 * header text. draw lets the parent paint first; unless candles are at KLineView.minCandleWidth,
 * it then feeds the upper, middle and lower band arrays to plotPoint, one Path each.
 * getTopTextItems returns null at that same width, so the lines and the header disappear together.
 * Otherwise the header holds an optional adjust-type label, the period and multiplier label, and
 * one value per shown band. No range override exists here, so the scale comes from the parent.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.BollingerBands;
import app.indicator.Indicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import app.kline.KLineView;
import app.quote.calc.QuoteTextFormatter;
import kline.settings.KLineSettingsRegistry;

import java.util.List;

public class BollTechChart extends KLineChartCandle {
  private BollingerBands bollData;

  public BollTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
    bollData = new BollingerBands(nodes);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
    // At the narrowest candle width only the parent's drawing remains.
    if (candleWidth == KLineView.minCandleWidth) {
      return;
    }
    canvas.save();
    canvas.clipRect(dispRect);
    int x = drawStartX + dispRect.left;
    int bottomY = dispRect.bottom;
    Path[] path = new Path[3];
    for (int i = startIndex; i <= endIndex; i++) {
      int centerX = x + candleWidth / 2;
      // All three bands start together at index period - 1; draw does not consult showUpper,
      // showMiddle or showLower, only the header does.
      if (i >= bollData.period - 1) {
        plotPoint(path, 0, bollData.upperBand, i, centerX, bottomY);
        plotPoint(path, 1, bollData.middleBand, i, centerX, bottomY);
        plotPoint(path, 2, bollData.lowerBand, i, centerX, bottomY);
      }
      x += candleWidth + spacing;
    }
    drawPaths(canvas, path);
    canvas.restore();
  }

  @Override
  protected Indicator getData() {
    return bollData;
  }

  @Override
  public TopTextItem[] getTopTextItems(int candleWidth, int startIndex, int endIndex) {
    if (candleWidth == KLineView.minCandleWidth) {
      return null;
    }
    TopTextItem[] textItems;
    boolean adjustType = isAdjustType();
    // The adjust-type label takes an extra leading slot and shifts every later index by one.
    if (adjustType) {
      textItems = new TopTextItem[bollData.countLines() + 2];
    } else {
      textItems = new TopTextItem[bollData.countLines() + 1];
    }
    if (adjustType) {
      String adjType = QuoteTextFormatter.getLabelForCode(
          KLineSettingsRegistry.getAdjustedSettings().getAdjustType());
      textItems[0] = new TopTextItem(adjType, ChartRenderUtils.getTextColorDefault());
    }
    String bollLabel = (labelMarginEnabled ? "" : ResUtils.getString(R.string.v0))
        + "(" + bollData.period + "," + bollData.multiplier + ")";
    textItems[adjustType ? 1 : 0] =
        new TopTextItem(bollLabel, ChartRenderUtils.getTextColorDefault());
    if (bollData.showUpper) {
      textItems[adjustType ? 2 : 1] =
          new TopTextItem("UPPER:" + ChartRenderUtils.reBuildNum(decimalPlaces, bollData.upperBand
              [startIndex]), ChartRenderUtils.getLineColor(0));
    }
    if (bollData.showMiddle) {
      // MID sits right after UPPER, or in UPPER's slot when UPPER is hidden. E.g. with the adjust
      // type on and all bands shown, the layout is adjust 0, label 1, UPPER 2, MID 3, LOWER last.
      textItems[(adjustType ? 2 : 1) + (bollData.showUpper ? 1 : 0)] = new TopTextItem(
          "MID:" + ChartRenderUtils.reBuildNum(decimalPlaces, bollData.middleBand[startIndex]),
          ChartRenderUtils.getLineColor(1));
    }
    if (bollData.showLower) {
      // LOWER always takes the last slot and, like the other values, is read at startIndex.
      textItems[textItems.length - 1] = new TopTextItem(
          "LOWER:" + ChartRenderUtils.reBuildNum(decimalPlaces,
              bollData.lowerBand[startIndex]), ChartRenderUtils.getLineColor(
          2));
    }
    return textItems;
  }
}
