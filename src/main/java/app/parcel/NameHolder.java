/*
 * Carries one string as a SafeParcelable under field id 1, restored by NameHolderCreator through
 * CREATOR; equality and hashing depend only on that string.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import base.Manager;

public final class NameHolder extends AbstractSafeParcelable {
    public NameHolder(String name){
        this.name = name;
    }

    public NameHolder(Manager manager) {

    }

    /**
     * Leaves name null.
     */
    public NameHolder(){}

    public String name;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null name is not written at all and reads back as null.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NameHolder) {
            NameHolder nameHolder = (NameHolder) object;
            // Objects.equal makes two null names compare equal.
            return Objects.equal(name, nameHolder.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 plus the string's hash, or 31 for a null name.
        return Arrays.hashCode(new Object[]{this.name});
    }

    public static final Parcelable.Creator<NameHolder> CREATOR = new NameHolderCreator();
}
