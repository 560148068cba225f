/*
 * Turns a capital flow kline response into chart points and hands them to a CapitalFlowView.
 * handleResponse drops a null response or one without series, logs it, and runs mergeAndRender on
 * the shared thread pool. mergeAndRender parses the series into one point per kline index, merges
 * the points into the view's dataByTime map keyed by time while holding that map's lock, and
 * copies the merged values. It then builds the peak and summary objects from that copy off the
 * view thread and posts the render back through the view. parseKlines also writes the view's
 * decimalPlaces field for every series it reads.
 */
package com.fentalor.stock.module.quote.market.adapter;

import app.chart.base.CapitalFlowPeak;
import app.chart.base.CapitalFlowSummary;
import app.util2.ValueUtils;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.common.DomainModelDataUtil;

import java.util.ArrayList;
import java.util.List;

public class CapitalFlowDataLoader {


    /**
     * The view owns both the merged dataByTime map and the post queue used to get back to its own
     * thread.
     */
    private final CapitalFlowView capitalFlowView;

    public CapitalFlowDataLoader(CapitalFlowView capitalFlowView) {
        this.capitalFlowView = capitalFlowView;
    }


    /**
     * Runs on the view's thread through post and only passes on results computed earlier on the
     * pool thread.
     */
    private void renderData(List<CapitalFlowPoint> data, CapitalFlowPeak capitalFlowPeak, CapitalFlowSummary capitalFlowSummary) {
        capitalFlowView.setData(data, capitalFlowPeak, capitalFlowSummary);
    }

    /**
     * Runs on a pool thread. A point whose time is already in the map replaces the stored one, so
     * a repeated response overwrites entries instead of adding duplicates.
     */
    private void mergeAndRender(CapitalFlowKlineResponse response) {
        List<CapitalFlowPoint> list = parseKlines(response);
        List<CapitalFlowPoint> data;
        // The puts and the copy share one synchronized block, so the copy holds all of this
        // response's points, and later changes to the map do not reach data.
        synchronized (capitalFlowView.dataByTime) {
            for (CapitalFlowPoint capitalFlowPoint : list) {
                capitalFlowView.dataByTime.put(capitalFlowPoint.time, capitalFlowPoint);
            }
            data = new ArrayList<>(capitalFlowView.dataByTime.values());
        }
        // If the merged map is empty, nothing is rendered and the view keeps what it showed
        // before.
        if (data.size() == 0) {
            return;
        }
        // The peak, the summary and the rendered points all come from the same copy, so the three
        // stay consistent with each other.
        final CapitalFlowPeak capitalFlowPeak = capitalFlowView.createIndexChart(data);
        final CapitalFlowSummary capitalFlowSummary = capitalFlowView.createIndicator(data);
        capitalFlowView.post(()-> renderData(data, capitalFlowPeak, capitalFlowSummary));
    }


    /**
     * Entry point for a response. Logging happens before the empty check, so a response with no
     * series is still logged.
     */
    public void handleResponse(CapitalFlowKlineResponse response) {
        if (response == null) {
            return;
        }
        AppLogger.logInfo("CapitalFlowAdapter", response.toString());
        if ((response.getCodeKlineList() == null) || response.getCodeKlineList().size() == 0) {
            return;
        }
        // Parsing and merging are asynchronous, so this returns before the view changes.
        SingleManager.getThreadPool().execute(() -> mergeAndRender(response));

    }

    /**
     * Builds one point per kline index. The count comes from the first HKSCHS or HSSCHK series in
     * list order. If neither code is present, or that series has no klines, the result is empty.
     * Example: HKSCHS with 240 klines and HKSCSH with 120 gives 240 points, and hkSharesSh is
     * filled only in the first 120.
     */
    public List<CapitalFlowPoint> parseKlines(CapitalFlowKlineResponse capitalFlowPeakMinuteDataBean) {
        List<CapitalFlowPoint> capitalFlowPointList = new ArrayList<>();
        List<CapitalFlowKlineResponse.CodeKlineListBean> capitalFlowPeakMinuteDataBeans = capitalFlowPeakMinuteDataBean.getCodeKlineList();
        int total = 0;

        // The point count comes from the first "HKSCHS" or "HSSCHK" series found
        for (int i = 0; i < capitalFlowPeakMinuteDataBeans.size(); i++) {
            if ("HKSCHS".equals(capitalFlowPeakMinuteDataBeans.get(i).getCode())) {
                List<CapitalFlowKlineResponse.CodeKlineListBean.KlineListBean> klineListBeans = capitalFlowPeakMinuteDataBeans.get(i).getKlineList();
                if (ValueUtils.isNotEmpty(klineListBeans)) {
                    total = klineListBeans.size();
                }
                // The loop stops even when the list is empty, so a later series with the other
                // code is never used for the count.
                break;
            } else if ("HSSCHK".equals(capitalFlowPeakMinuteDataBeans.get(i).getCode())) {
                List<CapitalFlowKlineResponse.CodeKlineListBean.KlineListBean> klineListBeans = capitalFlowPeakMinuteDataBeans.get(i).getKlineList();
                if (ValueUtils.isNotEmpty(klineListBeans)) {
                    total = klineListBeans.size();
                }
                break;
            }
        }


        for (int k = 0; k < total; k++) {

            CapitalFlowPoint capitalFlowPoint = new CapitalFlowPoint();
            // For index k, every series that has at least k+1 klines writes its fields into the
            // same point. Shorter series are skipped.
            for (int i = 0; i < capitalFlowPeakMinuteDataBeans.size(); i++) {
                if (ValueUtils.isEmpty(capitalFlowPeakMinuteDataBeans.get(i).getKlineList())) {
                    continue;
                }
                if (k >= capitalFlowPeakMinuteDataBeans.get(i).getKlineList().size()) {
                    continue;
                }
                // This is overwritten for each series read, so after parsing it holds the price
                // base of the last series that was read.
                capitalFlowView.decimalPlaces = capitalFlowPeakMinuteDataBeans.get(i).getPriceBase();
                double basevalue = DomainModelDataUtil.priceBaseValue(capitalFlowView.decimalPlaces);
                // Only the two all-market codes set time. If both are present, the one later in
                // the list decides the point's time. Codes not listed here are ignored.
                switch (capitalFlowPeakMinuteDataBeans.get(i).getCode()) {
                    case "HKSCHS":
                        capitalFlowPoint.cnSharesAll = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        capitalFlowPoint.time = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getTime();
                        break;
                    case "HSSCHK":
                        capitalFlowPoint.hkSharesAll = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        capitalFlowPoint.time = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getTime();
                        break;
                    case "HKSCSH":
                        capitalFlowPoint.hkSharesSh = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                    case "HKSCSZ":
                        capitalFlowPoint.hkSharesSz = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                    case "SHSCHK":
                        capitalFlowPoint.shSharesAll = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                    case "SZSCHK":
                        capitalFlowPoint.szSharesAll = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                    case "000001":
                        // For the index series, price gives the index level and amount gives its
                        // change, both divided by the same base value.
                        capitalFlowPoint.shIndex = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getPrice() / basevalue;
                        capitalFlowPoint.shIndexChange = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                    case "399001":
                        capitalFlowPoint.szIndex = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getPrice() / basevalue;
                        capitalFlowPoint.szIndexChange = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                    case "HSI":
                        capitalFlowPoint.hsiIndex = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getPrice() / basevalue;
                        capitalFlowPoint.hsiIndexChange = capitalFlowPeakMinuteDataBeans.get(i).getKlineList().get(k).getAmount() / basevalue;
                        break;
                }

            }
            capitalFlowPointList.add(capitalFlowPoint);
        }


        return capitalFlowPointList;

    }
}
