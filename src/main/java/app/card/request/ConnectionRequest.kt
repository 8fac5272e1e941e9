/*
 * Holds contact details for serialization; each field is nullable and defaults to null, so a
 * caller can set any subset of them.
 */
package app.card.request

import app.model.Image2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class serial name fixes the type name used in polymorphic encoding, and socialIcons is
 * written under the key contactSocialProfiles.
 */
@Serializable
@SerialName("com.lanvirix.android.snapcard.data.network.request.ConnectionRequest")
data class ConnectionRequest(
	val name       : String?         = null,
	val jobTitle   : String?         = null,
	val company    : String?         = null,
	val email      : String?         = null,
	val phone      : String?         = null,
	val website    : String?         = null,
	val note       : String?         = null,
	val avatar     : Image2?         = null,
	val image      : Image2?         = null,
	@SerialName("contactSocialProfiles")
	val socialIcons: List<SocialIconData>? = null,
)
