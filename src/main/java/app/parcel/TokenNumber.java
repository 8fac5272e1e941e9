/*
 * Wraps one int as a SafeParcelable under field id 1, restored by TokenNumberCreator through
 * CREATOR and nested inside TokenInfo as its field 1. Equality and hashing use only the int.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenNumber extends AbstractSafeParcelable {
    public TokenNumber(int number){
        this.number = number;
    }

    /**
     * Leaves number at 0.
     */
    public TokenNumber(){}

    public int number;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Always written, since an int cannot be null.
        SafeParcelWriter.writeInt(parcel, 1, number);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof TokenNumber) {
            TokenNumber tokenNumber = (TokenNumber) object;
            // Boxes both ints and compares them by value.
            return Objects.equal(number, tokenNumber.number);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives 31 plus number; for example, 7 hashes to 38.
        return Arrays.hashCode(new Object[]{number});
    }

    public static final Parcelable.Creator<TokenNumber> CREATOR = new TokenNumberCreator();
}
