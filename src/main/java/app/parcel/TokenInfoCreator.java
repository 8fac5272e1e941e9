/*
 * Rebuilds a TokenInfo from a Parcel: id 1 through TokenNumber.CREATOR, ids 2 and 3 as strings,
 * and any other id skipped, followed by a check that parsing stopped at the object's end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenInfoCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        TokenNumber tokenNumber = null;
        String str = null;
        String str2= null;
        while (parcel.dataPosition() < i)
        {
            int c = parcel.readInt();
            // The char cast isolates the field id from the header.
            switch ((char)c)
            {
                case 1:
                    // The nested reader consumes the TokenNumber's own header and fields.
                    tokenNumber = SafeParcelReader.createParcelable(parcel, c, TokenNumber.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, c);
                    break;
                case 3:
                    str2= SafeParcelReader.createString(parcel, c);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, c);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        // The argument order matches the constructor's number, label, note.
        return new TokenInfo(tokenNumber, str, str2);
    }

    public final Object[] newArray(int size)
    {
        return new TokenInfo[size];
    }
}
