package app.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvirix.android.snapcard.R

/**
 * @brief 액션 메뉴 항목
*/
data class ActionMenu(
    val ordinal: Int,               // 메뉴 순서 (위치)
    val iconRes: Int,               // 아이콘 이미지 리소스 아이디
    val titleResource: Int,         // 메뉴 타이틀 리소스 아이디
    val colorResource: Int = R.color.colorNeutral1) : Parcelable {  // 색상 리소스 아이디

    constructor(parcel: Parcel) : this(
            parcel.readInt(),   // ordinal
            parcel.readInt(),   // iconRes
            parcel.readInt(),   // titleResource
            parcel.readInt()    // colorResource
    )

    /**
     * Writes the four ints in the same order the Parcel constructor reads them. Since all fields
     * are Int, reordering either side silently swaps values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ordinal)
        out.writeInt(iconRes)
        out.writeInt(titleResource)
        out.writeInt(colorResource)
    }
    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<ActionMenu> {
        override fun createFromParcel(parcel: Parcel): ActionMenu {
            return ActionMenu(parcel)
        }

        override fun newArray(size: Int): Array<ActionMenu?> {
            return arrayOfNulls(size)
        }
    }
}
