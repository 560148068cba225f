package util.compare;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Static entry points that forward to Kotlin's ComparisonsKt. Raw types give callers no compile-time
 * checks.
 */
public final class Comparators {

    public static Comparator getComparator() {
        return ComparisonsKt.naturalOrder();
    }

    public static int compare(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
