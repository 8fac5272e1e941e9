package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads id 1 as an IdTextParcel and id 2 as a Bitmap, each through its own CREATOR. Either stays
 * null if its id never appears before end.
 */
public final class IconEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        IdTextParcel info = null;
        Bitmap bitmap = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    info = qd.b_2.h(parcel, readInt, IdTextParcel.CREATOR);
                    break;
                case 2:
                    bitmap = qd.b_2.h(parcel, readInt, Bitmap.CREATOR);
                    break;
                default:
                    qd.b_2.A(parcel, readInt);
                    break;
            }
        }
        qd.b_2.n(parcel, end);
        return new IconEntry(info, bitmap);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new IconEntry[size];
    }
}
