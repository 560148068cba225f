/*
 * Reusable mutable pair whose set replaces both slots together, with null-aware equality and
 * XOR-based hashing.
 */
package app.graphics;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
    @Nullable
     T first;
    @Nullable
      T second;

    /**
     * True when both are null or the same reference; otherwise defers to a.equals(b).
     */
    private static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public void set(T priority, T second) {
        this.first = priority;
        this.second = second;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality holds only against an androidx Pair whose two elements match these slots, each
        // compared null-aware.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair) o;
        if (objectsEqual(p.first, this.first) && objectsEqual(p.second, this.second)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR of element hashes with null counted as 0; e.g. swapping first and second gives the
        // same hash.
        int result = this.first == null ? 0 : this.first.hashCode();
        return result ^ (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
    }
}
