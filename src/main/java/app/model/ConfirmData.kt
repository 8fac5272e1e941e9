/*
 * Carries five Int resource references (title, description, two button texts, negative colour)
 * across a Parcel. writeToParcel writes them in declaration order and ConfirmDataCreator reads
 * them back in that same order, so any added or reordered field must change both places together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvirix.android.snapcard.R

data class ConfirmData(val titleRes: Int,
                       val descRes: Int,
                       val negativeButtonTextRes: Int,
                       val positiveButtonTextRes: Int,
                       val colorNegative: Int = R.color.colorRed) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleRes)
        out.writeInt(descRes)
        out.writeInt(negativeButtonTextRes)
        out.writeInt(positiveButtonTextRes)
        // colorNegative is written even when left at its default, so the creator restores the
        // stored value rather than falling back to R.color.colorRed.
        out.writeInt(colorNegative)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmData> = ConfirmDataCreator()
    }
    class ConfirmDataCreator : Parcelable.Creator<ConfirmData> {
        override fun createFromParcel(parcel: Parcel): ConfirmData {
            val titleRes = parcel.readInt()
            val descRes = parcel.readInt()
            val negativeButtonTextRes = parcel.readInt()
            val positiveButtonTextRes = parcel.readInt()
            val colorNegative = parcel.readInt()
            return ConfirmData(titleRes, descRes, negativeButtonTextRes, positiveButtonTextRes, colorNegative)
        }
        override fun newArray(size: Int): Array<ConfirmData?> {
            return arrayOfNulls(size)
        }
    }
}
