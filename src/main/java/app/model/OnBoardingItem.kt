/*
 * Onboarding item made of eight optional strings, with a handwritten `Parcelable` implementation
 * that writes and reads them in a fixed order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class OnBoardingItem(
    val title: String? = null,
    val description: String? = null,
    val animationName: String? = null,
    val condition: String? = null,
    val startColor: String? = null,
    val endColor: String? = null,
    val videoId: String? = null,
    val type: String? = null,
) : Parcelable {
    /**
     * Each nullable field goes through `writeString`, which accepts null, so absent values survive
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(animationName)
        parcel.writeString(condition)
        parcel.writeString(startColor)
        parcel.writeString(endColor)
        parcel.writeString(videoId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingItem> {
        /**
         * The reads fill constructor parameters by position, so they must match the write order
         * above. Every field is `String?`, so swapping two writes still compiles but moves values
         * into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): OnBoardingItem {
            return OnBoardingItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnBoardingItem?> {
            return arrayOfNulls(size)
        }
    }
}
