/*
 * Holds an int code, a PendingIntent and an array of byte arrays as a SafeParcel object, written
 * as field ids 1, 2 and 4 and rebuilt by IntentBundleCreator. equals and hashCode combine all
 * three values.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PendingIntentRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentRecord> CREATOR = new IntentBundleCreator();

    public int code;

    public PendingIntent intent;

    public byte[][] payloads;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // The PendingIntent is written as a nested Parcelable with the caller's flags. A null
        // intent writes no field.
        SafeParcelWriter.writeParcelable(parcel, 2, this.intent, flags, false);
        // The payloads use id 4, so the reader must map that id, not 3, to this field. A null
        // outer array is left out.
        SafeParcelWriter.writeByteArrayArray(parcel, 4, this.payloads, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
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
        return com.google.android.gms.common.internal.Objects.equal(Integer.valueOf(this.code), Integer.valueOf(intentBundle.code)) && com.google.android.gms.common.internal.Objects.equal(this.intent, intentBundle.intent) && Arrays.equals(this.payloads, intentBundle.payloads);
    }

    @Override
    public final int hashCode() {
        // The payloads enter the hash through Arrays.hashCode of the outer array, which matches
        // the Arrays.equals call in equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code), this.intent, Integer.valueOf(Arrays.hashCode(this.payloads))});
    }
}
