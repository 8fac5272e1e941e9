package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Holds a byte array under id 1 and a long timestamp under id 2.
 */
public final class TimedBlob extends qd.a_2 {
    
    public static final Parcelable.Creator<TimedBlob> CREATOR = new app.parcel.TimedBlobCreator();
    public byte[] data;
    public long timestamp;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = qd.c_2.x(parcel, 20293);
        qd.c_2.e(parcel, 1, data, false);
        qd.c_2.n(parcel, 2, timestamp);
        qd.c_2.y(parcel, header);
    }
    
    public TimedBlob() {}
    
    public TimedBlob(byte[] data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimedBlob) {
            TimedBlob other = (TimedBlob) obj;
            // data is compared by array contents; the timestamps are boxed to Long for the
            // comparison.
            if (Arrays.equals(data, other.data) && pd.q_2.a(Long.valueOf(timestamp), Long.valueOf(other.timestamp))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // data is hashed by content, so the hash agrees with Arrays.equals in equals. Hashing the
        // array object itself would not.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(data)), Long.valueOf(timestamp)});
    }
}
