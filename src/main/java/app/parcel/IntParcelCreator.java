package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads id 1 into value; any other id goes to the default branch. With no id 1, the result holds
 * 0.
 */
public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        int value = 0;
        // A repeated id 1 overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    value = qd.b_2.u(parcel, readInt);
                    break;
                default:
                    qd.b_2.A(parcel, readInt);
                    break;
            }
        }
        qd.b_2.n(parcel, end);
        return new IntParcel(value);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new IntParcel[size];
    }
}
