package data.network.response

import kotlinx.serialization.Serializable

/**
 * Serializable upload reply; every field is optional and defaults to null.
 */
@Serializable
data class UploadResponse(
    val url: String? = null,
    val title: String? = null,
    val key: String? = null,
)
