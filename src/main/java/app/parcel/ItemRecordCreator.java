/*
 * Builds an ActionExtras from SafeParcel fields 1 to 4 (an int, a string, a boolean and a string)
 * and passes them to the constructor in id order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemRecordCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int a = 0;
        String str = null;
        String str2 = null;
        // If fields are missing, a stays 0, the strings stay null and b stays false.
        boolean b = false;
        while (parcel.dataPosition() < i)
        {
            int c = parcel.readInt();
            // Only the low 16 bits of the header, the field id, choose the case; the full header
            // goes to each reader so it knows the field's size.
            switch ((char)c)
            {
                case 1:
                    a = SafeParcelReader.readInt(parcel, c);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, c);
                    break;
                case 3:
                    b = SafeParcelReader.readBoolean(parcel, c);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, c);
                    break;
                default:
                    // Skipping unknown ids lets data with extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, c);
                    break;
            }
        }
        // Throws if the reads went past the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new ActionExtras(a, str, b, str2);
    }

    public final Object[] newArray(int size)
    {
        return new ActionExtras[size];
    }
}
