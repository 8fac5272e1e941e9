/*
 * Holds one action entry (a level, three strings, two bitmaps, a pending intent and a nested
 * ButtonInfo) and flattens it into a SafeParcel record whose fields carry ids 1 to 8. The static
 * CREATOR, an ActionInfoCreator2, rebuilds instances from those same ids, so writeToParcel and
 * that creator must keep each field on the same id. equals and hashCode both cover every field, so
 * two instances with equal contents also hash alike.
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

public final class ActionInfo2 extends AbstractSafeParcelable {
  /**
   * The Parcel framework finds this field by name when unmarshalling, so it must stay public,
   * static and named CREATOR.
   */
  public static final Parcelable.Creator<ActionInfo2> CREATOR = new ActionInfoCreator2();
  public String title;
  public Bitmap icon;
  public Bitmap largeIcon;
  public String subtitle;
  public String summary;
  public PendingIntent intent;
  public ButtonInfo button;
  public int level;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned start position is kept so finishObjectHeader can fill in the record's total
    // length once all fields are written; the reader uses that length to find the record's end.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.level);
    // With the false flag a null title writes nothing at all, and the reader then leaves the title
    // null.
    SafeParcelWriter.writeString(parcel, 2, this.title, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.icon, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.largeIcon, flags, false);
    SafeParcelWriter.writeString(parcel, 5, this.subtitle, false);
    SafeParcelWriter.writeString(parcel, 6, this.summary, false);
    SafeParcelWriter.writeParcelable(parcel, 7, this.intent, flags, false);
    // The nested ButtonInfo is written as its own sub-record, with its own header, through its
    // writeToParcel.
    SafeParcelWriter.writeParcelable(parcel, 8, this.button, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public ActionInfo2() {
  }

  public ActionInfo2(int level, String title, Bitmap icon, Bitmap largeIcon, String subtitle, String summary, PendingIntent pendingIntent, ButtonInfo buttonInfo) {
    this.level = level;
    this.title = title;
    this.icon = icon;
    this.largeIcon = largeIcon;
    this.subtitle = subtitle;
    this.summary = summary;
    this.intent = pendingIntent;
    this.button = buttonInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof ActionInfo2)) {
      ActionInfo2 actionInfo2 = (ActionInfo2) obj;
      if (Objects.equal(Integer.valueOf(this.level), Integer.valueOf(actionInfo2.level)) && Objects.equal(this.title, actionInfo2.title) && Objects.equal(this.icon, actionInfo2.icon) && Objects.equal(this.largeIcon, actionInfo2.largeIcon) && Objects.equal(this.subtitle, actionInfo2.subtitle) && Objects.equal(this.summary, actionInfo2.summary) && Objects.equal(this.intent, actionInfo2.intent) && Objects.equal(this.button, actionInfo2.button)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{Integer.valueOf(this.level), this.title, this.icon, this.largeIcon, this.subtitle, this.summary, this.intent, this.button});
  }
}
