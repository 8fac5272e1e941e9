package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A contact of the signed-in user (GET/POST/PUT contacts): either a saved card (card, populated)
 * or the fields typed in or scanned (the ConnectionRequest keys). The wire name "_id" maps to id.
 * title, subTitle, photo, isShowOption and isSelected are filled on the device only: the pinned
 * support row of the network list, the phone-book entries of the invite screen and its selection.
 */
@Serializable
data class ConnectionData(
    @SerialName("_id") val id: String? = null,
    val card: Card? = null,
    var isNew: Boolean = false,
    val name: String? = null,
    val jobTitle: String? = null,
    val company: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val website: String? = null,
    val note: String? = null,
    val avatar: Image2? = null,
    val image: Image2? = null,
    val contactSocialProfiles: List<ConnectionSocialIcon>? = null,
    val vCard: String? = null,
    val createdAt: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val photo: Image2? = null,
    val isShowOption: Boolean = true,
    var isSelected: Boolean = false,
)
