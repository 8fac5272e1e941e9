/*
 * Reads a BlobArrayParcel back from a parcel, taking field 1 as a typed array of TimedBlob and
 * skipping any other id.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class BlobArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        TimedBlob[] entries = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    // Each element is built through TimedBlob.CREATOR. If field 1 is absent, the
                    // result keeps a null array rather than an empty one.
                    entries = SafeParcelReader.createTypedArray(parcel, readInt, TimedBlob.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BlobArrayParcel(entries);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new BlobArrayParcel[size];
    }
}
