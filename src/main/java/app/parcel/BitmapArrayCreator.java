/*
 * Rebuilds a BitmapArrayHolder from a SafeParcel-formatted Parcel, reading only field id 2 as a
 * typed Bitmap array and skipping every other field.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class BitmapArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bitmap[] bitmaps = null;
        // Reads field headers until the object end. The char cast keeps the low 16 bits, so a
        // header of 0x00100002 selects id 2. Without field 2, the holder gets a null array.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bitmaps = SafeParcelReader.createTypedArray(parcel, header, Bitmap.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapArrayHolder(bitmaps);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapArrayHolder[size];
    }
}
