/*
 * Sends an array of NotificationData records together with an int count as SafeParcelable fields 1
 * and 2, which RecordListParcelCreator reads back. The count is stored separately from the array,
 * and nothing here checks it against the array's length.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RecordListParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<RecordListParcel> CREATOR = new app.parcel.RecordListParcelCreator();
    public NotificationData[] records;
    public int count;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each NotificationData is written with its own header, so a reader can find the bounds of
        // every element. A null array is left out.
        SafeParcelWriter.writeTypedArray(parcel, 1, records, flags, false);
        SafeParcelWriter.writeInt(parcel, 2, count);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public RecordListParcel() {}
    
    public RecordListParcel(NotificationData[] records, int count) {
        this.records = records;
        this.count = count;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RecordListParcel) {
            RecordListParcel other = (RecordListParcel) obj;
            // The records are compared element by element through NotificationData.equals, and
            // then the counts are compared by value.
            if (Arrays.equals(records, other.records) && com.google.android.gms.common.internal.Objects.equal(count, other.count)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For example, a null records array with a count of 2 hashes as 31*(31+0)+2 = 963.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(records)), Integer.valueOf(count)});
    }
}
