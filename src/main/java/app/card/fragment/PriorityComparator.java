/*
 * Orders CardContent items by ascending priority; compareValues sorts a null priority before any
 * non-null one.
 */
package app.card.fragment;

import java.util.Comparator;

import app.model.CardContent;

public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((CardContent) first).getPriority(), ((CardContent) second).getPriority());
    }
}
