/*
 * Stand-in for the Facebook SDK's AppEventsLogger (the SDK is not served) under the minified name
 * the app's merged app.tasks.AsyncActionRunnable uses, for its FlushBehavior (b_2).
 */
package ib

class l_2 {
    enum class b_2 { AUTO, EXPLICIT_ONLY }
}
