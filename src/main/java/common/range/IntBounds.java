/*
 * Exposes an integer minimum and maximum through two getters.
 */
package common.range;

public interface IntBounds {
    int getMin();

    int getMax();
}
