/*
 * Stand-in for a SafeParcelable of the Play services Pay client (play-services-pay, not served on
 * Maven Central): one int under id 1, read back by IntegerRecordCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntegerRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntegerRecord> CREATOR = new IntegerRecordCreator();

    public final int value;

    public IntegerRecord(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
