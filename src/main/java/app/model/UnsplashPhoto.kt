/*
 * Serializable photo wrapper whose only field, urls, is null when absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class UnsplashPhoto(
    val urls: UnsplashUrl? = null
) {

}
