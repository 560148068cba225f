package chart;

/**
 * An axis entry of a chart: a value and the label shown for it.
 */
public class ChartEntry {
    private final double value;
    private final String label;

    public ChartEntry(double value, String label) {
        this.value = value;
        this.label = label;
    }

    public double getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
