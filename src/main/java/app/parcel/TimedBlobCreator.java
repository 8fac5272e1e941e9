/*
 * Rebuilds a TimedBlob from a parcel in which field 1 is the byte array and field 2 is the long,
 * and skips any other id. A missing array stays null and a missing long stays 0.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimedBlobCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The else branch takes id 1. The switch handles id 2 and unknown ids, and its
            // continue statements go straight back to the loop test.
            if (c != 1) {
                switch (c) {
                    case 2:
                        timestamp = SafeParcelReader.readLong(parcel, readInt);
                        continue;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        continue;
                }
            } else {
                // createByteArray reads the length and the bytes that the writer stored under this
                // field header.
                data = SafeParcelReader.createByteArray(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimedBlob(data, timestamp);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new TimedBlob[size];
    }
}
