package util.compare;

import java.util.Comparator;

/**
 * Static entry points that forward to ComparatorHelper. Raw types give callers no compile-time
 * checks.
 */
public final class Comparators extends ComparatorBase {

    public static Comparator getComparator() {
        return ComparatorHelper.getComparator();
    }

    public static int compare(Comparable a, Comparable b) {
        return ComparatorHelper.compare(a, b);
    }
}
