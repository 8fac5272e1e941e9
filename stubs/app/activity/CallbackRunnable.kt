/*
 * Stand-in for the first runnable of AndroidX core's ActivityRecreator (package-private there): it
 * hands the recreating activity's token to the lifecycle callbacks.
 */
package app.activity

class CallbackRunnable(
    private val callbacks: NetworkRepository.ActivityLifecycleCallbacks,
    private val token: Any,
) : Runnable {
    override fun run() {
        callbacks.currentlyRecreatingToken = token
    }
}
