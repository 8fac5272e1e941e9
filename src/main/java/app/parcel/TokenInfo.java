/*
 * Holds a nested TokenNumber and two strings as a SafeParcelable under field ids 1, 2 and 3,
 * rebuilt by TokenInfoCreator through CREATOR. equals and hashCode cover the same three fields, so
 * a value that round-trips through a Parcel stays equal to the original.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenInfo extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<TokenInfo> CREATOR = new TokenInfoCreator();

    public TokenNumber number;

    public String label;

    public String note;

    public TokenInfo(){}

    /**
     * str becomes label and str2 becomes note, matching ids 2 and 3.
     */
    public TokenInfo(TokenNumber number, String str, String str2)
    {
        this.number = number;
        this.label = str;
        this.note = str2;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // A null number is omitted and reads back as null; the flags pass through to TokenNumber's
        // writer.
        SafeParcelWriter.writeParcelable(parcel, 1, number, i, false);
        SafeParcelWriter.writeString(parcel, 2, label, false);
        SafeParcelWriter.writeString(parcel, 3, note, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public final boolean equals(Object obj)
    {
        // b ends true for the same instance and otherwise holds the field-by-field comparison; an
        // object that is not a TokenInfo returns false early.
        boolean b = false;
        if (this != obj)
        {
            if (!(obj instanceof TokenInfo))
            {
                return false;
            }
            TokenInfo tokenInfo = (TokenInfo) obj;
            b = Objects.equal(this.number, tokenInfo.number) && Objects.equal(this.label, tokenInfo.label) && Objects.equal(this.note, tokenInfo.note);
        } else {
            b = true;
        }
        return b;
    }

    public final int hashCode()
    {
        Object[] objects = new Object[]{this.number, this.label, this.note};
        // Hashes the same three fields that equals compares; a null entry adds 0.
        return Arrays.hashCode(objects);
    }
}
