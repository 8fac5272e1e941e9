/*
 * Rebuilds a TimestampRecord from a Parcel, reading field id 1 as the long timestamp and skipping
 * any other field.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent. A repeated field 1 keeps the last value.
        long timestampMillis = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                timestampMillis = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimestampRecord(timestampMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimestampRecord[size];
    }
}
