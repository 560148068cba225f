/*
 * Serializable holder for a map from string keys to integer counts, which is set and read as a
 * whole through its accessor pair.
 */
package com.fentalor.stock.bean;

import java.io.Serializable;
import java.util.Map;

public class CountMap implements Serializable {

    private Map<String, Integer> counts;

    public void setCounts(Map<String, Integer> counts) {
        this.counts = counts;
    }

    public Map<String, Integer> getCounts() {
        return counts;
    }
}
