/*
 * Holds an int count and an array of TimedRequest objects as a SafeParcel object, written as field
 * ids 1 and 2 for IntArrayRecordCreator. Each TimedRequest is written through its own
 * writeToParcel inside the typed array.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<IntArrayRecord> CREATOR = new IntArrayRecordCreator();

    public int count;

    public TimedRequest[] items;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.count);
        // The count is stored apart from the array, so nothing here ties it to items.length. A
        // null array writes no field.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.items, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public IntArrayRecord() {
    }

    public IntArrayRecord(int count, TimedRequest[] items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayRecord)) {
            return false;
        }
        IntArrayRecord intArrayRecord = (IntArrayRecord) obj;
        // Arrays.equals compares the elements with TimedRequest.equals. Two records match only
        // when the count matches and every label, timestamp and token matches in order.
        return com.google.android.gms.common.internal.Objects.equal(Integer.valueOf(this.count), Integer.valueOf(intArrayRecord.count)) && Arrays.equals(this.items, intArrayRecord.items);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Integer.valueOf(Arrays.hashCode(this.items))});
    }
}
