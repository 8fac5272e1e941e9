package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        long timestampMillis = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only id 1 sets the timestamp; if it never appears the record holds 0.
            if (((char) header) != 1) {
                qd.b_2.A(parcel, header);
            } else {
                timestampMillis = qd.b_2.w(parcel, header);
            }
        }
        qd.b_2.n(parcel, end);
        return new TimestampRecord(timestampMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimestampRecord[size];
    }
}
