package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one chart axis. Its type says which axis: 300 the time axis, 400 the left value
 * axis, 200 the right value axis.
 */
public class ChartEntries {
    private final List<ChartEntry> entries = new ArrayList<>();
    private int type;

    /** Sets the axis type (300, 400 or 200). */
    public void setSize(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void add(ChartEntry entry) {
        entries.add(entry);
    }

    public List<ChartEntry> getEntries() {
        return entries;
    }

    public double getMax() {
        double max = entries.isEmpty() ? 0 : entries.get(0).getValue();
        for (ChartEntry entry : entries) {
            max = Math.max(max, entry.getValue());
        }
        return max;
    }

    public double getMin() {
        double min = entries.isEmpty() ? 0 : entries.get(0).getValue();
        for (ChartEntry entry : entries) {
            min = Math.min(min, entry.getValue());
        }
        return min;
    }
}
