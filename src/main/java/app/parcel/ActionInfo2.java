package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import pd.q_2;
import qd.AbstractSafeParcelable;
import qd.SafeParcelWriter;

/**
 * Parcelable holding eight fields, written under ids 1 to 8. ActionInfoCreator2 reads them back
 * and must use the same id for each field.
 */
public final class ActionInfo2 extends AbstractSafeParcelable {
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
    int start = SafeParcelWriter.x(parcel, 20293);
    // Level goes out as id 1 even though it is declared last, and the creator reads id 1 as level.
    SafeParcelWriter.writeInt(parcel, 1, this.level);
    SafeParcelWriter.writeString(parcel, 2, this.title, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.icon, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.largeIcon, flags, false);
    SafeParcelWriter.writeString(parcel, 5, this.subtitle, false);
    SafeParcelWriter.writeString(parcel, 6, this.summary, false);
    SafeParcelWriter.writeParcelable(parcel, 7, this.intent, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 8, this.button, flags, false);
    SafeParcelWriter.y(parcel, start);
  }

  /**
   * Leaves every reference field null and level at 0.
   */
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
      // Level is boxed so it goes through the same comparison helper as the reference fields.
      if (q_2.a(Integer.valueOf(this.level), Integer.valueOf(actionInfo2.level)) && q_2.a(this.title, actionInfo2.title) && q_2.a(this.icon, actionInfo2.icon) && q_2.a(this.largeIcon, actionInfo2.largeIcon) && q_2.a(this.subtitle, actionInfo2.subtitle) && q_2.a(this.summary, actionInfo2.summary) && q_2.a(this.intent, actionInfo2.intent) && q_2.a(this.button, actionInfo2.button)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same eight fields that equals compares. Keep the two lists in step so that equal
    // objects hash alike.
    return Arrays.hashCode(new Object[]{Integer.valueOf(this.level), this.title, this.icon, this.largeIcon, this.subtitle, this.summary, this.intent, this.button});
  }
}
