/*
 * Builds a ContentInfo from SafeParcel fields: id 1 as an int, id 2 as a NamePair and id 3 as a
 * TokenInfo, each nested object through its own CREATOR. Fields absent from the parcel keep 0 or
 * null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleRecordCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent.
        int a = 0;
        NamePair pair = null;
        TokenInfo tokenInfo = null;
        while (parcel.dataPosition() < i)
        {
            int c = parcel.readInt();
            // Casting to char keeps only the field-id half of the header.
            switch ((char)c)
            {
                case 1:
                    a = SafeParcelReader.readInt(parcel, c);
                    break;
                case 2:
                    pair = SafeParcelReader.createParcelable(parcel, c, NamePair.CREATOR);
                    break;
                case 3:
                    // Delegates to TokenInfoCreator, which reads its own header and end position
                    // inside this object's span.
                    tokenInfo = SafeParcelReader.createParcelable(parcel, c, TokenInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, c);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new ContentInfo(a, pair, tokenInfo);
    }

    public final Object[] newArray(int size)
    {
        return new ContentInfo[size];
    }
}
