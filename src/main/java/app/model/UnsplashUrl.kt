/*
 * Serializable URL holder; url is read from the JSON key "regular".
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnsplashUrl(
    @SerialName("regular")
    val url: String? = null
) {

}
