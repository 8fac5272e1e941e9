/*
 * Holds one social entry that kotlinx.serialization can decode from JSON, with id read from the
 * "_id" key, and that Android can pass around as a Parcel. writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order, so the two must always change
 * together. Each nullable non-string field is preceded by an int presence flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialIcon(
    val icon: Image2? = null,
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    var title: String? = null,
    val recommended: Boolean? = null,
    var priority: Int? = null,
    var placeholder: String? = null,
    val tooltips: String? = null,
    val promotionTitle: String? = null,
    var value: String? = null
) : Parcelable {
    override fun toString(): String {
        return "SocialIcon(icon=$icon, id=$id, name=$name, title=$title, recommended=$recommended, priority=$priority, placeholder=$placeholder, tooltips=$tooltips, promotionTitle=$promotionTitle, value=$value)"
    }

    override fun describeContents() = 0

    /**
     * A null icon, recommended or priority writes only a 0 flag; a present one writes 1 and then
     * its value, so priority 5 becomes 1, 5 and recommended false becomes 1, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        icon?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(id)
        out.writeString(name)
        out.writeString(title)
        recommended?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }
        priority?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(placeholder)
        out.writeString(tooltips)
        out.writeString(promotionTitle)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialIcon> = object : Parcelable.Creator<SocialIcon> {
            override fun createFromParcel(parcel: Parcel): SocialIcon {
                // Arguments are positional in constructor order; a flag of 0 reads no value,
                // matching the single int written for null.
                return SocialIcon(
                    if (parcel.readInt() == 0) null else Image2.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Gives Android an empty array of the requested size to fill with SocialIcon entries.
            override fun newArray(size: Int): Array<SocialIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
