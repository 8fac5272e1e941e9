package data.network.response

import kotlinx.serialization.Serializable

/**
 * The fields the backend reads out of a paper card's text (POST contacts/extract). Every field
 * defaults to null, so a card with no email, say, still decodes.
 */
@Serializable
data class CardConnectionResponse(
    val personName: String? = null,
    val personDesignation: String? = null,
    val companyName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val website: String? = null,
)
