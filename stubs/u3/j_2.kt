/*
 * Stand-in for the library type whose listener app.events.CrashShieldCallback runs (the library is
 * not in the build): a_2 is the listener, c() what it does when told.
 */
package u3

class j_2 {
    fun interface a_2 {
        fun c()
    }
}
