package common.util.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers usable below API 24, where java.util.stream is missing.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public interface Predicate<T> {
        boolean test(T item);
    }

    /**
     * A new list of the items that pass, in their order. A null list gives an empty one.
     */
    public static <T> List<T> filter(List<T> items, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        if (items == null) return result;
        for (T item : items) {
            if (predicate.test(item)) result.add(item);
        }
        return result;
    }
}
