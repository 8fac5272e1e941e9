package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads id 1 as a TimedBlob array through TimedBlob.CREATOR; other ids go to the default branch.
 * entries stays null if id 1 is absent.
 */
public final class BlobArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        TimedBlob[] entries = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    entries = qd.b_2.l(parcel, readInt, TimedBlob.CREATOR);
                    break;
                default:
                    qd.b_2.A(parcel, readInt);
                    break;
            }
        }
        qd.b_2.n(parcel, end);
        return new BlobArrayParcel(entries);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new BlobArrayParcel[size];
    }
}
