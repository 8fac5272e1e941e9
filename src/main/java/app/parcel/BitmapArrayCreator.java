package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class BitmapArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        Bitmap[] bitmaps = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Id 2 holds the array, as BitmapArrayHolder writes it; without it bitmaps stays null.
            if (((char) header) != 2) {
                qd.b_2.A(parcel, header);
            } else {
                // Each element is rebuilt through Bitmap.CREATOR.
                bitmaps = qd.b_2.l(parcel, header, Bitmap.CREATOR);
            }
        }
        qd.b_2.n(parcel, end);
        return new BitmapArrayHolder(bitmaps);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapArrayHolder[size];
    }
}
