/*
 * Stand-in for the logging calls of Google's datatransport CCT backend as the app's merged HTTP
 * callback (app.tasks.ActionHandler) makes them; each goes to the library's public
 * com.google.android.datatransport.runtime.logging.Logging under the backend's tag.
 */
package logging

import com.google.android.datatransport.runtime.logging.Logging

object TransportLog {
    private const val TAG = "CctTransportBackend"

    fun debug(message: String, arg: Any?) = Logging.d(TAG, message, arg)

    fun debugWithTag(tag: String, message: String, arg: Any?) = Logging.d(tag, message, arg)

    fun error(tag: String) = Logging.e(tag, "Couldn't send the upload request", null)
}
