package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Nothing here ties count to the length of items; both are kept and compared separately.
 */
public final class IntArrayRecord extends qd.a_2 {
    public static final Parcelable.Creator<IntArrayRecord> CREATOR = new IntArrayRecordCreator();

    public int count;

    public TimedRequest[] items;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd.c_2.x(parcel, 20293);
        qd.c_2.k(parcel, 1, this.count);
        qd.c_2.v(parcel, 2, this.items, flags);
        qd.c_2.y(parcel, start);
    }

    public IntArrayRecord() {
    }

    public IntArrayRecord(int count, TimedRequest[] items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayRecord)) {
            return false;
        }
        IntArrayRecord intArrayRecord = (IntArrayRecord) obj;
        return pd.q_2.a(Integer.valueOf(this.count), Integer.valueOf(intArrayRecord.count)) && Arrays.equals(this.items, intArrayRecord.items);
    }

    @Override
    public final int hashCode() {
        // e.g. count 2 with null items: 31*(31+2)+0 = 1023.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Integer.valueOf(Arrays.hashCode(this.items))});
    }
}
