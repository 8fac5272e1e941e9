/*
 * Stand-in for a library request under the name the app's merged app.tasks.DispatchTask (kind 0)
 * completes: it sits in its registry's pending or active list until it completes; complete() keeps
 * the result and listener is told of it. The merged code no longer tells which library this is.
 */
package app.tasks

class PendingRequest(val registry: Registry, val listener: Listener) {

    @Volatile
    var result: RequestResult? = null
        private set

    fun complete(result: RequestResult) {
        this.result = result
    }

    fun interface Listener {
        fun onComplete(result: RequestResult)
    }

    class Registry {
        val lock = Any()
        val pending: MutableList<PendingRequest> = ArrayList()
        val active: MutableList<PendingRequest> = ArrayList()
    }
}
