package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Holds two StringTripleRecords, two Strings and a PendingIntent under ids 1 to 5.
 * ActionInfoCreator's case labels use the same numbers, so a new field needs an unused id on both
 * sides.
 */
public final class ActionInfo extends qd.a_2 {
    
    public static final Parcelable.Creator<ActionInfo> CREATOR = new app.parcel.ActionInfoCreator();
    public StringTripleRecord primary;
    public String label;
    public String description;
    public StringTripleRecord secondary;
    public PendingIntent intent;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in id order, but the creator loop matches by id, not by position.
        int header = qd.c_2.x(parcel, 20293);
        qd.c_2.q(parcel, 1, primary, flags, false);
        qd.c_2.s(parcel, 2, label, false);
        qd.c_2.s(parcel, 3, description, false);
        qd.c_2.q(parcel, 4, secondary, flags, false);
        qd.c_2.q(parcel, 5, intent, flags, false);
        qd.c_2.y(parcel, header);
    }
    
    public ActionInfo() {}
    
    public ActionInfo(StringTripleRecord primary, String label, String description, StringTripleRecord secondary, PendingIntent intent) {
        this.primary = primary;
        this.label = label;
        this.description = description;
        this.secondary = secondary;
        this.intent = intent;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionInfo) {
            ActionInfo other = (ActionInfo) obj;
            if (pd.q_2.a(primary, other.primary) && pd.q_2.a(label, other.label) && pd.q_2.a(description, other.description) && pd.q_2.a(secondary, other.secondary) && pd.q_2.a(intent, other.intent)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The hash covers all five fields equals compares.
        return Arrays.hashCode(new Object[]{primary, label, description, secondary, intent});
    }
}
