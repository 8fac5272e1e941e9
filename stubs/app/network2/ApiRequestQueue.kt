/*
 * Stand-in for the Facebook SDK's GraphRequest (com.facebook.android:facebook-core, not served):
 * a request to the Graph API host with its callback types. That host can't be had here, so a run
 * answers at once with an ApiResponse that carries an error and no body, as the SDK does offline;
 * the callback, when given, gets the same response.
 */
package app.network2

import android.os.Bundle

class ApiRequestQueue(
    val graphPath: String,
    val parameters: Bundle?,
    val callback: ResponseListener?,
) {
    /** Called with the response of a finished request. */
    fun interface ResponseListener {
        fun onResponse(response: ApiResponse)
    }

    /** Called once a batch of requests has completed. */
    fun interface CompletionListener {
        fun onCompleted()
    }

    fun execute(): ApiResponse {
        val response = ApiResponse("Graph API host not available: $graphPath", null)
        callback?.onResponse(response)
        return response
    }

    companion object {
        @JvmStatic
        fun send(graphPath: String, parameters: Bundle?, callback: ResponseListener?): ApiRequestQueue =
            ApiRequestQueue(graphPath, parameters, callback)
    }
}
