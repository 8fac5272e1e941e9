/*
 * An event with the time it happened, as the app's copied sorting.SortComparator (kind 1) orders
 * it; the code no longer tells which library's event this is.
 */
package events

class TimedEvent(@JvmField val time: Long)
