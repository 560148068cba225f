/*
 * Recomputes the EMA lines from the node points in onNodesChanged, which the constructor calls
 * after super, and serves them through getKLineData. Each period of MultiEma gets a line named
 * after it. A period of 0 keeps its name but gets a null line, so periods 5, 10 and 0 give EMA5,
 * EMA10 and an EMA0 slot that the top text leaves empty.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.MultiEma;
/**
 * Candles with the exponential moving averages of the close.
 */
public class KLineChartEMA extends KLineChartCandle {
    private BaseKLineCore mCore;

    public KLineChartEMA(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        MultiEma ema = new MultiEma(BaseKLineCore.toPoints(mNodeList));
        String[] names = new String[ema.periods.length];
        double[][] lines = new double[ema.periods.length][];
        int[] starts = new int[ema.periods.length];
        for (int i = 0; i < ema.periods.length; i++) {
            // A line that is off has period 0.
            names[i] = "EMA" + ema.periods[i];
            lines[i] = ema.periods[i] > 0 ? ema.emaValues[i] : null;
        }
        mCore = new BaseKLineCore(BaseKLineCore.title("EMA", ema.periods), names, lines, starts);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }
}
