/*
 * Wraps an array of PassRecord objects as a SafeParcel object with a single field, id 1, read back
 * by PassArrayRecordCreator. Equality and hashing go by the array's elements.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PassArrayRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<PassArrayRecord> CREATOR = new PassArrayRecordCreator();

    public PassRecord[] passes;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each PassRecord is written as a nested object within the typed array. A null array
        // writes no field and is read back as null.
        SafeParcelWriter.writeTypedArray(parcel, 1, this.passes, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public PassArrayRecord() {
    }

    public PassArrayRecord(PassRecord[] passes) {
        this.passes = passes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassArrayRecord)) {
            return false;
        }
        return Arrays.equals(this.passes, ((PassArrayRecord) obj).passes);
    }

    @Override
    public final int hashCode() {
        // Wrapping the content hash in a one-element array adds 31, so a null array hashes to 31.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.passes))});
    }
}
