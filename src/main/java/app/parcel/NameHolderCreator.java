/*
 * Restores a NameHolder from a Parcel, taking field id 1 as the name and skipping all other
 * fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NameHolderCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < i)
        {
            int object = parcel.readInt();
            // Compares only the header's low 16 bits, the field id.
            if ((char)object != 1)
            {
                SafeParcelReader.skipUnknownField(parcel, object);
            } else {
                str = SafeParcelReader.createString(parcel, object);
            }
        }
        // Throws if reading ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new NameHolder(str);
    }

    public final Object[] newArray(int size)
    {
        return new NameHolder[size];
    }
}
