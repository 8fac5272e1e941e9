/*
 * Serializable header styling settings, each a nullable string that decodes as null when its key
 * is absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.android.snapcard.data.models.HeaderTheme")
data class HeaderTheme(
    val headerTextSize: String? = null,
    val headerEmphasis: String? = null,
    val headerPosition: String? = null,
)
