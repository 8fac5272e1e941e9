/*
 * Holds a card font (id, optional image, name) that is JSON-serializable, with id under the key
 * "_id", and also written to a Parcel by hand. writeToParcel writes the id, a presence flag with
 * the image, then the name. FontCreator reads them back in that order, so both must change
 * together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Image2 as CardImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardFont(
    @SerialName("_id")
    var id: String? = null,
    var image: CardImage? = null,
    val name: String? = null
) : Parcelable {
    override fun toString(): String {
        return "Font(id=$id, image=$image, name=$name)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0/1 marker tells the reader whether an image follows
        val currentImage = image
        if (currentImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentImage.writeToParcel(dest, flags)
        }
        dest.writeString(name)
    }

    class FontCreator : Parcelable.Creator<CardFont> {
        override fun createFromParcel(parcel: Parcel): CardFont {
            return CardFont(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CardImage.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardFont?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardFont> = FontCreator()
    }
}
