/*
 * Describes a tile with a count, a flag, a label, a description, a nested ActionInfo and an
 * AccountDetails, written as SafeParcel ids 1 to 6 and read back by TileInfoCreator. The ids in
 * writeToParcel follow constructor order, not the order in which the fields are declared. equals
 * and hashCode cover all six fields, boxing the primitives so they combine with the objects.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TileInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<TileInfo> CREATOR = new TileInfoCreator();
  public String description;
  public ActionInfo info;
  public int count;
  public boolean flag;
  public AccountDetails extra;
  public String label;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Fields 1 and 2 are primitives and are always present in the record; the strings and nested
    // objects are omitted when null.
    SafeParcelWriter.writeInt(parcel, 1, this.count);
    SafeParcelWriter.writeBoolean(parcel, 2, this.flag);
    SafeParcelWriter.writeString(parcel, 3, this.label, false);
    SafeParcelWriter.writeString(parcel, 4, this.description, false);
    // Each nested object is written as its own sub-record through its writeToParcel, with the same
    // flags passed down.
    SafeParcelWriter.writeParcelable(parcel, 5, this.info, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 6, this.extra, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public TileInfo() {
  }

  public TileInfo(int count, boolean flag, String label, String description, ActionInfo actionInfo, AccountDetails accountDetails) {
    this.count = count;
    this.flag = flag;
    this.label = label;
    this.description = description;
    this.info = actionInfo;
    this.extra = accountDetails;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof TileInfo)) {
      TileInfo tileInfo = (TileInfo) obj;
      if (Objects.equal(Integer.valueOf(this.count), Integer.valueOf(tileInfo.count)) && Objects.equal(Boolean.valueOf(this.flag), Boolean.valueOf(tileInfo.flag)) && Objects.equal(this.label, tileInfo.label) && Objects.equal(this.description, tileInfo.description) && Objects.equal(this.info, tileInfo.info) && Objects.equal(this.extra, tileInfo.extra)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same field order as equals; for example, count 0, flag false and all other fields
    // null give ((31 + 0) * 31 + 1237) * 31^4 = 2029899158.
    return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Boolean.valueOf(this.flag), this.label, this.description, this.info, this.extra});
  }
}
