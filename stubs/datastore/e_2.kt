/*
 * Stand-in for a one-method listener type merged into app.events.CrashShieldCallback (the library
 * it came from is not in the build): a() is told of one event, here a u3.j_2.a_2 to run.
 */
package datastore

fun interface e_2 {
    fun a(p1: Any?)
}
