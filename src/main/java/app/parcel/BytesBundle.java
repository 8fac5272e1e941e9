/*
 * Carries two strings, a boolean, a byte array and an int as a SafeParcel object, written as field
 * ids 1 to 5. BytesBundleCreator rebuilds it and must use the same ids. equals and hashCode cover
 * all five fields, and they compare and hash the byte array by content rather than by reference.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BytesBundle extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesBundle> CREATOR = new BytesBundleCreator();

    public int code;

    public String first;

    public boolean flag;

    public byte[] payload;

    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Null strings and a null payload are left out of the parcel because writeNull is false,
        // and the reader then keeps null for them.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        SafeParcelWriter.writeByteArray(parcel, 4, this.payload, false);
        SafeParcelWriter.writeInt(parcel, 5, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public BytesBundle() {
    }

    public BytesBundle(String first, String second, boolean flag, byte[] payload, int code) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BytesBundle)) {
            return false;
        }
        BytesBundle bytesBundle = (BytesBundle) obj;
        // Strings are compared null-safely, so two nulls match. The payload uses Arrays.equals, so
        // two distinct arrays with the same bytes are equal.
        return com.google.android.gms.common.internal.Objects.equal(this.first, bytesBundle.first) && com.google.android.gms.common.internal.Objects.equal(this.second, bytesBundle.second) && com.google.android.gms.common.internal.Objects.equal(Boolean.valueOf(this.flag), Boolean.valueOf(bytesBundle.flag)) && Arrays.equals(this.payload, bytesBundle.payload) && com.google.android.gms.common.internal.Objects.equal(Integer.valueOf(this.code), Integer.valueOf(bytesBundle.code));
    }

    @Override
    public final int hashCode() {
        // The payload enters the hash as its content hash, which keeps hashCode consistent with
        // the content-based equals above.
        return Arrays.hashCode(new Object[]{this.first, this.second, Boolean.valueOf(this.flag), Integer.valueOf(Arrays.hashCode(this.payload)), Integer.valueOf(this.code)});
    }
}
