/*
 * Rebuilds a NamePair from a SafeParcel record, mapping id 1 to the key and id 2 to the value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamePairCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String key = null;
    String value = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Unknown ids go to the default branch and are skipped by their size; if an id repeats, its
      // last value is kept.
      switch ((char) readInt) {
        case 1:
          key = SafeParcelReader.createString(parcel, readInt);
          break;
        case 2:
          value = SafeParcelReader.createString(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new NamePair(key, value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new NamePair[size];
  }
}
