/*
 * Pairs an IdTextParcel with a Bitmap icon and writes them as SafeParcelable fields 1 and 2, which
 * IconEntryCreator reads back. IconEntryList carries arrays of these, so the equals here decides
 * how those arrays compare.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IconEntry extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<IconEntry> CREATOR = new app.parcel.IconEntryCreator();
    public IdTextParcel info;
    public Bitmap icon;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The nested IdTextParcel is written with its own object header inside this field, so a
        // reader that does not know id 1 can skip it as a unit.
        SafeParcelWriter.writeParcelable(parcel, 1, info, flags, false);
        // The Bitmap is written through its own Parcelable writing. A null icon is left out and
        // reads back as null.
        SafeParcelWriter.writeParcelable(parcel, 2, icon, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public IconEntry() {}
    
    public IconEntry(IdTextParcel idTextParcel, Bitmap bitmap) {
        info = idTextParcel;
        icon = bitmap;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IconEntry) {
            IconEntry other = (IconEntry) obj;
            if (com.google.android.gms.common.internal.Objects.equal(info, other.info) && com.google.android.gms.common.internal.Objects.equal(icon, other.icon)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hashes info and icon in the same order that equals compares them.
        return Arrays.hashCode(new Object[]{info, icon});
    }
}
