package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledCountRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        String label = null;
        // Missing fields leave label null and count 0.
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Only ids 2 and 3 carry data, as LabeledCountRecord writes them; id 1 is never
            // expected.
            if (fieldId == 2) {
                label = qd.b_2.i(parcel, header);
            } else if (fieldId != 3) {
                qd.b_2.A(parcel, header);
            } else {
                count = qd.b_2.u(parcel, header);
            }
        }
        qd.b_2.n(parcel, end);
        return new LabeledCountRecord(label, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabeledCountRecord[size];
    }
}
