/*
 * Holds theme settings as a record that kotlinx.serialization converts to and from JSON, with
 * Image and Header as import aliases for Image2 and HeaderTheme.
 */
package app.model

import app.model.HeaderTheme as Header
import app.model.Image2 as Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes. The id travels under the
 * key "_id". Only id and isPremium are var, so only they can be reassigned after decoding.
 */
@Serializable
data class Theme(
    val image: Image? = null,
    val layoutCover: Image? = null,
    val pageBackgroundImageValue: Image? = null,
    val header: Header? = null,
    @SerialName("_id") var id: String? = null,
    val name: String? = null,
    val layout: String? = null,
    val layoutOverlayEnabled: Boolean? = null,
    val pageBackground: String? = null,
    val pageBackgroundColorValue: String? = null,
    val buttonStyle: String? = null,
    val buttonColor: String? = null,
    val buttonFontColor: String? = null,
    val buttonShadowColor: String? = null,
    val font: String? = null,
    val fontColor: String? = null,
    val socialIconPlacement: String? = null,
    var isPremium: Boolean? = null,
)
