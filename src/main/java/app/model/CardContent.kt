/*
 * Models one piece of card content as nullable fields that are both JSON-serializable through
 * kotlinx.serialization and Android Parcelable through hand-written code. writeToParcel and
 * Creator.createFromParcel must visit the fields in exactly the same order. Each nullable value
 * other than a String is preceded by an int flag, 0 for null and 1 for present. Nested images,
 * photos and the contact field write and read their own payload at the current parcel position. A
 * new field therefore needs a matching slot at the same place on both sides, or every later read
 * is shifted.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Image2 as CardImage
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardContent(

        @EncodeDefault
        var emailThumbnail: CardImage? = null,
        @EncodeDefault
        var linkThumbnail: CardImage? = null,
        @EncodeDefault
        var phoneThumbnail: CardImage? = null,
        @EncodeDefault
        var videoThumbnail: CardImage? = null,
        @EncodeDefault
        var contactThumbnail: CardImage? = null,

        @SerialName("_id")
        val id: String? = null,
        val card: String? = null,

        var type: String? = null,
        var email: String? = null,
        var emailTitle: String? = null,
        var emailLayout: String? = null,
        var emailAnimation: String? = null,

        var header: String? = null,
        var headerTextSize: String? = null,
        var headerEmphasis: String? = null,
        var headerPosition: String? = null,

        var linkUrl: String? = null,
        var linkTitle: String? = null,
        var linkLayout: String? = null,
        var linkAnimation: String? = null,

        var paragraph: String? = null,
        var paragraphEmphasis: String? = null,
        var paragraphPosition: String? = null,

        var phone: String? = null,
        var phoneTitle: String? = null,
        var phoneLayout: String? = null,
        var phoneAnimation: String? = null,

        var photoLayout: String? = null,
        var cardContentPhotos: List<CardContentPhoto>? = null,

        var videoUrl: String? = null,
        var videoTitle: String? = null,
        var videoLayout: String? = null,

        var contactField: ContentField? = null,
        var contactName: String? = null,
        var contactTermAndServices: String? = null,
        var contactResponses: String? = null,
        var contactThankYouMessage: String? = null,
        var contactLayout: String? = null,

        var priority: Int? = null,
        var hided: Boolean? = null

) : Parcelable {
    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each thumbnail writes a flag and then, only when present, its own fields. A null
    // emailThumbnail writes just 0, and createFromParcel then skips the image creator for that
    // slot.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (emailThumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            emailThumbnail?.writeToParcel(dest, flags)
        }
        if (linkThumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            linkThumbnail?.writeToParcel(dest, flags)
        }
        if (phoneThumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            phoneThumbnail?.writeToParcel(dest, flags)
        }
        if (videoThumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoThumbnail?.writeToParcel(dest, flags)
        }
        if (contactThumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactThumbnail?.writeToParcel(dest, flags)
        }
        // writeString encodes null by itself and readString returns it, so the plain String fields
        // need no presence flag.
        dest.writeString(id)
        dest.writeString(card)
        dest.writeString(type)
        dest.writeString(email)
        dest.writeString(emailTitle)
        dest.writeString(emailLayout)
        dest.writeString(emailAnimation)
        dest.writeString(header)
        dest.writeString(headerTextSize)
        dest.writeString(headerEmphasis)
        dest.writeString(headerPosition)
        dest.writeString(linkUrl)
        dest.writeString(linkTitle)
        dest.writeString(linkLayout)
        dest.writeString(linkAnimation)
        dest.writeString(paragraph)
        dest.writeString(paragraphEmphasis)
        dest.writeString(paragraphPosition)
        dest.writeString(phone)
        dest.writeString(phoneTitle)
        dest.writeString(phoneLayout)
        dest.writeString(phoneAnimation)
        dest.writeString(photoLayout)
        // The layout is flag, count, then each photo in list order. For two photos the stream is
        // 1, 2, photo, photo. An empty list writes 1, 0 and reads back as an empty list, not as
        // null.
        if (cardContentPhotos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardContentPhotos?.size!!)
            cardContentPhotos?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(videoUrl)
        dest.writeString(videoTitle)
        dest.writeString(videoLayout)
        // ContentField writes its own payload here, and the reader hands the same position to
        // ContentField.CREATOR. Both sides have to agree on its layout.
        if (contactField == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactField?.writeToParcel(dest, flags)
        }
        dest.writeString(contactName)
        dest.writeString(contactTermAndServices)
        dest.writeString(contactResponses)
        dest.writeString(contactThankYouMessage)
        dest.writeString(contactLayout)
        // priority writes a flag and then the value only when it is present. Null writes just 0,
        // and 5 writes 1, 5.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority!!)
        }
        // The Boolean is stored as an int after its flag. True gives 1, 1, false gives 1, 0, and
        // null gives only 0.
        if (hided == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hided!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardContent> = Creator()
    }

    class Creator : Parcelable.Creator<CardContent> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so the order
         * of this argument list is the read order. It must mirror writeToParcel line for line.
         * Photos are written with CardContentPhoto.writeToParcel but read with parcelize's creator
         * for the same type, so both paths must agree on that type's layout. The MutableList
         * constructor reads the count first and then calls the creator that many times.
         */
        override fun createFromParcel(parcel: Parcel): CardContent {
            return CardContent(
                    emailThumbnail = if (parcel.readInt() == 0) null else CardImage.CREATOR.createFromParcel(parcel),
                    linkThumbnail = if (parcel.readInt() == 0) null else CardImage.CREATOR.createFromParcel(parcel),
                    phoneThumbnail = if (parcel.readInt() == 0) null else CardImage.CREATOR.createFromParcel(parcel),
                    videoThumbnail = if (parcel.readInt() == 0) null else CardImage.CREATOR.createFromParcel(parcel),
                    contactThumbnail = if (parcel.readInt() == 0) null else CardImage.CREATOR.createFromParcel(parcel),

                    id = parcel.readString(),
                    card = parcel.readString(),

                    type = parcel.readString(),
                    email = parcel.readString(),
                    emailTitle = parcel.readString(),
                    emailLayout = parcel.readString(),
                    emailAnimation = parcel.readString(),

                    header = parcel.readString(),
                    headerTextSize = parcel.readString(),
                    headerEmphasis = parcel.readString(),
                    headerPosition = parcel.readString(),

                    linkUrl = parcel.readString(),
                    linkTitle = parcel.readString(),
                    linkLayout = parcel.readString(),
                    linkAnimation = parcel.readString(),

                    paragraph = parcel.readString(),
                    paragraphEmphasis = parcel.readString(),
                    paragraphPosition = parcel.readString(),

                    phone = parcel.readString(),
                    phoneTitle = parcel.readString(),
                    phoneLayout = parcel.readString(),
                    phoneAnimation = parcel.readString(),

                    photoLayout = parcel.readString(),
                    cardContentPhotos =  if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcelableCreator<CardContentPhoto>().createFromParcel(parcel) },

                    videoUrl = parcel.readString(),
                    videoTitle = parcel.readString(),
                    videoLayout = parcel.readString(),

                    contactField = if (parcel.readInt() == 0) null else ContentField.CREATOR.createFromParcel(parcel),
                    contactName = parcel.readString(),
                    contactTermAndServices = parcel.readString(),
                    contactResponses = parcel.readString(),
                    contactThankYouMessage = parcel.readString(),
                    contactLayout = parcel.readString(),

                    priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hided = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed array reads.
         */
        override fun newArray(size: Int): Array<CardContent?> {
            return arrayOfNulls(size)
        }
    }
}
