/*
 * Reads an IdTextParcel in which field 1 is the int code and field 2 is the text, and skips any
 * other id. A missing code stays 0 and missing text stays null.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class IdTextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The if handles id 1 and the switch handles the rest. Each continue in the switch
            // jumps straight back to the loop test, just as leaving the if branch would.
            if (c != 1) {
                switch (c) {
                    case 2:
                        text = SafeParcelReader.createString(parcel, readInt);
                        continue;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        continue;
                }
            } else {
                // If id 1 appears more than once, the last value read replaces the earlier ones.
                code = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdTextParcel(code, text);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new IdTextParcel[size];
    }
}
