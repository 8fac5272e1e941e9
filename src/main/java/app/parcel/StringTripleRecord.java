/*
 * Holds three strings as a SafeParcel object in field ids 1, 2 and 3, rebuilt by
 * TripleStringCreator. equals and hashCode cover all three strings in order.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringTripleRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<StringTripleRecord> CREATOR = new TripleStringCreator();

    public String first;

    public String second;

    public String third;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // writeNull is false for each string, so a null string produces no field and the reader's
        // null default restores it. Field order does not matter to the reader, which dispatches by
        // id.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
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
        // The comparison is null-safe, so two null strings in the same position count as equal.
        return com.google.android.gms.common.internal.Objects.equal(this.first, stringTripleRecord.first) && com.google.android.gms.common.internal.Objects.equal(this.second, stringTripleRecord.second) && com.google.android.gms.common.internal.Objects.equal(this.third, stringTripleRecord.third);
    }

    @Override
    public final int hashCode() {
        // With all three strings null, the hash is 31 cubed, 29791, because each null adds 0 after
        // the running value is multiplied by 31.
        return Arrays.hashCode(new Object[]{this.first, this.second, this.third});
    }
}
