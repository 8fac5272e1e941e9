/*
 * Rebuilds a TimedRequest from a Parcel by reading field 1 as the label, 2 as the timestamp and 3
 * as the token, and skipping other ids.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimedRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String token = null;
        long timestampMillis = 0;
        // Loops until the object end. Fields can arrive in any order, absent ones keep null or 0,
        // and an id seen twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                timestampMillis = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                token = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws the library's parse error if reading ended anywhere other than the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimedRequest(label, timestampMillis, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedRequest[size];
    }
}
