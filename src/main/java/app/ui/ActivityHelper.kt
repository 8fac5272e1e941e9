package app.ui

import android.app.Activity

object ActivityHelper {
    /**
     * The activity while a callback may still act on it; null once it is finishing or destroyed.
     */
    fun currentActivity(activity: Activity): Activity? =
        activity.takeUnless { it.isFinishing || it.isDestroyed }
}
