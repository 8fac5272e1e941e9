/*
 * Orders CardContent items by ascending priority, using Ints.compare so large values cannot
 * overflow a subtraction.
 */
package app.editcontent;

import com.google.common.primitives.Ints;

import java.util.Comparator;

import app.model.CardContent;

public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Ints.compare(((CardContent) first).getPriority(), ((CardContent) second).getPriority());
    }
}
