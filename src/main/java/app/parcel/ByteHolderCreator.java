/*
 * Reads a ByteHolder from a SafeParcel record, taking only field 1 as the byte array and skipping
 * every other id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteHolderCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    byte[] data = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Any header whose low 16 bits are not 1 is skipped by its size; if id 1 appears twice, the
      // last array read is the one kept.
      if ((char) readInt != 1) {
        SafeParcelReader.skipUnknownField(parcel, readInt);
      } else {
        data = SafeParcelReader.createByteArray(parcel, readInt);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ByteHolder(data);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ByteHolder[size];
  }
}
