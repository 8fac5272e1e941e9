/*
 * Rebuilds a SingleItemParcel by decoding field 1 with IntArrayRecord.CREATOR and skipping any
 * other id.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class SingleItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IntArrayRecord item = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    // createParcelable reads the nested object within the size given in its header
                    // and then leaves the position at that field's end, so the loop resumes at the
                    // next header.
                    item = SafeParcelReader.createParcelable(parcel, readInt, IntArrayRecord.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SingleItemParcel(item);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new SingleItemParcel[size];
    }
}
