/*
 * Stores a key string and a value string as SafeParcel fields 1 and 2, with NamePairCreator as the
 * reader; equality and hashing use both strings. It uses the same two ids as NameInfo.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamePair extends AbstractSafeParcelable {
  public static final Parcelable.Creator<NamePair> CREATOR = new NamePairCreator();
  public String key;
  public String value;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // A null key or value is left out of the record entirely.
    SafeParcelWriter.writeString(parcel, 1, this.key, false);
    SafeParcelWriter.writeString(parcel, 2, this.value, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public NamePair() {
  }

  public NamePair(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof NamePair)) {
      NamePair namePair = (NamePair) obj;
      if (Objects.equal(this.key, namePair.key) && Objects.equal(this.value, namePair.value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A pair with both strings null hashes to 961, since each null contributes 0 to the 31-based
    // combination.
    return Arrays.hashCode(new Object[]{this.key, this.value});
  }
}
