/*
 * Stand-in for the store-writing step of the datatransport internals merged into
 * app.callbacks4.TaskCallback (run inside the runtime's SynchronizationGuard critical section):
 * store keeps the work items handed to it, saveAll adds them in order.
 */
package app.sync

class Syncer {
    @JvmField val store = Store()

    class Store {
        @JvmField val items = ArrayList<Any?>()

        fun saveAll(workItems: Iterable<*>) {
            synchronized(items) { workItems.forEach { items.add(it) } }
        }
    }
}
