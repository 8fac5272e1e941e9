package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only id 1 is read; every other id goes to the default branch. The result holds a null item if id
 * 1 never appears.
 */
public final class SingleItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        IntArrayRecord item = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    item = qd.b_2.h(parcel, readInt, IntArrayRecord.CREATOR);
                    break;
                default:
                    qd.b_2.A(parcel, readInt);
                    break;
            }
        }
        qd.b_2.n(parcel, end);
        return new SingleItemParcel(item);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new SingleItemParcel[size];
    }
}
