package com.elnorex.ad.net;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Small queries over a list; a null list counts as empty.
 */
public final class Linq<T> {
    private final Collection<T> items;

    private Linq(Collection<T> items) {
        // A null list becomes empty, so queries on it give an empty list, null or "".
        this.items = items == null ? Collections.<T>emptyList() : items;
    }

    public static <T> Linq<T> of(Collection<T> items) {
        return new Linq<>(items);
    }

    /**
     * Eager: function runs once on every item now, in order.
     */
    public <R> Linq<R> map(Function<? super T, ? extends R> function) {
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(function.apply(item));
        }
        return new Linq<>(mapped);
    }

    /** The first item the predicate accepts, or null. */
    public T first(Predicate<? super T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Items go through StringBuilder.append, so null prints as "null"; e.g. [1, 2, 3] with ", "
     * gives "1, 2, 3".
     */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (T item : items) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }

    public interface Predicate<T> {
        boolean test(T item);
    }

    public interface Function<T, R> {
        R apply(T item);
    }
}
