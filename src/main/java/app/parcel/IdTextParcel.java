/*
 * Pairs an int code with a text string and writes them as SafeParcelable fields 1 and 2, which
 * IdTextParcelCreator reads back. IconEntry embeds one of these as its field 1.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IdTextParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<IdTextParcel> CREATOR = new app.parcel.IdTextParcelCreator();
    public int code;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The int is always written, even when it is zero.
        SafeParcelWriter.writeInt(parcel, 1, code);
        // A null text is left out, and the creator then leaves text null.
        SafeParcelWriter.writeString(parcel, 2, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    public IdTextParcel() {}
    
    public IdTextParcel(int code, String text) {
        this.code = code;
        this.text = text;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IdTextParcel) {
            IdTextParcel other = (IdTextParcel) obj;
            // The int codes are autoboxed before comparison, so they match by value.
            if (com.google.android.gms.common.internal.Objects.equal(code, other.code) && com.google.android.gms.common.internal.Objects.equal(text, other.text)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(code), text});
    }
    
    /**
     * This field is declared after the methods but belongs to the same state, and equals, hashCode
     * and writeToParcel all read it.
     */
    public String text;
}
