/*
 * Summarizes one list entry of a fund price response. It keeps that entry's point list and scans
 * it once for the highest, lowest and final pointData, and getRange reports the spread between the
 * highest and lowest.
 */
package app.quote.cache;

import com.yx.basic.model.optstock.api.response.FundSeltaLixResponse;

import java.util.List;

import app.util2.ValueUtils;

public class FundPriceSummary {
    public float last;
    public float max;
    public float min;
    public List<FundSeltaLixResponse.ListDTO.FundPointVOSDTO> points;

    private FundPriceSummary() {
        super();
    }

    public float getRange() {
        return max - min;
    }

    public static FundPriceSummary fromResponse(FundSeltaLixResponse.ListDTO listBean) {
        FundPriceSummary summary = new FundPriceSummary();
        summary.points = listBean.fundPointVOList;
        // If this check fails, max, min and last keep Java's default 0, so getRange returns 0.
        if (ValueUtils.isNotEmpty(summary.points)) {
            summary.max = summary.points.get(0).pointData;
            summary.min = summary.points.get(0).pointData;
            for (int index = 0; index < summary.points.size(); index++) {
                summary.max = Math.max(summary.max, summary.points.get(index).pointData);
                summary.min = Math.min(summary.min, summary.points.get(index).pointData);
                // last is set on the final pass. For example, points 3, 5, 4 give max 5, min 3,
                // last 4 and a range of 2.
                if (index == summary.points.size() - 1) {
                    summary.last = summary.points.get(index).pointData;
                }
            }
        }
        return summary;
    }
}
