/*
 * Holds a string array as a SafeParcelable under field id 1, rebuilt through CREATOR; equals
 * compares the array contents, not the array reference.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NameList extends AbstractSafeParcelable {
    public NameList(String[] names){
        this.names = names;
    }

    public NameList(){}

    public String[] names;

    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null array is left out rather than written.
        SafeParcelWriter.writeStringArray(parcel, 1, names, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NameList) {
            NameList complaint = (NameList) object;
            // Arrays.equals compares element by element, so separate arrays with equal strings
            // match, and so do two null arrays.
            return Arrays.equals(names, complaint.names);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Wrapping the content hash in a one-element array gives 31 plus Arrays.hashCode(names): a
        // null array hashes to 31 and an empty one to 32.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(names))});
    }

    public static final Parcelable.Creator<NameList> CREATOR = new NameListCreator();
}
