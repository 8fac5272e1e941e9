/*
 * Reads a PendingIntentRecord from a parcel in which field 1 is an int, field 2 is a PendingIntent
 * and field 4 is an array of byte arrays. No case handles id 3, so a field with that id is skipped
 * like any other unknown one.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        int value = 0;
        byte[][] byteArrays = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    value = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    // createByteArrayArray returns the outer array with each inner byte array read
                    // in order. If field 4 is absent, the variable stays null.
                    byteArrays = SafeParcelReader.createByteArrayArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that never appeared reach the record as 0 or null.
        return new PendingIntentRecord(value, pendingIntent, byteArrays);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new PendingIntentRecord[size];
    }
}
