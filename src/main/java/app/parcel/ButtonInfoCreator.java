/*
 * Reads a ButtonInfo back from a SafeParcel record: each tagged field is dispatched by id to the
 * matching reader, locals that are never read stay null, and the constructor is called once the
 * record's end is reached. Ids 1 to 9 must stay aligned with ButtonInfo.writeToParcel.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ButtonInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String title = null;
    String subtitle = null;
    String summary = null;
    PendingIntent pendingIntent = null;
    String label = null;
    PendingIntent secondaryIntent = null;
    Bitmap image = null;
    Bitmap[] images = null;
    ActionExtras actionExtras = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The id is the low 16 bits of the header; the order of fields on the wire does not matter
      // because each case stores into its own local.
      switch ((char) readInt) {
        case 1:
          title = SafeParcelReader.createString(parcel, readInt);
          break;
        case 2:
          subtitle = SafeParcelReader.createString(parcel, readInt);
          break;
        case 3:
          summary = SafeParcelReader.createString(parcel, readInt);
          break;
        case 4:
          pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
          break;
        case 5:
          label = SafeParcelReader.createString(parcel, readInt);
          break;
        case 6:
          secondaryIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
          break;
        case 7:
          image = SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
          break;
        case 8:
          // Builds a Bitmap[] by decoding each element with Bitmap.CREATOR.
          images = SafeParcelReader.createTypedArray(parcel, readInt, Bitmap.CREATOR);
          break;
        case 9:
          actionExtras = SafeParcelReader.createParcelable(parcel, readInt, ActionExtras.CREATOR);
          break;
        // An unknown id is passed over using the size in its header instead of failing the whole
        // read.
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // Throws if the cursor is not exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ButtonInfo(title, subtitle, summary, pendingIntent, label, secondaryIntent, image, images, actionExtras);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ButtonInfo[size];
  }
}
