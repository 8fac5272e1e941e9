/*
 * Wraps an array of TimedBlob entries as a SafeParcelable with one field, written under id 1 and
 * read back by BlobArrayParcelCreator. Equality and hashing work on the array's contents, not its
 * identity.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BlobArrayParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<BlobArrayParcel> CREATOR = new app.parcel.BlobArrayParcelCreator();
    public TimedBlob[] entries;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Writes the element count and then each TimedBlob. A null array is left out because
        // writeNull is false.
        SafeParcelWriter.writeTypedArray(parcel, 1, entries, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public BlobArrayParcel() {}
    
    public BlobArrayParcel(TimedBlob[] entries) {
        this.entries = entries;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BlobArrayParcel) {
            BlobArrayParcel other = (BlobArrayParcel) obj;
            // Compares the arrays element by element through TimedBlob.equals. Two null arrays are
            // equal, but a null array and an empty one are not.
            return Arrays.equals(entries, other.entries);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Arrays.hashCode(entries) hashes the contents, giving 0 for null. That value is then
        // wrapped in a one-element array and hashed again, so the result is 31 plus the content
        // hash, or 31 for a null array.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(entries))});
    }
}
