/*
 * Recomputes the channel's upper and lower lines from the node points in onNodesChanged, with both
 * lines starting at index 0. The lines show only while the last SignalRightResponse given to
 * setHasSignalRight has hasRight set. Before that call, or without the right, getKLineData returns
 * null. The pane then draws plain candles with no top text and a range taken from the nodes alone.
 * setHasSignalRight raises mDirty after each change.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Rect;

import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.BollingerBands2;

/**
 * Candles with the zaldavex channel, whose upper and lower lines are shown only to users with the
 * signal right.
 */
public class KLineChartZaldavexChannel extends KLineChartCandle {
    private BaseKLineCore mCore;
    private SignalRightResponse mSignalRight;

    public KLineChartZaldavexChannel(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect topTextRect, int fontSize,
                                     int topTextSize, int decimalCount) {
        super(stock, nodeList, dispRect, topTextRect, fontSize, topTextSize, decimalCount);
        onNodesChanged();
    }

    public void setHasSignalRight(SignalRightResponse signalRight) {
        mSignalRight = signalRight;
        mDirty = true;
    }

    @Override
    protected void onNodesChanged() {
        BollingerBands2 channel = new BollingerBands2(BaseKLineCore.toPoints(mNodeList));
        mCore = new BaseKLineCore("ZALDAVEX", new String[]{"UPPER", "LOWER"},
                new double[][]{channel.upper, channel.lower}, new int[]{0, 0});
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mSignalRight != null && mSignalRight.hasRight ? mCore : null;
    }
}
