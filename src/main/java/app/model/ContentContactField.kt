/*
 * Holds two nullable flags that can be serialized or sent through an Android Parcel. In the
 * parcel, each flag is written as a presence int (0 for null, 1 otherwise), followed by its value
 * as 0 or 1 when it is present. The Parcel constructor reads the flags back in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ContentContactField(var required: Boolean? = null, var display: Boolean? = null) :
    Parcelable {
    /**
     * Arguments are evaluated left to right, so required is read before display, matching the
     * order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (required!!) 1 else 0)
        }
        if (display == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (display!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContentContactField> =
            object : Parcelable.Creator<ContentContactField> {
                override fun createFromParcel(parcel: Parcel): ContentContactField {
                    return ContentContactField(parcel)
                }

                override fun newArray(size: Int): Array<ContentContactField?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
