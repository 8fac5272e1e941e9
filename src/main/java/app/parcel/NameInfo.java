/*
 * Holds a key string and a value string as SafeParcel fields 1 and 2, which NameInfoCreator reads
 * back; equals and hashCode compare both strings, with null equal to null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import h.Source;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NameInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<NameInfo> CREATOR = new NameInfoCreator();
  public String key;
  public String value;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, this.key, false);
    SafeParcelWriter.writeString(parcel, 2, this.value, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  /**
   * Leaves both strings null; null fields are written as absent fields.
   */
  public NameInfo() {
  }

  // Ignores the source; both fields stay unset.
  public NameInfo(Source source) {
  }

  public NameInfo(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof NameInfo)) {
      NameInfo nameInfo = (NameInfo) obj;
      // Both the key and the value must match; comparing them in the other order would make
      // equality depend on which string holds which role.
      if (Objects.equal(this.key, nameInfo.key) && Objects.equal(this.value, nameInfo.value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the two strings in order, so swapping key and value usually changes the hash; with
    // both strings null the result is 961.
    return Arrays.hashCode(new Object[]{this.key, this.value});
  }
}
