/*
 * Rebuilds a PassArrayRecord from a Parcel, decoding field id 1 as a PassRecord array through
 * PassRecord.CREATOR and skipping other fields.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class PassArrayRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Remains null if field 1 never appears, and the holder then keeps null as its passes.
        PassRecord[] passes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                passes = SafeParcelReader.createTypedArray(parcel, header, PassRecord.CREATOR);
            }
        }
        // Fails unless reading stopped at the object end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PassArrayRecord(passes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PassArrayRecord[size];
    }
}
