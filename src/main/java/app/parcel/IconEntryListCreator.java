/*
 * Rebuilds an IconEntryList by reading the IconEntry array stored under id 2 and skipping every
 * other field.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class IconEntryListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IconEntry[] icons = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // Only id 2 is recognised. A stream that carries the array under any other id
                    // reads back with icons null, because unknown ids are skipped silently.
                    icons = SafeParcelReader.createTypedArray(parcel, readInt, IconEntry.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IconEntryList(icons);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new IconEntryList[size];
    }
}
