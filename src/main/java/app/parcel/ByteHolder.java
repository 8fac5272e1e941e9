/*
 * Wraps a single byte array as SafeParcel field 1, with ByteHolderCreator as its reader; equality
 * and hashing go by the array's contents.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ByteHolder extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ByteHolder> CREATOR = new ByteHolderCreator();
  public byte[] data;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Because of the false flag, a null array is omitted from the record and comes back null.
    SafeParcelWriter.writeByteArray(parcel, 1, this.data, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public ByteHolder() {
  }

  public ByteHolder(byte[] data) {
    this.data = data;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof ByteHolder)) {
      ByteHolder byteHolder = (ByteHolder) obj;
      if (Arrays.equals(this.data, byteHolder.data)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The content hash is wrapped once more: null data gives an inner hash of 0 and a result of
    // 31, while data {1} gives an inner hash of 32 and a result of 63.
    return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.data))});
  }
}
