package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntArrayRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        TimedRequest[] items = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Id 1 is count and id 2 the TimedRequest array, as IntArrayRecord.writeToParcel
            // numbers them.
            char fieldId = (char) header;
            if (fieldId == 1) {
                count = qd.b_2.u(parcel, header);
            } else if (fieldId != 2) {
                qd.b_2.A(parcel, header);
            } else {
                // Each element is rebuilt with TimedRequest.CREATOR; with no id 2, items stays
                // null.
                items = qd.b_2.l(parcel, header, TimedRequest.CREATOR);
            }
        }
        qd.b_2.n(parcel, end);
        return new IntArrayRecord(count, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntArrayRecord[size];
    }
}
