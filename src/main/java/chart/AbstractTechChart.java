/*
 * A pass-through base used by the AR/BR, KDJ and WR charts here. Its constructor and draw hand
 * every argument unchanged to TechChartBase, so each subclass gets the base panel drawing before
 * it adds its own series.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import app.kline.KLinePoint;

import java.util.List;

public abstract class AbstractTechChart extends TechChartBase {
  public AbstractTechChart(Stock stock, List<KLinePoint> nodes, Rect textRect, Rect displayRect,
      int lastStart, int lastEnd, int decimalPlaces) {
    super(stock, nodes, textRect, displayRect, lastStart, lastEnd, decimalPlaces);
  }

  @Override
  public void draw(Canvas canvas, int drawStartX, int startIndex, int endIndex, int candleWidth,
      int spacing, int margin, int lineStartIndex) {
    super.draw(canvas, drawStartX, startIndex, endIndex, candleWidth, spacing, margin,
        lineStartIndex);
  }
}
