/*
 * Recomputes Bollinger bands from the node points in onNodesChanged and serves them to the candle
 * pane through getKLineData. The constructor calls onNodesChanged after super so that mCore is
 * built for the pane. A band whose show flag is off is passed as null, and the pane leaves it out
 * of its top text.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.BollingerBands;
/**
 * Candles with the Bollinger bands.
 */
public class KLineChartBoll extends KLineChartCandle {
    private BaseKLineCore mCore;

    public KLineChartBoll(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize,
              int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    @Override
    protected void onNodesChanged() {
        BollingerBands boll = new BollingerBands(BaseKLineCore.toPoints(mNodeList));
        // All three bands start at period - 1, e.g. index 19 for a period of 20.
        int start = boll.period - 1;
        mCore = new BaseKLineCore(BaseKLineCore.title("BOLL", boll.period, boll.multiplier),
                new String[]{"MID", "UPPER", "LOWER"},
                new double[][]{boll.showMiddle ? boll.middleBand : null, boll.showUpper ? boll.upperBand : null,
                        boll.showLower ? boll.lowerBand : null},
                new int[]{start, start, start});
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCore;
    }
}
