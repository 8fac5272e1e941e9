/*
 * Carries a button's strings, two pending intents, a single image, an image array and an
 * ActionExtras, and serializes them as SafeParcel fields 1 to 9. ButtonInfoCreator reads the same
 * ids back into the nine-argument constructor, whose parameter order differs from the order in
 * which the fields are declared. equals compares the image array element by element with
 * Arrays.equals, and hashCode feeds the array's content hash into the combined hash, so both agree
 * on array contents rather than identity.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ButtonInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ButtonInfo> CREATOR = new ButtonInfoCreator();
  public Bitmap[] images;
  public String summary;
  public String title;
  public PendingIntent intent;
  public PendingIntent secondaryIntent;
  public ActionExtras extras;
  public String label;
  public String subtitle;
  public Bitmap image;

  public ButtonInfo() {
  }

  /**
   * Each argument is assigned to its field as given; arrays and objects are stored by reference.
   */
  public ButtonInfo(String title, String subtitle, String summary, PendingIntent pendingIntent, String label, PendingIntent secondaryIntent, Bitmap image, Bitmap[] images, ActionExtras actionExtras) {
    this.title = title;
    this.subtitle = subtitle;
    this.summary = summary;
    this.intent = pendingIntent;
    this.label = label;
    this.secondaryIntent = secondaryIntent;
    this.image = image;
    this.images = images;
    this.extras = actionExtras;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, this.title, false);
    SafeParcelWriter.writeString(parcel, 2, this.subtitle, false);
    SafeParcelWriter.writeString(parcel, 3, this.summary, false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.intent, flags, false);
    SafeParcelWriter.writeString(parcel, 5, this.label, false);
    SafeParcelWriter.writeParcelable(parcel, 6, this.secondaryIntent, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 7, this.image, flags, false);
    // writeTypedArray writes each Bitmap element through its own Parcelable writing; with the
    // false flag a null array is omitted and reads back as null.
    SafeParcelWriter.writeTypedArray(parcel, 8, this.images, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 9, this.extras, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof ButtonInfo)) {
      ButtonInfo buttonInfo = (ButtonInfo) obj;
      if (Objects.equal(this.title, buttonInfo.title) && Objects.equal(this.subtitle, buttonInfo.subtitle) && Objects.equal(this.summary, buttonInfo.summary) && Objects.equal(this.intent, buttonInfo.intent) && Objects.equal(this.label, buttonInfo.label) && Objects.equal(this.secondaryIntent, buttonInfo.secondaryIntent) && Objects.equal(this.image, buttonInfo.image) && Arrays.equals(this.images, buttonInfo.images) && Objects.equal(this.extras, buttonInfo.extras)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The image array is reduced to its content hash first, because placing the array itself in
    // the Object[] would hash it by identity and break agreement with equals.
    return Arrays.hashCode(new Object[]{this.title, this.subtitle, this.summary, this.intent, this.label, this.secondaryIntent, this.image, Integer.valueOf(Arrays.hashCode(this.images)), this.extras});
  }
}
