/*
 * Stand-in for the Facebook SDK's GraphRequestBatch under its minified name (d0_2), for its
 * Callback interface (a_2, whose b is told the batch, hb.d0_2, has completed); the SDK is not
 * served.
 */
package app.network2

class d0_2 {
    fun interface a_2 {
        fun b(batch: hb.d0_2)
    }
}
