/*
 * Holds one chart series as plain state. Values and labels grow in two separate lists, through
 * addValue and addLabel. size, isEmpty and get read only the values list, so nothing keeps the two
 * lists the same length. The remaining fields are stored as given and read back by callers.
 */
package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * One data series of a chart: its values with their display labels, name and color. type 0 is an
 * amount series, 1 a ratio series.
 */
public class ChartSeries {
    private final List<Double> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private String name;
    private int color;
    private int type;
    private int index;
    /**
     * Both flags start true, so isDrawValues and isSmooth report true until a caller sets them
     * otherwise.
     */
    private boolean drawValues = true;
    private boolean smooth = true;

    public void addValue(double value) {
        values.add(value);
    }

    public void addLabel(String label) {
        labels.add(label);
    }

    /**
     * Returns the field itself, not a copy, so changes made through it change this series.
     */
    public List<Double> getValues() {
        return values;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Unboxes the stored value. An index outside 0..size()-1 throws, as List.get does.
     */
    public double get(int index) {
        return values.get(index);
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }
}
