/*
 * Decodes one page of Unsplash photo results, with the total count and page count (JSON
 * "total_pages"), each null when missing.
 */
package data.network.response

import app.model.UnsplashPhoto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnsplashResponse(
    val results: List<UnsplashPhoto>? = null,

    @SerialName("total_pages")
    val totalPage: Int? = null,

    val total: Int? = null,
)
