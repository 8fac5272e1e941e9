package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PassArrayRecord extends qd.a_2 {
    public static final Parcelable.Creator<PassArrayRecord> CREATOR = new PassArrayRecordCreator();

    public PassRecord[] passes;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd.c_2.x(parcel, 20293);
        // The array goes under id 1; PassArrayRecordCreator rebuilds each element with
        // PassRecord.CREATOR.
        qd.c_2.v(parcel, 1, this.passes, flags);
        qd.c_2.y(parcel, start);
    }

    public PassArrayRecord() {
    }

    public PassArrayRecord(PassRecord[] passes) {
        this.passes = passes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassArrayRecord)) {
            return false;
        }
        // Compares element by element: two null arrays are equal, but a null array and an empty
        // array are not.
        return Arrays.equals(this.passes, ((PassArrayRecord) obj).passes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.passes))});
    }
}
