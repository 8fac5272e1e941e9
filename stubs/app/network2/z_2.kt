/*
 * Stand-in for the Facebook SDK's GraphRequest under its minified name (z_2), for its Callback
 * interface (b_2, whose one method a receives the response); the SDK is not served.
 */
package app.network2

class z_2 {
    fun interface b_2 {
        fun a(response: e0_2)
    }
}
