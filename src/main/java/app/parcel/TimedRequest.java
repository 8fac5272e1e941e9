package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Field ids 1 label, 2 timestampMillis and 3 token must stay in step with TimedRequestCreator.
 */
public final class TimedRequest extends qd.a_2 {
    public static final Parcelable.Creator<TimedRequest> CREATOR = new TimedRequestCreator();

    public String label;

    public long timestampMillis;

    public String token;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd.c_2.x(parcel, 20293);
        qd.c_2.s(parcel, 1, this.label, false);
        qd.c_2.n(parcel, 2, this.timestampMillis);
        qd.c_2.s(parcel, 3, this.token, false);
        qd.c_2.y(parcel, start);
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
        return pd.q_2.a(this.label, timedRequest.label) && pd.q_2.a(Long.valueOf(this.timestampMillis), Long.valueOf(timedRequest.timestampMillis)) && pd.q_2.a(this.token, timedRequest.token);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares; e.g. ("a", 5L, null) gives
        // 31*(31*(31+97)+5)+0 = 123163.
        return Arrays.hashCode(new Object[]{this.label, Long.valueOf(this.timestampMillis), this.token});
    }
}
