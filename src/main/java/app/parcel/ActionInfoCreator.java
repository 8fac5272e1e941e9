/*
 * Rebuilds an ActionInfo by walking the field headers that ActionInfo.writeToParcel emitted until
 * it reaches the object's end position. Each header decides which local variable receives the
 * value. A field that never appears stays null, and when an id appears twice the last value wins.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position just past this object's data.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        StringTripleRecord primary = null;
        String label = null;
        String description = null;
        StringTripleRecord secondary = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // A field header keeps the field id in its low 16 bits, and casting to char keeps only
            // those bits. For example, a header of 0x00080002 yields id 2, with a short size in
            // the upper bits.
            switch ((char) readInt) {
                case 1:
                    primary = SafeParcelReader.createParcelable(parcel, readInt, StringTripleRecord.CREATOR);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    secondary = SafeParcelReader.createParcelable(parcel, readInt, StringTripleRecord.CREATOR);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                default:
                    // An unknown id is skipped using the size in its header, so a writer with
                    // extra fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position did not land exactly on end, which catches a stream whose
        // sizes do not add up.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActionInfo(primary, label, description, secondary, pendingIntent);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new ActionInfo[size];
    }
}
