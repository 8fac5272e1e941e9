/*
 * Stand-in for the Facebook SDK's FacebookSdk statics (com.facebook.android:facebook-core, not
 * served) as the app's copied SDK code reads them: the application context (the one
 * com.facebook.FacebookSdk.sdkInitialize recorded), the app id from the manifest's
 * com.facebook.sdk.ApplicationId meta-data, and protected mode, which is on only when fetched app
 * settings say so; there is no settings host here, so it is off.
 */
package app.network2

import android.content.Context
import android.content.pm.PackageManager
import com.facebook.FacebookSdk

object AppFlags {
    @JvmStatic
    val instance: AppFlags
        get() = this

    /** The app id the SDK's settings and requests are keyed by. */
    @JvmStatic
    val key: String?
        get() = getApplicationId()

    @JvmStatic
    fun getContext(): Context? = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun appContext(): Context? = getContext()

    @JvmStatic
    fun getApplicationId(): String? {
        val context = getContext() ?: return null
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun isProtectedMode(context: Context?): Boolean = false
}
