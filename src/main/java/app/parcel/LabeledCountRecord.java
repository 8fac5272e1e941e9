package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LabeledCountRecord extends qd.a_2 {
    public static final Parcelable.Creator<LabeledCountRecord> CREATOR = new LabeledCountRecordCreator();

    public int count;

    public String label;

    public LabeledCountRecord() {
    }

    public LabeledCountRecord(e3.a_2 source) {

    }

    /**
     * Arguments come label first, then count, the reverse of the field declaration order.
     */
    public LabeledCountRecord(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd.c_2.x(parcel, 20293);
        // Ids start at 2; id 1 is neither written here nor read by LabeledCountRecordCreator.
        qd.c_2.s(parcel, 2, this.label, false);
        qd.c_2.k(parcel, 3, this.count);
        qd.c_2.y(parcel, start);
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
        return pd.q_2.a(this.label, labeledCountRecord.label) && pd.q_2.a(Integer.valueOf(this.count), Integer.valueOf(labeledCountRecord.count));
    }

    @Override
    public final int hashCode() {
        // e.g. ("a", 3) gives 31*(31+97)+3 = 3971.
        return Arrays.hashCode(new Object[]{this.label, Integer.valueOf(this.count)});
    }
}
