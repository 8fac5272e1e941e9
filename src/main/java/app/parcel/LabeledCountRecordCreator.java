/*
 * Reads a LabeledCountRecord from a Parcel, mapping field id 2 to the label and 3 to the count,
 * and skipping all other ids.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledCountRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        int count = 0;
        // A missing label stays null and a missing count stays 0. The loop ends at the end
        // position returned by validateObjectHeader.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                count = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws the library's parse error when the read position overshoots or falls short of
        // that end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabeledCountRecord(label, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabeledCountRecord[size];
    }
}
