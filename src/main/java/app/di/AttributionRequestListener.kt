package app.di

import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Both callbacks ignore the outcome of the request.
 */
class AttributionRequestListener : AppsFlyerRequestListener {
    override fun onSuccess() {

    }

    override fun onError(errorCode: Int, errorDesc: String) {

    }
}
