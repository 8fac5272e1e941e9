/*
 * Wraps one int as a SafeParcelable under field id 1, read back by SessionNumberCreator through
 * CREATOR; equality and hashing use only that int.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SessionNumber extends AbstractSafeParcelable{
    public SessionNumber(int number){
        this.number = number;
    }

    /**
     * Leaves number at 0, which is also what the creator yields when field 1 is absent.
     */
    public SessionNumber(){}

    public int number;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // An int has no null case, so this field is always written.
        SafeParcelWriter.writeInt(parcel, 1, number);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SessionNumber) {
            SessionNumber sessionNumber = (SessionNumber) object;
            // Both ints are boxed for Objects.equal, which compares them by value.
            return Objects.equal(this.number, sessionNumber.number);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boxed int hashes to itself, so the result is 31 plus number; for example, number 5
        // gives 36.
        return Arrays.hashCode(new Object[]{this.number});
    }

    public static final Parcelable.Creator<SessionNumber> CREATOR = new SessionNumberCreator();
}
