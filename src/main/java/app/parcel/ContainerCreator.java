/*
 * Builds a MultiImageParcel from a SafeParcel record that holds an ActionInfo2 array (id 1), two
 * bitmaps (ids 2 and 3) and a TileInfo array (id 4). The nested arrays are decoded through the
 * element classes' CREATOR fields, so each ActionInfo2 and each TileInfo is parsed by its own
 * creator.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContainerCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ActionInfo2[] actionInfos = null;
    Bitmap bitmap = null;
    Bitmap secondBitmap = null;
    TileInfo[] tileInfos = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case 1:
          // Each element is read as a separate sub-record by ActionInfo2.CREATOR, that is, by
          // ActionInfoCreator2.
          actionInfos = SafeParcelReader.createTypedArray(parcel, readInt, ActionInfo2.CREATOR);
          break;
        case 2:
          bitmap = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 3:
          secondBitmap = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 4:
          tileInfos = SafeParcelReader.createTypedArray(parcel, readInt, TileInfo.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Any field absent from the record is passed to the constructor as null.
    return new MultiImageParcel(actionInfos, bitmap, secondBitmap, tileInfos);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a correctly typed array so the framework can hand back MultiImageParcel[] instances.
    return new MultiImageParcel[size];
  }
}
