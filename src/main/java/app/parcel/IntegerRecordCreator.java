/*
 * Rebuilds an IntegerRecord from a Parcel, reading field id 1 as its int value and skipping every
 * other field.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntegerRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Remains 0 when field 1 is absent. A repeated field 1 replaces the value read before it.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Rejects the parcel if reading did not finish exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntegerRecord(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntegerRecord[size];
    }
}
