/*
 * Holds a list of ranked, named net-flow items together with a total that the caller supplies. The
 * constructor stores both as given, and nothing here computes the total from the items.
 */
package com.fentalor.stock.module.quote.view.turnover;

import java.util.List;

public class CapNetSnapshot {

    private List<CapNetItem> items;

    private double total;

    public CapNetSnapshot(List<CapNetItem> items, double total) {
        this.items = items;
        this.total = total;
    }

    public double getTotal() {
        return total;
    }

    public List<CapNetItem> getItems() {
        return items;
    }

    /**
     * Fields are filled through setters after construction. compareTo reads only value, so items
     * with equal values compare as 0 whatever their rank or name.
     */
    public static class CapNetItem implements Comparable<CapNetItem>{

        private int rank;
        private String name;
        private double value;


        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setValue(double value) {
            this.value = value;
        }

        /**
         * Orders by value ascending. For example, 5.0 against 2.0 gives a positive result, so the first item sorts
         * after the second.
         */
        @Override
        public int compareTo(CapNetItem capNetItem) {
            return Double.compare(getValue(), capNetItem.getValue());
        }

        public double getValue() {
            return value;
        }
    }
}
