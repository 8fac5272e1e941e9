package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Three strings under ids 1 to 3; TripleStringCreator must read the same ids.
 */
public final class StringTripleRecord extends qd.a_2 {
    public static final Parcelable.Creator<StringTripleRecord> CREATOR = new TripleStringCreator();

    public String first;

    public String second;

    public String third;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = qd.c_2.x(parcel, 20293);
        qd.c_2.s(parcel, 1, this.first, false);
        qd.c_2.s(parcel, 2, this.second, false);
        qd.c_2.s(parcel, 3, this.third, false);
        qd.c_2.y(parcel, start);
    }

    public StringTripleRecord() {
    }

    public StringTripleRecord(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringTripleRecord)) {
            return false;
        }
        StringTripleRecord stringTripleRecord = (StringTripleRecord) obj;
        // Order matters: ("a", "b", null) and ("b", "a", null) differ in both equals and hashCode.
        return pd.q_2.a(this.first, stringTripleRecord.first) && pd.q_2.a(this.second, stringTripleRecord.second) && pd.q_2.a(this.third, stringTripleRecord.third);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second, this.third});
    }
}
