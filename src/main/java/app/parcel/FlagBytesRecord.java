/*
 * Pairs a boolean with a byte array as a SafeParcel object, written as field ids 1 and 2 for the
 * reader in BlobFlagCreator. Equality and hashing treat the array by content.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagBytesRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagBytesRecord> CREATOR = new BlobFlagCreator();

    public boolean flag;

    public byte[] payload;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        // With writeNull false, a null payload is left out of the parcel, so only the flag field
        // is present.
        SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public FlagBytesRecord() {
    }

    public FlagBytesRecord(boolean flag, byte[] payload) {
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagBytesRecord)) {
            return false;
        }
        FlagBytesRecord blobFlagRecord = (FlagBytesRecord) obj;
        return com.google.android.gms.common.internal.Objects.equal(Boolean.valueOf(this.flag), Boolean.valueOf(blobFlagRecord.flag)) && Arrays.equals(this.payload, blobFlagRecord.payload);
    }

    @Override
    public final int hashCode() {
        // The payload's content hash is boxed next to the flag. For true and a null payload: 31 +
        // 1231 = 1262, then 1262 × 31 + 0 = 39122.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag), Integer.valueOf(Arrays.hashCode(this.payload))});
    }
}
