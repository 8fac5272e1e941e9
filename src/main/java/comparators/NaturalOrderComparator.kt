/*
 * Orders comparables by their own compareTo, and its reversed form is ReverseOrderComparator.
 */
package comparators

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override
    fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override
    fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
