package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Holds a NotificationData array under id 1 and an int count under id 2. Nothing here ties count
 * to records.length.
 */
public final class RecordListParcel extends qd.a_2 {
    
    public static final Parcelable.Creator<RecordListParcel> CREATOR = new app.parcel.RecordListParcelCreator();
    public NotificationData[] records;
    public int count;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = qd.c_2.x(parcel, 20293);
        qd.c_2.v(parcel, 1, records, flags);
        qd.c_2.k(parcel, 2, count);
        qd.c_2.y(parcel, header);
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
            if (Arrays.equals(records, other.records) && pd.q_2.a(count, other.count)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Both fields feed the hash, with records hashed by content.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(records)), Integer.valueOf(count)});
    }
}
