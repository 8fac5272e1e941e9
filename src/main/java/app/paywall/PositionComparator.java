/*
 * Orders ProductConfig items by ascending getPosition; arguments of any other type throw on the
 * cast.
 */
package app.paywall;

import app.model.ProductConfig;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((ProductConfig) t).getPosition(), ((ProductConfig) t2).getPosition());
    }
}
