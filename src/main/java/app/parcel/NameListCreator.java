/*
 * Stand-in for the creator of a Play services Pay client SafeParcelable (play-services-pay, not
 * served on Maven Central): rebuilds a NameList from the string array NameList writes under id 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NameListCreator implements Parcelable.Creator<NameList> {
    @Override
    public NameList createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] names = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) == 1) {
                names = SafeParcelReader.createStringArray(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NameList(names);
    }

    @Override
    public NameList[] newArray(int size) {
        return new NameList[size];
    }
}
