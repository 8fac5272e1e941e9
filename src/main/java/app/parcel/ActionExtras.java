/*
 * Stand-in for a SafeParcelable of the Play services Pay client (play-services-pay, not served on
 * Maven Central): four fields under ids 1 to 4 (an int, a string, a flag, a second string), read
 * back by ItemRecordCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ActionExtras extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionExtras> CREATOR = new ItemRecordCreator();

    public final int type;
    public final String value;
    public final boolean flag;
    public final String extra;

    public ActionExtras(int type, String value, boolean flag, String extra) {
        this.type = type;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, type);
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.writeBoolean(parcel, 3, flag);
        SafeParcelWriter.writeString(parcel, 4, extra, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
