/*
 * Rebuilds an ActionInfo2 from a SafeParcel record by reading tagged fields until the record's end
 * and then calling the eight-argument constructor. Ids 1 to 8 map to the same fields that
 * ActionInfo2.writeToParcel writes, so a change on one side must be matched on the other.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionInfoCreator2 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the offset just past this record; the loop below stops there.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String title = null;
    Bitmap icon = null;
    Bitmap largeIcon = null;
    String subtitle = null;
    String summary = null;
    PendingIntent pendingIntent = null;
    ButtonInfo buttonInfo = null;
    int level = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // A field header keeps the id in its low 16 bits, so the char cast yields the id; for
      // example, low bits equal to 2 select the title. The full header is still passed to the
      // readers because they need the size stored in it.
      switch ((char) readInt) {
        case 1:
          level = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          title = SafeParcelReader.createString(parcel, readInt);
          break;
        case 3:
          icon = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 4:
          largeIcon = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 5:
          subtitle = SafeParcelReader.createString(parcel, readInt);
          break;
        case 6:
          summary = SafeParcelReader.createString(parcel, readInt);
          break;
        case 7:
          pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
          break;
        case 8:
          buttonInfo = SafeParcelReader.createParcelable(parcel, readInt, ButtonInfo.CREATOR);
          break;
        // Unknown ids are skipped using their stored size, so records that carry extra fields
        // still parse; if an id repeats, the later value overwrites the earlier one.
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Throws if reading did not stop exactly at the end offset, which marks a malformed record.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ActionInfo2(level, title, icon, largeIcon, subtitle, summary, pendingIntent, buttonInfo);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ActionInfo2[size];
  }
}
