/*
 * Reads a BytesBundle back from a Parcel by walking its field headers between the object start and
 * end. Ids 1 to 5 are assigned to the matching constructor arguments.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class BytesBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        byte[] payload = null;
        boolean flag = false;
        int code = 0;
        // Each pass consumes one whole field. Unknown ids are skipped, absent ids keep null, false
        // or 0, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                payload = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                code = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails with the library's parse error if reading stopped anywhere other than the declared
        // end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BytesBundle(first, second, flag, payload, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BytesBundle[size];
    }
}
