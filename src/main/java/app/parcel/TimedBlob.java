/*
 * Pairs a byte array with a long value as SafeParcelable fields 1 and 2. TimedBlobCreator reads
 * them back, and BlobArrayParcel carries arrays of these.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimedBlob extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<TimedBlob> CREATOR = new app.parcel.TimedBlobCreator();
    public byte[] data;
    public long timestamp;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null data array is left out, and the reader then leaves data null. For equals, a null
        // array does not match an empty one.
        SafeParcelWriter.writeByteArray(parcel, 1, data, false);
        // The long is always written, even when it is 0.
        SafeParcelWriter.writeLong(parcel, 2, timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, header);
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
            // The bytes are compared by content, so two blobs holding copies of the same bytes and
            // the same long are equal.
            if (Arrays.equals(data, other.data) && com.google.android.gms.common.internal.Objects.equal(Long.valueOf(timestamp), Long.valueOf(other.timestamp))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The hash is built from the byte content rather than the array's identity, which matches
        // the content comparison in equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(data)), Long.valueOf(timestamp)});
    }
}
