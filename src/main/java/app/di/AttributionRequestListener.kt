package app.di

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Both callbacks log the outcome of the request.
 */
class AttributionRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("AppsFlyer", "start: success")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.d("AppsFlyer", "start: error $errorCode $errorDesc")
    }
}
