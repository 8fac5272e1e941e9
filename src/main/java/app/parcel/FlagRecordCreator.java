/*
 * Rebuilds a FlagRecord from a Parcel, taking field id 1 as the flag and skipping any other field.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class FlagRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false when field 1 is absent. If field 1 repeats, the last value read wins.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws the library's parse error unless the reads ended exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagRecord(flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagRecord[size];
    }
}
