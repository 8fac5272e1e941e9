/*
 * Wraps one IntArrayRecord as SafeParcelable field 1, which SingleItemParcelCreator reads back.
 * Equality and hashing depend entirely on that record.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SingleItemParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<SingleItemParcel> CREATOR = new app.parcel.SingleItemParcelCreator();
    public IntArrayRecord item;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null item writes no field at all, so the object carries only its header and reads back
        // with item null.
        SafeParcelWriter.writeParcelable(parcel, 1, item, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public SingleItemParcel() {}
    
    public SingleItemParcel(IntArrayRecord item) {
        this.item = item;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SingleItemParcel) {
            SingleItemParcel other = (SingleItemParcel) obj;
            // Two wrappers with null items are equal, because Objects.equal treats two nulls as
            // equal.
            return com.google.android.gms.common.internal.Objects.equal(item, other.item);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The hash is 31 plus the item's hash, or 31 when item is null.
        return Arrays.hashCode(new Object[]{item});
    }
}
