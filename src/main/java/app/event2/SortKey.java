/*
 * Serializable key ordered by name, then priority, with equality and hashing over those same two
 * fields.
 */
package app.event2;

import java.io.Serializable;

public class SortKey implements Serializable, Comparable {
    private String name;
    private int priority;

    @Override
    public int compareTo(Object priority) {
        SortKey t = (SortKey) priority;
        int first = this.name.compareTo(t.name);
        return first == 0 ? this.priority - t.priority : first;
    }

    @Override
    public boolean equals(Object another) {
        if (another instanceof SortKey) {
            SortKey t = (SortKey) another;
            if (t.name.equals(this.name) && t.priority == this.priority) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields equals compares, so equal keys hash alike.
        return this.name.hashCode() + (this.priority * 31);
    }

    public int getPriority() {
        return this.priority;
    }
}
