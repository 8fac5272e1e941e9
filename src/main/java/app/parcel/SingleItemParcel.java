package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Holds one IntArrayRecord under id 1, matching the only case in SingleItemParcelCreator. item is
 * null when id 1 is missing from the input.
 */
public final class SingleItemParcel extends qd.a_2 {
    
    public static final Parcelable.Creator<SingleItemParcel> CREATOR = new app.parcel.SingleItemParcelCreator();
    public IntArrayRecord item;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = qd.c_2.x(parcel, 20293);
        qd.c_2.q(parcel, 1, item, flags, false);
        qd.c_2.y(parcel, header);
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
            return pd.q_2.a(item, other.item);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hash and equals both depend only on item.
        return Arrays.hashCode(new Object[]{item});
    }
}
