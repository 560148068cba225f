/*
 * Immutable record of three strings and a float weight; getters expose only the three strings.
 */
package app.graphics;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
public class KeyValueEntry {
    private final String first;
    private final String second;
    private final String third;
    private final float weight;

    /**
     * Stores the arguments in order with no null checks or copying.
     */
    public KeyValueEntry(String first, String second, String third, float weight) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.weight = weight;
    }

    public String getThird() {
        return this.third;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }
}
