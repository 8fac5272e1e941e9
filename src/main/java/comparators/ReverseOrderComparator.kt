/*
 * Flips argument order to give descending order, and its reversed form is NaturalOrderComparator.
 */
package comparators

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override
    fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override
    fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
