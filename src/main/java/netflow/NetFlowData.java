package netflow;

import java.util.ArrayList;
import java.util.List;

/**
 * Minute-by-minute net inflow into long (rise) and short (fall) products over one trading day.
 * The raw values are integers scaled by 10^priceBase.
 */
public class NetFlowData {
    /** Minutes of a Hong Kong trading day, 09:30-12:00 and 13:01-16:00: the points of a full line. */
    private static final int DAY_POINTS = 331;

    private final List<Double> riseValues;
    private final List<Double> fallValues;
    private double maxValue;
    private double minValue;

    public NetFlowData(int priceBase, List<Long> riseData, List<Long> fallData) {
        riseValues = scale(priceBase, riseData);
        fallValues = scale(priceBase, fallData);
        for (List<Double> values : new List[]{riseValues, fallValues}) {
            for (double value : values) {
                maxValue = Math.max(maxValue, value);
                minValue = Math.min(minValue, value);
            }
        }
    }

    private static List<Double> scale(int priceBase, List<Long> data) {
        List<Double> values = new ArrayList<>();
        double divisor = Math.pow(10, priceBase);
        for (int i = 0; data != null && i < data.size(); i++) {
            values.add(data.get(i) / divisor);
        }
        return values;
    }

    public List<Double> getRiseValues() {
        return riseValues;
    }

    public List<Double> getFallValues() {
        return fallValues;
    }

    /** The top of the chart: the largest value, and never below 0. */
    public double getMaxValue() {
        return maxValue;
    }

    /** The bottom of the chart: the smallest value, and never above 0. */
    public double getMinValue() {
        return minValue;
    }

    public double getRange() {
        return maxValue - minValue;
    }

    /** The largest net flow either way. */
    public double getNetValue() {
        return Math.max(maxValue, -minValue);
    }

    /** Points across the whole width, so a line for part of the day ends early. */
    public int getCount() {
        return Math.max(DAY_POINTS, riseValues.size());
    }
}
