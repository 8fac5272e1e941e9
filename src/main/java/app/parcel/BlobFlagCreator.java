/*
 * Rebuilds a FlagBytesRecord from a SafeParcelable stream in which field 1 is a boolean and field
 * 2 is a byte array. Any other id is skipped by its recorded size.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class BlobFlagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Field 1 is handled in the else branch, and the switch covers only the remaining ids.
            // A missing field 1 leaves the flag false, and a missing field 2 leaves the bytes
            // null.
            if (c != 1) {
                switch (c) {
                    case 2:
                        bytes = SafeParcelReader.createByteArray(parcel, readInt);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        break;
                }
            } else {
                // The boolean is stored as an int, and any nonzero value reads as true.
                flag = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagBytesRecord(flag, bytes);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new FlagBytesRecord[size];
    }
}
