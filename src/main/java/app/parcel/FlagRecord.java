/*
 * Wraps a single boolean as a SafeParcel object with field id 1, read back by FlagRecordCreator,
 * and compares and hashes by that value.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagRecord> CREATOR = new FlagRecordCreator();

    public boolean flag;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // writeBoolean always emits the field, so the reader sees a value for both true and false.
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public FlagRecord() {
    }

    public FlagRecord(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagRecord)) {
            return false;
        }
        return com.google.android.gms.common.internal.Objects.equal(Boolean.valueOf(this.flag), Boolean.valueOf(((FlagRecord) obj).flag));
    }

    @Override
    public final int hashCode() {
        // A one-element array hash gives 31 plus the Boolean hash: 1262 for true and 1268 for
        // false.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag)});
    }
}
