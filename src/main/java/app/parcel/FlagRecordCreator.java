package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only id 1 sets the flag; without it the record holds false.
            if (((char) header) != 1) {
                qd.b_2.A(parcel, header);
            } else {
                flag = qd.b_2.o(parcel, header);
            }
        }
        qd.b_2.n(parcel, end);
        return new FlagRecord(flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagRecord[size];
    }
}
