/*
 * Wraps a single int as a SafeParcelable field with id 1, which IntParcelCreator reads back.
 * Equality and hashing depend only on that value.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<IntParcel> CREATOR = new app.parcel.IntParcelCreator();
    public int value;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The value is written even when it is zero, so the reader's default of 0 matches either
        // way.
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public IntParcel() {}
    
    public IntParcel(int value) {
        this.value = value;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntParcel) {
            IntParcel other = (IntParcel) obj;
            return com.google.android.gms.common.internal.Objects.equal(value, other.value);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the value, so a value of 5 hashes to 36.
        return Arrays.hashCode(new Object[]{Integer.valueOf(value)});
    }
    
    public IntParcel(h.c_2 ignored) {}
}
