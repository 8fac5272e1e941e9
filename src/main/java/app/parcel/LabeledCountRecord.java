/*
 * Holds a string label and an int count as a SafeParcel object using field ids 2 and 3, matched by
 * LabeledCountRecordCreator. equals and hashCode cover both values.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LabeledCountRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<LabeledCountRecord> CREATOR = new LabeledCountRecordCreator();

    public int count;

    public String label;

    public LabeledCountRecord() {
    }

    public LabeledCountRecord(e3.a_2 source) {

    }

    public LabeledCountRecord(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2 here. The reader skips any other id, so both sides must keep 2 for the
        // label and 3 for the count. A null label writes no field.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabeledCountRecord)) {
            return false;
        }
        LabeledCountRecord labeledCountRecord = (LabeledCountRecord) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.label, labeledCountRecord.label) && com.google.android.gms.common.internal.Objects.equal(Integer.valueOf(this.count), Integer.valueOf(labeledCountRecord.count));
    }

    @Override
    public final int hashCode() {
        // Hashes the label and the boxed count. A null label adds 0, so a null label with count 4
        // hashes to (31 + 0) × 31 + 4 = 965.
        return Arrays.hashCode(new Object[]{this.label, Integer.valueOf(this.count)});
    }
}
