/*
 * Stand-in for a pass SafeParcelable of the Play services Pay client (play-services-pay, not served
 * on Maven Central). PassArrayRecord only carries these as a typed array; this one holds the pass
 * as its JWT string under id 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PassRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PassRecord> CREATOR = new Parcelable.Creator<PassRecord>() {
        @Override
        public PassRecord createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String jwt = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (((char) header) == 1) {
                    jwt = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PassRecord(jwt);
        }

        @Override
        public PassRecord[] newArray(int size) {
            return new PassRecord[size];
        }
    };

    public final String jwt;

    public PassRecord(String jwt) {
        this.jwt = jwt;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, jwt, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
