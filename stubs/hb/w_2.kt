/*
 * Stand-in for the Facebook SDK's FacebookSdk statics (the SDK is not served) under the minified
 * name the app's merged callbacks use: c() whether the SDK was initialised, b() the app id, and n,
 * a feature flag that a passed feature check turns on. It reads the same state as
 * app.network2.AppFlags and com.facebook.FacebookSdk.
 */
package hb

import app.network2.AppFlags
import com.facebook.FacebookSdk

object w_2 {
    @JvmField
    var n: Boolean = false

    @JvmStatic
    fun c(): Boolean = FacebookSdk.isInitialized()

    @JvmStatic
    fun b(): String? = AppFlags.getApplicationId()
}
