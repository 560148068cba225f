package com.fentalor.stock.cryptos;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import java.util.List;

import quote.QuotePoint;
import quote.seltalix.SeltaLixBase;

/**
 * The time-share points of the chart: one row of trade minutes, filled from the time-share streams
 * by SeltaLixBase, with the order events attached to their minutes.
 */
public class SeltaLix {
    public SeltaLixNode[][] mNodes;
    public volatile boolean mIsHaveData;
    private final SeltaLixBase mBase;
    private QuoteEventsResponseV2 mOrders;

    public SeltaLix(Stock stock, int type) {
        mBase = new SeltaLixBase(stock, type);
        mNodes = new SeltaLixNode[1][mBase.nodeCountOf(type)];
    }

    public int getTimeNodeCount(int type) {
        return mBase.nodeCountOf(type);
    }

    public void addData(SeltaLixStream data) {
        mBase.loadData(data);
        rebuildNodes();
    }

    public void addData(SeltaLixProStream data) {
        mBase.loadProData(data);
        rebuildNodes();
    }

    /**
     * The events are kept, so minutes that arrive later still get theirs.
     */
    public void addOrder(QuoteEventsResponseV2 data) {
        mOrders = data;
        attachOrders();
    }

    public SeltaLixNode getLastSeltaLixNode() {
        for (int i = mNodes.length - 1; i >= 0; i--) {
            for (int j = mNodes[i].length - 1; j >= 0; j--) {
                if (mNodes[i][j] != null) {
                    return mNodes[i][j];
                }
            }
        }
        return null;
    }

    private void rebuildNodes() {
        QuotePoint[] points = mBase.nodes[0];
        SeltaLixNode[] row = new SeltaLixNode[points.length];
        for (int i = 0; i < points.length; i++) {
            if (points[i] != null) {
                row[i] = new SeltaLixNode(points[i]);
            }
        }
        mNodes = new SeltaLixNode[][]{row};
        mIsHaveData = mBase.hasData;
        attachOrders();
    }

    private void attachOrders() {
        List<QuoteEventsResponseV2.ListBean> beans = mOrders == null ? null : mOrders.getListBeans();
        if (beans == null) {
            return;
        }
        for (QuoteEventsResponseV2.ListBean bean : beans) {
            // Event times are yyyyMMddHHmmssSSS; the minute index is found by HHmm.
            int index = mBase.indexOfTime(bean.getLatestTime() / 100000 % 10000);
            if (index >= 0 && index < mNodes[0].length && mNodes[0][index] != null) {
                mNodes[0][index].mEventListBean = bean;
            }
        }
    }
}
