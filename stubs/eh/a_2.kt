/*
 * Stand-in for Crashlytics' BreadcrumbHandler (firebase-crashlytics is not in the build) under
 * the minified name app.callbacks2.CallbackDispatcher uses: takes one breadcrumb text.
 */
package eh

fun interface a_2 {
    fun a(breadcrumb: String)
}
