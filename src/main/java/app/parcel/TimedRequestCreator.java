package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        String label = null;
        String token = null;
        // Fields that never appear stay null strings and a zero timestamp.
        long timestampMillis = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Low 16 bits of the header are the field id, numbered as in
            // TimedRequest.writeToParcel.
            char fieldId = (char) header;
            if (fieldId == 1) {
                label = qd.b_2.i(parcel, header);
            } else if (fieldId == 2) {
                timestampMillis = qd.b_2.w(parcel, header);
            } else if (fieldId != 3) {
                qd.b_2.A(parcel, header);
            } else {
                token = qd.b_2.i(parcel, header);
            }
        }
        qd.b_2.n(parcel, end);
        return new TimedRequest(label, timestampMillis, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedRequest[size];
    }
}
