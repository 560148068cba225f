package collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Null-tolerant list helpers; a null list reads as empty.
 */
public class ListUtils {

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T getItemAt(List<T> list, int index) {
        return getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<T> list) {
        return getOrNull(list, 0);
    }

    public static <T> T getFirstOrNull(List<T> list) {
        return firstOrNull(list);
    }

    public static <T> T getLast(List<T> list) {
        return list == null ? null : getOrNull(list, list.size() - 1);
    }

    /**
     * The last n elements, or all of them when there are fewer.
     */
    public static <T> List<T> takeLast(List<T> list, int n) {
        if (list == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(Math.max(0, list.size() - n), list.size()));
    }

    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static <T, R> List<R> map(List<T> list, Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /**
     * A modifiable list of the given elements.
     */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Reverses the list in place.
     */
    public static <T> void reverse(List<T> list) {
        if (list != null) {
            Collections.reverse(list);
        }
    }
}
