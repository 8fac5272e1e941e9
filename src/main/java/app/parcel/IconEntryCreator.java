/*
 * Reads an IconEntry from a parcel. Field 1 becomes the IdTextParcel through its CREATOR, field 2
 * becomes a Bitmap through Bitmap.CREATOR, and any other id is skipped by its size. Fields that
 * never appear stay null in the result.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class IconEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IdTextParcel info = null;
        Bitmap bitmap = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    info = SafeParcelReader.createParcelable(parcel, readInt, IdTextParcel.CREATOR);
                    break;
                case 2:
                    // After Bitmap.CREATOR returns, createParcelable moves the position to the end
                    // recorded in the field header, so the loop resumes at the next header.
                    bitmap = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IconEntry(info, bitmap);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new IconEntry[size];
    }
}
