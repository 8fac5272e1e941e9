/*
 * Models a card's identity, profile text and appearance (theme, layout, background, buttons, font,
 * QR, images), plus its social icons and content entries, for serialization. Every property has a
 * default, so a decoded payload may omit any key: nullable properties then stay null and
 * hideJobInformationEnabled becomes false.
 */
package app.model

import data.network.response.CardSocialIconResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "_id" and "cardSocialIcons" map to id and cardSocialIcon. The var properties can
 * be reassigned after decoding; the val ones change only through the data class copy.
 */
@Serializable
data class Card(
    @SerialName("_id") var id: String?= null,
    var name: String? = null,
     var uri: String? = null,
     var bio: String? = null,
     var jobTitle : String? = null,
     var companyName : String? = null,
    var theme: Theme? = null,
    val layout: String? = null,
    var layoutOverlayValue: String? = null,
    val layoutOverlayEnabled: Boolean? = null,
    val pageBackground: String? = null,
    val pageBackgroundColorValue: String? = null,
    val pageBackgroundGradientValue: List<String>? = null,
    val buttonStyle: String? = null,
    val buttonColor: String? = null,
    val buttonFontColor: String? = null,
    val buttonShadowColor: String? = null,
    val buttonOutlineColor: String? = null,
    val font: CardFont? = null,
    val fontColor: String? = null,
    var socialIconPlacement: String? = null,
    val qrColor: String? = null,
    val qrBackground: String? = null,
    var avatar: Image2? = null,
    val layoutCover: Image2? = null,
    val pageBackgroundImageValue: Image2? = null,
    val qrPhoto: Image2? = null,
    var profileName: String? = null,
    val isTemplate: Boolean? = null,
    var primaryEnabled: Boolean?= null,
    @SerialName("cardSocialIcons")
    var cardSocialIcon: List<CardSocialIconResponse>? = null,
    var priority: Int? = null,
    var cardContents: List<CardContent>? = null,
    val hideJobInformationEnabled: Boolean = false,
    val isConnected: Boolean? = null,
   )
