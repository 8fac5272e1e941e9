/*
 * Wraps one long timestamp as a SafeParcel object with field id 1, rebuilt by
 * TimestampRecordCreator, and compares and hashes by that value.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimestampRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampRecord> CREATOR = new TimestampRecordCreator();

    public long timestampMillis;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // writeLong always emits the field, so 0 is stored explicitly rather than left out.
        SafeParcelWriter.writeLong(parcel, 1, this.timestampMillis);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public TimestampRecord() {
    }

    public TimestampRecord(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampRecord)) {
            return false;
        }
        return com.google.android.gms.common.internal.Objects.equal(Long.valueOf(this.timestampMillis), Long.valueOf(((TimestampRecord) obj).timestampMillis));
    }

    @Override
    public final int hashCode() {
        // The Long hash folds the high and low 32 bits together, so timestamp 5 hashes to 5 and
        // the record to 31 + 5 = 36.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.timestampMillis)});
    }
}
