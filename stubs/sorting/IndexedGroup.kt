/*
 * A group of entries with their positions, as the app's copied sorting.SortComparator (kind 0)
 * orders them; the code no longer tells which library's group this is.
 */
package sorting

class IndexedGroup {
    class Entry(@JvmField val index: Int)
}
