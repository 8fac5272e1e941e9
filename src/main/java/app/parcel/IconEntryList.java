/*
 * Carries an array of IconEntry values as a SafeParcelable whose only field uses id 2, and
 * IconEntryListCreator looks for that same id. Comparison and hashing go through each IconEntry's
 * own equals and hashCode.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IconEntryList extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<IconEntryList> CREATOR = new app.parcel.IconEntryListCreator();
    public IconEntry[] icons;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The array sits under id 2, not 1. If the id changes here but not in the creator's case,
        // reads skip the array and return icons as null.
        SafeParcelWriter.writeTypedArray(parcel, 2, icons, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public IconEntryList() {}
    
    public IconEntryList(IconEntry[] icons) {
        this.icons = icons;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IconEntryList) {
            IconEntryList other = (IconEntryList) obj;
            // Compares the arrays element by element. Two null arrays count as equal.
            return Arrays.equals(icons, other.icons);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For a null array the inner hash is 0, so the result is 31. Otherwise the result is 31
        // plus the content hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(icons))});
    }
}
