package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = qd.b_2.B(parcel);
        String first = null;
        String second = null;
        byte[] payload = null;
        // Fields that never appear default to null strings and payload, a false flag and a zero
        // code.
        boolean flag = false;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 to 5 map to first, second, flag, payload and code, as BytesBundle writes them.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = qd.b_2.i(parcel, header);
            } else if (fieldId == 2) {
                second = qd.b_2.i(parcel, header);
            } else if (fieldId == 3) {
                flag = qd.b_2.o(parcel, header);
            } else if (fieldId == 4) {
                payload = qd.b_2.d(parcel, header);
            } else if (fieldId != 5) {
                qd.b_2.A(parcel, header);
            } else {
                code = qd.b_2.u(parcel, header);
            }
        }
        qd.b_2.n(parcel, end);
        return new BytesBundle(first, second, flag, payload, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BytesBundle[size];
    }
}
