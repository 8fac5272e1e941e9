/*
 * Holds a version number, a NamePair and a TokenInfo and writes them as SafeParcel fields 1, 2 and
 * 3. Equality and hashing cover all three fields, boxing the version so it can be compared and
 * hashed alongside the objects.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ContentInfo extends AbstractSafeParcelable {
  /**
   * The framework reads records of this class through whatever this field holds, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<ContentInfo> CREATOR = new BundleRecordCreator();
  public TokenInfo status;
  public NamePair pair;
  public int version;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // The version is a primitive, so it is always written, even when it is 0.
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeParcelable(parcel, 2, this.pair, flags, false);
    // Status is written last although it is declared first; readers match fields by id, not by
    // position.
    SafeParcelWriter.writeParcelable(parcel, 3, this.status, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public ContentInfo() {
  }

  public ContentInfo(int version, NamePair namePair, TokenInfo tokenInfo) {
    this.version = version;
    this.pair = namePair;
    this.status = tokenInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof ContentInfo)) {
      ContentInfo contentInfo = (ContentInfo) obj;
      // Two instances are equal only when the versions match and both nested objects are equal,
      // with null counting as equal to null.
      if (Objects.equal(Integer.valueOf(this.version), Integer.valueOf(contentInfo.version)) && Objects.equal(this.pair, contentInfo.pair) && Objects.equal(this.status, contentInfo.status)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), this.pair, this.status});
  }
}
