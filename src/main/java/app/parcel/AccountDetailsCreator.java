/*
 * Rebuilds AccountDetails from a SafeParcel-encoded Parcel by reading fields in any order up to
 * the object's end position, then calling the four-argument constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountDetailsCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        // Returns the parcel position where this object ends; the loop reads field headers until
        // it reaches it.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str3 = null;
        String str4 = null;
        ActionExtras item = null;
        while (parcel.dataPosition() < i)
        {
            int c = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id; the
            // full header c is still passed on so the reader can find the field's size.
            switch ((char)c)
            {
                case 1:
                    str = SafeParcelReader.createString(parcel, c);
                    break;
                case 2:
                    str3 = SafeParcelReader.createString(parcel, c);
                    break;
                case 3:
                    str4 = SafeParcelReader.createString(parcel, c);
                    break;
                case 4:
                    item = SafeParcelReader.createParcelable(parcel, c, ActionExtras.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so data with extra fields still parses; ids never
                    // seen keep their null defaults.
                    SafeParcelReader.skipUnknownField(parcel, c);
                    break;
            }
        }
        // Throws if the reads went past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new AccountDetails(str, str3, str4, item);
    }

    public final Object[] newArray(int size)
    {
        return new AccountDetails[size];
    }
}
