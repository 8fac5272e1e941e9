/*
 * Describes a card's profile text, layout and colour styling, images, social icons and contents as
 * one object for kotlinx.serialization, with every property defaulting to null or false so callers
 * fill in only what they set. The id, the user id and the social-icon list are written under the
 * keys given in their @SerialName, not under their property names.
 */
package app.card.request

import app.model.CardContent
import app.model.Image2
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.android.snapcard.data.network.request.CardRequest")
data class CardRequest(
    @SerialName("_id")
    var id: String? = null,
    @SerialName("user")
    val userId: String? = null,
    var name: String? = null,
    var uri: String? = null,
    var bio: String? = null,
    var jobTitle: String? = null,
    var companyName: String? = null,
    @EncodeDefault
    var theme: String? = null,
    var layout: String? = null,
    var layoutOverlayValue: String? = null,
    var layoutOverlayEnabled: Boolean? = null,
    var pageBackground: String? = null,
    var pageBackgroundColorValue: String? = null,
    @EncodeDefault
    var pageBackgroundGradientValue: List<String>? = null,
    var buttonStyle: String? = null,
    var buttonColor: String? = null,
    var buttonFontColor: String? = null,
    var buttonShadowColor: String? = null,
    var buttonOutlineColor: String? = null,
    var font: String? = null,
    var fontColor: String? = null,
    var socialIconPlacement: String? = null,
    var qrColor: String? = null,
    var qrBackground: String? = null,
    var avatar: Image2? = null,
    @EncodeDefault
    var layoutCover: Image2? = null,
    @EncodeDefault
    var pageBackgroundImageValue: Image2? = null,
    @EncodeDefault
    var qrPhoto: Image2? = null,
    var profileName: String? = null,
    val isTemplate: Boolean? = null,
    var primaryEnabled: Boolean? = null,
    @SerialName("cardSocialIcons")
    var cardSocialIconRequests: List<CardSocialIconRequest>? = null,
    var priority: Int? = null,
    var cardContents: List<CardContent>? = null,
    // Sent when false too, so switching the QR's name and job back on is saved.
    @EncodeDefault
    var hideJobInformationEnabled: Boolean = false
)
