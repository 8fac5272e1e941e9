package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class PassArrayRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        PassRecord[] passes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                qd.b_2.A(parcel, header);
            } else {
                // Elements are rebuilt through PassRecord.CREATOR; if id 1 never appears, passes
                // stays null.
                passes = qd.b_2.l(parcel, header, PassRecord.CREATOR);
            }
        }
        qd.b_2.n(parcel, end);
        return new PassArrayRecord(passes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PassArrayRecord[size];
    }
}
