/*
 * Carries an optional image source and title, and can be sent two ways: through
 * kotlinx.serialization under a fixed serial name, and as an Android Parcelable written by hand.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvirix.android.snapcard.data.models.Image")
data class Image2(
    var src: String? = null,
    var title: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image2> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<Image2> {
        override fun createFromParcel(parcel: Parcel): Image2 {
            // Reads are positional, so they must match writeToParcel's order of src, then title.
            return Image2(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(src)
        out.writeString(title)
    }

    /**
     * Prints the label Image rather than the class name.
     */
    override fun toString(): String = buildString {
        append("Image(src=")
        append(src)
        append(", title=")
        append(title)
        append(")")
    }
}
