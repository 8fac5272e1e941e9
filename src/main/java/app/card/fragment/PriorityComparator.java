package app.card.fragment;

import java.util.Comparator;

import app.model.CardContent;

/**
 * Orders CardContent items by getPriority. Both arguments must be CardContent or the cast throws.
 */
public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return tl.c_2.a(((CardContent) first).getPriority(), ((CardContent) second).getPriority());
    }
}
