package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntegerRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only id 1 sets the value; if it never appears the record holds 0.
            if (((char) header) != 1) {
                qd.b_2.A(parcel, header);
            } else {
                value = qd.b_2.u(parcel, header);
            }
        }
        qd.b_2.n(parcel, end);
        return new IntegerRecord(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntegerRecord[size];
    }
}
