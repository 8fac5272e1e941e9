/*
 * Stand-in for the last runnable of AndroidX core's ActivityRecreator (package-private there): it
 * unregisters the recreate's lifecycle callbacks from the application.
 */
package app.activity

import android.app.Application

class UnregisterRunnable(
    private val application: Application,
    private val callbacks: Application.ActivityLifecycleCallbacks,
) : Runnable {
    override fun run() {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
