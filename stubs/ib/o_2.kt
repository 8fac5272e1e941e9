/*
 * Stand-in for the Facebook SDK's AppEventsLoggerImpl (the SDK is not served) under the minified
 * name the app's merged app.tasks.AsyncActionRunnable uses: its companion (c) holds the flush
 * behaviour, which b() reads (AUTO unless set).
 */
package ib

class o_2 {
    companion object c {
        @Volatile
        @JvmStatic
        var flushBehavior: l_2.b_2 = l_2.b_2.AUTO

        @JvmStatic
        fun b(): l_2.b_2 = flushBehavior
    }
}
