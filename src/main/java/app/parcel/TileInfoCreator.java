/*
 * Reads a TileInfo from a SafeParcel record, dispatching ids 1 to 6 to int, boolean, string and
 * nested-object readers that match TileInfo.writeToParcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TileInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int count = 0;
    boolean flag = false;
    String label = null;
    String description = null;
    ActionInfo actionInfo = null;
    AccountDetails accountDetails = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case 1:
          count = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          flag = SafeParcelReader.readBoolean(parcel, readInt);
          break;
        case 3:
          label = SafeParcelReader.createString(parcel, readInt);
          break;
        case 4:
          description = SafeParcelReader.createString(parcel, readInt);
          break;
        case 5:
          // The nested records are decoded by ActionInfo.CREATOR and AccountDetails.CREATOR within
          // the bounds of this field.
          actionInfo = SafeParcelReader.createParcelable(parcel, readInt, ActionInfo.CREATOR);
          break;
        case 6:
          accountDetails = SafeParcelReader.createParcelable(parcel, readInt, AccountDetails.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Throws when the cursor does not land exactly on the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Missing ids give count 0, flag false and null for the strings and nested objects.
    return new TileInfo(count, flag, label, description, actionInfo, accountDetails);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TileInfo[size];
  }
}
