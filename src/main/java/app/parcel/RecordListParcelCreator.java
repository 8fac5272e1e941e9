/*
 * Rebuilds a RecordListParcel from field 1, an array of NotificationData, and field 2, the int
 * count. Unknown ids are skipped by their recorded size.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class RecordListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        NotificationData[] records = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Id 1 goes to the else branch and the switch takes every other id. Each continue
            // there simply returns to the loop test.
            if (c != 1) {
                switch (c) {
                    case 2:
                        count = SafeParcelReader.readInt(parcel, readInt);
                        continue;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        continue;
                }
            } else {
                // Each element is decoded by NotificationData.CREATOR. If field 1 is absent the
                // records stay null, and a missing count stays 0.
                records = SafeParcelReader.createTypedArray(parcel, readInt, NotificationData.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RecordListParcel(records, count);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new RecordListParcel[size];
    }
}
