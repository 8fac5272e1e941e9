/*
 * Pairs a boolean with an int array and writes them as SafeParcel fields 1 and 2, which
 * FlagArrayCreator reads back. equals and hashCode use the array's contents, not its identity.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagArrayHolder extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FlagArrayHolder> CREATOR = new FlagArrayCreator();
  public boolean enabled;
  public int[] flags;

  @Override
  public final void writeToParcel(Parcel parcel, int writeFlags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
    // A null array is left out of the record and reads back as null.
    SafeParcelWriter.writeIntArray(parcel, 2, this.flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  public FlagArrayHolder() {
  }

  public FlagArrayHolder(boolean enabled, int[] flags) {
    this.enabled = enabled;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof FlagArrayHolder)) {
      FlagArrayHolder flagArrayHolder = (FlagArrayHolder) obj;
      if (Objects.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(flagArrayHolder.enabled)) && Arrays.equals(this.flags, flagArrayHolder.flags)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Boolean hashes are 1231 for true and 1237 for false; with enabled false and flags null, the
    // result is (31 + 1237) * 31 + 0 = 39308.
    return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.flags))});
  }
}
