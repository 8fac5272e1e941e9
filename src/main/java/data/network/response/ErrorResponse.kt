/*
 * Decodes the body of an error reply.
 */
package data.network.response

import com.lanvirix.android.snapcard.data.error.ErrorBody
import kotlinx.serialization.Serializable

/**
 * A missing success key decodes as an empty string, not null.
 */
@Serializable
data class ErrorResponse(
    val success: String? = "",
    val error: ErrorBody? = null
)
