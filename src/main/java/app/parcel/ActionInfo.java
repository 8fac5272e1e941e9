/*
 * Holds two StringTripleRecord values, a label, a description and a PendingIntent, and writes them
 * as a SafeParcelable field stream tagged with ids 1 to 5. ActionInfoCreator reads the same ids
 * back, so each id and its type must stay matched between writer and creator. Equality and hashing
 * cover all five fields.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ActionInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    /**
     * Android looks up this static CREATOR by name when unparcelling, and it routes reads to
     * ActionInfoCreator.
     */
    public static final Parcelable.Creator<ActionInfo> CREATOR = new app.parcel.ActionInfoCreator();
    public StringTripleRecord primary;
    public String label;
    public String description;
    public StringTripleRecord secondary;
    public PendingIntent intent;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a length slot and returns its position. finishObjectHeader
        // later fills in the total size, which lets a reader find where this object ends and skip
        // fields it does not know.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Because writeNull is false, a null field is left out entirely, and the reader then keeps
        // its default of null.
        SafeParcelWriter.writeParcelable(parcel, 1, primary, flags, false);
        SafeParcelWriter.writeString(parcel, 2, label, false);
        SafeParcelWriter.writeString(parcel, 3, description, false);
        SafeParcelWriter.writeParcelable(parcel, 4, secondary, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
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
            if (com.google.android.gms.common.internal.Objects.equal(primary, other.primary) && com.google.android.gms.common.internal.Objects.equal(label, other.label) && com.google.android.gms.common.internal.Objects.equal(description, other.description) && com.google.android.gms.common.internal.Objects.equal(secondary, other.secondary) && com.google.android.gms.common.internal.Objects.equal(intent, other.intent)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The fields are hashed in the same order that equals checks them, so equal objects give
        // equal hashes.
        return Arrays.hashCode(new Object[]{primary, label, description, secondary, intent});
    }
}
