/*
 * Holds a label, a timestamp and a token as a SafeParcel object in field ids 1, 2 and 3.
 * TimedRequestCreator reads it back, and IntArrayRecord carries arrays of it. equals and hashCode
 * cover all three values.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimedRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedRequest> CREATOR = new TimedRequestCreator();

    public String label;

    public long timestampMillis;

    public String token;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        // The long is always written, even when it is 0, while null strings are left out because
        // writeNull is false.
        SafeParcelWriter.writeLong(parcel, 2, this.timestampMillis);
        SafeParcelWriter.writeString(parcel, 3, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public TimedRequest() {
    }

    public TimedRequest(String label, long timestampMillis, String token) {
        this.label = label;
        this.timestampMillis = timestampMillis;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedRequest)) {
            return false;
        }
        TimedRequest timedRequest = (TimedRequest) obj;
        // Strings compare null-safely and the timestamp compares by boxed value, so two instances
        // match only when all three fields match.
        return com.google.android.gms.common.internal.Objects.equal(this.label, timedRequest.label) && com.google.android.gms.common.internal.Objects.equal(Long.valueOf(this.timestampMillis), Long.valueOf(timedRequest.timestampMillis)) && com.google.android.gms.common.internal.Objects.equal(this.token, timedRequest.token);
    }

    @Override
    public final int hashCode() {
        // A null label, timestamp 0 and null token hash to 31 cubed, 29791, since Long.valueOf(0)
        // hashes to 0.
        return Arrays.hashCode(new Object[]{this.label, Long.valueOf(this.timestampMillis), this.token});
    }
}
