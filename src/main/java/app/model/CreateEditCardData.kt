/*
 * Holds the text shown on the card create/edit screen and writes it to an Android Parcel so it can
 * be passed between components; any of the five strings may be null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @brief 카드 생성/편집 화면 데이터
 */
data class CreateEditCardData(
    val title: String?,         // 제목
    val titleEdit: String?,     // 편집 제목
    val textEditText: String?,  // 입력란 텍스트
    val hint: String?,          // 입력란 힌트
    val textButton: String? ) : Parcelable {

    /**
     * Reads the strings in the same order that writeToParcel writes them, so changing the order in
     * only one place would swap field values on restore.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(), // title
            parcel.readString(), // titleEdit
            parcel.readString(), // textEditText
            parcel.readString(), // hint
            parcel.readString()  // textButton
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleEdit)
        out.writeString(textEditText)
        out.writeString(hint)
        out.writeString(textButton)
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<CreateEditCardData> {
        override fun createFromParcel(parcel: Parcel): CreateEditCardData {
            return CreateEditCardData(parcel)
        }

        override fun newArray(size: Int): Array<CreateEditCardData?> {
            return arrayOfNulls(size)
        }
    }
}
