/*
 * Stand-in for the CCT upload backend of Google's datatransport (CctTransportBackend), whose
 * request/response holders and settings the app's merged HTTP callback (app.tasks.ActionHandler)
 * reads but which the library keeps package-private. It carries the read timeout, the encoder
 * that writes a request's payload as JSON, and the request and response of one upload.
 */
package cct

import java.io.Writer
import java.net.URL

class TransportBackend(
    /** Read timeout of an upload, in milliseconds (the library's default is 130 seconds). */
    val readTimeout: Int = 130000,
    val requestEncoder: RequestEncoder
) {

    /** Writes a request payload to the (gzip-compressed) request body. */
    fun interface RequestEncoder {
        fun writeTo(payload: Any?, writer: Writer)
    }

    /** One upload: the endpoint, the payload to encode and the optional API key header. */
    class HttpRequest(val url: URL, val payload: Any?, val apiKey: String?)

    /** The answer: status code, the redirect target of a 3xx, and the wait before the next upload. */
    class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
