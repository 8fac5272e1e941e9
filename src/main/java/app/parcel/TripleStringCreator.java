/*
 * Rebuilds a StringTripleRecord from a Parcel, mapping field ids 1, 2 and 3 to its three strings
 * in the order the constructor expects.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        // Each string stays null when its field is missing. Any other id is skipped, so fields
        // this reader does not know are passed over without breaking the read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                third = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws the library's parse error when the read ends anywhere other than the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringTripleRecord(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringTripleRecord[size];
    }
}
