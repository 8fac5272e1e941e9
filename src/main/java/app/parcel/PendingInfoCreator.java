/*
 * Reads a SafeParcel record into a NotificationData: two ints (ids 1 and 9), four strings (ids 2,
 * 4, 5 and 8), two bitmaps (ids 3 and 6) and a pending intent (id 7). Each id is routed to a typed
 * reader; absent ints stay 0 and absent objects stay null.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int value = 0;
    int lastValue = 0;
    String text = null;
    Bitmap bitmap = null;
    String secondText = null;
    String thirdText = null;
    String lastText = null;
    Bitmap secondBitmap = null;
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // Only the low 16 bits of the header select the case; the size stored in the high bits is
      // used by the reader call.
      switch ((char) readInt) {
        case 1:
          value = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          text = SafeParcelReader.createString(parcel, readInt);
          break;
        case 3:
          bitmap = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 4:
          secondText = SafeParcelReader.createString(parcel, readInt);
          break;
        case 5:
          thirdText = SafeParcelReader.createString(parcel, readInt);
          break;
        case 6:
          secondBitmap = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 7:
          pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
          break;
        case 8:
          lastText = SafeParcelReader.createString(parcel, readInt);
          break;
        case 9:
          lastValue = SafeParcelReader.readInt(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor arguments do not follow id order: lastText (id 8) is passed before
    // secondBitmap (id 6) and pendingIntent (id 7), and lastValue (id 9) comes last, so any change
    // to that constructor must keep this mapping.
    return new NotificationData(value, text, bitmap, secondText, thirdText, lastText, secondBitmap, pendingIntent, lastValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new NotificationData[size];
  }
}
