/*
 * When a completion listener is present, reads the response's JSON object and then tells that
 * listener the request completed.
 */
package app.network2

import org.json.JSONObject

class ResponseHandler : ApiRequestQueue.ResponseListener {
    private val completionListener: ApiRequestQueue.CompletionListener? = null
    override fun onResponse(response: ApiResponse) {
        if (completionListener != null) {
            val jsonObject: JSONObject = response.jsonObject
            completionListener.onCompleted()
        }
    }

}
