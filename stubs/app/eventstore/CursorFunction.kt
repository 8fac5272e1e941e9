/*
 * Stand-in for SQLiteEventStore.Function, the step datatransport's event store runs on a cursor,
 * which the library keeps package-private; the app's merged callback app.tasks.ListenerAdapter
 * implements it.
 */
package app.eventstore

fun interface CursorFunction {
    fun apply(value: Any?): Any?
}
