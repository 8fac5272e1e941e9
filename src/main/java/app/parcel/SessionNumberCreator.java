/*
 * Reads a SessionNumber from a Parcel, taking field id 1 as the int and skipping any other id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionNumberCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if field 1 never appears.
        int num = 0;
        while (parcel.dataPosition() < i)
        {
            int object = parcel.readInt();
            // The char cast keeps only the header's field-id bits.
            if ((char)object != 1){
                SafeParcelReader.skipUnknownField(parcel, object);
            } else {
                num = SafeParcelReader.readInt(parcel, object);
            }
        }
        // Throws if reads went past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new SessionNumber(num);
    }

    public final Object[] newArray(int size) {
        return new SessionNumber[size];
    }
}
