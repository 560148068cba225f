/*
 * Immutable triple of a count, a label and a title fixed by the constructor. Note that the
 * constructor takes the count first, ahead of the label and the title.
 */
package com.fentalor.stock.bean;

public class ValueLabel {
    private String label;
    private int count;
    private String title;

    public ValueLabel(int count, String label, String title) {
        this.count = count;
        this.label = label;
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
