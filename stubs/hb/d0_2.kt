/*
 * Stand-in for the Facebook SDK's GraphRequestBatch (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses: the requests sent together, and p (callbacks) the callbacks
 * app.tasks.BatchRunnable runs once they are answered.
 */
package hb

class d0_2(requests: Collection<z_2>) {
    @JvmField
    val requests: List<z_2> = ArrayList(requests)

    @JvmField
    val p = ArrayList<app.network2.d0_2.a_2>()
}
