/*
 * Restores a SessionRecord by reading ids 1 to 3 within the object's span, handing each to the
 * nested type's CREATOR, and then passing the parts to the constructor in id order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionRecordCreator implements Parcelable.Creator
{
    public final Object createFromParcel(Parcel parcel)
    {
        // Here c is the end position, and readInt below holds each field header.
        int c = SafeParcelReader.validateObjectHeader(parcel);
        SessionNumber sessionNumber = null;
        NameList complaint = null;
        ContentInfo complaintBundle = null;
        while (parcel.dataPosition() < c)
        {
            int readInt = parcel.readInt();
            // The switch uses only the field id from the char cast; the full header goes to the
            // reader for the field's size.
            switch ((char)readInt)
            {
                case 1:
                    sessionNumber = SafeParcelReader.createParcelable(parcel, readInt, SessionNumber.CREATOR);
                    break;
                case 2:
                    complaint = SafeParcelReader.createParcelable(parcel, readInt, NameList.CREATOR);
                    break;
                case 3:
                    // Each nested creator reads its own header and end, leaving the position after
                    // that field.
                    complaintBundle = SafeParcelReader.createParcelable(parcel, readInt,ContentInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the position went past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, c);
        return new SessionRecord(sessionNumber, complaint, complaintBundle);
    }

    public final Object[] newArray(int size)
    {
        return new SessionRecord[size];
    }
}
