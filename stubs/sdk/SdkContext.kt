/*
 * The Facebook SDK's application context (FacebookSdk.getApplicationContext) under the name the
 * app's merged app.tasks.DeferredTask uses.
 */
package sdk

import android.content.Context
import com.facebook.FacebookSdk

object SdkContext {
    @JvmStatic
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()
}
