/*
 * Reads an IntArrayRecord from a Parcel. Field 1 gives the count and field 2 gives a TimedRequest
 * array built through TimedRequest.CREATOR; other ids are skipped.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntArrayRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        TimedRequest[] items = null;
        // Without field 1 the count stays 0, and without field 2 the items stay null.
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                count = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each element is read by TimedRequestCreator, so a nested TimedRequest with a bad
                // layout makes the whole read fail.
                items = SafeParcelReader.createTypedArray(parcel, header, TimedRequest.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntArrayRecord(count, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntArrayRecord[size];
    }
}
