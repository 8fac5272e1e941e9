/*
 * Groups a SessionNumber, a NameList and a ContentInfo as nested SafeParcelables under field ids
 * 1, 2 and 3, restored by SessionRecordCreator through CREATOR. Each nested object writes its own
 * header inside this one's span. equals and hashCode defer to the nested objects' own equals and
 * hashCode.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SessionRecord extends AbstractSafeParcelable{
    public SessionRecord(SessionNumber sessionNumber, NameList nameList, ContentInfo items){
        number = sessionNumber;
        names = nameList;
        bundle = items;
    }

    /**
     * All three parts start null.
     */
    public SessionRecord(){}


    public SessionNumber number;

    public NameList names;

    public ContentInfo bundle;

    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false leaves out a null part entirely, so it reads back as null; the flags are
        // forwarded to each nested writer.
        SafeParcelWriter.writeParcelable(parcel, 1, number, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, names, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, bundle, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SessionRecord) {
            SessionRecord sessionRecord = (SessionRecord) object;
            // Nested equality compares contents; for example, two records whose NameLists hold
            // equal arrays match.
            return Objects.equal(this.number, sessionRecord.number) && Objects.equal(this.names, sessionRecord.names) && Objects.equal(this.bundle, sessionRecord.bundle);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three nested hashes; a null part adds 0.
        return Arrays.hashCode(new Object[]{this.number, this.names, this.bundle});
    }

    public static final Parcelable.Creator<SessionRecord> CREATOR = new SessionRecordCreator();
}
