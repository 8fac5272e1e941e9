/*
 * Reads a FlagArrayHolder from a SafeParcel record: id 1 is the boolean, id 2 is the int array,
 * and all other ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagArrayCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int[] flags = null;
    boolean enabled = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case 1:
          enabled = SafeParcelReader.readBoolean(parcel, readInt);
          break;
        case 2:
          flags = SafeParcelReader.createIntArray(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // If id 1 is absent, enabled stays false; if id 2 is absent, flags stays null.
    return new FlagArrayHolder(enabled, flags);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FlagArrayHolder[size];
  }
}
