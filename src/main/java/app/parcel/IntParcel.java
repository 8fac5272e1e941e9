package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Wraps a single int under id 1. IntParcelCreator reads that same id, so if the id is changed on
 * one side only, value reads back as 0.
 */
public final class IntParcel extends qd.a_2 {
    
    public static final Parcelable.Creator<IntParcel> CREATOR = new app.parcel.IntParcelCreator();
    public int value;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = qd.c_2.x(parcel, 20293);
        qd.c_2.k(parcel, 1, value);
        qd.c_2.y(parcel, header);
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
            return pd.q_2.a(value, other.value);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes only value, the one field equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(value)});
    }
    
    public IntParcel(h.c_2 ignored) {}
}
