/*
 * Serializable and parcelable holder pairing an optional image with an optional text content
 * string.
 */
package app.model

import android.os.Parcelable
import app.model.Image2 as CardImage
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `SerialName` fixes the serialized class name, so moving or renaming this class keeps the format.
 */
@Serializable
@SerialName("com.lanvirix.android.snapcard.data.models.CardContentPhoto")
@Parcelize
data class CardContentPhoto
constructor(
    val image: CardImage? = null,
    val cardContent: String? = null,
) : Parcelable {
    override fun toString(): String {
        return "CardContentPhoto(image=$image, cardContent=$cardContent)"
    }
}
