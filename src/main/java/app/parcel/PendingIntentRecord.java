package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PendingIntentRecord extends qd.a_2 {
    public static final Parcelable.Creator<PendingIntentRecord> CREATOR = new IntentBundleCreator();

    public int code;

    public PendingIntent intent;

    public byte[][] payloads;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd.c_2.x(parcel, 20293);
        // The ids used are 1, 2 and 4; id 3 is left unused.
        qd.c_2.k(parcel, 1, this.code);
        qd.c_2.q(parcel, 2, this.intent, flags, false);
        qd.c_2.f(parcel, 4, this.payloads);
        qd.c_2.y(parcel, start);
    }

    public PendingIntentRecord() {
    }

    public PendingIntentRecord(int code, PendingIntent intent, byte[][] payloads) {
        this.code = code;
        this.intent = intent;
        this.payloads = payloads;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingIntentRecord)) {
            return false;
        }
        PendingIntentRecord intentBundle = (PendingIntentRecord) obj;
        // Arrays.equals on byte[][] compares the inner arrays by reference, so equal bytes held in
        // separate inner arrays do not match.
        return pd.q_2.a(Integer.valueOf(this.code), Integer.valueOf(intentBundle.code)) && pd.q_2.a(this.intent, intentBundle.intent) && Arrays.equals(this.payloads, intentBundle.payloads);
    }

    @Override
    public final int hashCode() {
        // The inner byte arrays hash by identity, consistent with the reference comparison in
        // equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code), this.intent, Integer.valueOf(Arrays.hashCode(this.payloads))});
    }
}
